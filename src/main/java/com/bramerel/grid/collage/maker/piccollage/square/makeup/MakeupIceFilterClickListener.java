/*
 * Handles the Ice button: builds a filter item with type NOFILTER and an asset path as manager
 * name, then hands it to the bar's listener if one is set.
 */
package com.bramerel.grid.collage.maker.piccollage.square.makeup;

import android.view.View;

import org.galmerix.lib.filter.gpu.GPUFilterType;

class MakeupIceFilterClickListener implements View.OnClickListener {
    final MakeupBeautyBar bar;

    MakeupIceFilterClickListener(MakeupBeautyBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (this.bar.listener != null) {
            this.bar.listener.onFilterSelected(this.bar.createFilter("Ice", "filter/icon/ice.png", "filter/camera_filter/15ice.acv", GPUFilterType.NOFILTER));
        }
    }
}
