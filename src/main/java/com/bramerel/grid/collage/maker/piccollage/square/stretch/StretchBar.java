package com.bramerel.grid.collage.maker.piccollage.square.stretch;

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
 * The stretch tool: a horizontal band of the photo (by default its lower half, where the legs
 * are) is made taller, so the photo gets longer there. Dragging on the preview marks the band; the
 * slider sets how much longer it gets, up to half again. Apply hands the stretched photo on.
 */
public class StretchBar extends FrameLayout implements SeekBar.OnSeekBarChangeListener,
        View.OnClickListener, View.OnTouchListener {
    /** The band grows by up to this share of its height at full slider. */
    static final float MAX_STRETCH = 0.5f;

    BitmapResultListener barViewControlListener;
    final Bitmap bitmap;
    private Bitmap previewSource;
    private Bitmap preview;
    private ImageView previewView;
    private SeekBar seekBar;
    private View cancelButton;
    private View applyButton;
    float bandTop = 0.5f;
    float bandBottom = 1.0f;
    float amount = 0.0f;
    private float touchStart;

    public StretchBar(Context context, Bitmap bitmap) {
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
        preview = stretch(previewSource, bandTop, bandBottom, 1.0f + amount * MAX_STRETCH);
        previewView.setImageBitmap(preview);
        if (old != null && old != previewSource && old != preview) {
            old.recycle();
        }
    }

    /**
     * The photo with the rows between top and bottom (shares of the height) drawn factor times as
     * tall; the rows above and below keep their size.
     */
    public static Bitmap stretch(Bitmap source, float top, float bottom, float factor) {
        int w = source.getWidth();
        int h = source.getHeight();
        int y0 = Math.round(Math.min(top, bottom) * h);
        int y1 = Math.round(Math.max(top, bottom) * h);
        int band = y1 - y0;
        int grown = Math.round(band * factor);
        if (band <= 0 || grown == band) {
            return source.copy(Bitmap.Config.ARGB_8888, true);
        }
        Bitmap out = Bitmap.createBitmap(w, h - band + grown, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, new Rect(0, 0, w, y0), new Rect(0, 0, w, y0), paint);
        canvas.drawBitmap(source, new Rect(0, y0, w, y1), new Rect(0, y0, w, y0 + grown), paint);
        canvas.drawBitmap(source, new Rect(0, y1, w, h), new Rect(0, y0 + grown, w, out.getHeight()), paint);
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
     * A drag on the preview marks the band from where it started to where it is.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float share = shareOfHeight(event.getX(), event.getY());
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchStart = share;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(share - touchStart) > 0.02f) {
            bandTop = Math.min(touchStart, share);
            bandBottom = Math.max(touchStart, share);
            updatePreview();
        }
        return true;
    }

    /**
     * Where a touch on the preview falls along the unstretched photo's height, 0..1.
     */
    private float shareOfHeight(float x, float y) {
        Matrix inverse = new Matrix();
        previewView.getImageMatrix().invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        float shown = preview.getHeight();
        float py = Math.max(0, Math.min(shown, point[1]));
        int h = previewSource.getHeight();
        int y0 = Math.round(bandTop * h);
        int grown = preview.getHeight() - h + Math.round((bandBottom - bandTop) * h);
        float source;
        if (py <= y0) {
            source = py;
        } else if (py <= y0 + grown) {
            source = y0 + (py - y0) * (bandBottom - bandTop) * h / Math.max(1, grown);
        } else {
            source = py - grown + (bandBottom - bandTop) * h;
        }
        return Math.max(0.0f, Math.min(1.0f, source / h));
    }

    @Override
    public void onClick(View v) {
        if (barViewControlListener == null) {
            return;
        }
        if (v == applyButton) {
            barViewControlListener.onResult(stretch(bitmap, bandTop, bandBottom, 1.0f + amount * MAX_STRETCH));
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
