/*
 * Sends a click on the bar's image back view to the same onBackClicked callback as the other back
 * view, and ignores it while no listener is set.
 */
package photogrid.photoeditor.libsquare.widget.sticker;

import android.view.View;

class ImageBackClickListener implements View.OnClickListener{
	
	final ViewStickerBar bar;
	
	ImageBackClickListener(ViewStickerBar vs){
		this.bar = vs;
	}

	@Override
	public void onClick(View v) {
		if ( this.bar.stickerListener != null ){
			this.bar.stickerListener.onBackClicked();
		}
		
	}

}
