/*
 * Hides the frame bar on click, but only when the bar has a listener assigned; otherwise the click
 * is ignored.
 */
package photogrid.photoeditor.libsquare.widget;

import android.view.View;

class FrameBarHideClickListener implements View.OnClickListener {
	final SquareFrameBarView frameBar;

	FrameBarHideClickListener(SquareFrameBarView frameBar) {
		super();
		this.frameBar = frameBar;
	}

	@Override
	public void onClick(View v) {
		if (frameBar.listener != null) {
			frameBar.setVisibility(View.INVISIBLE);
		}
	}
}
