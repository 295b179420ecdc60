/*
 * Holds a PhotoItemView2 reference, but onCheckedChanged has an empty body, so toggling the button
 * has no effect here.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.widget.CompoundButton;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final PhotoItemView2 itemView;

    CheckedChangeListener(PhotoItemView2 itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
