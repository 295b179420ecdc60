/*
 * A size-editing panel that hosts a ToolsView and relays its tool clicks to an
 * OnSizeEditBarViewListener. Clicks on the background view go to a SizeEditBarClickListener bound
 * to this panel.
 */
package photogrid.photoeditor.libsquare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import org.syneno.libsquare.R;

public class SizeEditBarView extends RelativeLayout implements
		ToolsView.OnToolsClickedListener {
	private ToolsView toolsView;
	private OnSizeEditBarViewListener listener;

	public SizeEditBarView(Context context) {
		super(context);
		initView(context);
	}

	public SizeEditBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public interface OnSizeEditBarViewListener {
		public void onSizeSelected(int type);
	}

	private View bgView;

	private void initView(Context context) {
		((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.square_view_size_edit, this, true);

		toolsView = (ToolsView) findViewById(R.id.editToolView);
		toolsView.setOnToolsClickedListener(this);
		bgView=findViewById(R.id.bg);
		bgView.setOnClickListener(new SizeEditBarClickListener(this));
	}

	public void setOnSizeEditBarViewListener(OnSizeEditBarViewListener listener) {
		this.listener = listener;
	}

	/**
	 * Only types 1 through 8 are forwarded, each with the same value it arrived with. For example,
	 * 3 reaches onSizeSelected(3), while 0, 9 or a negative value are dropped. Every click is
	 * dropped when no listener is set.
	 */
	@Override
	public void onToolClicked(int type) {
		if (listener != null) {
			switch (type) {
			case 1:
				listener.onSizeSelected(1);
				break;
			case 2:
				listener.onSizeSelected(2);
				break;
			case 3:
				listener.onSizeSelected(3);
				break;
			case 4:
				listener.onSizeSelected(4);
				break;
			case 5:
				listener.onSizeSelected(5);
				break;
			case 6:
				listener.onSizeSelected(6);
				break;
			case 7:
				listener.onSizeSelected(7);
				break;
			case 8:
				listener.onSizeSelected(8);
				break;
			default:
				break;
			}
		}
	}
}
