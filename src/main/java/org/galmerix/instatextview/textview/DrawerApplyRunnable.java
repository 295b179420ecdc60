/*
 * Runnable that opens the given text drawer in the insta text view's edit view. It notifies the
 * edit listener before editing starts.
 */
package org.galmerix.instatextview.textview;

import org.galmerix.lib.text.BMTextDrawer;

class DrawerApplyRunnable implements Runnable {
    final BMInstaTextView view;
    final BMTextDrawer drawer;

    DrawerApplyRunnable(final BMInstaTextView view, final BMTextDrawer drawer) {
        this.view = view;
        this.drawer = drawer;
    }

    @Override
    public void run() {
        // Does nothing when there is no edit view. Any exception from the listener or from
        // startEdit is swallowed, so the posted task never throws.
        if (view.editTextView == null) return;
        try {

            if (view.editListener != null) {
                view.editListener.onEditStart();
            }
            view.editTextView.startEdit(drawer);
        } catch (Exception ignored) {
        }
    }
}
