/*
 * Runnable that starts editing the given drawer in the second tool's edit view and then clears its
 * editPending flag.
 */
package org.galmerix.instatextview.textview;

import org.galmerix.lib.text.BMTextDrawer;

class SecondToolDrawerUpdateRunnable implements Runnable {
    final BMInstaTextView3 view;
    final BMTextDrawer drawer;

    SecondToolDrawerUpdateRunnable(final BMInstaTextView3 view, final BMTextDrawer drawer) {
        this.view = view;
        this.drawer = drawer;
    }

    @Override
    public void run() {
        view.editTextView.startEdit(drawer);
        view.editPending = false;
    }
}
