/*
 * Handles the Romance button: builds a filter item with type NOFILTER and an asset path as manager
 * name, then hands it to the bar's listener if one is set.
 */
package com.bramerel.grid.collage.maker.piccollage.square.makeup;

import android.view.View;

import org.galmerix.lib.filter.gpu.GPUFilterType;

class WhiteBeautyRomanceFilterClickListener implements View.OnClickListener {
    final WhiteBeautyBar bar;

    WhiteBeautyRomanceFilterClickListener(WhiteBeautyBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (this.bar.listener != null) {
            this.bar.listener.onFilterSelected(this.bar.createFilter("Romance", "filter/icon/romance.png", "filter/camera_filter/6romance.acv", GPUFilterType.NOFILTER));
        }
    }
}
