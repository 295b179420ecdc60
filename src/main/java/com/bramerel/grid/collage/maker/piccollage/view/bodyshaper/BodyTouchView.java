/*
 * Provides a full-touch overlay that reports each touch position to a callback as fractions of its
 * own width and height, so a touch at (300, 150) in a 600x300 view reports (0.5, 0.5).
 */
package com.bramerel.grid.collage.maker.piccollage.view.bodyshaper;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class BodyTouchView extends FrameLayout {
    private TouchEventCallback callback;
    private Context context;

    public interface TouchEventCallback {
        void onTouchPoint(float f, float f2);
    }

    public BodyTouchView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (callback != null) {
            callback.onTouchPoint(event.getX() / ((float) getWidth()), event.getY() / ((float) getHeight()));
        }
        // Every touch is consumed, so moves keep arriving and the centre follows the finger.
        return true;
    }

    public void setTouchEventCallBack(TouchEventCallback callback) {
        this.callback = callback;
    }
}
