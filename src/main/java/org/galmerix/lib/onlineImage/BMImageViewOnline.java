/*
 * A plain ImageView whose one addition hands a URL, after MaterialUrls.resolve, to Glide, which
 * fetches, caches and sets the picture on this view; BMNetImageView builds on it to report
 * results.
 */
package org.galmerix.lib.onlineImage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bramerel.grid.collage.maker.piccollage.util.MaterialUrls;
import com.bumptech.glide.Glide;

/** An ImageView that shows a picture loaded (and cached) from a URL. */
public class BMImageViewOnline extends ImageView {

    public BMImageViewOnline(Context context) {
        super(context);
    }

    public BMImageViewOnline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BMImageViewOnline(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Glide is tied to this view's Context, and a new call on the same view replaces its pending
     * request.
     */
    public void setImageBitmapFromUrl(String url) {
        Glide.with(getContext()).load(MaterialUrls.resolve(url)).into(this);
    }
}
