package org.galmerix.lib.service;

import java.util.ArrayList;
import java.util.List;

/**
 * What a MediaStore scan finds: the images grouped by album, each album's images newest first,
 * the albums in the order of their newest image.
 */
public class ImageMediaGroup {

    private final List<List<BMImageMediaItem>> itemLists;
    private final List<String> names;
    private final List<String> bucketIds;

    public ImageMediaGroup() {
        this(new ArrayList<List<BMImageMediaItem>>(), new ArrayList<String>(), new ArrayList<String>());
    }

    /**
     * Shares the lists of another result, so the other names of this class can wrap it.
     */
    protected ImageMediaGroup(ImageMediaGroup group) {
        // The lists are shared, not copied, so an item added through either object shows in both.
        this(group.itemLists, group.names, group.bucketIds);
    }

    private ImageMediaGroup(List<List<BMImageMediaItem>> itemLists, List<String> names, List<String> bucketIds) {
        this.itemLists = itemLists;
        this.names = names;
        this.bucketIds = bucketIds;
    }

    /**
     * Adds an image to the album of its bucket, opening the album after the others on first use.
     */
    void addItem(BMImageMediaItem item) {
        // indexOf is a linear search, so n images over k albums cost about n times k comparisons.
        // Null bucket ids all fall into one album.
        int index = bucketIds.indexOf(item.getBucketId());
        if (index < 0) {
            bucketIds.add(item.getBucketId());
            names.add(item.getBucketName());
            itemLists.add(new ArrayList<BMImageMediaItem>());
            // The three lists always grow together, so one index names the same album in each.
            index = names.size() - 1;
        }
        itemLists.get(index).add(item);
    }

    public List<List<BMImageMediaItem>> getItemLists() {
        // Returns the live list: a caller's changes change this result and every wrapper sharing
        // it.
        return itemLists;
    }

    /**
     * The album (bucket) name of the list at index.
     */
    public String getGroupName(int index) {
        return names.get(index);
    }
}
