/*
 * The constructor builds one ColorBackgroundRes per palette index, named color_bg_i and holding
 * ColorPalette.getColor(i). getCount therefore equals ColorPalette.colorCount, and getRes throws
 * for a position outside that range.
 */
package com.galdato.libfreecollage.res.resource.background.mg;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.color.ColorPalette;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.ColorBackgroundRes;
import org.galmerix.lib.resource.manager.ResManager;

/**
 * The plain-colour backgrounds: one entry per colour of the shared palette, in palette order.
 */
public class ColorBgManager implements ResManager {

    private final List<BMWBRes> items = new ArrayList<BMWBRes>();

    public ColorBgManager() {
        for (int i = 0; i < ColorPalette.colorCount; i++) {
            ColorBackgroundRes res = new ColorBackgroundRes();
            res.setName("color_bg_" + i);
            res.setColor(ColorPalette.getColor(i));
            items.add(res);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BMWBRes getRes(int position) {
        return items.get(position);
    }
}
