/*
 * The constructor fills one list with the nine COLORS entries, then six picture entries. The last
 * DECORATED_COUNT picture entries reuse earlier pictures and add a foreground path. getRes and
 * getBgResList hand out entries from that same list, and category is only stored and returned.
 */
package com.galdato.libfreecollage.res.resource.background.mg;

import android.content.Context;
import android.graphics.Color;

import com.galdato.libfreecollage.background.BgImageRes;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResManager;

/**
 * The free collage's backgrounds: plain colours first (white is the default), then pictures from
 * assets/freecollage/bg, the last ones with a foreground decoration.
 */
public class Bg_Free_Manager implements ResManager {

    /**
     * The entry for COLORS[i] is named color_i and sits at list position i, so white at index 0 is
     * the first entry.
     */
    private static final int[] COLORS = {
            Color.WHITE, 0xFF000000, 0xFFF4E1D2, 0xFFFFC1CC, 0xFFB5EAD7,
            0xFFA0C4FF, 0xFFFFF1A8, 0xFFCDB4DB, 0xFF6D6875
    };

    private static final int PICTURE_COUNT = 4;
    private static final int DECORATED_COUNT = 2;

    private final List<BgImageRes> resList = new ArrayList<>();
    private final int category;

    public Bg_Free_Manager(Context context, int category) {
        this.category = category;
        // Colour entries set neither an icon nor an image path, so BgImageRes.getIconBitmap draws
        // a swatch for them.
        for (int i = 0; i < COLORS.length; i++) {
            BgImageRes res = new BgImageRes();
            res.setContext(context);
            res.setName("color_" + i);
            res.setBgColor(COLORS[i]);
            resList.add(res);
        }
        // i runs from 1 to 6, and picture = (i - 1) % 4 + 1 gives 1, 2, 3, 4, 1, 2. So bg_5 and
        // bg_6 reuse pictures 1 and 2, add fg_1 and fg_2, and sit at list positions 13 and 14.
        for (int i = 1; i <= PICTURE_COUNT + DECORATED_COUNT; i++) {
            int picture = (i - 1) % PICTURE_COUNT + 1;
            BgImageRes res = new BgImageRes();
            res.setContext(context);
            res.setName("bg_" + i);
            res.setIconFileName("freecollage/bg/bg_" + picture + ".png");
            res.setIconType(BMWBRes.LocationType.ASSERT);
            res.setImagePath("freecollage/bg/bg_" + picture + ".png");
            if (i > PICTURE_COUNT) {
                res.setFgPath("freecollage/bg/fg_" + (i - PICTURE_COUNT) + ".png");
            }
            resList.add(res);
        }
    }

    public int getCategory() {
        return category;
    }

    /**
     * This returns the stored list itself, so a change made through it also changes what getCount
     * and getRes report.
     */
    public List<BgImageRes> getBgResList() {
        return resList;
    }

    @Override
    public int getCount() {
        return resList.size();
    }

    @Override
    public BMWBRes getRes(int position) {
        return resList.get(position);
    }
}
