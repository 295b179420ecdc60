/*
 * Starts editing the given text drawer in the host view's edit view, first calling the finish-edit
 * callback's onBegin when one is set.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import org.galmerix.lib.text.BMTextDrawer;

class DrawerApplyRunnable implements Runnable {
    final InstaTextView2 view;
    final BMTextDrawer drawer;

    DrawerApplyRunnable(InstaTextView2 view,
                        BMTextDrawer drawer) {
        this.view = view;
        this.drawer = drawer;
    }

    @Override
    public void run() {
        // Does nothing when there is no edit view, and any exception from the callback or from
        // startEdit is swallowed.
        if (view.editTextView != null) {
            try {
                if (view.finishEditTextCall != null) {
                    view.finishEditTextCall.onBegin();
                }
                view.editTextView.startEdit(drawer);
            } catch (Exception e) {
                /*no op*/
            }

        }
    }
}
