package org.galmerix.instatextview.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image button whose normal and pressed/selected pictures are asset images.
 */
public class BMSelectorImageView extends ImageView {

    private String imgPath;
    private String imgPressedPath;
    private Bitmap normalBitmap;
    private Bitmap pressedBitmap;

    public BMSelectorImageView(Context context) {
        super(context);
    }

    public BMSelectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The paths are read only by loadImage, so that has to be called after they are set.
     */
    public void setImgPath(String path) {
        imgPath = path;
    }

    public void setImgPressedPath(String path) {
        imgPressedPath = path;
    }

    /** Shows the pressed picture while pressed or selected and the normal one otherwise. */
    public void loadImage() {
        StateListDrawable states = new StateListDrawable();
        Bitmap pressed = readAsset(imgPressedPath);
        // The bitmap is kept so that recycleImage can free it.
        pressedBitmap = pressed;
        if (pressed != null) {
            BitmapDrawable drawable = new BitmapDrawable(getResources(), pressed);
            // The pressed and selected states go in before the empty state. StateListDrawable uses
            // the first matching state set, and the empty set matches every state.
            states.addState(new int[] {android.R.attr.state_pressed}, drawable);
            states.addState(new int[] {android.R.attr.state_selected}, drawable);
        }
        Bitmap normal = readAsset(imgPath);
        normalBitmap = normal;
        if (normal != null) {
            states.addState(new int[] {}, new BitmapDrawable(getResources(), normal));
        }
        setImageDrawable(states);
    }

    /** Drops the pictures and frees their bitmaps; the view shows nothing afterwards. */
    public void recycleImage() {
        // The drawable is detached before the bitmaps are recycled, so the view never draws a
        // recycled bitmap.
        setImageDrawable(null);
        if (normalBitmap != null && !normalBitmap.isRecycled()) {
            normalBitmap.recycle();
        }
        if (pressedBitmap != null && !pressedBitmap.isRecycled()) {
            pressedBitmap.recycle();
        }
        normalBitmap = null;
        pressedBitmap = null;
    }

    /** The asset's picture, or null when the app has no such asset. */
    private Bitmap readAsset(String path) {
        if (path == null) {
            return null;
        }
        // try-with-resources closes the stream even when opening succeeds but decoding fails. A
        // stream that cannot be decoded yields null.
        try (InputStream in = getContext().getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
