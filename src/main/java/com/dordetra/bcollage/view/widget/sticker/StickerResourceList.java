/*
 * Builds the fixed list of stickers for one category and exposes it by index through getCount and
 * getRes. Categories 0, 1 and 2 are built-in asset sets of 20, 24 and 20 stickers. A category of 3
 * or more picks the online resource at index category minus 3 and lists the numbered sticker
 * folders in its downloaded content directory. A null online list, a category past its end, or
 * missing content leaves the list empty. The list is filled once, in the constructor, and nothing
 * shown changes it afterwards.
 */
package com.dordetra.bcollage.view.widget.sticker;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;

public class StickerResourceList implements org.galmerix.lib.resource.manager.ResManager {

    private Context context;
    /**
     * Kept in insertion order, which is the order the grid shows; getRes indexes into it directly.
     */
    private List<BMWBRes> stickers = new ArrayList<BMWBRes>();

    /**
     * Set once in the constructor; it selects which set below is built.
     */
    private int category;

    public StickerResourceList(Context context, int category, List<org.galmerix.lib.onlinestore.resource.OnlineResource> onlineStickerList) {
        this.context = context;

        stickers.clear();
        this.category = category;
        // Each built-in entry pairs a unique name, an asset path to a small icon and an asset path
        // to the full image; createSticker sets both location types to ASSERT.
        if (this.category == 0) {
            // Names count from zero (emoji_0000) while file numbers count from 1 (icon_1.png), so
            // entry k uses files numbered k+1.
            stickers.add(createSticker(context, "emoji_0000", "stickers/emoji/icons/icon_1.png", "stickers/emoji/1.png"));
            stickers.add(createSticker(context, "emoji_0001", "stickers/emoji/icons/icon_2.png", "stickers/emoji/2.png"));
            stickers.add(createSticker(context, "emoji_0002", "stickers/emoji/icons/icon_3.png", "stickers/emoji/3.png"));
            stickers.add(createSticker(context, "emoji_0003", "stickers/emoji/icons/icon_4.png", "stickers/emoji/4.png"));
            stickers.add(createSticker(context, "emoji_0004", "stickers/emoji/icons/icon_5.png", "stickers/emoji/5.png"));
            stickers.add(createSticker(context, "emoji_0005", "stickers/emoji/icons/icon_6.png", "stickers/emoji/6.png"));
            stickers.add(createSticker(context, "emoji_0006", "stickers/emoji/icons/icon_7.png", "stickers/emoji/7.png"));
            stickers.add(createSticker(context, "emoji_0007", "stickers/emoji/icons/icon_8.png", "stickers/emoji/8.png"));
            stickers.add(createSticker(context, "emoji_0008", "stickers/emoji/icons/icon_9.png", "stickers/emoji/9.png"));
            stickers.add(createSticker(context, "emoji_0009", "stickers/emoji/icons/icon_10.png", "stickers/emoji/10.png"));
            stickers.add(createSticker(context, "emoji_0010", "stickers/emoji/icons/icon_11.png", "stickers/emoji/11.png"));
            stickers.add(createSticker(context, "emoji_0011", "stickers/emoji/icons/icon_12.png", "stickers/emoji/12.png"));
            stickers.add(createSticker(context, "emoji_0012", "stickers/emoji/icons/icon_13.png", "stickers/emoji/13.png"));
            stickers.add(createSticker(context, "emoji_0013", "stickers/emoji/icons/icon_14.png", "stickers/emoji/14.png"));
            stickers.add(createSticker(context, "emoji_0014", "stickers/emoji/icons/icon_15.png", "stickers/emoji/15.png"));
            stickers.add(createSticker(context, "emoji_0015", "stickers/emoji/icons/icon_16.png", "stickers/emoji/16.png"));
            stickers.add(createSticker(context, "emoji_0016", "stickers/emoji/icons/icon_17.png", "stickers/emoji/17.png"));
            stickers.add(createSticker(context, "emoji_0017", "stickers/emoji/icons/icon_18.png", "stickers/emoji/18.png"));
            stickers.add(createSticker(context, "emoji_0018", "stickers/emoji/icons/icon_19.png", "stickers/emoji/19.png"));
            stickers.add(createSticker(context, "emoji_0019", "stickers/emoji/icons/icon_20.png", "stickers/emoji/20.png"));
        } else if (this.category == 1) {
            // The heart set has 24 entries, so at ten per page it spans pages 0 to 2, and page 2
            // holds the last four (indices 20 to 23).
            stickers.add(createSticker(context, "heart_0000", "stickers/heart/icons/icon_1.png", "stickers/heart/1.png"));
            stickers.add(createSticker(context, "heart_0001", "stickers/heart/icons/icon_2.png", "stickers/heart/2.png"));
            stickers.add(createSticker(context, "heart_0002", "stickers/heart/icons/icon_3.png", "stickers/heart/3.png"));
            stickers.add(createSticker(context, "heart_0003", "stickers/heart/icons/icon_4.png", "stickers/heart/4.png"));
            stickers.add(createSticker(context, "heart_0004", "stickers/heart/icons/icon_5.png", "stickers/heart/5.png"));
            stickers.add(createSticker(context, "heart_0005", "stickers/heart/icons/icon_6.png", "stickers/heart/6.png"));
            stickers.add(createSticker(context, "heart_0006", "stickers/heart/icons/icon_7.png", "stickers/heart/7.png"));
            stickers.add(createSticker(context, "heart_0007", "stickers/heart/icons/icon_8.png", "stickers/heart/8.png"));
            stickers.add(createSticker(context, "heart_0008", "stickers/heart/icons/icon_9.png", "stickers/heart/9.png"));
            stickers.add(createSticker(context, "heart_0009", "stickers/heart/icons/icon_10.png", "stickers/heart/10.png"));
            stickers.add(createSticker(context, "heart_0010", "stickers/heart/icons/icon_11.png", "stickers/heart/11.png"));
            stickers.add(createSticker(context, "heart_0011", "stickers/heart/icons/icon_12.png", "stickers/heart/12.png"));
            stickers.add(createSticker(context, "heart_0012", "stickers/heart/icons/icon_13.png", "stickers/heart/13.png"));
            stickers.add(createSticker(context, "heart_0013", "stickers/heart/icons/icon_14.png", "stickers/heart/14.png"));
            stickers.add(createSticker(context, "heart_0014", "stickers/heart/icons/icon_15.png", "stickers/heart/15.png"));
            stickers.add(createSticker(context, "heart_0015", "stickers/heart/icons/icon_16.png", "stickers/heart/16.png"));
            stickers.add(createSticker(context, "heart_0016", "stickers/heart/icons/icon_17.png", "stickers/heart/17.png"));
            stickers.add(createSticker(context, "heart_0017", "stickers/heart/icons/icon_18.png", "stickers/heart/18.png"));
            stickers.add(createSticker(context, "heart_0018", "stickers/heart/icons/icon_19.png", "stickers/heart/19.png"));
            stickers.add(createSticker(context, "heart_0019", "stickers/heart/icons/icon_20.png", "stickers/heart/20.png"));
            stickers.add(createSticker(context, "heart_0020", "stickers/heart/icons/icon_21.png", "stickers/heart/21.png"));
            stickers.add(createSticker(context, "heart_0021", "stickers/heart/icons/icon_22.png", "stickers/heart/22.png"));
            stickers.add(createSticker(context, "heart_0022", "stickers/heart/icons/icon_23.png", "stickers/heart/23.png"));
            stickers.add(createSticker(context, "heart_0023", "stickers/heart/icons/icon_24.png", "stickers/heart/24.png"));
        } else if (this.category == 2) {
            // The cute set follows the same naming as the emoji set: 20 entries, with names from
            // cute_0000 and files from 1.
            stickers.add(createSticker(context, "cute_0000", "stickers/cute/icons/icon_1.png", "stickers/cute/1.png"));
            stickers.add(createSticker(context, "cute_0001", "stickers/cute/icons/icon_2.png", "stickers/cute/2.png"));
            stickers.add(createSticker(context, "cute_0002", "stickers/cute/icons/icon_3.png", "stickers/cute/3.png"));
            stickers.add(createSticker(context, "cute_0003", "stickers/cute/icons/icon_4.png", "stickers/cute/4.png"));
            stickers.add(createSticker(context, "cute_0004", "stickers/cute/icons/icon_5.png", "stickers/cute/5.png"));
            stickers.add(createSticker(context, "cute_0005", "stickers/cute/icons/icon_6.png", "stickers/cute/6.png"));
            stickers.add(createSticker(context, "cute_0006", "stickers/cute/icons/icon_7.png", "stickers/cute/7.png"));
            stickers.add(createSticker(context, "cute_0007", "stickers/cute/icons/icon_8.png", "stickers/cute/8.png"));
            stickers.add(createSticker(context, "cute_0008", "stickers/cute/icons/icon_9.png", "stickers/cute/9.png"));
            stickers.add(createSticker(context, "cute_0009", "stickers/cute/icons/icon_10.png", "stickers/cute/10.png"));
            stickers.add(createSticker(context, "cute_0010", "stickers/cute/icons/icon_11.png", "stickers/cute/11.png"));
            stickers.add(createSticker(context, "cute_0011", "stickers/cute/icons/icon_12.png", "stickers/cute/12.png"));
            stickers.add(createSticker(context, "cute_0012", "stickers/cute/icons/icon_13.png", "stickers/cute/13.png"));
            stickers.add(createSticker(context, "cute_0013", "stickers/cute/icons/icon_14.png", "stickers/cute/14.png"));
            stickers.add(createSticker(context, "cute_0014", "stickers/cute/icons/icon_15.png", "stickers/cute/15.png"));
            stickers.add(createSticker(context, "cute_0015", "stickers/cute/icons/icon_16.png", "stickers/cute/16.png"));
            stickers.add(createSticker(context, "cute_0016", "stickers/cute/icons/icon_17.png", "stickers/cute/17.png"));
            stickers.add(createSticker(context, "cute_0017", "stickers/cute/icons/icon_18.png", "stickers/cute/18.png"));
            stickers.add(createSticker(context, "cute_0018", "stickers/cute/icons/icon_19.png", "stickers/cute/19.png"));
            stickers.add(createSticker(context, "cute_0019", "stickers/cute/icons/icon_20.png", "stickers/cute/20.png"));
        } else if (onlineStickerList != null && this.category < 3 + onlineStickerList.size()) {
            addCachedStickers(onlineStickerList.get(this.category - 3));
        }
    }

    /**
     * Runs only when the resource's content exists on disk; otherwise nothing is added. Each
     * directory entry whose name is all digits counts as one sticker, and any other entry is
     * skipped.
     */
    private void addCachedStickers(org.galmerix.lib.onlinestore.resource.OnlineResource onlineSticker) {
        if (onlineSticker.isContentExist()) {
            File file = new File(onlineSticker.getContentFilePath());
            // File.list returns null when the path is not a readable directory, and the list then
            // stays empty.
            String[] list = file.list();

            // each sticker lives in a sub folder named by its number
            List<Integer> intList = new ArrayList<Integer>();
            if (list != null) {
                for (String name : list) {
                    if (isDigitsOnly(name)) {
                        intList.add(Integer.valueOf(name));
                    }
                }

                // A numeric sort puts folder 9 before folder 10; File.list gives no order, and a
                // string sort would put "10" before "9".
                Collections.sort(intList);
                for (int index : intList) {
                    // Example: for folder 7, the name is the resource's unique name plus
                    // "_name_7", the icon is <content path>/7/icon.pdata and the image is <content
                    // path>/7/main.pdata.
                    StickerImageRes imageRes = createSticker(context, onlineSticker.getUniqueName() + "_name_" + index,
                            onlineSticker.getContentFilePath() + "/" + index + "/icon.pdata",
                            onlineSticker.getContentFilePath() + "/" + index + "/main.pdata");
                    // createSticker has just set both types to ASSERT, so these two calls must
                    // come after it. Switching to CACHE makes StickerImageRes decode the paths as
                    // files rather than assets.
                    imageRes.setImageType(BMWBRes.LocationType.CACHE);
                    imageRes.setIconType(BMWBRes.LocationType.CACHE);
                    stickers.add(imageRes);
                }
            }
        }
    }

    /**
     * The grid adapter uses this as the upper bound when it slices a page.
     */
    @Override
    public int getCount() {
        return stickers.size();
    }

    /**
     * Scans from the last character to the first and returns false at the first non-digit.
     * Character.isDigit also accepts non-ASCII decimal digits, which Integer.valueOf parses as
     * well.
     */
    private boolean isDigitsOnly(String str) {
        int len = str.length();

        while (--len >= 0) {
            if (!Character.isDigit(str.charAt(len))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds a sticker backed by assets: the icon and the full image are both typed ASSERT, and
     * the list's own context is attached for later decoding.
     */
    protected StickerImageRes createSticker(Context context, String name, String iconPath, String mainPath) {

        StickerImageRes stickerImageRes = new StickerImageRes();
        stickerImageRes.setContext(this.context);
        stickerImageRes.setName(name);
        stickerImageRes.setIconFileName(iconPath);
        stickerImageRes.setIconType(BMWBRes.LocationType.ASSERT);
        stickerImageRes.setImageFileName(mainPath);
        stickerImageRes.setImageType(BMWBRes.LocationType.ASSERT);

        return stickerImageRes;
    }

    /**
     * Returns the entry at that position in insertion order; the adapter's page loop keeps the
     * position below getCount.
     */
    @Override
    public BMWBRes getRes(int position) {
        return stickers.get(position);
    }

}
