/*
 * Forwards a click on the fashion panel's cancel control to the panel, which passes it on as
 * onCancel when a listener is set.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.toolbar;

import android.view.View;

class FashionCancelClickListener implements View.OnClickListener {
    final CollageFashionView fashionView;

    FashionCancelClickListener(CollageFashionView fashionView) {
        this.fashionView = fashionView;
    }

    @Override
    public void onClick(View view) {
        fashionView.cancel();
    }
}
