/*
 * Lets image resources whose location is CACHE be decoded from a file path at full size, while
 * other locations fall back to the base class or to BitmapUtil. Decoded bitmaps go to the caller,
 * who owns them; the grid adapter, for example, recycles the icon when its cell is reused.
 */
package com.galdato.libfreecollage.widget.bg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galdato.libfreecollage.common.CollageComponent;

import java.io.FileInputStream;
import java.io.IOException;

import org.galmerix.lib.bitmap.BitmapUtil;
import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;

public class CacheImageRes extends BMWBImageRes implements CollageComponent {

    @Override
    public void loadImageBitmap(Context context, OnImageLoadListener listener) {

        // A null imageType reports failure here. It then matches none of the branches below, so no
        // image is delivered.
        if (imageType == null && listener != null)
            listener.onImageLoadFailed();

        // RES and ASSERT load the same way, through BitmapUtil with imageFileName.
        if (imageType == BMWBRes.LocationType.RES) {
            if (listener != null) {
                Bitmap bitmap = BitmapUtil.loadBitmap(getResources(), imageFileName);
                listener.onImageLoaded(bitmap);
            }
        } else if (imageType == BMWBRes.LocationType.ASSERT) {

            if (listener != null) {
                Bitmap bitmap = BitmapUtil.loadBitmap(getResources(), imageFileName);
                listener.onImageLoaded(bitmap);
            }

        } else if (imageType == BMWBRes.LocationType.CACHE) {
            // For CACHE the file is decoded even when there is no listener to receive it.
            Bitmap bitmap = loadBitmap(context, getImageFileName(), 1);
            if (listener != null)
                listener.onImageLoaded(bitmap);
        }

    }

    @Override
    public Bitmap getLocalImageBitmap() {
        if (imageType == BMWBRes.LocationType.CACHE) {
            Bitmap bitmap = loadBitmap(context, getImageFileName(), 1);
            return bitmap;
        } else {
            return super.getLocalImageBitmap();
        }
    }

    @Override
    public Bitmap getIconBitmap() {

        if (getIconFileName() == null) {
            return null;
        }

        if (getIconType() == BMWBRes.LocationType.CACHE) {
            return loadBitmap(context, getIconFileName(), 1);
        } else {
            return super.getIconBitmap();
        }
    }

    /**
     * Reads path as a file with the given sample size; 1 means no downscaling. Returns null if the
     * file cannot be opened or read, or if decoding fails.
     */
    private Bitmap loadBitmap(Context context, String path, int sample) {
        FileInputStream fis = null;
        Bitmap bitmap = null;
        try {
            fis = new FileInputStream(path);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            opts.inPurgeable = true;
            opts.inInputShareable = true;

            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

            bitmap = BitmapFactory.decodeStream(fis, null, opts);
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;

    }
}
