/*
 * Passes the asynchronously filtered bitmap on to the body shaper bar's listener, which is read
 * again at delivery time.
 */
package com.bramerel.grid.collage.maker.piccollage.view.bodyshaper;

import android.graphics.Bitmap;

import org.galmerix.lib.async.filter.FilterResultListener;

class FilterResultCallback implements FilterResultListener {
    final ApplyFilterClickListener outer;

    FilterResultCallback(ApplyFilterClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onFiltered(Bitmap bitmap) {
        outer.bar.barViewControlListener.onResult(bitmap);
    }
}
