/*
 * Captures a resource at construction and calls ThemeActivity.onMagResSelected with it only when
 * run, so the selection can be posted and carried out later.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

class ThemeSelectResRunnable implements Runnable {
    final ThemeActivity activity;
    final com.velrara.squaremaker.mag.res.mag.MagRes res;

    ThemeSelectResRunnable(ThemeActivity activity, com.velrara.squaremaker.mag.res.mag.MagRes res) {
        this.activity = activity;
        this.res = res;
    }

    @Override
    public void run() {
        this.activity.onMagResSelected(this.res);
    }
}
