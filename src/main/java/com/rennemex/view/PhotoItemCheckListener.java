/*
 * Reacts to check changes on a photo item's select box and keeps a reference to the item view it
 * was made for.
 */
package com.rennemex.view;

import android.widget.CompoundButton;

class PhotoItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BMPhotoItemView itemView;

    PhotoItemCheckListener(BMPhotoItemView bMPhotoItemView) {
        this.itemView = bMPhotoItemView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
