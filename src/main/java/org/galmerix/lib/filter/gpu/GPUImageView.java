package org.galmerix.lib.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.galmerix.lib.filter.gpu.father.GPUImageFilter;

/**
 * Shows a picture through a filter: the filtered bitmap is computed on the CPU whenever the
 * picture or the filter is set, and again on requestRender after the filter's values change.
 */
public class GPUImageView extends ImageView {

    private Bitmap image;
    private GPUImageFilter filter;
    private Bitmap rendered;

    public GPUImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
        requestRender();
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        requestRender();
    }

    /**
     * Filters synchronously on the calling thread and then sets the view's bitmap, so it must be
     * called on the UI thread.
     */
    public void requestRender() {
        // The old result is recycled only after the view shows the new one, so the view never
        // holds a recycled bitmap.
        Bitmap old = this.rendered;
        // A recycled image cannot be read, so the view is cleared.
        if (this.image == null || this.image.isRecycled()) {
            this.rendered = null;
        } else {
            this.rendered = GpuFilterHelper.applyFilter(this.image, this.filter);
        }
        setImageBitmap(this.rendered);
        // Skipped when the filter handed back the same bitmap.
        if (old != null && old != this.rendered && !old.isRecycled()) {
            old.recycle();
        }
    }
}
