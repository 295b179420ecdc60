/*
 * Forwards a click on the bar's back view to the bar's sticker listener as onBackClicked, doing
 * nothing while no listener is set.
 */
package photogrid.photoeditor.libsquare.widget.sticker;

import android.view.View;

class BackClickListener implements View.OnClickListener{
	final ViewStickerBar bar;
	
	BackClickListener(ViewStickerBar vs){
		this.bar = vs;
	}

	@Override
	public void onClick(View v) {
		if ( this.bar.stickerListener != null ){
			this.bar.stickerListener.onBackClicked();
		}
		
	}

}
