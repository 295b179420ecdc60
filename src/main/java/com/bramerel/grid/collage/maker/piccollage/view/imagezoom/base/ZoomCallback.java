/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package com.bramerel.grid.collage.maker.piccollage.view.imagezoom.base;

public interface ZoomCallback {
}
