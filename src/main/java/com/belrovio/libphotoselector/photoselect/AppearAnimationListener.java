/*
 * Animation callback that darkens the activity's picture container once its animation ends. The
 * start and repeat callbacks do nothing.
 */
package com.belrovio.libphotoselector.photoselect;

import android.graphics.Color;
import android.view.animation.Animation;

import com.bramerel.grid.collage.maker.piccollage.R;

class AppearAnimationListener implements Animation.AnimationListener {
    final BaseSinglePhotoActivity activity;

    AppearAnimationListener(BaseSinglePhotoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Color.parseColor reads #AARRGGBB, so alpha 0x77 gives black at about 47% opacity over
        // the container.
        activity.findViewById(R.id.piccontainer).setBackgroundColor(Color.parseColor("#77000000"));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
