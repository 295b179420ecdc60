package com.bramerel.grid.collage.maker.piccollage.activity;

import com.bramerel.grid.collage.maker.piccollage.square.adjust.SquareAdjustBarView;

import org.galmerix.lib.filter.gpu.father.GPUFilterGroup;

/**
 * The adjust bar's sliders on the canvas: the bar's filter group becomes the canvas's adjust
 * filter and is applied again on every change; cancel removes it.
 */
class AdjustBarHandler implements SquareAdjustBarView.AdjustListener {
    final SquareActivity.AdjustClickListener host;

    AdjustBarHandler(SquareActivity.AdjustClickListener host) {
        this.host = host;
    }

    @Override
    public void cancel() {
        // Cancel applies host.filter instead of the bar's group, and asks for no new render.
        host.outer.canvasView.setAdjustFilter(host.filter, null);
        host.outer.closeToolBar();
    }

    @Override
    public void onConfirm() {
        // Confirm keeps the filter already on the canvas and only marks the result for a new
        // render.
        host.outer.needRefresh = true;
        host.outer.closeToolBar();
    }

    @Override
    public void onFilterGroupChanged(GPUFilterGroup filterGroup) {
        host.outer.canvasView.setAdjustFilter(filterGroup, null);
        host.outer.needRefresh = true;
    }

    @Override
    public void onValueChanged(int value) {
        // The value itself is not used: the canvas's current adjust filter is set again so its
        // change shows.
        host.outer.canvasView.setAdjustFilter(host.outer.canvasView.getCurAdjustFilter(), null);
        host.outer.needRefresh = true;
    }
}
