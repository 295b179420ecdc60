/*
 * Forwards a tap on Cancel to cancelEdit, which hides the keyboard, unbinds the drawer and tells
 * the host.
 */
package org.galmerix.instatextview.edit;

import android.view.View;

/**
 * Cancel in the editor's top bar.
 */
class EditCancelClickListener implements View.OnClickListener {
    final BMEditTextView3 editView;

    EditCancelClickListener(BMEditTextView3 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        editView.cancelEdit();
    }
}
