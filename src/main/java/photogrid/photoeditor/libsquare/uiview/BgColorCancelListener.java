/*
 * Negative-button handler for the color dialog. It does nothing beyond AlertDialog's default
 * dismissal, and it restores no earlier color.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.content.DialogInterface;

class BgColorCancelListener implements DialogInterface.OnClickListener {
    final SquareUiBgToolBarView owner;

    BgColorCancelListener(SquareUiBgToolBarView owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
