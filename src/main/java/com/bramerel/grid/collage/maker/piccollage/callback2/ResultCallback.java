/*
 * An interface with no members; implementers gain no methods to override.
 */
package com.bramerel.grid.collage.maker.piccollage.callback2;

public interface ResultCallback {
}
