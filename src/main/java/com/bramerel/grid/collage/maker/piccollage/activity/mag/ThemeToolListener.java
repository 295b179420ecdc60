/*
 * Handles tool items for one photo, whose index is fixed at construction. onChangePhoto closes the
 * tool panel if it is shown, onFilter opens the photo select panel and onMirror opens the filter
 * panel. onRotate turns the photo 90 degrees and onDownload mirrors it.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import com.velrara.squaremaker.mag.view.MagToolView;

class ThemeToolListener implements MagToolView.ToolItemClickListener {
    final ThemeActivity activity;
    final int index;

    ThemeToolListener(ThemeActivity activity, int i) {
        this.activity = activity;
        this.index = i;
    }

    @Override
    public void onChangePhoto() {
        // Closes only when the tool panel is actually in panelContainer; otherwise the call does
        // nothing.
        if (this.activity.magToolView != null && this.activity.panelContainer.indexOfChild(this.activity.magToolView) != -1) {
            if (this.activity.magView != null && this.activity.magView.getDrawView() != null) {
                this.activity.magView.getDrawView().setDrawLinefalse();
            }
            this.activity.resetBottomPanel();
        }
    }

    @Override
    public void onFilter() {
        this.activity.showPhotoSelectPanel();
    }

    @Override
    public void onRotate() {
        activity.magView.setRotate(90, index);
    }

    @Override
    public void onMirror() {
        this.activity.showFilterPanel();
    }

    @Override
    public void onDownload() {
        activity.magView.setMirror(index);
    }
}
