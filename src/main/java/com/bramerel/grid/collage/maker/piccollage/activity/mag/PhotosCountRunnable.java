/*
 * Tells the photo select view how many photos the current puzzle takes, reading puzzleInfo when it
 * runs rather than when it is created.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

class PhotosCountRunnable implements Runnable {
    final ThemeActivity activity;

    PhotosCountRunnable(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.photoSelectView.setPhotosCount(this.activity.puzzleInfo.getPhotoCount());
    }
}
