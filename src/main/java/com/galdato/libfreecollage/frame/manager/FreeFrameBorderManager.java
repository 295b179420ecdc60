/*
 * The constructor builds the whole list once: an "ori" entry that has only an icon, then one entry
 * per FRAMES name, each with an icon and a frame picture from the same asset folder. getCount and
 * getRes serve it as a ResManager, and getBorderRes gives checked access. category is only stored
 * and returned.
 */
package com.galdato.libfreecollage.frame.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.border.res.BMWBBorderRes;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResManager;

/**
 * The photo frames of the free collage: "ori" (no frame) first, then the frame pictures in
 * assets/freecollage/border, each drawn around a photo.
 */
public class FreeFrameBorderManager implements ResManager {

    /**
     * Each name needs both <name>_icon.png and <name>.png in the asset folder. Because "ori" comes
     * first, a frame sits one position after its index here, for example "polaroid" at list
     * position 3.
     */
    private static final String[] FRAMES = {"white", "black", "polaroid", "film", "gold", "wood"};

    private final List<BMWBBorderRes> resList = new ArrayList<>();
    private final int category;

    public FreeFrameBorderManager(Context context, int category) {
        this.category = category;
        // No image file is set for this entry, so it carries no frame picture to draw.
        BMWBBorderRes ori = new BMWBBorderRes();
        ori.setContext(context);
        ori.setName("ori");
        ori.setShowText("ori");
        ori.setIconFileName("freecollage/border/ori_icon.png");
        ori.setIconType(BMWBRes.LocationType.ASSERT);
        resList.add(ori);
        for (String name : FRAMES) {
            BMWBBorderRes res = new BMWBBorderRes();
            res.setContext(context);
            res.setName(name);
            res.setShowText(name);
            res.setIconFileName("freecollage/border/" + name + "_icon.png");
            res.setIconType(BMWBRes.LocationType.ASSERT);
            res.setImageFileName("freecollage/border/" + name + ".png");
            res.setImageType(BMWBRes.LocationType.ASSERT);
            resList.add(res);
        }
    }

    public int getCategory() {
        return category;
    }

    @Override
    public int getCount() {
        return resList.size();
    }

    @Override
    public BMWBRes getRes(int position) {
        return resList.get(position);
    }

    /** The frame at index, or null outside the list. */
    public BMWBBorderRes getBorderRes(int index) {
        if (index < 0 || index >= resList.size()) {
            return null;
        }
        return resList.get(index);
    }
}
