package com.rennemex.cache;

import android.content.Context;

import com.rennemex.photochoose.item.StarImageMediaItem;

import java.util.List;

import org.galmerix.lib.service.BMImageMediaItem;
import org.galmerix.lib.service.ImageMediaGroup;
import org.galmerix.lib.service.ImageMediaService;

/**
 * Builds the folder cache of the tabbed picker from a MediaStore scan.
 */
public class LoadFactory {

    /**
     * Every image of the MediaStore grouped by folder; null when the MediaStore cannot be read.
     */
    public FolderCache createFolderCache(Context context) {
        ImageMediaGroup group = new ImageMediaService().getMediaGroup(context);
        if (group == null) {
            return null;
        }
        FolderCache cache = new FolderCache(context);
        for (List<BMImageMediaItem> items : group.getItemLists()) {
            for (StarImageMediaItem item : items) {
                cache.addItem(item);
            }
        }
        return cache;
    }
}
