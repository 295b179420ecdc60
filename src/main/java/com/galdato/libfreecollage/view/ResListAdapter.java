package com.galdato.libfreecollage.view;

import android.content.Context;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.IconBitmapCallback;

/**
 * The free collage's icon list adapter, loading icons through this package's callback.
 */
public class ResListAdapter extends org.galmerix.lib.resource.widget.ResListAdapter {

    public ResListAdapter(Context context, BMWBRes[] resources) {
        super(context, resources);
    }

    @Override
    protected IconBitmapCallback newIconCallback(BMWBRes res, ViewHolder holder) {
        // Each icon load gets its own callback bound to this adapter and the row's holder.
        return new ImageLoadCallback(this, res, holder);
    }
}
