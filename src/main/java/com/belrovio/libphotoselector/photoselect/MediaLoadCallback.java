/*
 * Media-load callback that forwards the loaded photo list to the activity's showAlbum. Unlike
 * MediaLoadListener, it makes no call to MediaQueryService.release.
 */
package com.belrovio.libphotoselector.photoselect;

import org.galmerix.lib.service.MediaPhotoList;
import org.galmerix.lib.service.OnMediaLoadedListener;

class MediaLoadCallback implements OnMediaLoadedListener {
    final BaseSinglePhotoActivity activity;

    MediaLoadCallback(BaseSinglePhotoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onMediaLoaded(MediaPhotoList mediaPhotoList) {
        activity.showAlbum(mediaPhotoList);
    }
}
