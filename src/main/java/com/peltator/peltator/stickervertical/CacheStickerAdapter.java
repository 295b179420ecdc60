/*
 * Holds a flat list of sticker entries built from one sticker group and serves them through the
 * list-source and image-source interfaces. Entries come either from files under the group's cache
 * folder or from numbered online icons. Callers fill the list with one of the two add methods,
 * then read it through getCount and getItem. Neither add method clears the list, and each add call
 * stops as soon as the list reaches eight entries.
 */
package com.peltator.peltator.stickervertical;

import android.content.Context;

import com.peltator.peltator.stickervertical.callback.ImageSource;

import java.util.ArrayList;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ListSource;

public class CacheStickerAdapter implements ListSource, ImageSource {

    private Context context;
    private ArrayList<StickerRes> items;

    public CacheStickerAdapter(Context context) {
        this.context = context;
        items = new ArrayList<StickerRes>();
    }

    /**
     * The directory is the group's root path plus its folder name. Names from startPosition onward
     * become entries whose icon and image both point to path/name. Example: startPosition 8 with
     * 20 stickers adds indices 8 to 15 to an empty list.
     */
    public void addCachedItems(StickerRes stickerItem, int startPosition) {
        String path = stickerItem.getRootPath()
                + stickerItem.getFolderName();
        for (int i = startPosition; i < stickerItem.getStickerCount(); i++) {
            items.add(createCacheItem(stickerItem.getStickerNames()[i], path + "/" + stickerItem.getStickerNames()[i]));
            if (items.size() >= 8) {
                break;
            }
        }
    }

    @Override
    public int getCount() {
        return items.size() <= 0 ? 0 : items.size();
    }

    public void addOnlineItems(StickerRes item, int startPosition) {
        for (int i = startPosition; i < item.getStickerCount(); i++) {
            // Each entry is named with the group name plus the zero-based index. The icon file is
            // the online prefix plus the one-based index and .png, so index 0 gives prefix1.png.
            // The group name goes into the image file name.
            items.add(createOnlineItem(item.getName() + i, item.getOnlineIconPrefix() + (i + 1) + ".png", item.getName(), item.isUseMask()));
            if (items.size() >= 8) {
                break;
            }
        }
    }

    @Override
    public StickerRes getItem(int position) {
        return items != null && items.size() > 0 ? items.get(position)
                : null;
    }

    /**
     * The fourth argument is stored as the mask flag. Icon and image are both marked as online
     * locations.
     */
    protected StickerRes createOnlineItem(String name, String iconFileName,
                                           String onlineFolder, boolean bNewTag) {
        StickerRes resource = new StickerRes();
        resource.setContext(context);
        resource.setName(name);
        resource.setIconFileName(iconFileName);
        resource.setIconType(BMWBRes.LocationType.ONLINE);
        resource.setUseMask(bNewTag);
        resource.setImageFileName(onlineFolder);
        resource.setImageType(BMWBRes.LocationType.ONLINE);
        return resource;
    }

    protected StickerRes createCacheItem(String name, String iconFileName) {
        StickerRes resource = new StickerRes();
        resource.setContext(context);
        resource.setName(name);
        resource.setIconFileName(iconFileName);
        resource.setIconType(BMWBRes.LocationType.CACHE);
        resource.setUseMask(false);
        resource.setImageFileName(iconFileName);
        resource.setImageType(BMWBRes.LocationType.CACHE);
        return resource;
    }
}
