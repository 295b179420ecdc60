/*
 * Passes the tapped grid item, cast to BMWBImageRes, to the choose view's listener. Taps are
 * ignored when no listener is set.
 */
package com.galmerix.libsticker;

import android.view.View;
import android.widget.AdapterView;

import org.galmerix.lib.resource.BMWBImageRes;

class StickerItemClickListener implements AdapterView.OnItemClickListener {

    final BMStickerLibChooseView chooseView;
    StickerItemClickListener(BMStickerLibChooseView chooseView) { this.chooseView = chooseView; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads from the adapter currently installed, so the position refers to the group shown
        // when the item was tapped.
        BMWBImageRes rst = (BMWBImageRes) chooseView.stickerAdapter.getItem(position);
        if (chooseView.stickerChooseListener != null) {
            chooseView.stickerChooseListener.onStickerChosen(rst);
        }
    }
}
