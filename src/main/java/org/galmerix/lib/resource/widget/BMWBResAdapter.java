/*
 * A ResListAdapter under another name: it adds nothing and passes the context and resources on
 * unchanged.
 */
package org.galmerix.lib.resource.widget;

import android.content.Context;

import org.galmerix.lib.resource.BMWBRes;

/**
 * Another name for ResListAdapter.
 */
public class BMWBResAdapter extends ResListAdapter {

    public BMWBResAdapter(Context context, BMWBRes[] resources) {
        super(context, resources);
    }
}
