/*
 * Forwards a click on the background panel's cancel control to the owning panel, which passes it
 * on as onCancel when a listener is set.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.toolbar;

import android.view.View;

/**
 * Holds the panel it was built with and routes every click to that panel's cancel method, whatever
 * view was clicked.
 */
class BgroundCancelClickListener implements View.OnClickListener {
    final CollageBgroundView bgroundView;

    BgroundCancelClickListener(CollageBgroundView bgroundView) {
        this.bgroundView = bgroundView;
    }

    @Override
    public void onClick(View view) {
        bgroundView.cancel();
    }
}
