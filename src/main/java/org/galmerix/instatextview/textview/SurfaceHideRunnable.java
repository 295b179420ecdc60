/*
 * Runnable that switches to editing by hiding the show view's surface and showing the edit text
 * view. It returns early without an edit view and swallows exceptions.
 */
package org.galmerix.instatextview.textview;

import android.view.View;

class SurfaceHideRunnable implements Runnable {
    final BMInstaTextView view;

    SurfaceHideRunnable(final BMInstaTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.editTextView == null) return;
        try {

            view.showTextView.setSurfaceVisibility(View.INVISIBLE);
            view.editTextView.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
    }
}
