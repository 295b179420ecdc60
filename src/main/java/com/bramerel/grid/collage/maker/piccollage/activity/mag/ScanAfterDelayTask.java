/*
 * Starts the view's CAREMA_SCAN once MediaScanTask's delay has passed.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

class ScanAfterDelayTask implements Runnable {
    final MediaScanTask holder;

    ScanAfterDelayTask(MediaScanTask mediaScanTask) {
        holder = mediaScanTask;
    }

    @Override
    public void run() {
        holder.owner.startScan(ThemePhotoSelectView.SCANTYPE.CAREMA_SCAN);
    }
}
