/*
 * Top bar that inflates its layout into itself and makes the share area report action 3 to a
 * registered OnTopBarListener through TopBarClickListener.
 */
package photogrid.photoeditor.libsquare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.syneno.libsquare.R;

public class TopBar extends LinearLayout {

	public  interface OnTopBarListener {
		void onTopBarClick(int action);
	}
	/**
	 * Package-private so TopBarClickListener can read it on each click; a null value makes clicks
	 * do nothing.
	 */
	OnTopBarListener topBarListener;
	private FrameLayout shareLayout;

	public void setOnTopBarListener(OnTopBarListener l) {
		this.topBarListener = l;
	}
	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.square_view_top_bar, this, true);
		// The layout must hold a FrameLayout with this id, or the cast or the listener call fails.
		shareLayout = (FrameLayout) findViewById(R.id.ly_share);
		shareLayout.setOnClickListener(new TopBarClickListener(this));
	}

	public TopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	public TopBar(Context context) {
        super(context);
        initView(context);
    }
}
