package org.galmerix.lib.color;

import android.graphics.Color;

/**
 * The colour gallery's colours by index: 33 hues round the colour wheel, then white through
 * greys to black. Drawers store these indexes; 33 (white) is the default text colour.
 */
public final class ColorPalette {

    private static final int HUES = 33;
    private static final int GREYS = 11;

    public static final int colorCount = HUES + GREYS;

    private ColorPalette() {
    }

    public static int getColor(int index) {
        if (index < HUES) {
            // Hues step by 360/33 degrees, so index 11 is 120 degrees.
            return Color.HSVToColor(new float[] {index * 360f / HUES, 0.85f, 0.95f});
        }
        // Greys use integer division from 255 at index 33 down to 0 at index 43. Index 34 gives
        // 230.
        int v = 255 - (index - HUES) * 255 / (GREYS - 1);
        return Color.rgb(v, v, v);
    }
}
