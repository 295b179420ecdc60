/*
 * Hide-animation callback attached by ListItemClickListener after an album is tapped. When the
 * animation ends, it marks the list as hidden and runs the same view cleanup as
 * DisappearAnimationListener. It reaches the activity through the click listener's activity field.
 */
package com.belrovio.libphotoselector.photoselect;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import com.bramerel.grid.collage.maker.piccollage.R;

class ListHideAnimListener implements Animation.AnimationListener {
    final ListItemClickListener host;

    ListHideAnimListener(ListItemClickListener host){
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Records that the album list is no longer shown; DisappearAnimationListener leaves this
        // flag alone.
        host.activity.listShown = false;
        // Clearing the finished animation first means the view stops drawing its final frame
        // before it is made INVISIBLE, which keeps its layout space.
        host.activity.photoList.clearAnimation();
        host.activity.photoList.setVisibility(View.INVISIBLE);
        if (host.activity.docSelectEnabled) {
            host.activity.docSelectButton.setImageResource(R.drawable.ps_ic_select_dir);
        } else {
            host.activity.findViewById(R.id.selectDoc_container).setVisibility(View.VISIBLE);
        }
        host.activity.findViewById(R.id.piccontainer).setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
