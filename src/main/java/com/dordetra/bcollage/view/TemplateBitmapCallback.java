/*
 * Receives a filter result for one image slot. A null or recycled result falls back to the source
 * bitmap, the swap into the touch view is posted to the view's queue, and the view's map records
 * the result under the source bitmap.
 */
package com.dordetra.bcollage.view;

import android.graphics.Bitmap;

import org.galmerix.lib.collagelib.LibBMMaskImageViewTouch;
import org.galmerix.lib.filter.task.FilterResultListener;

class TemplateBitmapCallback implements FilterResultListener {
    final TemplateView view;
    final Bitmap bitmap;
    final LibBMMaskImageViewTouch touch;

    TemplateBitmapCallback(TemplateView templateView, Bitmap bitmap, LibBMMaskImageViewTouch libBMMaskImageViewTouch) {
        this.view = templateView;
        this.bitmap = bitmap;
        this.touch = libBMMaskImageViewTouch;
    }

    @Override
    public void onFilterFinished(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = this.bitmap;
        }
        this.view.post(new RecycleBitmapTask(this, bitmap));
        this.view.filteredBitmaps.put(this.bitmap, bitmap);
    }
}
