/*
 * Forwards a resource picked in MagListAdapter straight to ThemeActivity.onMagResSelected, with no
 * checks of its own.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

class ThemeMagResCallback implements MagListAdapter.OnMagSelectListener {
    final ThemeActivity activity;

    ThemeMagResCallback(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMagSelected(com.velrara.squaremaker.mag.res.mag.MagRes res) {
        activity.onMagResSelected(res);
    }
}
