package com.belrovio.libphotoselector.photoselect;

import org.galmerix.lib.service.MediaStoreResult;
import org.galmerix.lib.service.MediaStoreScanner;
import org.galmerix.lib.service.OnMediaLoadedListener;

/**
 * Like DataLoadListener, but clears MediaStoreScanner between storing the result and showing the
 * photos.
 */
class ShowPhotosListener implements OnMediaLoadedListener {
    final PhotoSelectActivity outer;

    ShowPhotosListener(PhotoSelectActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onMediaLoaded(MediaStoreResult result) {
        this.outer.setMediaResult(result);
        MediaStoreScanner.clear();
        this.outer.showPhotos();
    }
}
