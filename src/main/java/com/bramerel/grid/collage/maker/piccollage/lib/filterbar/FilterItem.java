/*
 * Filter resource that makes its preview icon by running its GPU filter over a source bitmap at a
 * mix percent. It keeps its own filter type and source bitmap next to the base class's copies.
 * getAsyncIconBitmap hands back the cached iconBitmap while it is unrecycled; otherwise it starts
 * an asynchronous filter whose result BitmapCallbackAdapter stores into iconBitmap and then passes
 * to the callback. release recycles that cache.
 */
package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

import android.content.Context;
import android.graphics.Bitmap;

import org.galmerix.instafilter.GPUFilterHelper;
import org.galmerix.instafilter.resource.InstaFilterRes;
import org.galmerix.lib.async.listener.FilterResultListener;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.filter.gpu.father.GPUImageFilter;
import org.galmerix.lib.resource.IconBitmapCallback;

public class FilterItem extends InstaFilterRes {

    private int mixPercent = 100;

    private GPUFilterType filterType = GPUFilterType.NOFILTER;

    private Bitmap srcBitmap = null;

    Bitmap iconBitmap = null;

    @Override
    public void release() {
        super.release();
        // The isRecycled check avoids recycling twice; the field is cleared either way, so the
        // next icon request filters again.
        if (this.iconBitmap != null && !this.iconBitmap.isRecycled()) {
            this.iconBitmap.recycle();
        }
        this.iconBitmap = null;
    }

    @Override
    public void getAsyncIconBitmap(IconBitmapCallback callback) {
        if (this.iconBitmap == null || this.iconBitmap.isRecycled()) {
            try {
                // If setSrcBitmap was never given a bitmap, srcBitmap is null and entering this
                // block throws NullPointerException; the catch below takes it, and the callback is
                // not called.
                synchronized (this.srcBitmap) {
                    applyFilter(this.context, this.srcBitmap, this.filterType, this.mixPercent, new BitmapCallbackAdapter(this, callback));
                }
            } catch (Throwable unused) {
            }
        } else {
            callback.onBitmapLoaded(this.iconBitmap);
        }
    }

    @Override
    public GPUFilterType getFilterType() {
        // The base class's value is ignored; the filterType kept here is returned.
        super.getFilterType();
        return this.filterType;
    }

    @Override
    public void setFilterType(GPUFilterType gPUFilterType) {
        super.setFilterType(gPUFilterType);
        this.filterType = gPUFilterType;
    }

    @Override
    public void setSrcBitmap(Bitmap bitmap) {
        super.setSrcBitmap(bitmap);
        this.srcBitmap = bitmap;
    }

    public void setMixPercent(int i) {
        this.mixPercent = i;
    }

    public static void applyFilter(Context context, Bitmap bitmap, GPUFilterType gPUFilterType, int i, FilterResultListener resultListener) {
        GPUImageFilter filter = GPUFilterHelper.createFilter(context, gPUFilterType);
        // setMix takes a fraction: a percent of 100 gives 1.0f, and 50 gives 0.5f.
        filter.setMix(((float) i) / 100.0f);
        GPUFilterHelper.asyncFilter(bitmap, filter, resultListener);
    }
}
