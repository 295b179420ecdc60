/*
 * Receives filter toolbar events for SquareActivity through the FilterClickListener's outer
 * activity. Closing the toolbar by reset or dismiss restores the square layout, the bottom bar and
 * the current square mode. whiteBalanceRes holds the filter a reset returns to, and onDismiss
 * saves the canvas's current filter into it.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import com.bramerel.grid.collage.maker.piccollage.lib.filterbar.SquareUILidowFilterView;

import org.galmerix.instafilter.res.GPUFilterRes;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.resource.BMWBRes;

class SquareFilterListener implements SquareUILidowFilterView.OnFilterToolbarListener {
    final SquareActivity.FilterClickListener host;

    SquareFilterListener(SquareActivity.FilterClickListener outer) {
        this.host = outer;
    }

    @Override
    public void onReset() {
        host.outer.setSquareLayout(true);
        host.outer.showBottomBar();
        // With no saved filter yet, reset uses a no-filter resource named ORI, which is then kept
        // for later resets.
        if (host.outer.whiteBalanceRes == null) {
            // fall back to the original, unfiltered image
            GPUFilterRes mFirstBlackFilter = new GPUFilterRes();
            mFirstBlackFilter.setContext(host.outer);
            mFirstBlackFilter.setName("ORI");
            mFirstBlackFilter.setFilterType(GPUFilterType.NOFILTER);
            host.outer.whiteBalanceRes = mFirstBlackFilter;
        }
        host.outer.canvasView.setFilter(host.outer.whiteBalanceRes, 1.0f, new ResetFilterCallback(this));
        host.outer.applySquareMode(host.outer.squareMode);
        host.outer.refreshModeViews(host.outer.squareMode);
    }

    @Override
    public void onDismiss() {
        host.outer.whiteBalanceRes = host.outer.canvasView.getCurFilterRes();
        host.outer.setSquareLayout(true);
        host.outer.showBottomBar();
        host.outer.applySquareMode(host.outer.squareMode);
        host.outer.refreshModeViews(host.outer.squareMode);

    }

    @Override
    public void onFilterSelected(BMWBRes resource, int position, String filter_icon_type) {
        host.outer.filterIndex = position;
        // The resource is cast to GPUFilterRes and applied at full strength 1.0, and needRefresh
        // is set for SquareActivity to act on.
        host.outer.canvasView.setFilter((GPUFilterRes) resource, 1.0f, new ApplyFilterCallback(this));
        host.outer.needRefresh = true;
    }
}
