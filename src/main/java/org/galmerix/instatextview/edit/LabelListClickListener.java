package org.galmerix.instatextview.edit;

import android.view.View;

/**
 * The tool that leaves the editor for the preset label list.
 */
class LabelListClickListener implements View.OnClickListener {
    final BMEditTextView3 editView;

    LabelListClickListener(BMEditTextView3 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        // All leaving logic stays in the editor; this only forwards the tap.
        editView.openLabelList();
    }
}
