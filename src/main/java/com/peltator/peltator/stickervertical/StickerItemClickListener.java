/*
 * Turns a tap on a row of the group list into selecting that group in the sticker view, with true
 * as selectGroup's second argument.
 */
package com.peltator.peltator.stickervertical;

import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final VerStickerView view;

    StickerItemClickListener(VerStickerView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view1,
                            int position, long id) {
        view.selectGroup(position, true);
    }
}
