/*
 * Holds a two-color gradient setup and builds a new GradientDrawable from it on each
 * createDrawable call. By default it is linear, from top to bottom.
 */
package com.galdato.libfreecollage.widget.bg;

import android.graphics.drawable.GradientDrawable;

import org.galmerix.lib.resource.BMWBImageRes;

public class GradientImageRes extends BMWBImageRes {

    int gradientType = 0;
    GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
    int[] colors = new int[2];

    public void setGradientType(int gradientType) {
        this.gradientType = gradientType;
    }

    public GradientDrawable createDrawable() {
        GradientDrawable gd = new GradientDrawable(orientation, colors);
        // Sweep repeats the first color at the end, so there is no jump at the seam where the
        // sweep wraps around. Both sweep and radial need at least two colors.
        if (gradientType == GradientDrawable.SWEEP_GRADIENT) {
            gd = new GradientDrawable(orientation, new int[]{colors[0],
                    colors[1], colors[0]});
        }
        if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
            // Radial reverses the colors, putting colors[1] at the centre, and uses a fixed radius
            // of 360.
            gd = new GradientDrawable(orientation, new int[]{colors[1],
                    colors[0]});
            gd.setGradientRadius(360);
        }

        gd.setGradientType(gradientType);
        return gd;
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
