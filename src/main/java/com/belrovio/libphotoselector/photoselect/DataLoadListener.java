/*
 * Bridges the media loader to the activity: each loaded MediaPhotoList is passed straight to
 * showAlbums, with no filtering or caching here.
 */
package com.belrovio.libphotoselector.photoselect;

import org.galmerix.lib.service.MediaPhotoList;
import org.galmerix.lib.service.OnMediaLoadedListener;

/**
 * Shows the loaded albums in the activity.
 */
class DataLoadListener implements OnMediaLoadedListener {
    final PhotoSelectActivity outer;

    DataLoadListener(PhotoSelectActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onMediaLoaded(MediaPhotoList result) {
        this.outer.showAlbums(result);
    }
}
