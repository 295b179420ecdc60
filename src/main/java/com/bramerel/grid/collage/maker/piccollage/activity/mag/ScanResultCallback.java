/*
 * Forwards media scan results to ThemePhotoSelectView together with the scan type fixed at
 * construction, so onScanResult knows which scan produced them.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import org.galmerix.lib.service.MediaScanListener;
import org.galmerix.lib.service.MediaScanResult;

class ScanResultCallback implements MediaScanListener {
    final ThemePhotoSelectView.SCANTYPE scanType;
    final ThemePhotoSelectView view;

    ScanResultCallback(ThemePhotoSelectView thePhotoSelectView, ThemePhotoSelectView.SCANTYPE type) {
        view = thePhotoSelectView;
        scanType = type;
    }

    @Override
    public void onMediaScanned(MediaScanResult medias) {
        view.onScanResult(medias, scanType);
    }
}
