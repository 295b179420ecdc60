/*
 * Builds the list of sticker groups for the group bar: three built-in asset groups, then one group
 * per downloaded online resource. For each group it also records how many sticker pages the group
 * fills, in a static list that getPageCount reads by group position. That list is static and
 * cleared by every constructor, so creating a new adapter replaces the page counts seen by all
 * callers. The counts match group positions only while their order lines up with this adapter's
 * resources.
 */
package com.dordetra.bcollage.view.widget.sticker;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.onlinestore.resource.OnlineResource;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResManager;

/*
 * sticker groups
 */
public class StickerGroupAdapter implements ResManager {

    /**
     * Keeps its default of 0, so the built-in groups are always added.
     */
    private int stickerType;

    private java.util.List<BMWBRes> resources = new java.util.ArrayList<BMWBRes>();

    private Context appContext = null;

    /**
     * cache pageCounts
     */
    private static List<Integer> pageCounts = new ArrayList<Integer>();

    // Creates the adapter with the built-in groups followed by the downloaded ones
    public StickerGroupAdapter(Context context, int type, List<OnlineResource> userStickerDirs) {

        appContext = context;
        // Clear the cache
        resources.clear();
        pageCounts.clear();
        // Built-in groups have fixed page counts of 2, 3 and 2, in the same order as the three
        // resources added below.
        if (stickerType == 0) {
            pageCounts.add(2);
            pageCounts.add(3);
            pageCounts.add(2);

            resources.add(createResource(appContext, "emoji_0000", "stickers/emoji/icons/icon_1" +
                    ".png",
                    "stickers/emoji/1.png"));
            resources.add(createResource(appContext, "heart_0000", "stickers/heart/icons/icon_1" +
                    ".png",
                    "stickers/heart/1.png"));
            resources.add(createResource(appContext, "cute_0000", "stickers/cute/icons/icon_1.png",
                    "stickers/cute/1.png"));

        }
        if (userStickerDirs != null) {
            // Only downloaded groups get a resource, and each of them gets exactly one page count,
            // so the two lists stay aligned.
            for (OnlineResource stickerDir : userStickerDirs) {
                if (!stickerDir.isDownloaded()) {
                    continue;
                }
                addGroup(stickerDir);
                // Only names made solely of digits count as sticker files; a missing or unreadable
                // directory makes list return null, which leaves the count at 0.
                String[] files = new File(stickerDir.getContentDir()).list();
                int count = 0;
                if (files != null) {
                    for (String file : files) {
                        if (isAllDigits(file)) {
                            count++;
                        }
                    }
                }
                // cache pageCounts
                float pageNumber = count / 10.0f;
                int pageNumberInt = (int) pageNumber;
                if (pageNumber > pageNumberInt) {
                    pageNumberInt += 1;
                }
                pageCounts.add(pageNumberInt);
            }
        }
    }

    /**
     * Icon and image both point at group_icon.pdata in the resource's content directory and are
     * read from cache rather than assets.
     */
    private void addGroup(OnlineResource groupPath) {

        if (groupPath.isDownloaded()) {
            StickerImageRes resource = createResource(appContext, groupPath.getName() + "_group_icon",
                    groupPath
                            .getContentDir() + "/group_icon.pdata", groupPath.getContentDir() + "/group_icon.pdata");
            resource.setImageType(BMWBRes.LocationType.CACHE);
            resource.setIconType(BMWBRes.LocationType.CACHE);
            resources.add(resource);
        }
    }

    /**
     * Positions past the cached counts, such as any position before an adapter has been built,
     * fall back to 2 pages.
     */
    public static int getPageCount(int position) {

        if (pageCounts.size() > position) {
            return pageCounts.get(position);
        } else {
            return 2;
        }
    }

    @Override
    public int getCount() {

        return resources.size();
    }

    @Override
    public BMWBRes getRes(int position) {

        return resources.get(position);
    }

    /**
     * Scans from the last character backwards; an empty string has no non-digit, so it returns
     * true.
     */
    private boolean isAllDigits(String str) {

        int len = str.length();

        while (--len >= 0) {
            if (!Character.isDigit(str.charAt(len))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Both locations default to assets; addGroup switches them to cache for downloaded groups.
     */
    protected StickerImageRes createResource(Context context, String name, String imageName,
                                             String path) {

        StickerImageRes resource = new StickerImageRes();
        resource.setContext(appContext);
        resource.setName(name);
        resource.setIconFileName(imageName);
        resource.setIconType(BMWBRes.LocationType.ASSERT);
        resource.setImageFileName(path);
        resource.setImageType(BMWBRes.LocationType.ASSERT);

        return resource;
    }
}
