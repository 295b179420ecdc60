/*
 * Two-value enum that picks SCALE or TILE as the line draw mode.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.manager.resource.border;

public enum TBorderRes$LineDrawMode {
    SCALE,
    TILE
}
