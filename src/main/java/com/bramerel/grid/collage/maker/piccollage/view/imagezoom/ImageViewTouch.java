/*
 * Turns touch gestures on the canvas photo into changes of the inherited user matrix. Each move is
 * compared with the position, finger distance and angle that remember saved from the previous
 * event. One finger moves the photo by the change in position. Two or more fingers move it by the
 * change in the midpoint of the first two and, when enabled, zoom by the ratio of their distances
 * and rotate by the change in their angle, both about that midpoint.
 */
package com.bramerel.grid.collage.maker.piccollage.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

/**
 * The canvas photo: one finger moves it, two fingers zoom and (when enabled) rotate it. While
 * locked it ignores touches.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    private boolean lockTouch = false;
    private boolean scaleEnabled = true;
    private boolean rotationEnabled = false;
    /**
     * Last position of the single finger, or the midpoint of the first two fingers when two or
     * more are down.
     */
    private float lastX;
    private float lastY;
    /**
     * Distance and angle in degrees between the first two fingers, saved only while two or more
     * are down.
     */
    private float lastDistance;
    private float lastAngle;
    /**
     * Finger count that the saved values belong to; a move with another count only refreshes them.
     */
    private int lastPointerCount;

    public ImageViewTouch(Context context) {
        super(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLockTouch(boolean lock) {
        lockTouch = lock;
    }

    public boolean isLockTouch() {
        return lockTouch;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /**
     * Replaces the bitmap and keeps the user's zoom and move, as after a filter of the same photo.
     */
    public void setImageBitmapWithStatKeep(Bitmap bm) {
        setBitmapKeepMatrix(bm);
    }

    /**
     * Logs who updated the picture last, for tracing refreshes.
     */
    public void setLocation(String location) {
        Log.d("ImageViewTouch", "update from " + location);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to other views while the photo is locked or has no
        // bitmap.
        if (lockTouch || bitmap == null) {
            return false;
        }
        int count = event.getPointerCount();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                remember(event, count);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger still down is followed from where it is, so the photo does not jump.
                int kept = event.getActionIndex() == 0 ? 1 : 0;
                lastPointerCount = count - 1;
                lastX = event.getX(kept);
                lastY = event.getY(kept);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (count != lastPointerCount) {
                    remember(event, count);
                    return true;
                }
                if (count == 1) {
                    postTranslate(event.getX() - lastX, event.getY() - lastY);
                } else {
                    float distance = distance(event);
                    float cx = (event.getX(0) + event.getX(1)) / 2.0f;
                    float cy = (event.getY(0) + event.getY(1)) / 2.0f;
                    postTranslate(cx - lastX, cy - lastY);
                    // The zoom is the ratio of finger distances: fingers 100 px apart before and
                    // 150 px apart now give 1.5 about the midpoint. A saved distance of zero is
                    // skipped so it is never divided by.
                    if (scaleEnabled && lastDistance > 0) {
                        userMatrix.postScale(distance / lastDistance, distance / lastDistance, cx, cy);
                    }
                    if (rotationEnabled) {
                        // The angle difference can pass 180: going from 170 to -170 gives -340,
                        // which turns the photo the same as +20.
                        userMatrix.postRotate(angle(event) - lastAngle, cx, cy);
                    }
                    // Scale and rotate changed the matrix directly without refreshing, so the view
                    // is updated here.
                    applyMatrix();
                }
                remember(event, count);
                return true;
            default:
                // Other actions, such as the last finger lifting, are still consumed.
                return true;
        }
    }

    private void remember(MotionEvent event, int count) {
        lastPointerCount = count;
        if (event.getPointerCount() >= 2 && count >= 2) {
            lastX = (event.getX(0) + event.getX(1)) / 2.0f;
            lastY = (event.getY(0) + event.getY(1)) / 2.0f;
            lastDistance = distance(event);
            lastAngle = angle(event);
        } else {
            lastX = event.getX();
            lastY = event.getY();
        }
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float angle(MotionEvent event) {
        // Direction from the first finger to the second, in degrees from -180 to 180.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
