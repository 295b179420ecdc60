/*
 * Click handler for the done button that clears every slot through reset, and does nothing while
 * the uris list is empty.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;

class DoneClickListener implements View.OnClickListener {
    final ThemePhotoSelectView view;

    DoneClickListener(ThemePhotoSelectView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        int size = this.view.uris.size();

        // uris counts null slots too, so once setPhotosCount has padded the list this check passes
        // even with no photo chosen.
        if (size == 0) {
            return;
        }

        this.view.reset();
    }
}
