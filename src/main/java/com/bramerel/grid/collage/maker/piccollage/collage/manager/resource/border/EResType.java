/*
 * Two-value enum that tells an ASSET source apart from a RES source.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.manager.resource.border;

public enum EResType {
    ASSET,
    RES
}
