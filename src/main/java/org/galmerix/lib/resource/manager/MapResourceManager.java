/*
 * A ResItemList under another name; it adds nothing and hands the Context straight on.
 */
package org.galmerix.lib.resource.manager;

import android.content.Context;

import org.galmerix.lib.resource.items.ResItemList;

/**
 * Another name for ResItemList.
 */
public class MapResourceManager extends ResItemList {

    public MapResourceManager(Context context) {
        super(context);
    }
}
