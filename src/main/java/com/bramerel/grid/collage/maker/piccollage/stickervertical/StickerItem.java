package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.graphics.Bitmap;
import android.widget.ImageView;

import org.galmerix.lib.bitmap.BitmapUtil;
import org.galmerix.lib.resource.BMWBImageRes;

/**
 * One entry of the sticker panel: a group in the group bar (with its page range) or a single
 * sticker in a grid page. Groups from assets name their files by a prefix: the stickers are
 * prefix + 1..count + ".png"; downloaded groups list their files under path + material.
 */
public class StickerItem extends BMWBImageRes {

    private static final long serialVersionUID = 1L;

    private boolean fromAssets;
    private String iconPath;
    private String stickerPrefix;
    /**
     * With the prefix it names the asset files, e.g. prefix "s" and count 12 give s1.png to
     * s12.png, filling a page of 8 and one of 4.
     */
    private int stickerCount;
    private int position;
    private boolean locked;
    /**
     * Cleared for good once the group is tapped in the group bar.
     */
    private boolean isNew;
    /**
     * A group covers pager pages startPage to startPage + pageCount - 1, e.g. start 4 and count 3
     * cover pages 4 to 6.
     */
    private int pageCount;
    private int startPage;
    private boolean storeGroup;
    private String[] stickerNames;
    private String path;
    private String material;

    /**
     * The icon to show: decoded from assets for asset items, from the file for CACHE items. An
     * ONLINE icon is fetched in the background and set into the icon view when it arrives, so
     * null comes back. The new badge is shown or hidden by the adapter.
     */
    public Bitmap getIconBitmap(ImageView icon, ImageView newBadge) {
        if (fromAssets) {
            // With no context there are no resources to read from, so null comes back.
            return context == null ? null : BitmapUtil.loadFromAssets(getResources(), iconFileName);
        }
        if (iconType == LocationType.CACHE) {
            return BitmapUtil.loadSampledFileBitmap(context, iconFileName, 1);
        }
        // Without an icon view a fetched icon has nowhere to go, so no fetch starts; store pages
        // pass null and get no ONLINE icon.
        if (iconType == LocationType.ONLINE && icon != null) {
            // Each call starts a new thread, so binding the same cell again fetches again.
            new Thread(new OnlineIconTask(iconFileName, icon)).start();
        }
        return null;
    }

    public boolean isFromAssets() {
        return fromAssets;
    }

    public void setFromAssets(boolean fromAssets) {
        this.fromAssets = fromAssets;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getStickerPrefix() {
        return stickerPrefix;
    }

    public void setStickerPrefix(String stickerPrefix) {
        this.stickerPrefix = stickerPrefix;
    }

    public int getStickerCount() {
        return stickerCount;
    }

    public void setStickerCount(int stickerCount) {
        this.stickerCount = stickerCount;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getStartPage() {
        return startPage;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    /** True for a store group not downloaded yet: its page offers the download. */
    public boolean isStoreGroup() {
        return storeGroup;
    }

    public void setStoreGroup(boolean storeGroup) {
        this.storeGroup = storeGroup;
    }

    public String[] getStickerNames() {
        return stickerNames;
    }

    public void setStickerNames(String[] stickerNames) {
        this.stickerNames = stickerNames;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }
}
