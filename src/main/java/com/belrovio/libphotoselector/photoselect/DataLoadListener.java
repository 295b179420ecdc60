package com.belrovio.libphotoselector.photoselect;

import org.galmerix.lib.service.MediaStoreResult;
import org.galmerix.lib.service.OnMediaLoadedListener;

/**
 * Stores the loaded media result in the activity, then shows the photos.
 */
class DataLoadListener implements OnMediaLoadedListener {
    final PhotoSelectActivity outer;

    DataLoadListener(PhotoSelectActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onMediaLoaded(MediaStoreResult result) {
        this.outer.setMediaResult(result);
        this.outer.showPhotos();
    }
}
