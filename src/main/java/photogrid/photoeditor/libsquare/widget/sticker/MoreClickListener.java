/*
 * Forwards a click on the bar's more view to the sticker listener's onMoreClicked, and ignores it
 * until a listener is set.
 */
package photogrid.photoeditor.libsquare.widget.sticker;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
	final ViewStickerBar bar;

	MoreClickListener(ViewStickerBar vs) {
		this.bar = vs;
	}

	@Override
	public void onClick(View arg0) {
		if (this.bar.stickerListener != null) {
			this.bar.stickerListener.onMoreClicked();
		}
	}
}
