/*
 * Tool strip that inflates its layout into itself and gives each of six tool views a
 * ToolsClickListener carrying one of the TOOL_ constants. On click, that constant reaches the
 * registered listener through onToolClicked.
 */
package photogrid.photoeditor.libsquare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import org.syneno.libsquare.R;

public class ToolsView extends LinearLayout {
	public interface OnToolsClickedListener {
		void onToolClicked(int index);
	}
	
    /**
     * These indices are the only values this view passes to onToolClicked.
     */
    public final static int TOOL_ZOOM = 1;
    
    public final static int TOOL_NARROW = 2;
    
    public final static int TOOL_RIGHT_ROTATE = 3;
    
    public final static int TOOL_MIRROR_H = 5;
    
    public final static int TOOL_MIRROR_V = 6;
    
    public final static int TOOL_ORIGNIAL = 7;
    private View viewZoom;
    private View viewNarrow;
    private View viewRotate90;
    private View viewMirrorH;
    private View viewMirrorV;
    private View viewOriginal;
    
    /**
     * Public so ToolsClickListener can read it at click time; it may be set or replaced after
     * construction, and clicks are ignored while it is null.
     */
    public OnToolsClickedListener toolsListener;
    
    public ToolsView(Context context) {
        super(context);
        initView(context);
    }
    
    public ToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    /**
     * Every id looked up here must exist in the layout, since bindClick calls setOnClickListener
     * on the result without a null check.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_view_tools, this, true);
        
        viewOriginal = findViewById(R.id.item_orignial);
        bindClick(viewOriginal, TOOL_ORIGNIAL);
        
        viewZoom = findViewById(R.id.item_zoom);
        bindClick(viewZoom, TOOL_ZOOM);
        
        viewNarrow = findViewById(R.id.item_narrow);
        bindClick(viewNarrow, TOOL_NARROW);
        
        viewRotate90 = findViewById(R.id.item_right90);
        bindClick(viewRotate90, TOOL_RIGHT_ROTATE);
        
        viewMirrorH = findViewById(R.id.item_mirrorH);
        bindClick(viewMirrorH, TOOL_MIRROR_H);
        
        viewMirrorV = findViewById(R.id.item_mirrorV);
        bindClick(viewMirrorV, TOOL_MIRROR_V);
    }
    
    /**
     * Each view gets its own listener instance holding its index.
     */
    private void bindClick(View view, int index) {
        view.setOnClickListener(new ToolsClickListener(this, index));
    }
    
    public void setOnToolsClickedListener(OnToolsClickedListener listener) {
        toolsListener = listener;
    }
}
