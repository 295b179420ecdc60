/*
 * Keeps two filter slots on ThemeActivity: filterEffectB is the filter being previewed and
 * filterEffectA the one last confirmed. Selecting applies B to every photo at once. Confirming
 * copies B into A, cancelling drops B and re-applies A, and both then close the panel.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import com.bramerel.grid.collage.maker.piccollage.lib.filterbar.SquareUILidowFilterView;

import org.galmerix.instafilter.res.FilterRes;
import org.galmerix.lib.resource.BMWBRes;

class FilterCallback implements SquareUILidowFilterView.OnFilterToolbarListener {
    final ThemeActivity activity;

    FilterCallback(ThemeActivity mag) {
        this.activity = mag;
    }

    @Override
    public void onFilterSelected(BMWBRes item, int position, String packName) {
        // The item must be a FilterRes; any other BMWBRes throws ClassCastException here.
        this.activity.filterEffectB = (FilterRes) item;

        // 设置滤镜
        this.activity.magView.setAllFilters(this.activity.filterEffectB);
    }

    @Override
    public void onDismiss() {
        if (this.activity.filterView != null) {
            // 确定Button
            this.activity.filterEffectA = this.activity.filterEffectB;
            this.activity.filterEffectB = null;
            if (!(this.activity.magView == null || this.activity.magView.getDrawView() == null)) {
                this.activity.magView.getDrawView().setDrawLinefalse();
            }
            this.activity.resetBottomPanel();
        }
    }

    @Override
    public void onReset() {
        if (this.activity.filterView != null) {
            // 取消Button
            this.activity.filterEffectB = null;
            if (!(this.activity.magView == null || this.activity.magView.getDrawView() == null)) {
                this.activity.magView.getDrawView().setDrawLinefalse();
                this.activity.magView.setAllFilters(this.activity.filterEffectA);
            }
            this.activity.resetBottomPanel();
        }
    }
}
