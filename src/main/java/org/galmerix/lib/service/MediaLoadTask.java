package org.galmerix.lib.service;

import android.content.Context;

/**
 * The old-system scan under the name the multi-photo picker uses.
 */
public class MediaLoadTask extends AsyncMediaTask {

    public MediaLoadTask(Context context) {
        super(context);
    }

    public void setOnLoadListener(OnMediaLoadedListener listener) {
        // Same as setMediaLoadListener: the listener is read when execute runs.
        setMediaLoadListener(listener);
    }
}
