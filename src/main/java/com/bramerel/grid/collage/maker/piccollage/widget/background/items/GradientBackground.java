/*
 * Builds a two-color GradientDrawable from an orientation index, a color pair and a gradient type,
 * and shows either it or an image url on a view. loadImage prefers url and loadIcon prefers
 * fallbackUrl. Each url is loaded with Glide only into an ImageView. Otherwise createDrawable's
 * result becomes the ImageView's image, or the background of any other view. The setters only
 * store values, and createDrawable reads them at call time, so they must run before a load call to
 * take effect.
 */
package com.bramerel.grid.collage.maker.piccollage.widget.background.items;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GradientBackground extends BackgroundItem {

    /**
     * Passed unchanged to GradientDrawable.setGradientType, where 0 is LINEAR_GRADIENT and 1 is
     * RADIAL_GRADIENT.
     */
    int gradientType = 0;


    /**
     * Index from 0 to 7 that createDrawable maps to a GradientDrawable.Orientation; any other
     * value falls back to TR_BL.
     */
    int orientation = 0;
    /**
     * Start and end colors; until setColors is called both are 0, which is fully transparent.
     */
    int[] colors = new int[2];


    private String fallbackUrl;
    private String url;


    public GradientBackground() {
    }

    /**
     * url is used by loadImage and url2 by loadIcon; a null or empty value makes that method draw
     * the gradient instead.
     */
    public void setUrls(String url, String url2) {
        this.url = url;
        this.fallbackUrl = url2;

    }


    @Override
    public void loadImage(View view, int width, int height, Bitmap original) {
        if (view == null) {
            return;
        }

        // A url can only be shown through an ImageView, so other views get the gradient even when
        // url is set.
        if (view instanceof ImageView && !TextUtils.isEmpty(url)) {
            Glide.with(view.getContext()).load(url).into((ImageView) view);
        } else {
            GradientDrawable drawable = createDrawable();
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(drawable);
            } else {
                view.setBackground(drawable);
            }
        }
    }

    @Override
    public void loadIcon(View view, int width, int height, Bitmap original) {
        if (view == null) {
            return;
        }

        // Same choice as loadImage, but keyed on fallbackUrl.
        if (view instanceof ImageView && !TextUtils.isEmpty(fallbackUrl)) {
            Glide.with(view.getContext()).load(fallbackUrl).into((ImageView) view);
        } else {
            GradientDrawable drawable = createDrawable();
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(drawable);
            } else {
                view.setBackground(drawable);
            }
        }
    }


    /**
     * Makes a new drawable from the current fields on each call, so later setter calls only affect
     * drawables made afterwards. Example: orientation 3 with colors {a, b} gives a LEFT_RIGHT
     * gradient running from a to b.
     */
    public GradientDrawable createDrawable() {
        // Starting from TR_BL means an index with no case, such as -1 or 8, still yields a
        // drawable.
        GradientDrawable.Orientation orientationt = GradientDrawable.Orientation.TR_BL;
        switch (orientation) {
            case 0:
                orientationt = GradientDrawable.Orientation.TR_BL;
                break;
            case 1:
                orientationt = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 2:
                orientationt = GradientDrawable.Orientation.TL_BR;

                break;
            case 3:
                orientationt = GradientDrawable.Orientation.LEFT_RIGHT;

                break;
            case 4:
                orientationt = GradientDrawable.Orientation.BL_TR;

                break;
            case 5:
                orientationt = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 6:
                orientationt = GradientDrawable.Orientation.BR_TL;
                break;
            case 7:
                orientationt = GradientDrawable.Orientation.RIGHT_LEFT;

                break;
        }
        GradientDrawable gradientDrawable = new GradientDrawable(orientationt, colors);
        gradientDrawable.setGradientType(gradientType);
        return gradientDrawable;

    }


    public void setGradientType(int gradientType) {
        this.gradientType = gradientType;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    int shape = 0;

    /**
     * The array is kept as given, not copied, and createDrawable hands it straight to
     * GradientDrawable.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /**
     * Expects an index produced by GradientBackgrounds.orientationToIndex, so the two mappings
     * must stay in the same order.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }


}
