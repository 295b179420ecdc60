package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import com.velrara.squaremaker.mag.view.MagTextEditView;

/**
 * Closes the template text editor once its text is applied.
 */
class TextEditDoneListener implements MagTextEditView.OnEditFinishedListener {
    final ThemeActivity activity;

    TextEditDoneListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditFinished() {
        // Resetting the bottom panel is what closes the text editor.
        activity.resetBottomPanel();
    }
}
