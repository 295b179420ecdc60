/*
 * Adapts the filter toolbar's callbacks to the editor bar's listener. A selected filter is passed
 * on with a null material id, group 0 and the toolbar position as the index; reset and dismiss are
 * ignored.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import com.bramerel.grid.collage.maker.piccollage.lib.filterbar.SquareUILidowFilterView;

import org.galmerix.lib.resource.BMWBRes;

class FilterBarListener implements SquareUILidowFilterView.OnFilterToolbarListener {

    final ViewFreePhotoEditorBarNew editorBar;

    FilterBarListener(ViewFreePhotoEditorBarNew source) {
        this.editorBar = source;
    }

    @Override
    public void onFilterSelected(BMWBRes res, int position, String tid) {
        // Without a listener, the selection is dropped.
        if (editorBar.listener != null) {
            editorBar.listener
                    .onFilterSelected(res, null, 0, position);
        }

    }

    @Override
    public void onReset() {
        // dummy
    }

    @Override
    public void onDismiss() {
        // dummy
    }

}
