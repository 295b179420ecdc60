/*
 * Handles the edit toggle button. If the default panel is INVISIBLE, as it is after the filter
 * strip opens, the panel is shown again; otherwise the listener's onClose is called, if a listener
 * is set. A GONE panel is not treated as hidden and takes the close path.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final ViewFreePhotoEditorBarNew editorBar;

    ToggleClickListener(ViewFreePhotoEditorBarNew source) {
        this.editorBar = source;
    }

    @Override
    public void onClick(View v) {
        if (editorBar.panelView.getVisibility() == View.INVISIBLE) {
            editorBar.panelView.setVisibility(View.VISIBLE);
        } else {
            if (editorBar.listener != null) {
                editorBar.listener.onClose();
            }
        }
    }

}
