/*
 * Positive-button handler for the gradient dialog. Only on OK is the gradient view's drawable read
 * and passed to the owner's listener, and only when a listener is set.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.content.DialogInterface;

class BgGradientOkListener implements DialogInterface.OnClickListener {
    final SquareUiBgToolBarView owner;

    BgGradientOkListener(SquareUiBgToolBarView owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(owner.listener!=null)
		owner.listener.onGradientChanged(owner.gradientView.getGradientDrawable());
	}
}
