package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ValueAnimator;
import com.bramerel.grid.collage.maker.piccollage.R;

/**
 * Moves the image container from one anchoring rule set to another partway through the top bar
 * animation.
 */
class TopBarLayoutUpdateListener implements
        com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {

    final TemplateFreeCollageActivityNew host;
    final float offset;

    TopBarLayoutUpdateListener(TemplateFreeCollageActivityNew host, float offset) {
        this.host = host;
        this.offset = offset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) host.imageContainer.getLayoutParams();
        // Below animDistance minus offset the panel is more than half out: the container runs from
        // the top, which the bar leaves, down to the panel; at or past it, between the bars.
        if ((Float) animation.getAnimatedValue() < host.animDistance - offset) {
            params.addRule(RelativeLayout.ABOVE, R.id.panel_view);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else {
            // A rule value of 0 removes ALIGN_PARENT_TOP, which would otherwise clash with BELOW.
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            params.addRule(RelativeLayout.ABOVE, 2131296724);
            params.addRule(RelativeLayout.BELOW, R.id.template_top_bar);
        }
        host.imageContainer.setLayoutParams(params);
    }


}
