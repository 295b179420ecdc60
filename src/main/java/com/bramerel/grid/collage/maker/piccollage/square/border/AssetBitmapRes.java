/*
 * Base image resource that decodes bitmaps from the app's assets for subclasses and stores a
 * resource kind set through setResType, along with a public ready flag.
 */
package com.bramerel.grid.collage.maker.piccollage.square.border;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.galmerix.lib.resource.BMWBImageRes;

public class AssetBitmapRes extends BMWBImageRes {

    public boolean ready = false;

    protected EResType resType;

    public void setResType(EResType type) {
        resType = type;
    }

    /**
     * Returns null when the asset cannot be opened, in which case the IOException is printed, or
     * when BitmapFactory cannot decode the stream.
     */
    protected Bitmap loadAssetBitmap(Context context, String assetPath) {
        Bitmap bitmap = null;
        InputStream is;
        try {
            is = context.getAssets().open(assetPath);
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

}
