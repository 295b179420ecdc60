/*
 * Receives a filtered preview bitmap for a curve resource and caches it on the resource, so later
 * requests can reuse it. It then passes the bitmap on to the waiting load listener.
 */
package com.bramerel.grid.collage.maker.piccollage.square.curve;

import android.graphics.Bitmap;

import org.galmerix.lib.render.callback.FilterResultListener;
import org.galmerix.lib.resource.BitmapLoadListener;

class BitmapSaveCallback implements FilterResultListener {
    final CurveResource resource;
    final BitmapLoadListener callback;

    BitmapSaveCallback(CurveResource curveResource, BitmapLoadListener resultCallback) {
        this.resource = curveResource;
        this.callback = resultCallback;
    }

    @Override
    public void onFilterResult(Bitmap result) {
        // The result is stored before the listener is notified, so a later applyToBitmap call on
        // the same resource returns this bitmap instead of filtering again.
        resource.resultBitmap = result;
        callback.onBitmapLoaded(resource.resultBitmap);
    }
}
