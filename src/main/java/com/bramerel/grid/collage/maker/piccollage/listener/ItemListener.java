package com.bramerel.grid.collage.maker.piccollage.listener;

/**
 * Marker interface with no methods; it declares no callbacks to implement.
 */
public interface ItemListener {
}
