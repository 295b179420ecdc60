/*
 * Keeps the colour as an HSV triple plus a separate alpha, and derives the output colour from them
 * whenever getColor is called. onMeasure and onSizeChanged split the width into a square, a 30dp
 * hue bar beside it with a 10dp gap, and an optional alpha bar below. onDraw paints these parts
 * and their markers from the current values. Each touch updates hsv or alpha and passes the new
 * colour straight to the picker through onPanelColorChanged, while setColor from the picker
 * updates the panel without calling back.
 */
package org.galmerix.lib.widget.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the saturation/value square, the hue bar to its right and, when shown, the alpha bar
 * below, and turns touches on them into a colour for its picker.
 */
class ColorPanelView extends View {

    private final BMColorPickerDialogView picker;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * Hue is 0 to 360, and saturation and value are 0 to 1.
     */
    private final float[] hsv = new float[3];
    private int alpha = 0xff;
    private boolean alphaVisible = true;
    private final RectF svRect = new RectF();
    private final RectF hueRect = new RectF();
    private final RectF alphaRect = new RectF();
    /** 0 none, 1 square, 2 hue bar, 3 alpha bar: the part the current drag began on. */
    private int dragTarget;

    ColorPanelView(Context context, BMColorPickerDialogView picker) {
        super(context);
        this.picker = picker;
        density = getResources().getDisplayMetrics().density;
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setColor(Color.WHITE);
    }

    void setAlphaSliderVisible(boolean visible) {
        alphaVisible = visible;
        if (!visible) {
            // With the alpha bar hidden, the colour is kept opaque.
            alpha = 0xff;
        }
        requestLayout();
        invalidate();
    }

    void setColor(int color) {
        // The incoming alpha is dropped, to 0xff, whenever the alpha bar is hidden.
        alpha = alphaVisible ? Color.alpha(color) : 0xff;
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width falls back to 280dp.
        if (width == 0) {
            width = (int) (280 * density);
        }
        float bar = 30 * density;
        float gap = 10 * density;
        // At density 2 and width 600: bar 60, gap 20, square 520, and height 520 + 20 + 60 = 600
        // with the alpha bar shown.
        int square = (int) (width - bar - gap);
        int height = (int) (square + (alphaVisible ? gap + bar : 0));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float bar = 30 * density;
        float gap = 10 * density;
        float square = w - bar - gap;
        // Must match the sizes from onMeasure, because touch mapping and drawing both use these
        // rects.
        svRect.set(0, 0, square, square);
        hueRect.set(square + gap, 0, w, square);
        alphaRect.set(0, square + gap, w, square + gap + bar);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (svRect.width() <= 0) {
            return;
        }
        int hueColor = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
        Shader value = new LinearGradient(0, svRect.top, 0, svRect.bottom, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader saturation = new LinearGradient(svRect.left, 0, svRect.right, 0, Color.WHITE, hueColor, Shader.TileMode.CLAMP);
        // Multiplying a vertical white-to-black gradient by a horizontal white-to-pure-hue
        // gradient gives every saturation and value for the current hue.
        paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(svRect, paint);

        int[] hues = new int[7];
        // Seven stops from hue 360 down to 0, in 60-degree steps, so the top of the bar is hue 360
        // and the bottom hue 0, matching the mapping in onTouchEvent.
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{360f - i * 60f, 1f, 1f});
        }
        paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueRect, paint);

        if (alphaVisible) {
            int rgb = Color.HSVToColor(hsv);
            paint.setShader(new LinearGradient(alphaRect.left, 0, alphaRect.right, 0,
                    rgb | 0xff000000, rgb & 0x00ffffff, Shader.TileMode.CLAMP));
            canvas.drawRect(alphaRect, paint);
            // Alpha 255 sits at the left edge; alpha 128 sits at 127/255 of the width, about
            // halfway.
            float ax = alphaRect.left + (0xff - alpha) / 255f * alphaRect.width();
            canvas.drawRect(ax - 2 * density, alphaRect.top, ax + 2 * density, alphaRect.bottom, markPaint);
        }
        paint.setShader(null);

        float sx = svRect.left + hsv[1] * svRect.width();
        float sy = svRect.top + (1f - hsv[2]) * svRect.height();
        canvas.drawCircle(sx, sy, 6 * density, markPaint);
        float hy = hueRect.top + (1f - hsv[0] / 360f) * hueRect.height();
        canvas.drawRect(hueRect.left, hy - 2 * density, hueRect.right, hy + 2 * density, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // The target is chosen only on ACTION_DOWN; later moves keep it even outside its rect, and
        // clamp holds the values in range.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (svRect.contains(x, y)) {
                dragTarget = 1;
            } else if (hueRect.contains(x, y)) {
                dragTarget = 2;
            } else if (alphaVisible && alphaRect.contains(x, y)) {
                dragTarget = 3;
            } else {
                dragTarget = 0;
            }
        }
        if (dragTarget == 0) {
            // Declining the down event means the rest of that gesture is not delivered to this
            // view.
            return false;
        }
        if (dragTarget == 1) {
            hsv[1] = clamp((x - svRect.left) / svRect.width());
            hsv[2] = 1f - clamp((y - svRect.top) / svRect.height());
        } else if (dragTarget == 2) {
            // The top of the bar gives hue 360 and the bottom gives 0.
            hsv[0] = 360f * (1f - clamp((y - hueRect.top) / hueRect.height()));
        } else {
            // The left edge gives 255; halfway gives 255 - 127 = 128.
            alpha = 0xff - (int) (255 * clamp((x - alphaRect.left) / alphaRect.width()));
        }
        invalidate();
        // Reports the new colour on every touch event, so the picker updates while the finger
        // drags.
        picker.onPanelColorChanged(getColor());
        return true;
    }

    private static float clamp(float v) {
        return v < 0f ? 0f : (v > 1f ? 1f : v);
    }
}
