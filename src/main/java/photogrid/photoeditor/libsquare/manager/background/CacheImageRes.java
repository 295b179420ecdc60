/*
 * An image resource that adds a CACHE location, where the icon or image name is a local file path
 * decoded at full size. Every other location is loaded through the parent BMWBImageRes or
 * BitmapUtil. loadImageBitmap hands its result to the callback before returning, and
 * getImageBitmap and getIconBitmap return theirs directly.
 */
package photogrid.photoeditor.libsquare.manager.background;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

import org.galmerix.lib.bitmap.BitmapUtil;
import org.galmerix.lib.resource.BMWBImageRes;

public class CacheImageRes extends BMWBImageRes {
    private boolean useCache = true;
    private int sampleSize = 0;
    private boolean loaded = false;

    @Override
    public void loadImageBitmap(Context context, BMWBImageRes.ImageLoadCallback callback) {
        // After the failure callback the method carries on, but a null type matches no branch
        // below, so failure is the only callback made.
        if (imageType == null) {
            if (callback != null) {
                callback.onImageLoadFailed();
            }
        }
        LocationType locationType = imageType;
        // The RES and ASSERT branches make the same BitmapUtil call with the image file name.
        if (locationType == LocationType.RES) {
            if (callback != null) {
                callback.onImageLoaded(BitmapUtil.loadBitmap(getResources(), imageFileName));
            }
        } else if (locationType == LocationType.ASSERT) {
            if (callback != null) {
                callback.onImageLoaded(BitmapUtil.loadBitmap(getResources(), imageFileName));
            }
        } else if (locationType == LocationType.CACHE) {
            // Scale 1 decodes at full resolution. A failed decode passes null to onImageLoaded
            // rather than calling onImageLoadFailed.
            Bitmap mBitmap = this.decodeFile(context, getImageFileName(), 1);
            if (callback != null) {
                callback.onImageLoaded(mBitmap);
            }
        }
    }

    @Override
    public Bitmap getImageBitmap() {
        if (imageType == LocationType.CACHE) {
            return this.decodeFile(context, getImageFileName(), 1);
        }
        return super.getImageBitmap();
    }

    @Override
    public Bitmap getIconBitmap() {
        // With no icon name it returns null before looking at the location, and BackgroundAdapter
        // then shows an empty image.
        if (getIconFileName() == null)
            return null;
        if (getIconType() == LocationType.CACHE) {
            return this.decodeFile(this.context, getIconFileName(), 1);
        }
        return super.getIconBitmap();
    }

    // Decodes a bitmap from a file path on local storage
    private Bitmap decodeFile(Context context, String imageUri, int scale) {
        FileInputStream fis = null;
        Bitmap mBitmap = null;
        try {
            fis = new FileInputStream(imageUri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // An inSampleSize of 1 keeps every pixel. ARGB_8888 stores 4 bytes per pixel, so a
            // 1000 by 1000 file takes about 4 MB.
            options.inSampleSize = scale;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            Bitmap b = BitmapFactory.decodeStream(fis, null, options);

            mBitmap = b;
            fis.close();
        } catch (IOException e) {
            // A missing or unreadable file ends here, and the method returns null. decodeStream
            // also returns null for data it cannot decode.
            e.printStackTrace();
        }
        return mBitmap;
    }
}
