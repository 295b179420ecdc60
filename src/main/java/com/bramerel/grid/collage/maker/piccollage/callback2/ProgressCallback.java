/*
 * Declares no methods, so implementing it adds no callback behaviour.
 */
package com.bramerel.grid.collage.maker.piccollage.callback2;

public interface ProgressCallback {
}
