/*
 * Two-value enum that names the IMAGE and NINE border kinds.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.manager.resource.border;

public enum TBorderRes$BorderType {
    IMAGE,
    NINE
}
