/*
 * Starts editing the given drawer in the host view's edit view, then clears the view's add-text
 * flag.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import org.galmerix.lib.text.BMTextDrawer;

class DrawerCommitRunnable implements Runnable {
    final InstaTextView2 view;
    final BMTextDrawer drawer;

    DrawerCommitRunnable(InstaTextView2 view,
                         BMTextDrawer drawer) {
        this.view = view;
        this.drawer = drawer;
    }

    @Override
    public void run() {
        // Needs a non-null edit view, since nothing here checks for null or catches exceptions.
        view.editTextView.startEdit(drawer);
        // Cleared only after startEdit returns without throwing.
        view.addTextFlag = false;
    }
}
