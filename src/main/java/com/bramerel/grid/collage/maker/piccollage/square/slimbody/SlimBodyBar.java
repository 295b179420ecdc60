package com.bramerel.grid.collage.maker.piccollage.square.slimbody;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.square.BitmapResultListener;

/**
 * The slim tool: a vertical strip of the photo (by default its middle, where the body is) is made
 * narrower and the sides widen to keep the photo's width. Dragging across the preview marks the
 * strip; the slider sets how much narrower it gets, up to a third. Apply hands the photo on.
 */
public class SlimBodyBar extends FrameLayout implements SeekBar.OnSeekBarChangeListener,
        View.OnClickListener, View.OnTouchListener {
    /** The strip loses up to this share of its width at full slider. */
    static final float MAX_SLIM = 0.33f;

    BitmapResultListener barViewControlListener;
    final Bitmap bitmap;
    private Bitmap previewSource;
    private Bitmap preview;
    private ImageView previewView;
    private SeekBar seekBar;
    private View cancelButton;
    private View applyButton;
    float stripLeft = 0.3f;
    float stripRight = 0.7f;
    float amount = 0.0f;
    private float touchStart;

    public SlimBodyBar(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            setupViews(context);
        }
    }

    public void setBarViewControlListener(BitmapResultListener listener) {
        this.barViewControlListener = listener;
    }

    private void setupViews(Context context) {
        setBackgroundColor(Color.BLACK);
        setFocusableInTouchMode(true);
        requestFocusFromTouch();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        cancelButton = button(context, android.R.string.cancel);
        applyButton = button(context, android.R.string.ok);
        top.addView(cancelButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        top.addView(applyButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        column.addView(top, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        previewView = new ImageView(context);
        previewView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        previewView.setOnTouchListener(this);
        column.addView(previewView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(this);
        column.addView(seekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        cancelButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        float k = Math.min(1.0f, 480.0f / longSide);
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

    private void updatePreview() {
        Bitmap old = preview;
        preview = slim(previewSource, stripLeft, stripRight, 1.0f - amount * MAX_SLIM);
        previewView.setImageBitmap(preview);
        if (old != null && old != previewSource && old != preview) {
            old.recycle();
        }
    }

    /**
     * The photo with the columns between left and right (shares of the width) drawn factor times
     * as wide, centred where they were; the columns on either side widen by the same amount, so the
     * width stays.
     */
    public static Bitmap slim(Bitmap source, float left, float right, float factor) {
        int w = source.getWidth();
        int h = source.getHeight();
        int x0 = Math.round(Math.min(left, right) * w);
        int x1 = Math.round(Math.max(left, right) * w);
        int d = Math.round((x1 - x0) * (1.0f - factor) / 2.0f);
        if (x1 - x0 <= 0 || d == 0 || x0 <= 0 || x1 >= w) {
            return source.copy(Bitmap.Config.ARGB_8888, true);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, new Rect(0, 0, x0, h), new Rect(0, 0, x0 + d, h), paint);
        canvas.drawBitmap(source, new Rect(x0, 0, x1, h), new Rect(x0 + d, 0, x1 - d, h), paint);
        canvas.drawBitmap(source, new Rect(x1, 0, w, h), new Rect(x1 - d, 0, w, h), paint);
        return out;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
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
     * A drag across the preview marks the strip from where it started to where it is.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Matrix inverse = new Matrix();
        previewView.getImageMatrix().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        float share = Math.max(0.0f, Math.min(1.0f, point[0] / preview.getWidth()));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchStart = share;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(share - touchStart) > 0.02f) {
            stripLeft = Math.min(touchStart, share);
            stripRight = Math.max(touchStart, share);
            updatePreview();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (barViewControlListener == null) {
            return;
        }
        if (v == applyButton) {
            barViewControlListener.onResult(slim(bitmap, stripLeft, stripRight, 1.0f - amount * MAX_SLIM));
        } else {
            barViewControlListener.onCancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && barViewControlListener != null) {
            barViewControlListener.onCancel();
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (preview != null && preview != previewSource) {
            previewView.setImageBitmap(null);
            preview.recycle();
        }
        if (previewSource != null && previewSource != bitmap) {
            previewSource.recycle();
        }
    }
}
