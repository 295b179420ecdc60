/*
 * Load callback for an image resource. A loaded bitmap is added to the host's collage view, and a
 * failed load shows a long toast on the host activity.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.graphics.Bitmap;
import android.widget.Toast;

import org.galmerix.lib.resource.BMWBImageRes;

class FilterImageLoadCallback implements BMWBImageRes.OnImageLoadListener {

    final TemplateFreeCollageActivityNew host;

    FilterImageLoadCallback(TemplateFreeCollageActivityNew editor) {
        this.host = editor;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        host.freeView.addImage(bitmap);
    }

    @Override
    public void onImageLoadFailed() {
        Toast.makeText(host, "Resource Load faile !", Toast.LENGTH_LONG)
                .show();
    }


}
