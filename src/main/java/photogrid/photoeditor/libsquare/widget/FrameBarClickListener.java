/*
 * Click listener tied to a frame bar; its onClick body is empty, so clicks do nothing.
 */
package photogrid.photoeditor.libsquare.widget;

import android.view.View;

class FrameBarClickListener implements View.OnClickListener {
	final SquareFrameBarView frameBar;

	FrameBarClickListener(SquareFrameBarView frameBar) {
		super();
		this.frameBar = frameBar;
	}

	@Override
	public void onClick(View v) {

	}
}
