/*
 * Forwards a click on the fashion panel's confirm control to the panel, which passes it on as
 * onConfirm when a listener is set.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.toolbar;

import android.view.View;

class FashionConfirmClickListener implements View.OnClickListener {
    final CollageFashionView fashionView;

    FashionConfirmClickListener(CollageFashionView fashionView) {
        this.fashionView = fashionView;
    }

    @Override
    public void onClick(View view) {
        fashionView.confirm();
    }
}
