/*
 * Checks the drawable before each draw and skips drawing while the bitmap behind it is recycled;
 * otherwise it draws as a plain ImageView.
 */
package org.galmerix.lib.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that skips drawing once its bitmap has been recycled elsewhere, instead of
 * failing on the recycled bitmap.
 */
public class BMIgnoreRecycleImageView extends ImageView {

    public BMIgnoreRecycleImageView(Context context) {
        super(context);
    }

    public BMIgnoreRecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BMIgnoreRecycleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Only bitmap drawables are checked; any other drawable is drawn normally.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Returning here leaves the view blank for this frame, until a new drawable is set and
            // the view redraws.
            if (bitmap != null && bitmap.isRecycled()) {
                return;
            }
        }
        super.onDraw(canvas);
    }
}
