/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package com.bramerel.grid.collage.maker.piccollage.view.imagezoom.drawable;

public interface ZoomChangeListener {
}
