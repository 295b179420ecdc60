/*
 * Hands the fully filtered bitmap from the confirm action to the bar's result listener. It reaches
 * that listener through the click listener that created it. barListener was checked for null when
 * confirm was tapped and is read again here when the result arrives.
 */
package com.bramerel.grid.collage.maker.piccollage.square.curve;

import android.graphics.Bitmap;

import org.galmerix.lib.render.callback.FilterResultListener;

class FilterResultCallback implements FilterResultListener {
    final ApplyFilterClickListener applyListener;

    FilterResultCallback(ApplyFilterClickListener applyFilterClickListener) {
        this.applyListener = applyFilterClickListener;
    }

    @Override
    public void onFilterResult(Bitmap result) {
        applyListener.bar.barListener.onResult(result);
    }
}
