/*
 * An ImageView that clips its drawing to a rectangle with rounded corners, with the corner size
 * taken from a dimension resource. onLayout stores the current width and height. onDraw builds a
 * clip path from them before ImageView draws, so nothing is clipped before the first layout.
 */
package com.bramerel.grid.collage.maker.piccollage.square.curve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.listener.ErrorListener;

public class RoundImageView extends ImageView implements ErrorListener {

    /**
     * The distance from each corner, along both edges, at which the rounding starts; the clip is
     * skipped unless both sides are larger than it.
     */
    float cornerRadius;
    float viewWidth;
    float viewHeight;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // clipPath needs a software layer before API 18
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        cornerRadius = context.getResources().getDimension(R.dimen.inner_border_radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clip to a rounded rectangle when the view is larger than the radius
        if (viewWidth > cornerRadius
                && viewHeight > cornerRadius) {
            // The path goes clockwise from the top edge, and each corner is a quadratic curve
            // whose control point is the square corner. Example: for a 100 by 60 view with radius
            // 10, the top edge runs from (10,0) to (90,0). It then curves through the control
            // point (100,0) to (100,10).
            Path path = new Path();
            path.moveTo(cornerRadius, 0);
            path.lineTo(viewWidth - cornerRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, cornerRadius);
            path.lineTo(viewWidth, viewHeight - cornerRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - cornerRadius,
                    viewHeight);
            path.lineTo(cornerRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - cornerRadius);
            path.lineTo(0, cornerRadius);
            path.quadTo(0, 0, cornerRadius, 0);
            canvas.clipPath(path);
        }
        // Drawing after clipPath keeps the image inside the rounded outline.
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // onDraw reads these stored values, which are updated on every layout pass.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
