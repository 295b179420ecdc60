/*
 * Passes the drawer bound to the edit field at tap time to finishEditing, which hands it to the
 * host or drops blank new text.
 */
package org.galmerix.instatextview.edit;

import android.view.View;

/**
 * Done in the editor's top bar.
 */
class EditDoneClickListener implements View.OnClickListener {
    final BMEditTextView3 editView;

    EditDoneClickListener(BMEditTextView3 editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        editView.finishEditing(editView.textView.getTextDrawer());
    }
}
