/*
 * Sticker image resource whose icons are decoded from the app assets. A static helper decodes an
 * asset file into an RGB_565 bitmap, a format with no alpha channel, at a given sample size. The
 * icon getter decodes at half resolution. The scaling method decodes at full resolution and
 * resizes the image so its longer side matches a target length.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.InputStream;

import org.galmerix.lib.resource.BMWBImageRes;

public class StickerRes extends BMWBImageRes {

    /**
     * Returns null for a null name. When an open or decode call throws, the trace is printed and
     * the bitmap decoded so far is returned, which is null unless the error came from close.
     */
    public static Bitmap decodeAssetBitmap(Context context, String fileName, int sampleSize) {
        if (fileName == null)
            return null;

        Bitmap bitmap = null;
        try {
            InputStream is = context.getResources().getAssets().open(fileName);
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            opt.inSampleSize = sampleSize;
            opt.inPurgeable = true;
            opt.inInputShareable = true;
            bitmap = BitmapFactory.decodeStream(is, null, opt);
            is.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            return bitmap;
        }
        return bitmap;
    }

    @Override
    public Bitmap getIconBitmap() {
        // A sample size of 2 halves each dimension, so a 200x100 asset decodes at 100x50.
        return decodeAssetBitmap(context, getIconFileName(), 2);
    }

    public Bitmap scaleIconBitmap(int iconScaleSizeD, int iconScaleSizeH/*unused*/) {
        Bitmap originalBmp = decodeAssetBitmap(context, getIconFileName(), 1);
        if (originalBmp == null || originalBmp.isRecycled()) {
            return null;
        }
        // The longer side sets the ratio, and a square image uses its height. A 400x200 icon with
        // a target of 100 gets 0.25 and ends up 100x50.
        float scaleRatio = 1.0f;
        if (originalBmp.getWidth() > originalBmp.getHeight()) {
            scaleRatio = iconScaleSizeD / (float)(originalBmp.getWidth());
        } else {
            scaleRatio = iconScaleSizeD / (float)(originalBmp.getHeight());
        }
        Matrix matrixTemp = new Matrix();
        matrixTemp.postScale(scaleRatio, scaleRatio);
        Bitmap scaledIconBitmap = Bitmap.createBitmap(originalBmp, 0, 0, originalBmp
                .getWidth(), originalBmp.getHeight(), matrixTemp, true);
        // createBitmap can return the source itself, for example at a ratio of 1, so the original
        // is recycled only when a new bitmap came back.
        if (originalBmp != null && originalBmp != scaledIconBitmap && !originalBmp.isRecycled()) {
            originalBmp.recycle();
        }
        return scaledIconBitmap;
    }

}
