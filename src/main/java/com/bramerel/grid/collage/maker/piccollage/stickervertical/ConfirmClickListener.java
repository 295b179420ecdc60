package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.view.View;

/**
 * The panel's confirm button: tells the host to close the panel.
 */
class ConfirmClickListener implements View.OnClickListener {
    final VerStickerView view;

    ConfirmClickListener(VerStickerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Confirm closes the panel just as cancel does; with no host listener nothing happens.
        if (view.listener != null) {
            view.listener.onDismiss();
        }
    }
}
