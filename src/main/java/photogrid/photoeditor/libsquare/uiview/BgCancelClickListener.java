/*
 * Negative-button handler for the gradient dialog. Its empty body means Cancel just dismisses the
 * dialog and notifies no listener.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.content.DialogInterface;

class BgCancelClickListener implements DialogInterface.OnClickListener {
    final SquareUiBgToolBarView owner;

    BgCancelClickListener(SquareUiBgToolBarView owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
