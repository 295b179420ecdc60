/*
 * Grid layout manager for HomeMaterial's item grid that behaves like GridLayoutManager except that
 * it reports vertical scrolling as unavailable.
 */
package com.bramerel.grid.collage.maker.piccollage.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

class HomeGridLayoutManager extends GridLayoutManager {
    final HomeMaterial host;

    HomeGridLayoutManager(HomeMaterial host, Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.host = host;
    }
    /**
     * Returning false makes the RecyclerView ignore vertical scroll requests for this grid.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
