/*
 * Opens the editor bar's filter strip on tap; showFilterBar returns at once if the strip already
 * exists.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.view.View;

class FilterClickListener implements View.OnClickListener {

    final ViewFreePhotoEditorBarNew editorBar;

    FilterClickListener(ViewFreePhotoEditorBarNew source) {
        this.editorBar = source;
    }

    @Override
    public void onClick(View v) {
        editorBar.showFilterBar();
    }

}
