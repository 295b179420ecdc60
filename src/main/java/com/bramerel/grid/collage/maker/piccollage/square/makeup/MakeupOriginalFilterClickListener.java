/*
 * Handles the Original button: builds a filter item with type NOFILTER and no manager name, then
 * hands it to the bar's listener if one is set.
 */
package com.bramerel.grid.collage.maker.piccollage.square.makeup;

import android.view.View;

import org.galmerix.lib.filter.gpu.GPUFilterType;

class MakeupOriginalFilterClickListener implements View.OnClickListener {
    final MakeupBeautyBar bar;

    MakeupOriginalFilterClickListener(MakeupBeautyBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (this.bar.listener != null) {
            this.bar.listener.onFilterSelected(this.bar.createSimpleFilter("Original", "filter/icon/original.png", GPUFilterType.NOFILTER));
        }
    }
}
