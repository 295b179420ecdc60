/*
 * Subclasses supply the warp through three hooks: shareAt turns a touch into a position along the
 * photo, mark records the chosen span, and warp renders that span at the current amount. The bar
 * keeps a copy of the photo shrunk to at most 480 pixels on its long side and redraws the preview
 * from it after each slider move or finished drag. Only apply runs warp on the full-size bitmap.
 * When detached, the bar recycles the preview bitmaps it made.
 */
package com.bramerel.grid.collage.maker.piccollage.square;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The frame of the stretch and slim tools: cancel and apply on top, a preview of the warped photo
 * on which a drag marks the region to warp, and a slider for how strongly. Apply hands the photo,
 * warped at full size, to the listener.
 */
public abstract class WarpBar extends FrameLayout implements SeekBar.OnSeekBarChangeListener,
        View.OnClickListener, View.OnTouchListener {
    BitmapResultListener barViewControlListener;
    protected final Bitmap bitmap;
    /**
     * The input for every preview warp, shrunk so its long side is at most 480 px.
     */
    protected Bitmap previewSource;
    /**
     * The last warp of previewSource, which may be previewSource itself if warp returns its input;
     * this is why recycling checks identity first.
     */
    protected Bitmap preview;
    protected ImageView previewView;
    private View applyButton;
    /** The slider's share, 0..1. */
    protected float amount = 0.0f;
    /**
     * The share where the current drag began, set on ACTION_DOWN.
     */
    private float touchStart;

    protected WarpBar(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        // With a null or recycled bitmap no views are built, so previewView stays null and the bar
        // shows nothing.
        if (bitmap != null && !bitmap.isRecycled()) {
            setupViews(context);
        }
    }

    public void setBarViewControlListener(BitmapResultListener listener) {
        this.barViewControlListener = listener;
    }

    /** The source warped over the marked region at the slider's strength. */
    protected abstract Bitmap warp(Bitmap source);

    /** Where a touch on the preview falls along the unwarped photo, 0..1. */
    protected abstract float shareAt(float[] point);

    /** Marks the region between two shares of the photo, from <= to. */
    protected abstract void mark(float from, float to);

    private void setupViews(Context context) {
        setBackgroundColor(Color.BLACK);
        setFocusableInTouchMode(true);
        // Focus lets onKeyDown receive the back key.
        requestFocusFromTouch();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        View cancelButton = button(context, android.R.string.cancel);
        applyButton = button(context, android.R.string.ok);
        top.addView(cancelButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        top.addView(applyButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        column.addView(top, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        previewView = new ImageView(context);
        previewView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        previewView.setOnTouchListener(this);
        column.addView(previewView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(this);
        column.addView(seekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        cancelButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Example: a 1920x1080 photo gives k = 0.25 and a 480x270 preview, while a photo already
        // within 480 px keeps k = 1.
        float k = Math.min(1.0f, 480.0f / longSide);
        // Math.max(1, …) keeps a very thin photo from giving a zero size, which createScaledBitmap
        // rejects. With k = 1 the size is unchanged and createScaledBitmap can return bitmap
        // itself, hence the check in onDetachedFromWindow.
        previewSource = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * k)),
                Math.max(1, (int) (bitmap.getHeight() * k)), true);
        updatePreview();
    }

    private static TextView button(Context context, int text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        return view;
    }

    protected void updatePreview() {
        Bitmap old = preview;
        preview = warp(previewSource);
        previewView.setImageBitmap(preview);
        // The old preview is recycled only after the view shows the new one, and never when it is
        // the source or the bitmap just returned.
        if (old != null && old != previewSource && old != preview) {
            old.recycle();
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Progress 0 to 100 maps to amount 0 to 1 (for example, 35 gives 0.35); amount is set
        // before redrawing so warp sees the new value.
        amount = progress / 100.0f;
        updatePreview();
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    /**
     * A drag on the preview marks the region from where it started to where it is.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Matrix inverse = new Matrix();
        // The inverse image matrix maps a touch from view coordinates to preview pixel
        // coordinates, undoing FIT_CENTER's scale and offset.
        previewView.getImageMatrix().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        float share = shareAt(point);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchStart = share;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(share - touchStart) > 0.02f) {
            mark(Math.min(touchStart, share), Math.max(touchStart, share));
            updatePreview();
        }
        // Returning true consumes the gesture from ACTION_DOWN on, so that ACTION_UP reaches this
        // listener.
        return true;
    }

    @Override
    public void onClick(View v) {
        if (barViewControlListener == null) {
            return;
        }
        if (v == applyButton) {
            // Apply warps the full-size bitmap, not the preview, using the span and amount last
            // set.
            barViewControlListener.onResult(warp(bitmap));
        } else {
            barViewControlListener.onCancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && barViewControlListener != null) {
            barViewControlListener.onCancel();
        }
        // Returns true for every key, so keys other than back are also swallowed while the bar has
        // focus.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the image first keeps the view from drawing a recycled bitmap.
        if (preview != null && preview != previewSource) {
            previewView.setImageBitmap(null);
            preview.recycle();
        }
        // previewSource can be bitmap itself when no scaling was needed, and in that case it is
        // not recycled here.
        if (previewSource != null && previewSource != bitmap) {
            previewSource.recycle();
        }
    }
}
