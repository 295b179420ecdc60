/*
 * Runnable that sets the target view VISIBLE when it runs, so the change can be posted to a later
 * main-loop pass.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.view.View;

class ShowViewRunnable implements Runnable {
    final BMEditTextView editView;
    final View target;

    ShowViewRunnable(BMEditTextView editView, View view) {
        this.editView = editView;
        this.target = view;
    }

    @Override
    public void run() {
        target.setVisibility(View.VISIBLE);
    }
}
