package org.galmerix.lib.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.dordetra.bcollage.view.BorderImageView;

/**
 * A BorderImageView that can also round its corners: in circle state everything it draws,
 * background included, is clipped to a rounded rectangle of the given corner radius.
 */
public class BMBorderImageView extends BorderImageView {
    private boolean circleState = false;
    private int radius = 0;
    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();

    public BMBorderImageView(Context context) {
        super(context);
    }

    public BMBorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BMBorderImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCircleState(boolean circleState) {
        this.circleState = circleState;
        invalidate();
    }

    /** Corner radius in pixels used in circle state. */
    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Outside circle state, or with a radius of 0 or less, drawing is not clipped.
        if (!this.circleState || this.radius <= 0) {
            super.draw(canvas);
            return;
        }
        // The clip is restored after drawing so it does not reach later drawing on the same
        // canvas.
        int save = canvas.save();
        this.clipRect.set(0, 0, getWidth(), getHeight());
        // The path is reused each frame; without reset the rounded rects would pile up.
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.clipRect, this.radius, this.radius, Path.Direction.CW);
        canvas.clipPath(this.clipPath);
        // Clipping in draw rather than onDraw puts the background under the clip too.
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
