package org.galmerix.instafilter.res;

import android.graphics.Bitmap;

import org.galmerix.instafilter.GPUFilterHelper;
import org.galmerix.lib.async.listener.FilterResultListener;
import org.galmerix.lib.bitmap.BitmapUtil;
import org.galmerix.lib.filter.gpu.GPUFilterFactory;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.filter.gpu.father.GPUImageFilter;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.IconBitmapCallback;

/**
 * A filter list item: a named look (filter type) or, when a manager name is set, the curves file
 * at that asset path. A FILTERED icon is the item's own filter applied to the source bitmap set
 * with setSrcBitmap (or, without one, to the icon file).
 */
public class GPUFilterRes extends BMWBRes {

    private static final long serialVersionUID = 1L;

    private GPUFilterType filterType = GPUFilterType.NOFILTER;
    private String managerName;
    /**
     * Transient, so a deserialized item has no source and its icon falls back to the icon file.
     */
    private transient Bitmap srcBitmap;

    public void setFilterType(GPUFilterType filterType) {
        this.filterType = filterType;
    }

    public GPUFilterType getFilterType() {
        return this.filterType;
    }

    /** The asset path of a curves (.acv) file, used instead of the filter type when set. */
    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getManagerName() {
        return this.managerName;
    }

    public void setSrcBitmap(Bitmap bitmap) {
        this.srcBitmap = bitmap;
    }

    /** The filter this item stands for. */
    public GPUImageFilter createFilter() {
        // A non-empty manager name wins over the filter type; an empty string counts as unset.
        if (this.managerName != null && this.managerName.length() > 0) {
            return GPUFilterFactory.createFilterByName(this.context, this.managerName);
        }
        return GPUFilterHelper.createFilter(this.context, this.filterType);
    }

    @Override
    public void getAsyncIconBitmap(IconBitmapCallback callback) {
        // Only FILTERED items are filtered here; every other kind loads its icon the base way.
        if (getIconType() != LocationType.FILTERED) {
            super.getAsyncIconBitmap(callback);
            return;
        }
        Bitmap source = this.srcBitmap;
        // A recycled source is skipped, so its owner may recycle it at any time without breaking
        // the icon.
        if (source == null || source.isRecycled()) {
            source = getIconBitmap();
        }
        // With neither a source nor an icon file the callback still gets an answer, null, so the
        // list never waits.
        if (source == null) {
            callback.onBitmapLoaded(null);
            return;
        }
        // A new filter is made for each icon request; the callback hears on the main thread.
        GPUFilterHelper.asyncFilter(source, createFilter(), new IconFilterCallback(callback));
    }

    /** A FILTERED item's icon file is the unfiltered picture, read from the assets. */
    @Override
    public Bitmap getIconBitmap() {
        if (getIconType() == LocationType.FILTERED) {
            // Without a context the file cannot be read and null comes back.
            return this.context == null ? null : BitmapUtil.loadFromAssets(getResources(), this.iconFileName);
        }
        return super.getIconBitmap();
    }

    /** Lets go of the source bitmap; the bitmap itself belongs to whoever set it. */
    public void release() {
        // Only drops the reference; the bitmap is not recycled.
        this.srcBitmap = null;
    }

    /** Hands the filtered icon to the list's callback. */
    static class IconFilterCallback implements FilterResultListener {
        final IconBitmapCallback callback;

        IconFilterCallback(IconBitmapCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(Bitmap bitmap) {
            this.callback.onBitmapLoaded(bitmap);
        }
    }
}
