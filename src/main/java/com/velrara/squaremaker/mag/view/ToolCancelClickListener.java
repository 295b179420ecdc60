/*
 * Click handler that asks the tool view's listener to change the photo, doing nothing when no
 * listener is set.
 */
package com.velrara.squaremaker.mag.view;

import android.view.View;

class ToolCancelClickListener implements View.OnClickListener {

    final MagToolView toolView;

    ToolCancelClickListener(MagToolView toolView) {
        this.toolView = toolView;
    }

    @Override
    public void onClick(View view) {
        if (toolView.listener != null) {
            toolView.listener.onChangePhoto();
        }
    }
}
