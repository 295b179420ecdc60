package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

import com.bramerel.grid.collage.maker.piccollage.res.material.bean.ItemKey;

/**
 * Orders keys by getMinor(), ascending; keys with the same minor go by getKey().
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
        return itemKey.getMinor() < itemKey1.getMinor() ? -1 : itemKey.getKey().compareTo(itemKey1.getKey());
    }

    SortNumComparator(StickerGroupCache cache)
    {
        this.cache = cache;
    }
}
