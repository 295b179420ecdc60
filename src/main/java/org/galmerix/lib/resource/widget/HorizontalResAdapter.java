/*
 * A ResListAdapter under another name that adds nothing and passes the context and resource array
 * straight on.
 */
package org.galmerix.lib.resource.widget;

import android.content.Context;

import org.galmerix.lib.resource.BMWBRes;

/**
 * Another name for ResListAdapter.
 */
public class HorizontalResAdapter extends ResListAdapter {

    public HorizontalResAdapter(Context context, BMWBRes[] resources) {
        super(context, resources);
    }
}
