/*
 * Media-load callback that hands the loaded photo list to the activity's showAlbum.
 */
package com.belrovio.libphotoselector.photoselect;

import org.galmerix.lib.service.MediaPhotoList;
import org.galmerix.lib.service.MediaQueryService;
import org.galmerix.lib.service.OnMediaLoadedListener;

class MediaLoadListener implements OnMediaLoadedListener {
    final BaseSinglePhotoActivity activity;

    MediaLoadListener(BaseSinglePhotoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onMediaLoaded(MediaPhotoList mediaPhotoList) {
        activity.showAlbum(mediaPhotoList);
        // Runs only after showAlbum returns, so the album is on screen before the query service is
        // released.
        MediaQueryService.release();
    }
}
