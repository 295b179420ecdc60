/*
 * Builds a flat list of StickerItem entries for one sticker set by expanding each added set into
 * one item per sticker. Callers fill the list with addItems and then read it by index through
 * getCount and getRes. Every item is created with the list's context and marked as an online icon
 * and image.
 */
package photogrid.photoeditor.libsticker.version.sticker2;

import android.content.Context;

import java.util.ArrayList;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResManager;

public class ModeStickerList implements ResManager {
    private Context context;
    private ArrayList<StickerItem> items;

    public ModeStickerList(Context context, StickerModeManager.StickerMode mode) {
        this.context = context;
        this.items = new ArrayList<StickerItem>();
    }

    @Override
    public int getCount() {
        if (items.size() <= 0) {
            return 0;
        }
        return items.size();
    }

    public void addItems(StickerItem sticker) {
        for (int i = 0; i < sticker.getItemCount(); i++) {
            // Names are zero-based but file numbers start at one. For example, a set named cat
            // with prefix cat_ and count 3 yields cat0/cat_1.png, cat1/cat_2.png and
            // cat2/cat_3.png.
            items.add(createItem(sticker.getName() + i, sticker.getFilePrefix() + (i + 1) + ".png", sticker.getName(), sticker.isDownloadByUrl()));
        }
    }

    @Override
    public StickerItem getRes(int i) {
        // An empty list gives null rather than throwing. An out-of-range index on a non-empty list
        // still throws from ArrayList.get.
        if (items != null && items.size() > 0) {
            return items.get(i);
        }
        return null;
    }

    /**
     * The set name passed as category lets every item trace back to its set.
     */
    protected StickerItem createItem(String name, String iconFileName, String category, boolean newSticker) {
        StickerItem item = new StickerItem();
        item.setContext(context);
        item.setName(name);
        item.setIconFileName(iconFileName);
        item.setIconType(BMWBRes.LocationType.ONLINE);
        item.setDownloadByUrl(newSticker);
        item.setCategory(category);
        item.setImageType(BMWBRes.LocationType.ONLINE);
        return item;
    }
}
