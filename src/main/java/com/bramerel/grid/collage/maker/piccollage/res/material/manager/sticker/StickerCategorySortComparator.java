/*
 * Orders ItemKey keys by minor in ascending order. Keys with equal minor compare as 0, so a
 * TreeMap using this comparator treats them as one key.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.manager.sticker;

import com.bramerel.grid.collage.maker.piccollage.res.material.bean.ItemKey;

import java.util.Comparator;

class StickerCategorySortComparator implements Comparator<ItemKey> {
    final StickerGroupManager manager;

    StickerCategorySortComparator(StickerGroupManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(ItemKey o1, ItemKey o2) {
        return o1.getMinor() > o2.getMinor() ? 1 : o1.getMinor() < o2.getMinor() ? -1 : 0;
    }
}
