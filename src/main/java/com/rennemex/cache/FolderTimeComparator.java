/*
 * Orders folder entries by FolderCache.sortPriorityOf, highest first, so camera folders lead and
 * the rest follow by newest photo.
 */
package com.rennemex.cache;

import com.rennemex.photochoose.item.StarImageMediaItem;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

class FolderTimeComparator implements Comparator<Map.Entry<String, List<StarImageMediaItem>>> {

    final FolderCache folderCache;

    FolderTimeComparator(FolderCache folderCache) {
        this.folderCache = folderCache;
    }

    @Override
    public int compare(Map.Entry<String, List<StarImageMediaItem>> lhs, Map.Entry<String, List<StarImageMediaItem>> rhs) {
        String key = lhs.getKey();
        String key2 = rhs.getKey();
        long priority = folderCache.sortPriorityOf(key);
        // Comparing rhs against lhs reverses the natural order: lhs priority 5 against rhs 3
        // returns a negative value, placing lhs first.
        return Long.valueOf(folderCache.sortPriorityOf(key2)).compareTo(priority);
    }
}
