/*
 * Its init installs this as the shared MediaStoreLoader and releases any previous one. getInstance
 * casts, so it fails if another class's init set the loader.
 */
package org.galmerix.lib.service;

import android.content.Context;

/**
 * The MediaStore loader under the name the multi-photo picker uses.
 */
public class MediaLoader extends MediaStoreLoader {

    protected MediaLoader(Context context, MediaDataSource source) {
        super(context, source);
    }

    public static void init(Context context, MediaDataSource source) {
        setInstance(new MediaLoader(context, source));
    }

    public static MediaLoader getInstance() {
        return (MediaLoader) MediaStoreLoader.getInstance();
    }

    public void setOnLoadListener(OnMediaLoadedListener listener) {
        setMediaLoadListener(listener);
    }
}
