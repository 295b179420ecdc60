/*
 * Click handler that calls the tool view listener's onRotate, or does nothing when no listener is
 * set.
 */
package com.velrara.squaremaker.mag.view;

import android.view.View;

class ToolSaveClickListener implements View.OnClickListener {

    final MagToolView toolView;

    ToolSaveClickListener(MagToolView mag) {
        this.toolView = mag;
    }

    @Override
    public void onClick(View view) {
        if (toolView.listener != null) {
            toolView.listener.onRotate();
        }
    }
}
