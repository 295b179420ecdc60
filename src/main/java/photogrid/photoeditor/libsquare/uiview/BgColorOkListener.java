/*
 * Positive-button handler for the color dialog. It asks the owner's picker to confirm its current
 * color, and notifies no listener itself.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.content.DialogInterface;

class BgColorOkListener implements DialogInterface.OnClickListener {
    final SquareUiBgToolBarView owner;

    BgColorOkListener(SquareUiBgToolBarView owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.colorPicker.confirmColor();
	}
}
