/*
 * Groups image items by folder name as they are added and then orders those folders for display.
 * addItem fills a per-folder list, records each folder's path, and records the folder of the last
 * selected item. sortedFolders hands the entries to FolderTimeComparator, which ranks them through
 * sortPriorityOf. That ranking reads a folder's directory from its first item's path and falls
 * back to latestDateOf, the newest date taken in the folder.
 */
package com.rennemex.cache;

import android.content.Context;

import com.rennemex.StarMediaItemRes;
import com.rennemex.photochoose.item.StarImageMediaItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FolderCache {

    Context appContext;

    /**
     * Folder name to its items in insertion order; a list is created only together with its first
     * item, so a stored list is never empty.
     */
    private final HashMap<String, List<StarImageMediaItem>> folderItems = new HashMap<>();
    
    private final HashMap<String, String> folderPaths = new HashMap<>();
    
    private HashMap<String, Date> folderDates = new HashMap<>();
    
    /**
     * Folder name of the most recently added item whose isSelected was true; stays null if no such
     * item was added.
     */
    String currentFolder;

    public FolderCache(Context context) {
        this.appContext = context;
    }

    // Camera folders sort first, other DCIM folders next, the rest by their newest item.
    final long sortPriorityOf(String fdName) {
        String direct = folderDirOf(fdName);
        if (direct == null) {
            return latestDateOf(fdName);
        }

        // Example: a first item at /storage/DCIM/Camera/a.jpg gives /storage/DCIM/Camera and the
        // result Long.MAX_VALUE; /storage/DCIM/Screens gives Long.MAX_VALUE - 100;
        // /storage/Download falls through to its latest date.
        long ret = 0;
        if (direct.contains("DCIM")) {
            ret = Long.MAX_VALUE - 100;
        }

        if (direct.contains("DCIM") && direct.contains("Camera")) {
            ret = Long.MAX_VALUE;
        }

        // Neither DCIM rule leaves 0 behind, so 0 here means no rule matched.
        if (ret == 0) {
            ret = latestDateOf(fdName);
        }
        return ret;
    }

    public String folderDirOf(String name) {
        final List<StarImageMediaItem> items = folderItems.get(name);
        if (items == null) return null;
        if (items.size() <= 0) return null;
        // Only the first item's path is read, so the directories of the folder's other items are
        // not checked.
        StarImageMediaItem item = items.get(0);

        final String path = item.getPath();
        if (path == null) return null;

        // A path with no slash yields null; the trailing slash itself is left out of the returned
        // directory.
        int index = path.lastIndexOf("/");
        if (index < 0 || index >= path.length()) return null;
        String direct = path.substring(0, index);
        return direct;
    }

    public void addItem(StarImageMediaItem item) {
        final String key = item.getFolderName();
        if (folderItems.get(key) == null) {
            List<StarImageMediaItem> items = new LinkedList<>();
            folderItems.put(key, items);
            items.add(item);
        } else {
            folderItems.get(key).add(item);
        }
        folderPaths.put(item.getFolderName(), item.getFolderPath());
        if (item.isSelected()) {
            currentFolder = item.getFolderName();
        }
    }

    public long latestDateOf(String name) {
        long result = 0;
        final List<StarImageMediaItem> files = folderItems.get(name);
        if (files == null) {
            return result;
        }
        for (StarMediaItemRes item : files) {
            if (item.getDateTaken() > result) {
                result = item.getDateTaken();
            }
        }
        return result;
    }

    public List<List<StarImageMediaItem>> sortedFolders() {
        List<Map.Entry<String, List<StarImageMediaItem>>> entries = new ArrayList<>(folderItems.entrySet());
        Collections.sort(entries, new FolderTimeComparator(this));
        List<List<StarImageMediaItem>> ret = new ArrayList<>();
        for (Map.Entry<String, List<StarImageMediaItem>> e : entries) {
            ret.add(e.getValue());
        }
        return ret;
    }

}
