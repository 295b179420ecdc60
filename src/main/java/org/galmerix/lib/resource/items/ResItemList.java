package org.galmerix.lib.resource.items;

import android.content.Context;

import org.galmerix.lib.resource.adapter.ResImageAdapter;

/**
 * A fixed list of image-bar items, filled by subclasses with addItem.
 */
public class ResItemList extends ResImageAdapter {

    /**
     * The Context is passed to ResImageAdapter, which keeps it.
     */
    public ResItemList(Context context) {
        super(context);
    }
}
