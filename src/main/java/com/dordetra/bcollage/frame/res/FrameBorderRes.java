package com.dordetra.bcollage.frame.res;

import android.content.Context;
import android.graphics.Bitmap;

import com.bramerel.grid.collage.maker.piccollage.square.border.TBorderRes;

/**
 * The frame picked for the grid collage: the square editor's border resource, made without a
 * context; its pieces are read through the context given with setContext.
 */
public class FrameBorderRes extends TBorderRes {
    private static final long serialVersionUID = 1L;

    public FrameBorderRes() {
        // It is made without a context; setContext must come before any asset is read.
        super(null);
    }

    @Override
    protected Bitmap loadAssetBitmap(Context context, String assetPath) {
        // A null context falls back to the one given with setContext.
        return super.loadAssetBitmap(context != null ? context : getContext(), assetPath);
    }
}
