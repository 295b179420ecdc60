/*
 * Supplies page counts, titles and sticker lists for a category. getCategoryCount asks
 * StickerGroupAdapter for the page count of the category given to the two-argument constructor,
 * which is 0 with the one-argument constructor. createStickerList ignores its page argument and
 * builds the full list for the category it receives, together with the online resources registered
 * under "sticker". getPageTitle returns an empty string for every page.
 */
package com.dordetra.bcollage.view.widget.sticker;

import android.content.Context;

import java.util.List;

public class StickerProvider {

    private int category = 0;
    private Context context;

    public StickerProvider(Context context) {
        this.context = context;
    }

    public int getCategoryCount() {
        return StickerGroupAdapter.getPageCount(this.category);
    }

    public String getPageTitle(int position) {
        return "";
    }

    public StickerResourceList createStickerList(int page, int category) {
        List<org.galmerix.lib.onlinestore.resource.OnlineResource> onlineStickerList =
                org.galmerix.lib.onlinestore.resource.manager.OnlineResourceManager.getResourceList("sticker");

        return new StickerResourceList(context, category, onlineStickerList);
    }

    public StickerProvider(Context context, int category) {
        this.context = context;
        this.category = category;
    }
}
