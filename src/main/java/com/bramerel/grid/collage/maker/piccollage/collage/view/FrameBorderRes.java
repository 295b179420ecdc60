/*
 * Image resource type that adds two nested enums, one labelling border kinds and one labelling
 * background kinds.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view;

import org.galmerix.lib.resource.BMWBImageRes;

public class FrameBorderRes extends BMWBImageRes {

    public static enum BorderType {
        IMAGE, NINE
    }

    public static enum BackgroundType {
        NORMAL, GRADIENT, BGIMAGE
    }
}
