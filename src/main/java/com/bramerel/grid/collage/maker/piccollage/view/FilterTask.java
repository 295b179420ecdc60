/*
 * Runs an ImageJob's processing off the main thread. Starting from the source bitmap, it applies
 * the optional filter, then the optional effect, then the optional border, and each step takes the
 * previous step's output. Intermediate bitmaps are recycled once replaced, while the source itself
 * is never recycled here. The final bitmap is posted through the job's handler via ResultNotifier;
 * if any step throws, the callback receives the untouched source instead.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.bramerel.grid.collage.maker.piccollage.application.PhotoCollageApplication;
import com.bramerel.grid.collage.maker.piccollage.square.border.BorderBitmapResult;
import com.bramerel.grid.collage.maker.piccollage.square.border.BorderRenderer;
import com.bramerel.grid.collage.maker.piccollage.square.border.TBorderRes;

import org.galmerix.instafilter.EffectHelper;
import org.galmerix.instafilter.FilterHelper;
import org.galmerix.instafilter.res.EffectRes;
import org.galmerix.instafilter.res.GPUFilterRes;
import org.galmerix.lib.filter.gpu.GPUFilterFactory;
import org.galmerix.lib.filter.gpu.father.GPUImageFilter;

final class FilterTask implements Runnable {
    final ImageJob job;

    FilterTask(final ImageJob job) {
        this.job = job;
    }

    @Override
    public void run() {
        try {
            // Starting with result equal to source means a job with no resources, or with a null
            // source, reports the source unchanged, null included.
            job.result = job.source;
            if (job.source != null) {
                if (job.filterRes != null) {
                    GPUFilterRes resource = (GPUFilterRes) job.filterRes;
                    if(resource.getManagerName()!=null&&resource.getManagerName().length()>0){
                        final GPUImageFilter filter = GPUFilterFactory.createFilterByName(PhotoCollageApplication.getAppContext(), resource.getManagerName());
                        job.result = FilterHelper.applyFilter(job.source, filter);
                    }else {
                        job.result = FilterHelper.applyFilterByType(job.context, job.source, resource.getFilterType());
                    }
                }

                if (job.effectRes != null) {
                    EffectRes resource = (EffectRes) job.effectRes;
                    final Bitmap bitmap = EffectHelper.applyEffect(job.context, job.result, resource.getEffectType());
                    // The previous result is recycled only when it is an intermediate and the
                    // effect returned a new bitmap; recycling the source, or the bitmap just
                    // returned, would break later use.
                    if (job.result != job.source) {
                        if(job.result!=bitmap){
                            job.result.recycle();
                        }
                    }
                    job.result = bitmap;
                }

                if (job.borderRes != null) {
                    TBorderRes borderRes = (TBorderRes) job.borderRes;
                    if (borderRes.getName() != "b00") {
                        // The border is built at the source's size, not at the filtered result's
                        // size.
                        BorderBitmapResult result = BorderRenderer.buildBorderResult(job.context, job.source.getWidth(), job.source.getHeight(), borderRes);
                        result.getLeftMargin();
                        result.getRightMargin();
                        result.getTopMargin();
                        result.getBottomMargin();
                        Rect bitmapRect = new Rect(0, 0, job.source.getWidth(), job.source.getHeight());
                        Bitmap destBitmap = result.getBitmap();
                        // Only width is compared: a 1000x750 border over an 800x600 source is
                        // scaled to exactly 800x600 before the photo is drawn into it.
                        if(destBitmap.getWidth()>job.source.getWidth()){
                            Bitmap scaleBitmap = Bitmap.createScaledBitmap(destBitmap,job.source.getWidth(),job.source.getHeight(),false);
                            destBitmap.recycle();
                            destBitmap = scaleBitmap;
                        }
                        Canvas canvas = new Canvas(destBitmap);
                        // The result is stretched into the source-sized rect using the job's
                        // DST_ATOP paint, so the border pixels already on the canvas stay over the
                        // photo.
                        canvas.drawBitmap(job.result, null, bitmapRect, job.paint);
                        if (job.result != job.source) {
                            job.result.recycle();
                        }
                        job.result = destBitmap;
                    }
                }
            }
            job.handler.post(new ResultNotifier(this));
        } catch (Exception e) {
            if (job.callback != null) {
                job.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        job.callback.onBitmapReady(job.source);
                    }
                });
            }
        }
    }
}
