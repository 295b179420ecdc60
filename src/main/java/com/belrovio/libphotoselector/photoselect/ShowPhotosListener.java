/*
 * Passes loaded media to the activity's showAlbums. The static MediaStoreScanner.clear call runs
 * only afterwards, so showAlbums always receives the result before the scanner is cleared.
 */
package com.belrovio.libphotoselector.photoselect;

import org.galmerix.lib.service.MediaPhotoList;
import org.galmerix.lib.service.MediaStoreScanner;
import org.galmerix.lib.service.OnMediaLoadedListener;

/**
 * Like DataLoadListener, but clears MediaStoreScanner after showing the albums.
 */
class ShowPhotosListener implements OnMediaLoadedListener {
    final PhotoSelectActivity outer;

    ShowPhotosListener(PhotoSelectActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onMediaLoaded(MediaPhotoList result) {
        this.outer.showAlbums(result);
        MediaStoreScanner.clear();
    }
}
