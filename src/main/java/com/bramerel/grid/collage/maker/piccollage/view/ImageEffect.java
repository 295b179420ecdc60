package com.bramerel.grid.collage.maker.piccollage.view;

import android.graphics.Bitmap;

/**
 * One pixel effect that the canvas applies over its picture after the filter. The square editor
 * passes null to clear the effects when a new picture arrives.
 */
public interface ImageEffect {
    /**
     * Returns the processed picture; it may be the source itself when nothing changes.
     */
    Bitmap apply(Bitmap source);
}
