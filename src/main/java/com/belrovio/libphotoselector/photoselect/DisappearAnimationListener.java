/*
 * Animation callback for when the photo list's hide animation ends. It takes the list off screen,
 * restores the folder selection control and clears the dark background. It does nothing when the
 * activity has no photoList.
 */
package com.belrovio.libphotoselector.photoselect;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import com.bramerel.grid.collage.maker.piccollage.R;

class DisappearAnimationListener implements Animation.AnimationListener {
    final BaseSinglePhotoActivity activity;

    DisappearAnimationListener(BaseSinglePhotoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd (Animation animation){
        // The null check covers all the cleanup, so without a list even the background tint stays
        // as it was.
        if (activity.photoList != null) {
            activity.photoList.clearAnimation();
            activity.photoList.setVisibility(View.INVISIBLE);

            // With doc selection on, only the toggle button's icon is reset; otherwise the whole
            // selectDoc_container is shown again.
            if (activity .docSelectEnabled) {
                activity .docSelectButton.setImageResource(R.drawable.ps_ic_select_dir);
            } else {
                activity .findViewById(R.id.selectDoc_container).setVisibility(View.VISIBLE);
            }
            // Alpha 00 makes it fully transparent, replacing the #77000000 tint that
            // AppearAnimationListener sets on this view.
            activity.findViewById(R.id.piccontainer).setBackgroundColor(Color.parseColor("#00000000"));
        }
    }
    @Override
    public void onAnimationRepeat (Animation animation){

    }
}
