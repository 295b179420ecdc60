/*
 * Tag bar callbacks. Editing text calls setEditingEnabled(false), which in CollageActivity resets
 * the field colors and opens the keyboard. Done runs the dismiss, commit and clear sequence.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import org.galmerix.lib.SysSnap.BMTagNewBarView;

class TagBarListener implements BMTagNewBarView.OnTagBarListener {
    final TemplateCollageNewActivity activity;

    TagBarListener(TemplateCollageNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditText() {
        activity.setEditingEnabled(false);
    }

    @Override
    public void onEditDone() {
        activity.tagBarView.dismiss();
        activity.showStickerPanel();
        activity.clearOverlays();
    }
}
