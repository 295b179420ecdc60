package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

import com.bramerel.grid.collage.maker.piccollage.res.material.bean.ItemKey;

/**
 * Orders keys by getMinor() only, ascending. Keys with the same minor compare as equal, so in a
 * TreeMap a later key with that value replaces the earlier entry's value.
 */
class SortNumComparator implements java.util.Comparator<ItemKey>
{

    final StickerGroupCache cache;

    public int compare(ItemKey itemKey, ItemKey itemKey1)
    {
        if (itemKey.getMinor() > itemKey1.getMinor())
        {
            return 1;
        }
        return itemKey.getMinor() >= itemKey1.getMinor() ? 0 : -1;
    }

    SortNumComparator(StickerGroupCache cache)
    {
        this.cache = cache;
    }
}
