package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.view.View;

/**
 * The panel's cancel button: tells the host to close the panel.
 */
class CancelClickListener implements View.OnClickListener {
    final VerStickerView view;

    CancelClickListener(VerStickerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The host listener may be unset; a tap then does nothing rather than throw.
        if (view.listener != null) {
            view.listener.onDismiss();
        }
    }
}
