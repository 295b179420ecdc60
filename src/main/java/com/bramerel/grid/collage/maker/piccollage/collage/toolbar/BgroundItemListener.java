/*
 * Relays each background item picked in the picker to the panel's change listener, passing the
 * resource and its position through unchanged.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.toolbar;

import com.dordetra.bcollage.view.widget.background.CollageBackgroundView;

import org.galmerix.lib.resource.BMWBRes;

class BgroundItemListener implements CollageBackgroundView.OnBgItemSelectedListener {
    final CollageBgroundView bgroundView;

    BgroundItemListener(CollageBgroundView bgroundView) {
        this.bgroundView = bgroundView;
    }

    @Override
    public void onBgItemSelected(BMWBRes res, int position) {
        // The panel's listener field is read at click time, so a listener set after construction
        // still receives later picks; with none set the pick is dropped.
        if (bgroundView.mListener != null) {
            bgroundView.mListener.onBgSelected(res,position);
        }
    }
}
