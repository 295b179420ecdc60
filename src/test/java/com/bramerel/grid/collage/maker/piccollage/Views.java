package com.bramerel.grid.collage.maker.piccollage;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finds and taps views in a tree for the tests. */
public final class Views {

    private Views() {
    }

    /** The first view of the type in the tree under view, depth first, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // The starting view counts too, so calling find on a matching view returns that view.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown text view under root whose text is text, depth first, or null. */
    public static TextView withText(View root, String text) {
        // contentEquals compares characters, so styled text matches whenever its characters are
        // equal. Text views that are not shown never match.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the view as a finger would: fails unless it is shown, has a size and lies on the screen,
     * then presses and lifts at its centre through its window, and runs the main thread on.
     */
    public static void tap(View view) {
        // Runs pending layout first, so the size and position checks see current values.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size: " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        Rect visible = new Rect();
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        // The visible rectangle is clipped to the screen, so a view that is partly off screen is
        // tapped at the centre of the part that shows.
        assertTrue(view + " is off the screen", view.getGlobalVisibleRect(visible)
                && visible.intersect(0, 0, screen.widthPixels, screen.heightPixels));
        float x = visible.exactCenterX();
        float y = visible.exactCenterY();
        long now = SystemClock.uptimeMillis();
        // Events go through the root view with window coordinates, so parent views can intercept
        // them as they would a real touch.
        View window = view.getRootView();
        // Down and up share one timestamp, so the gesture counts as a tap and not a long press.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Moves the clock past the pressed-state duration, so the click work posted on release has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 1));
    }
}
