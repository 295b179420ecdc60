/*
 * An empty interface: implementing it adds no methods to a type.
 */
package com.bramerel.grid.collage.maker.piccollage.contracts;

public interface LayerMarker {

}
