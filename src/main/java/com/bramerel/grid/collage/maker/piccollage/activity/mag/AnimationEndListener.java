/*
 * Cleans up after the photo fly animation: it repaints the DrawView and, shortly after, clears the
 * ThemeActivity's overlay image and bitmap.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.os.Handler;
import android.view.animation.Animation;

import com.velrara.squaremaker.mag.view.DrawView;

class AnimationEndListener implements Animation.AnimationListener {
    final ThemeActivity activity;
    final DrawView view;

    AnimationEndListener(ThemeActivity activity, DrawView dv) {
        this.activity = activity;
        this.view = dv;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        // The cleanup runs 50 ms later on this thread's looper, so the invalidate below is
        // requested first.
        new Handler().postDelayed(new RecycleBitmapRunnable(this), 50);
        view.invalidate();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
