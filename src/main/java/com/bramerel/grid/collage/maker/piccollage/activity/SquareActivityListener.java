package com.bramerel.grid.collage.maker.piccollage.activity;

import android.graphics.Bitmap;

import image.background.group.host.BgGroupHost;

/**
 * Installs the picture the background host hands back as the editor's photo.
 */
class SquareActivityListener implements BgGroupHost.ProcessListener {
    final SquareActivity activity;

    SquareActivityListener(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProcessed(Bitmap bitmap) {
        activity.setEditBitmap(bitmap);
        // The photo changed, so the result must be rendered again.
        activity.needRefresh = true;
    }
}
