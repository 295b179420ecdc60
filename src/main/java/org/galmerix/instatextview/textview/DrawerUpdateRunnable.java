/*
 * Runnable that starts editing the given drawer and then clears the view's editPending flag.
 */
package org.galmerix.instatextview.textview;

import org.galmerix.lib.text.BMTextDrawer;

class DrawerUpdateRunnable implements Runnable {
    final BMInstaTextView view;
    final BMTextDrawer drawer;

    DrawerUpdateRunnable(final BMInstaTextView view, final BMTextDrawer drawer) {
        this.view = view;
        this.drawer = drawer;
    }

    @Override
    public void run() {
        view.editTextView.startEdit(drawer);
        // Cleared only after startEdit returns, so the flag is reset last.
        view.editPending = false;
    }
}
