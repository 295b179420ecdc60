/*
 * Click handler that starts the host view's camera capture through
 * ThemePhotoSelectView.openCamera.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;

class CameraClickListener implements View.OnClickListener {
    final ThemePhotoSelectView view;

    CameraClickListener(ThemePhotoSelectView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.openCamera();
    }

}
