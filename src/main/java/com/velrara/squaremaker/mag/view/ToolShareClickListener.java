/*
 * Click handler that calls the tool view listener's onDownload, or does nothing when no listener
 * is set.
 */
package com.velrara.squaremaker.mag.view;

import android.view.View;

class ToolShareClickListener implements View.OnClickListener {

    final MagToolView toolView;

    ToolShareClickListener(MagToolView mag) {
        this.toolView = mag;
    }

    @Override
    public void onClick(View view) {
        if (toolView.listener != null) {
            toolView.listener.onDownload();
        }
    }
}
