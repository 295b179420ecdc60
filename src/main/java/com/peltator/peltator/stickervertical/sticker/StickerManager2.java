/*
 * A process-wide holder of sticker group lists, reached through getInstance, which creates the
 * single instance lazily under a class lock. The getters return the live lists and map rather than
 * copies, so all callers fill and read the same collections. As an Observable it can notify
 * registered observers of changes.
 */
package com.peltator.peltator.stickervertical.sticker;

import android.text.TextUtils;

import com.peltator.peltator.stickervertical.callback.Singleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.TreeMap;

/**
 * 贴纸组管理单例
 */
public class StickerManager2 extends Observable implements Singleton {
    private List<StickerGroup> allGroups = new ArrayList<>();
    private static StickerManager2 instance;
    private List<StickerGroup> groups = new ArrayList<>();
    private List<StickerGroup> recommendedGroups = new ArrayList<>();
    private List<StickerGroup> newGroups = new ArrayList<>();
    private List<StickerGroup> pendingGroups = new ArrayList<>();
    /**
     * Sorted by GroupComparator, so keys of equal height count as one key and share a single list
     * entry.
     */
    private Map<StickerKey, List<StickerGroup>> groupsByPriority = new TreeMap<>(new GroupComparator(this));

    private StickerManager2() {
        // Marks the object as changed from the start, so the first notifyObservers call reaches
        // observers without a separate setChanged.
        setChanged();
    }

    public static StickerManager2 getInstance() {
        if (instance == null) {
            synchronized (StickerManager2.class) {
                if (instance == null) {
                    instance = new StickerManager2();
                }
            }
        }
        return instance;
    }

    public List<StickerGroup> getAllGroups() {
        return allGroups;
    }

    public List<StickerGroup> getRecommendedGroups() {
        return recommendedGroups;
    }

    public Map<StickerKey, List<StickerGroup>> getGroupsByPriority() {
        return groupsByPriority;
    }

    public List<StickerGroup> getGroups() {
        return groups;
    }

    /**
     * Searches only groups, not allGroups. Returns the first match, or null when the id is null or
     * empty or nothing matches.
     */
    public StickerGroup findGroupById(String id) {
        if (!TextUtils.isEmpty(id)) {
            for (StickerGroup group : groups) {
                if (id.equals(group.getId())) {
                    return group;
                }
            }
        }
        return null;
    }
}
