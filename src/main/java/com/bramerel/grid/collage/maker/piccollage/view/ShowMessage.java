package com.bramerel.grid.collage.maker.piccollage.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

/**
 * A short message shown over the canvas: it fades in, stays, and fades out once its timer runs.
 */
public class ShowMessage extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideTask = new HideTask();
    private int fadeDuration = 500;
    private int showDuration = 1000;

    public ShowMessage(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public ShowMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    /**
     * Shows the text with a fade of fadeMs; it stays showMs after the timer starts.
     */
    public void show2(String message, int fadeMs, int showMs) {
        fadeDuration = fadeMs;
        showDuration = showMs;
        // A hide still pending from an earlier message is cancelled so it cannot hide this one.
        // The new hide waits for startTimer.
        handler.removeCallbacks(hideTask);
        setText(message);
        setVisibility(View.VISIBLE);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(fadeDuration);
        startAnimation(fadeIn);
    }

    /**
     * Hides the message after the fade and the stay time of the last show2.
     */
    public void startTimer() {
        handler.removeCallbacks(hideTask);
        // The delay also covers the fade-in: with the defaults, 500 + 1000 gives 1500 ms.
        handler.postDelayed(hideTask, fadeDuration + showDuration);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Otherwise a hide still pending would run on a view that is no longer in a window.
        handler.removeCallbacks(hideTask);
        super.onDetachedFromWindow();
    }

    private class HideTask implements Runnable {
        @Override
        public void run() {
            AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            fadeOut.setDuration(fadeDuration);
            startAnimation(fadeOut);
            setVisibility(View.GONE);
        }
    }
}
