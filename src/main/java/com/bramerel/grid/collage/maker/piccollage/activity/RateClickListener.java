/*
 * Click listener that opens a rating dialog over the settings activity. Any exception from
 * building or showing it is printed and swallowed, so the click then has no visible effect.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.rate.RateDialog;

class RateClickListener implements View.OnClickListener {
    final MainSettingActivity host;

    RateClickListener(MainSettingActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        try {
            new RateDialog(this.host).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
