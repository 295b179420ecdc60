/*
 * Static helpers that animate a ViewGroup's translationY, and for one method its alpha, with
 * nineoldandroids ObjectAnimators. Each animator starts immediately and runs for DEFAULT_DURATION
 * milliseconds. The optional update listener is attached to the movement animator. The end
 * listener, where one is attached, goes on the fade.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * 这里负责设置视图从哪方向划入的动画效果
 */
public class AnimatorUtils {
    /**
     * Public, mutable and static, so changing it alters the length of every later animation these
     * helpers start.
     */
    public static int DEFAULT_DURATION = 300;

    public static void slideUpFadeIn(ViewGroup view, int translationY, @Nullable Animator.AnimatorListener listener) {
        slideUpFadeInWithUpdate(view, translationY, listener, null);
    }

    public static void slideUpFadeInWithUpdate(ViewGroup view, int translationY, @Nullable Animator.AnimatorListener listener, @Nullable ValueAnimator.AnimatorUpdateListener updateListener) {
        // Moves from translationY back to 0. A positive value such as 200 starts the view 200 px
        // below its place and slides it up.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationY",
                new float[]{(float) translationY, 0.0f});
        animator1.setDuration((long) DEFAULT_DURATION);
        if (updateListener != null) {
            animator1.addUpdateListener(updateListener);
        }
        animator1.start();
        // The fade runs alongside the slide with the same duration. Because the listener is on the
        // fade, its end callback fires when both animations finish together.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "alpha",
                new float[]{0.0f, 1.0f});
        animator2.setDuration((long) DEFAULT_DURATION);
        if (listener != null) {
            animator2.addListener(listener);
        }
        animator2.start();
    }

    public static void slideFromAbove(ViewGroup view, int translationY, @Nullable Animator.AnimatorListener listener, @Nullable ValueAnimator.AnimatorUpdateListener updateListener) {
        // The start value is negated, so translationY 200 begins at -200, above the view's place,
        // and ends at 0.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationY", new float[]{-((float) translationY), 0.0f});
        animator1.setDuration((long) DEFAULT_DURATION);
        if (updateListener != null) {
            animator1.addUpdateListener(updateListener);
        }
        animator1.start();
    }

    public static void translateToNegativeOffset(ViewGroup view, int translationY, @Nullable Animator.AnimatorListener listener, @Nullable ValueAnimator.AnimatorUpdateListener updateListener) {
        // Runs the opposite way from slideFromAbove: 0 to -translationY. For 200 the view ends 200
        // px above its place and stays there.
        float[] fArr = new float[2];
        fArr[1] = -((float) translationY);
        fArr[0] = 0.0f;
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationY", fArr);
        animator1.setDuration((long) DEFAULT_DURATION);
        if (updateListener != null) {
            animator1.addUpdateListener(updateListener);
        }
        animator1.start();
    }
}
