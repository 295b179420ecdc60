/*
 * Shared source of title colours that hands out a fixed set of seven ARGB values, one per call, in
 * a repeating order. nextColor takes the first pending colour and records it as used. When nothing
 * is pending, it refills the pending list from the used list.
 */
package com.bramerel.grid.collage.maker.piccollage.home.alt;

import java.util.ArrayList;
import java.util.List;

public class ColorPalette {
    private List<Integer> colors = new ArrayList<>();
    private List<Integer> usedColors = new ArrayList<>();

    private ColorPalette() {
        colors.add(0xFFFECD00);
        colors.add(0xFFFF5A83);
        colors.add(0xFFFF8879);

        colors.add(0xFF50C9E3);
        colors.add(0xFF50E3C2);
        colors.add(0xFFD279FF);

        colors.add(0xFF8E79FF);
    }

    private static ColorPalette instance = null;

    public static ColorPalette getInstance() {
        if (instance == null) {
            synchronized (ColorPalette.class) {
                if (instance == null) {
                    instance = new ColorPalette();
                }
            }
        }
        return instance;
    }

    public int nextColor() {
        // Example: calls one to seven return the colours in insertion order, and the eighth call
        // refills and starts again with the first.
        if (colors != null && colors.size() <= 0) {
            if (usedColors != null) {
                colors.addAll(usedColors);
            }
        }

        if (colors != null && colors.size() > 0) {
            int color = colors.remove(0);
            usedColors.add(color);

            return color;
        }

        // -1 is returned only if neither list has anything to give.
        return -1;
    }
}
