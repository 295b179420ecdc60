/*
 * Turns a tap on the flip-confirm button into onFlipOpen on the editor bar's listener; with no
 * listener set, the tap does nothing.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final ViewFreePhotoEditorBarNew editorBar;

    ConfirmClickListener(ViewFreePhotoEditorBarNew source) {
        this.editorBar = source;
    }

    @Override
    public void onClick(View v) {
        if (editorBar.listener != null) {
            editorBar.listener.onFlipOpen();
        }
    }

}
