/*
 * Reacts to the bottom panel's slide animation. A slideOffset of 0 means the panel is closing, and
 * any other value means it is opening.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class SlideAnimatorListener extends AnimatorListenerAdapter {

    private final TemplateFreeCollageActivityNew host;
    private final float slideOffset;

    SlideAnimatorListener(TemplateFreeCollageActivityNew host, float offset) {
        super();
        this.host = host;
        this.slideOffset = offset;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // On close, the panel's children are removed and the editors reset; on open, the panel is
        // shown and the scroll view hidden.
        if (slideOffset == 0) {
            host.bottomPanel.removeAllViews();
            host.resetEditors();

            host.scrollView.setVisibility(View.VISIBLE);
        } else {
            host.bottomPanel.setVisibility(View.VISIBLE);
            host.scrollView.setVisibility(View.INVISIBLE);
        }

        // The animating flag is cleared only when the animation ends, and panelOpen is true
        // exactly when the offset is non-zero.
        host.panelAnimating = false;
        host.panelOpen = slideOffset != 0;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // When closing, the scroll view is made visible as soon as the slide starts, so it shows
        // while the panel moves out. The top bar is animated with false when closing and true when
        // opening.
        if (slideOffset == 0) {
            host.scrollView.setVisibility(View.VISIBLE);
            host.animateTopBar(false);
        } else {
            host.animateTopBar(true);
        }
    }

}
