/*
 * Declares an empty interface; implementing it requires no methods at all.
 */
package com.bramerel.grid.collage.maker.piccollage.callback;

public interface Observer {
}
