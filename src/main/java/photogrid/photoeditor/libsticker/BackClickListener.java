/*
 * Forwards a click on the picker's back control to the owner's close callback, and does nothing
 * while no listener is registered.
 */
package photogrid.photoeditor.libsticker;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final StickerLibChooseView owner;

    BackClickListener(StickerLibChooseView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.stickerChooseListener != null) {
            owner.stickerChooseListener.onClose();
        }
    }
}
