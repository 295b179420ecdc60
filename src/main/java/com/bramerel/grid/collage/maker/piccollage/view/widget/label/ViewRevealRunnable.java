package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.view.View;

/**
 * Hides the sticker surface and shows the edit view in its place, once the edit view exists.
 */
class ViewRevealRunnable implements Runnable {
    final InstaTextView2 view;

    ViewRevealRunnable(InstaTextView2 view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.editTextView != null) {
            try {
                view.textStickerView.setSurfaceVisibility(View.INVISIBLE);
                view.editTextView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                /*no op*/
            }

        }
    }
}
