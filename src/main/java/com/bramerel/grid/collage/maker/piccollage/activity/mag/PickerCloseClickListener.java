/*
 * Click handler for the close button that forwards to the view's SelectViewListener.close, and
 * does nothing while no listener is set.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;

class PickerCloseClickListener implements View.OnClickListener {
    final ThemePhotoSelectView view;

    PickerCloseClickListener(ThemePhotoSelectView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (this.view.listener != null) {
            this.view.listener.close();
        }
    }
}
