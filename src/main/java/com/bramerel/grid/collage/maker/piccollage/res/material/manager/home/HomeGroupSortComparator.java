package com.bramerel.grid.collage.maker.piccollage.res.material.manager.home;

import com.bramerel.grid.collage.maker.piccollage.res.material.bean.home.HomeGroup;

import java.util.Comparator;

/**
 * Orders groups by descending sort_num, so the group with the largest sort_num comes first; groups
 * with the same sort_num go by name.
 */
class HomeGroupSortComparator implements Comparator<HomeGroup> {
    final HomeGroupManager manager;

    HomeGroupSortComparator(HomeGroupManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(HomeGroup o1, HomeGroup o2) {
        if (o1.getSort_num() > o2.getSort_num())
            return -1;
        else if (o1.getSort_num() < o2.getSort_num())
            return 1;
        return o1.getName().compareTo(o2.getName());
    }
}
