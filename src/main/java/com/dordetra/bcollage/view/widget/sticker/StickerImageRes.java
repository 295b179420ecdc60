/*
 * A sticker image resource that can also read from plain files. For the CACHE location type, both
 * the image and the icon are decoded from a full file path by decodeFromFile. RES and ASSERT image
 * loads read through BitmapUtil's assets helper, and other icon and local-image cases go to the
 * base class. loadImageBitmap hands its bitmap to the listener before it returns.
 */
package com.dordetra.bcollage.view.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

import org.galmerix.lib.bitmap.BitmapUtil;
import org.galmerix.lib.resource.BMWBImageRes;

public class StickerImageRes extends BMWBImageRes {

    @Override
    public void loadImageBitmap(final Context context, final BMWBImageRes.OnImageLoadListener listener) {
        // With no type set, the listener hears of the failure; no branch below matches null, so no
        // loaded callback follows.
        if (imageType == null && listener != null) {
            listener.onImageLoadFailed();
        }

        if (imageType == LocationType.RES) {
            if (listener != null) {
                listener.onImageLoaded(BitmapUtil.getImageFromAssetsFile(getResources(), imageFileName));
            }

        } else if (imageType == LocationType.ASSERT) {
            if (listener != null) {
                listener.onImageLoaded(BitmapUtil.getImageFromAssetsFile(getResources(), imageFileName));
            }
        } else if (imageType == LocationType.CACHE) {
            // For CACHE the image file name is a full file path; sample size 1 decodes at full
            // resolution. If decoding fails, the listener receives null.
            Bitmap bitmap = decodeFromFile(context, this.getImageFileName(), 1);
            if (listener != null) {
                listener.onImageLoaded(bitmap);
            }
        }
    }

    @Override
    public Bitmap getLocalImageBitmap() {
        if (imageType == null) {
            return null;
        }

        if (imageType == LocationType.CACHE) {
            return decodeFromFile(context, this.getImageFileName(), 1);
        }

        return super.getLocalImageBitmap();
    }

    @Override
    public Bitmap getIconBitmap() {
        if (getIconFileName() == null) {
            return null;
        }

        if (getIconType() == LocationType.CACHE) {
            return decodeFromFile(context, getIconFileName(), 1);
        }

        return super.getIconBitmap();
    }

    /**
     * Opens the path and decodes it as ARGB_8888 with the given sample size (1 is full size, 2 is
     * half width and height). On an IOException, such as a missing file, it prints the stack trace
     * and returns null.
     */
    private Bitmap decodeFromFile(Context context, String fullPath, int sampleSize) {
        Bitmap bitmap = null;
        FileInputStream fis;
        try {
            fis = new FileInputStream(fullPath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeStream(fis, null, options);
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
