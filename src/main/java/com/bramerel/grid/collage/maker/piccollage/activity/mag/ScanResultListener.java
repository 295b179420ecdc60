/*
 * Receives an asynchronous media scan result and passes it to the view with the scan type chosen
 * when the scan started, then shuts down the AsyncImageMediaScanner singleton.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import org.galmerix.lib.service.AsyncImageMediaScanner;
import org.galmerix.lib.service.MediaScanResult;
import org.galmerix.lib.service.OnMediaScanListener;

class ScanResultListener implements OnMediaScanListener {
    final ThemePhotoSelectView view;
    final ThemePhotoSelectView.SCANTYPE scanType;

    ScanResultListener(ThemePhotoSelectView view, ThemePhotoSelectView.SCANTYPE scanType) {
        this.view = view;
        this.scanType = scanType;
    }

    @Override
    public void onScanFinished(MediaScanResult result) {
        this.view.onScanResult(result, scanType);
        // This shutdown after each result pairs with startScan, which calls
        // AsyncImageMediaScanner.init again before every asynchronous scan.
        AsyncImageMediaScanner.shutdown();
    }
}
