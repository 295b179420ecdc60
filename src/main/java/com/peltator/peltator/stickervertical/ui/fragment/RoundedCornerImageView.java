/*
 * ImageView that shows bitmaps with rounded corners. The radius comes from the cornerRadius
 * styleable attribute (0 if unset) or from setCornerRadius. It is applied only when setImageBitmap
 * wraps a bitmap in a RoundedBitmapDrawable, so images set by other means are not rounded by this
 * class.
 */
package com.peltator.peltator.stickervertical.ui.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.peltator.peltator.R;
import com.peltator.peltator.stickervertical.callback.Singleton;

public class RoundedCornerImageView extends AppCompatImageView implements Singleton {

    /**
     * Radius used for the next setImageBitmap; changing it does not alter the radius of a
     * RoundedBitmapDrawable already shown.
     */
    private float cornerRadius;

    public RoundedCornerImageView(Context context) {
        this(context, null);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        postInvalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create
                (getResources(), bm);
        roundedBitmapDrawable.setCornerRadius(cornerRadius);
        setImageDrawable(roundedBitmapDrawable);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundedCornerImageView, defStyleAttr, 0);
        cornerRadius = typedArray.getDimension(R.styleable.RoundedCornerImageView_cornerRadius,
                0);
        // Recycled after its one value is read, as TypedArray requires.
        typedArray.recycle();
    }

}
