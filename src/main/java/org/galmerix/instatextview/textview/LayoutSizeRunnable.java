/*
 * Runnable that gives the layout the stored width while keeping the layout's own layoutHeight.
 */
package org.galmerix.instatextview.textview;

import android.widget.FrameLayout;

class LayoutSizeRunnable implements Runnable {
    final BMConstRelativeLayout layout;
    final int width;

    LayoutSizeRunnable(final BMConstRelativeLayout layout, final int width) {
        this.layout = layout;
        this.width = width;
    }

    @Override
    public void run() {
        // A fresh FrameLayout.LayoutParams replaces the old params entirely, so margins or gravity
        // set earlier are not carried over.
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, layout.layoutHeight);
        layout.setLayoutParams(lp);
    }
}
