/*
 * Lists the four kinds of material as fixed constants.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material;

/**
 * Material types.
 */
public enum MaterialEnum {
    PIP, BLEND, SPLASH, STICKER
}
