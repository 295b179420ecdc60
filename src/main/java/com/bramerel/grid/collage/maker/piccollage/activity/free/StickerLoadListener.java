package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.graphics.Bitmap;
import android.widget.Toast;

import org.galmerix.lib.resource.BMWBImageRes;

/**
 * Puts a sticker returned by the sticker store onto the collage as a new picture.
 */
class StickerLoadListener implements BMWBImageRes.ImageLoadListener {
    final TemplateFreeCollageActivityNew host;

    StickerLoadListener(TemplateFreeCollageActivityNew host) {
        this.host = host;
    }

    @Override
    public void onImageLoadFinish(Bitmap bitmap) {
        host.freeView.addImage(bitmap);
    }

    @Override
    public void onImageLoadFail() {
        // A failed load only shows a toast, and nothing is added to the collage.
        Toast.makeText(host, "Resource Load faile !", Toast.LENGTH_LONG).show();
    }
}
