package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
    final ThemePhotoSelectView view;

    CloseClickListener2(ThemePhotoSelectView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (this.view.listener != null) {
            this.view.listener.close();
        }
    }
}
