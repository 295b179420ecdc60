/*
 * A horizontal strip listing every frame from a FrameManager, built once at construction with the
 * caller's index pre-selected. It follows SquareUiBackgroundToolBarView step for step. It differs
 * only in layout, list id, item source and click handler, so adapter styling changes made in one
 * need the same edit in the other.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.HorizontalResAdapter;
import org.syneno.libsquare.R;
import photogrid.photoeditor.libsquare.manager.FrameManager;

public class SquareUiFrameToolBarView extends FrameLayout {

	public interface FrameToolBarListener{
		void onFrameSelected(BMWBRes res,int position);
	}
	
	/**
	 * Set after construction; FrameItemClickListener receives this view and can reach this field.
	 */
	FrameToolBarListener listener;
	
	public void setOnSquareUiFrameToolBarViewListener(FrameToolBarListener lst){
		listener=lst;
	}
	BMWBHorizontalListView listView;
	FrameManager frameManager;
	protected HorizontalResAdapter adapter;
	Context context;
	
	private int selectedIndex=0;
	
	public SquareUiFrameToolBarView(Context context,
			AttributeSet attrs,int selectedIndex) {
		super( context, attrs );
		this.context=context;
		this.selectedIndex=selectedIndex;
		inflateView(context);
		
	}

	private void inflateView(Context context) {
		LayoutInflater inflater = ( LayoutInflater )getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		inflater.inflate( R.layout.square_ui_frame_view, this, true );
		setupList();
	}
	
	private void setupList() 
	{
		// hrzFrame must be a BMWBHorizontalListView in square_ui_frame_view, or the cast throws
		// ClassCastException.
		listView =(BMWBHorizontalListView)findViewById(R.id.hrzFrame); 
		frameManager = new FrameManager(this.getContext());
		
		listView.setOnItemClickListener(new FrameItemClickListener(this));
		
		// The manager's items are copied once. With a count of zero the strip is simply empty.
		int count = frameManager.getCount();
		BMWBRes []items = new BMWBRes [count];
		for (int i = 0; i < count; i++){
			items [i] = frameManager.getItem(i);
		}
		adapter = null;
		adapter = new HorizontalResAdapter(this.getContext(), items);
		// Sizing and styling are identical to the background strip; keep them matched if both
		// strips sit in the same toolbar area.
		adapter.setItemWidth(75);
		adapter.setImageLayout(90,67,67);
		adapter.setTextWidth(75);
		adapter.setTextSize(15);
		adapter.setTextColor(Color.WHITE);
		adapter.setBorderColor(Color.GRAY);
		adapter.setBorderEnabled(true);
		adapter.setBorderWidth(3);
		// selectedIndex is applied as given; a value outside 0 to count-1 is not checked here.
		adapter.setSelectPosition(selectedIndex);
		listView.setAdapter( adapter );
	}

}
