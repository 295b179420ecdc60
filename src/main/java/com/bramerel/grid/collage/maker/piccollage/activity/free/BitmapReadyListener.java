/*
 * Receives the rendered collage bitmap and stores it on the host as previewBitmap. About 100 ms
 * later, ReloadRunnable passes that stored bitmap to the host's processBitmap.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.graphics.Bitmap;
import android.os.Handler;

import com.galdato.libfreecollage.view.FreeView;

class BitmapReadyListener implements FreeView.OnBitmapReadyListener {

    final TemplateFreeCollageActivityNew host;

    BitmapReadyListener(TemplateFreeCollageActivityNew source) {
        this.host = source;
    }

    @Override
    public void onBitmapReady(Bitmap bm) {
        host.previewBitmap = bm;

        new Handler().postDelayed(new ReloadRunnable(this), 100);
    }


}
