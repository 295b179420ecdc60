/*
 * An online image view whose height follows its drawable's aspect ratio at whatever width the base
 * class measured.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import org.galmerix.lib.onlineImage.BMImageViewOnline;

public class MaterialItemImageView extends BMImageViewOnline {

    public MaterialItemImageView(Context context) {
        this(context, null);

    }

    public MaterialItemImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public MaterialItemImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getDrawable() != null) {
            // For example, a 200 by 100 drawable and a measured width of 300 give a ratio of 0.5
            // and a height of 150.
            float h_w = (float) getDrawable().getIntrinsicHeight() / (float) getDrawable().getIntrinsicWidth();
            if (getMeasuredWidth() >= 0) {
                setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * h_w));
            }
        }
    }

}
