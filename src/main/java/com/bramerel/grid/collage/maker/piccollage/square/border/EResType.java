/*
 * Two kinds of resource source, ASSET and RES, stored through AssetBitmapRes.setResType.
 */
package com.bramerel.grid.collage.maker.piccollage.square.border;

public enum EResType  {
    ASSET,
    RES
}
