package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final DownloadActivity activity;

    BackClickListener2(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The drawable read here is not used; the click only goes back.
        BitmapDrawable drawable = (BitmapDrawable) this.activity.closeButton.getDrawable();

        this.activity.onBackPressed();
    }
}
