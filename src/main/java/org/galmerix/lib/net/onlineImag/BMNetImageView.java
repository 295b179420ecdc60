package org.galmerix.lib.net.onlineImag;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.bramerel.grid.collage.maker.piccollage.util.MaterialUrls;
import com.bumptech.glide.Glide;

import org.galmerix.lib.onlineImage.BMImageViewOnline;

/**
 * An online image view that reports when its picture from a URL has loaded or failed.
 */
public class BMNetImageView extends BMImageViewOnline {

    /**
     * Told once per load whether the picture arrived, with the bitmap on success (null on failure).
     */
    public interface BitmapLoadCallBack {
        void onLoadFinish(boolean success, Bitmap bitmap);
    }

    public BMNetImageView(Context context) {
        super(context);
    }

    public BMNetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BMNetImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads the picture at url into this view and then tells the callback.
     */
    public void setImageBitmapFromUrl(String url, BitmapLoadCallBack callback) {
        // The url goes through MaterialUrls.resolve first. The target shows the bitmap and then
        // reports to the callback, which may be null.
        Glide.with(getContext()).asBitmap().load(MaterialUrls.resolve(url))
                .into(new NetBitmapTarget(this, callback));
    }

    /**
     * Cancels a pending load and empties the view.
     */
    public void clearImage() {
        // The pending request is cancelled before the view is emptied, so a late result does not
        // fill it again.
        Glide.with(getContext()).clear(this);
        setImageBitmap(null);
    }
}
