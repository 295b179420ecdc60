/*
 * Tells HomeMaterialA's two-column grid how many columns each position takes: both columns for the
 * adapter's special view type, one for every other position.
 */
package com.bramerel.grid.collage.maker.piccollage.home.alt;

import android.support.v7.widget.GridLayoutManager;

class HomeAltSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final HomeMaterialA host;

    HomeAltSpanSizeLookup(HomeMaterialA host) {
        this.host = host;
    }
    @Override
    public int getSpanSize(int position) {
        // Before the host's adapter is assigned, every position gets one column.
        if (host.adapter != null) {
            if (host.adapter.getItemViewType(position) == host.adapter.specialType) {
                return 2; // 设置指定位置的列数
            }
        }

        return 1; // 默认每个item占一列
    }
}
