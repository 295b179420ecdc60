/*
 * Holds sticker groups in one process-wide instance: lists split by kind, plus a category map
 * ordered by ItemKey minor. getGroupById searches only the sticker list.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.manager.sticker;

import android.text.TextUtils;

import com.bramerel.grid.collage.maker.piccollage.res.material.bean.ItemKey;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StickerGroupManager {
    private List<StickerGroup> bannerGroups = new ArrayList<>();

    private List<StickerGroup> stickerGroups = new ArrayList<>();

    private List<StickerGroup> fontGroups = new ArrayList<>();

    private List<StickerGroup> frameGroups = new ArrayList<>();

    private List<StickerGroup> textGroups = new ArrayList<>();

    /**
     * Two categories with the same minor share one entry.
     */
    private Map<ItemKey, List<StickerGroup>> groupsByCategory = new TreeMap<>(new StickerCategorySortComparator(this));

    private static StickerGroupManager instance;

    private StickerGroupManager() {}

    /**
     * Created on the first call; the check inside the lock stops a waiting thread from making a
     * second instance.
     */
    public static StickerGroupManager getInstance() {
        if (instance == null) {
            synchronized (StickerGroupManager.class) {
                if (instance == null) {
                    instance = new StickerGroupManager();
                }
            }
        }
        return instance;
    }

    /**
     * A linear search that returns the first group whose id equals groupId. Null or empty ids, or
     * no match, return null.
     */
    public StickerGroup getGroupById(String groupId) {
        if (!TextUtils.isEmpty(groupId)) {
            for (StickerGroup sticker : this.stickerGroups) {
                if (groupId.equals(sticker.getId())) {
                    return sticker;
                }
            }
        }
        return null;
    }
}
