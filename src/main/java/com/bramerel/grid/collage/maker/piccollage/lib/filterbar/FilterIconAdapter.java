package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

import android.content.Context;
import android.os.Environment;

import org.galmerix.instafilter.res.GPUFilterRes;
import org.galmerix.lib.resource.widget.ResListAdapter;

/**
 * The filter bar's list adapter: each cell shows the item's own filter applied to the bar's
 * picture, with the filter's name under it.
 */
public class FilterIconAdapter extends ResListAdapter {

    private final GPUFilterRes[] items;

    public FilterIconAdapter(Context context, GPUFilterRes[] items) {
        super(context, items);
        this.items = items;
        setItemSize(65, 70, 56);
    }

    /** The folder on external storage where filter icons may be cached. */
    public static String getIconDir() {
        // Only the path is built; the folder is not created here.
        return Environment.getExternalStorageDirectory().getPath() + "/SquareMakerFilterIcon";
    }

    /** With refresh set, each cell builds its icon again the next time it is bound. */
    public void setRefresh(boolean refresh) {
        // False does nothing, and icons already built stay.
        if (refresh) {
            for (GPUFilterRes item : this.items) {
                // Only FilterItem entries hold a cached icon to clear; other resources are left as
                // they are.
                if (item instanceof FilterItem) {
                    // The cell that shows the old icon recycles it when it is bound again.
                    ((FilterItem) item).iconBitmap = null;
                }
            }
        }
    }

}
