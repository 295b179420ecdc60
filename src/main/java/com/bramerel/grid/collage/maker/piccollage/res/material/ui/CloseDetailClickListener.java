/*
 * Click listener that closes the sticker detail screen by finishing the StickerMaterialDetail
 * activity it was built with.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.ui;

import android.view.View;

class CloseDetailClickListener implements View.OnClickListener {
    final StickerMaterialDetail detailActivity;

    CloseDetailClickListener(StickerMaterialDetail detail) {
        detailActivity = detail;
    }

    @Override public void onClick(View v) {
        detailActivity.finish();
    }
}
