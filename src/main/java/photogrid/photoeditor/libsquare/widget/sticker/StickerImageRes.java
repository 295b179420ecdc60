/*
 * Sticker resource that adds loading from a file path on storage to the base image resource. When
 * the image or icon type is CACHE, the file is decoded straight from disk at full size; other
 * types go to the base class or the asset reader. loadImageBitmap delivers its bitmap through the
 * callback, while getLocalImageBitmap and getIconBitmap return it directly.
 */
package photogrid.photoeditor.libsquare.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

import org.galmerix.lib.bitmap.BitmapUtil;
import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;

public class StickerImageRes extends BMWBImageRes {

    @Override
    public void loadImageBitmap(Context context, OnImageLoadListener callback) {
        if (this.imageType == null) {
            if (callback != null) {
                callback.onImageLoadFailed();
            }
        }
        if (this.imageType == BMWBRes.LocationType.RES) {
            if (callback != null) {
                callback.onImageLoaded(BitmapUtil.getImageFromAssetsFile(getResources(), this.imageFileName));
            }

        } else if (this.imageType == LocationType.ASSERT) {
            if (callback != null) {
                callback.onImageLoaded(BitmapUtil.getImageFromAssetsFile(getResources(), this.imageFileName));
            }
        } else if (this.imageType == LocationType.CACHE) {
            // Decoding happens on the calling thread, and a failed open reports a null bitmap
            // through onImageLoaded, not onImageLoadFailed.
            Bitmap bmp = this.decodeSampled(context, this.getImageFileName(), 1);
            if (callback != null) {
                callback.onImageLoaded(bmp);
            }
        }
    }

    @Override
    public Bitmap getLocalImageBitmap() {
        if (this.imageType == null) {
            return null;
        }
        if (this.imageType == BMWBRes.LocationType.CACHE) {
            Bitmap bmp = this.decodeSampled(this.context, this.getImageFileName(), 1);
            return bmp;
        }

        return super.getLocalImageBitmap();
    }

    @Override
    public Bitmap getIconBitmap() {

        // With no icon path there is no icon, whatever the icon type.
        if (this.getIconFileName() == null) {
            return null;
        }

        if (this.getIconType() == BMWBRes.LocationType.CACHE) {
            Bitmap bmp = this.decodeSampled(context, this.getIconFileName(), 1);
            return bmp;
        }
        return super.getIconBitmap();
    }

    private Bitmap decodeSampled(Context cx, String fileName, int sample) {
        Bitmap bmp = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(fileName);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample of 1 keeps full resolution; 2 would halve each side.
            options.inSampleSize = sample;

            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // decodeStream returns null when the file is not a decodable image, and callers
            // receive that null.
            bmp = BitmapFactory.decodeStream(fileInputStream, null, options);
            fileInputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }
}
