/*
 * Broadcasts a media-scanner request for the view's photoFile. After a 600 ms delay on the view's
 * handler, it starts a CAREMA_SCAN. If any exception occurs, it is printed and the delayed scan is
 * skipped.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

class MediaScanTask implements Runnable {
    final ThemePhotoSelectView owner;

    MediaScanTask(ThemePhotoSelectView thePhotoSelectView) {
        owner = thePhotoSelectView;
    }

    @Override
    public void run() {
        try {
            Uri uri = Uri.fromFile(new File(this.owner.photoFile.getAbsolutePath()));
            Intent scanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
            this.owner.getContext().sendBroadcast(scanFileIntent);
            this.owner.handler.postDelayed(new ScanAfterDelayTask(this), 600L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
