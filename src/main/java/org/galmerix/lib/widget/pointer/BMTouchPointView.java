package org.galmerix.lib.widget.pointer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A transparent overlay that draws a pointer (icon plus a swatch of the sampled colour) at a point
 * and reports where the user drags it.
 */
public class BMTouchPointView extends View {

    /** Whether the pointer is drawn and follows touches. */
    public boolean showPointer = false;

    /**
     * None of the setters or showPointer redraw the view, so callers must call invalidate().
     */
    private OnPointMoveListener listener;
    private float pointX;
    private float pointY;
    private int pointerColor = Color.TRANSPARENT;
    private Bitmap pointerIcon;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BMTouchPointView(Context context) {
        this(context, null);
    }

    public BMTouchPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnPointMoveListener listener) {
        this.listener = listener;
    }

    public void setPoint(float x, float y) {
        pointX = x;
        pointY = y;
    }

    public void setPointerColor(int color) {
        pointerColor = color;
    }

    public void setPointerIcon(Bitmap icon) {
        pointerIcon = icon;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!showPointer) {
            // When hidden, touches are not consumed and pass to the views below.
            return false;
        }
        if (listener != null) {
            // This reports each event's point but does not move the pointer itself. The listener
            // has to call setPoint() and redraw.
            listener.onPointMove(event.getX(), event.getY());
        }
        return true;
    }

    /** The swatch sits above the point and the icon's bottom-left corner on it. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (!showPointer) {
            return;
        }
        float radius = 20 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(pointerColor);
        // The centre is two radii above the point. At density 2 the radius is 40px and the centre
        // 80px up.
        canvas.drawCircle(pointX, pointY - radius * 2, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        // The width is 2 pixels, not dp.
        paint.setStrokeWidth(2);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(pointX, pointY - radius * 2, radius, paint);
        // A recycled bitmap is skipped because drawing one throws.
        if (pointerIcon != null && !pointerIcon.isRecycled()) {
            canvas.drawBitmap(pointerIcon, pointX, pointY - pointerIcon.getHeight(), null);
        }
    }

    /** Told each point the pointer is dragged to, in view coordinates. */
    public interface OnPointMoveListener {
        void onPointMove(float x, float y);
    }
}
