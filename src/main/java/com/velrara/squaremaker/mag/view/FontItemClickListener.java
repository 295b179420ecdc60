/*
 * Applies the font picked from a list to the text editor. The adapter item at the clicked index
 * becomes the editor's typeface, which the edit field shows at once and the confirm handler later
 * copies.
 */
package com.velrara.squaremaker.mag.view;

import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {

    final MagTextEditView editView;

    FontItemClickListener(MagTextEditView textEdit) {
        this.editView = textEdit;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        editView.typeface = editView.fontAdapter.getItem(index);
        editView.editText.setTypeface(editView.typeface);
    }
}
