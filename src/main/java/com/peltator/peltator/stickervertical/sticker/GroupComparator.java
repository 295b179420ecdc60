/*
 * Orders StickerKey values by getHeight, lowest first. Equal heights compare as 0, so a TreeMap
 * using this comparator keeps only one key per height.
 */
package com.peltator.peltator.stickervertical.sticker;

import java.util.Comparator;

/**
 * 按 getHeight() 升序比较
 */
class GroupComparator implements Comparator<StickerKey> {

    final StickerManager2 manager;

    GroupComparator(StickerManager2 manager) {
        this.manager = manager;
    }

    @Override
    public int compare(StickerKey stickerKey, StickerKey t1) {
        if (stickerKey.getHeight() > t1.getHeight()) {
            return 1;
        } else if (stickerKey.getHeight() < t1.getHeight()) {
            return -1;
        }
        return 0;
    }
}
