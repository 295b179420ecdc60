/*
 * Animation update listener that calls the draw view's scalePhoto with 1.02 on each frame. It
 * stops by cancelling its animator once the float rect at index reaches the size of the integer
 * rect at the same index.
 */
package com.velrara.squaremaker.mag.view;

import android.animation.ValueAnimator;

class ZoomAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final DrawView drawView;
    final int index;
    final ValueAnimator animator;

    ZoomAnimationListener(DrawView view, int index, ValueAnimator animator) {
        this.drawView = view;
        this.index = index;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Both width and height must reach the target; if only one does, scaling goes on.
        if (drawView.pieceRectFs[index].width() >= drawView.pieceRects[index].width() && drawView.pieceRectFs[index].height() >= drawView.pieceRects[index].height()) {
            animator.cancel();
        } else {
            drawView.scalePhoto(1.02f);
        }
    }
}
