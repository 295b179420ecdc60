/*
 * Click listener for the single-photo selector's toggle. A first click with the list shown
 * animates it out, clears listShown and changes the toggle image; a click with the list hidden
 * finishes the activity.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.view.View;
import android.widget.ImageView;

class SinglePhotoToggleClickListener implements View.OnClickListener {
    final PhotoSelectorActivity host;

    SinglePhotoToggleClickListener(PhotoSelectorActivity MySinglePhotoSelectorActivity) {
        this.host = MySinglePhotoSelectorActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.host.listShown) {
            this.host.animateListOut();
            this.host.listShown = false;
            ((ImageView) this.host.findViewById(2131297498)).setImageResource(2131231772);
            // Returning here keeps the click that closes the list from also finishing the
            // activity.
            return;
        }
        this.host.finish();
    }
}
