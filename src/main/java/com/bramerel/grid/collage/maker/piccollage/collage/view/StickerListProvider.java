/*
 * Builds a fixed in-memory catalog of asset stickers in the constructor and serves it by index
 * through the resource-manager methods. The list holds 108 entries in a fixed order: 50 emoji,
 * then 38 heart, then 20 popular. Each entry uses the same asset path for its icon and its image.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.BMResManager;

public class StickerListProvider implements BMResManager {

    private Context context;

    private List<StickerRes> stickers;

    public StickerListProvider(Context context) {
        this.context = context;
        stickers = new ArrayList<>();

        int emojiCount = 50;
        for (int i = 1; i <= emojiCount; i++) {
            // A name is the prefix plus "000" plus the unpadded number, so i = 12 gives
            // emoji_00012 with the path sticker/emoji/12.png.
            StickerRes res = createSticker("emoji_000" + i, "sticker/emoji/" + i + ".png",
                                           "sticker/emoji/" + i + ".png");
            stickers.add(res);
        }

        int heartCount = 38;
        for (int i = 1; i <= heartCount; i++) {
            StickerRes res = createSticker("heart_000" + i, "sticker/heart/" + i + ".png",
                                           "sticker/heart/" + i + ".png");
            stickers.add(res);
        }

        int popularCount = 20;
        for (int i = 1; i <= popularCount; i++) {
            StickerRes res = createSticker("popular_000" + i, "sticker/popular/" + i + ".png",
                                           "sticker/popular/" + i + ".png");
            stickers.add(res);
        }
    }

    @Override
    public int getCount() {
        if (stickers.size() <= 0) {
            return 0;
        }
        return stickers.size();
    }

    @Override
    public StickerRes getRes(int layerId) {
        if (stickers != null && stickers.size() > 0) {
            return stickers.get(layerId);
        }
        return null;
    }

    /**
     * Marks both the icon and the image as asset-located and attaches the provider's context, so
     * both files load from the app assets.
     */
    protected StickerRes createSticker(String name, String stickerPath,
            String stickerBitmapPath) {
        StickerRes res = new StickerRes();
        res.setContext(context);
        res.setName(name);
        res.setIconFileName(stickerPath);
        res.setIconType(BMWBRes.LocationType.ASSERT);
        res.setImageFileName(stickerBitmapPath);
        res.setImageType(BMWBRes.LocationType.ASSERT);
        return res;
    }
}
