/*
 * Orders magazines by ascending sort_num, treating equal values as equal. Because Collections.sort
 * is stable, ties keep their list order, and entries without a sort_num, which parse as -1, come
 * first.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import com.velrara.squaremaker.mag.res.mag.MagRes;

import java.util.Comparator;

/**
 * 根据sort_num排序数组
 */
class SortNumComparator implements Comparator<MagRes> {
    final LoadMagsTask loader;

    SortNumComparator(LoadMagsTask loadMagsTask) {
        loader = loadMagsTask;
    }

    @Override
    public int compare(MagRes o1, MagRes o2) {
        // Comparing values directly rather than subtracting them cannot overflow for any pair of
        // ints.
        if (o1.getSort_num() > o2.getSort_num()) {
            return 1;
        }
        if (o1.getSort_num() < o2.getSort_num()) {
            return -1;
        }
        return 0;
    }
}
