/*
 * Handles a type pick on the fashion bar by updating the panel's markers and seek bars, then
 * reporting the type to the panel's listener.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.toolbar;

import com.dordetra.bcollage.view.widget.collage.CommonBarView;

class FashionBarListener implements CommonBarView.CommonClickListener {
    final CollageFashionView fashionView;

    FashionBarListener(CollageFashionView fashionView) {
        this.fashionView = fashionView;
    }

    @Override
    public void onItemClicked(int typeId) {
        fashionView.setselectedBg(typeId);
        fashionView.hideSeekBars();
        // types 2 and 4 each come with their own seek bar
        if (typeId == 2) {
            fashionView.showFirstSeekBar();
        }
        if (typeId == 4) {
            fashionView.showSecondSeekBar();
        }
        if (fashionView.mListener != null) {
            fashionView.mListener.onTypeSelected(typeId);
        }
    }
}
