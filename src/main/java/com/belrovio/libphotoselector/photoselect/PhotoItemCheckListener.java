/*
 * Holds its item view but ignores every checked change, so toggling the button triggers nothing
 * here.
 */
package com.belrovio.libphotoselector.photoselect;

import android.widget.CompoundButton;

class PhotoItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PhotoItemView2 itemView;

    PhotoItemCheckListener(PhotoItemView2 itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }
}
