/*
 * Forwards a click on the background panel's confirm control to the owning panel, which passes it
 * on as onConfirm when a listener is set.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.toolbar;

import android.view.View;

/**
 * Holds the panel it was built with and routes every click to that panel's confirm method,
 * whatever view was clicked.
 */
class BgroundConfirmClickListener implements View.OnClickListener {
    final CollageBgroundView bgroundView;

    BgroundConfirmClickListener(CollageBgroundView bgroundView) {
        this.bgroundView = bgroundView;
    }

    @Override
    public void onClick(View view) {
        bgroundView.confirm();
    }
}
