/*
 * Click handler that commits text editing. It drops focus and hides the soft keyboard when the
 * manager exists and is active. It then copies the typed text and chosen typeface into the target
 * view, redraws it and tells the edit listener, if set, that editing is done.
 */
package com.velrara.squaremaker.mag.view;

import android.view.View;

class ConfirmTextClickListener implements View.OnClickListener {

    final MagTextEditView editView;

    ConfirmTextClickListener(MagTextEditView textEdit) {
        this.editView = textEdit;
    }

    @Override
    public void onClick(View view) {
        editView.editText.clearFocus();
        if (editView.inputMethodManager != null && editView.inputMethodManager.isActive()) {
            editView.inputMethodManager.hideSoftInputFromWindow(editView.editText.getWindowToken(), 0);
        }
        editView.editView.setTextString(editView.editText.getText().toString());
        editView.editView.setmTypeFace(editView.typeface);
        editView.editView.invalidate();

        if (editView.editListener != null) {
            editView.editListener.onEditFinished();
        }
    }
}
