/*
 * Click handler that calls the tool view listener's onFilter, or does nothing when no listener is
 * set.
 */
package com.velrara.squaremaker.mag.view;

import android.view.View;

class ToolUndoClickListener implements View.OnClickListener {

    final MagToolView toolView;

    ToolUndoClickListener(MagToolView mag) {
        this.toolView = mag;
    }

    @Override
    public void onClick(View view) {
        if (toolView.listener != null) {
            toolView.listener.onFilter();
        }
    }
}
