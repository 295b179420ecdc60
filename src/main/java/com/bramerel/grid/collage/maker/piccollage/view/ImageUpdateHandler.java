/*
 * Takes a processed bitmap, swaps it into the size view's crop bitmap, then optionally adds a
 * black shadow and an adjust filter before showing the result in the touch view and signalling the
 * callback. The source bitmap is never recycled here; each replaced intermediate is released
 * unless it is the source.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.galmerix.instafilter.FilterHelper;

class ImageUpdateHandler implements BitmapCallback {
    final SizeViewRename   statView;
    final DoneCallback callback;

    ImageUpdateHandler(SizeViewRename   sv, DoneCallback callback) {
        this.statView = sv;
        this.callback = callback;
    }

    @Override
    public void onBitmapReady(Bitmap outBit) {
        statView.srcBitmap.isRecycled();

        // A null or recycled result falls back to the unprocessed source bitmap.
        if (outBit == null || outBit.isRecycled()) {
            outBit = statView.srcBitmap;
        }
        // Clearing the touch view first means it no longer holds the old crop bitmap when that
        // bitmap is recycled below.
        if (statView.cropBitmap != outBit) {
            statView.imageTouchView.setImageBitmapWithStatKeep(null);
        }

        // Only an old crop bitmap that is neither the source nor the new result is recycled.
        if (statView.cropBitmap != null && !statView.cropBitmap.isRecycled() && statView.cropBitmap != statView.srcBitmap
                && statView.cropBitmap != outBit) {
            statView.cropBitmap.recycle();
        }

        statView.cropBitmap = outBit;

        if (statView.hasShadow) {
            //设置阴影
            if (statView.cropBitmap != null && !statView.cropBitmap.isRecycled()) {
                Bitmap newBit = statView.addShadow(statView.cropBitmap, Color.BLACK, statView.shadowSize);
                // The unshadowed copy is dropped unless it is the source, which must stay usable.
                if (statView.cropBitmap != statView.srcBitmap) {
                    statView.cropBitmap.recycle();
                }
                statView.cropBitmap = newBit;
            } else {
                // Reached when the crop bitmap is null or recycled, so the shadow is built from
                // the source instead.
                if (statView.srcBitmap != null && !statView.srcBitmap.isRecycled()) {
                    //只对原图做阴影
                    statView.cropBitmap = statView.addShadow(statView.srcBitmap, Color.BLACK, statView.shadowSize);
                }
            }
        }

        if (statView.adjustFilter != null) {
            if (statView.cropBitmap != null && !statView.cropBitmap.isRecycled()) {
                Bitmap newAdjustBit = FilterHelper.filterBitmap(statView.cropBitmap, statView.adjustFilter);
                if (statView.cropBitmap != statView.srcBitmap) {
                    statView.recycleBitmap(statView.cropBitmap);
                }
                statView.cropBitmap = newAdjustBit;
            }
        }
        statView.imageTouchView.setLocation("updateImagePic");
        statView.imageTouchView.setImageBitmapWithStatKeep(statView
                .cropBitmap);

        // Runs only after the final bitmap is set on the touch view.
        if (callback != null) {
            callback.onDone();
        }
        statView.srcBitmap.isRecycled();
    }
}
