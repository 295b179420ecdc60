package com.dordetra.bcollage.resource.background;

import android.graphics.drawable.GradientDrawable;

import com.galdato.libfreecollage.widget.bg.GradientImageRes;

/**
 * A gradient background of the grid collage; it remembers the orientation it was made with, so
 * a picker that turns the gradient can go back to it.
 */
public class BackgroundGradientRes extends GradientImageRes {
    private static final long serialVersionUID = 1L;

    /**
     * This is null until set, and storing it does not change the current gradient.
     */
    private GradientDrawable.Orientation defaultOrientation;

    public void setDefaultOrientation(GradientDrawable.Orientation orientation) {
        this.defaultOrientation = orientation;
    }

    public GradientDrawable.Orientation getDefaultOrientation() {
        return defaultOrientation;
    }

    public GradientDrawable getGradientDrawable() {
        // The drawable comes from the base class's createDrawable.
        return createDrawable();
    }
}
