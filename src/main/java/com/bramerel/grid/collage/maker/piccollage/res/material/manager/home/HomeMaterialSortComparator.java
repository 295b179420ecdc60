/*
 * Orders home items by count in ascending order. Items with equal counts compare as 0, and
 * Collections.sort is stable, so those items keep their feed order.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.manager.home;

import com.bramerel.grid.collage.maker.piccollage.res.material.bean.home.HomeItem;

import java.util.Comparator;

class HomeMaterialSortComparator implements Comparator<HomeItem> {
    final HomeGroupManager manager;

    HomeMaterialSortComparator(HomeGroupManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(HomeItem o1, HomeItem o2) {
        return o1.getCount() > o2.getCount() ? 1 : o1.getCount() < o2.getCount()? -1 : 0;
    }
}
