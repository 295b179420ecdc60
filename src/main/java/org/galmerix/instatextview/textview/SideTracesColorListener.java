/*
 * Applies a palette color to the text view's side traces and stores the color's palette index in
 * the drawer, then redraws.
 */
package org.galmerix.instatextview.textview;

import org.galmerix.lib.color.ColorPalette;
import org.galmerix.lib.widget.color.ColorSelectListener;

/**
 * Side traces color choose listener
 */
class SideTracesColorListener implements ColorSelectListener {

    final BM_BasicShadowView view;

    SideTracesColorListener(final BM_BasicShadowView view) {
        this.view = view;
    }

    @Override
    public void onColorSelected(final int color) {

        // The first callback only marks the color as initialized
        for (int i = 0; view.textView.getTextDrawer() != null
                && view.colorInitialized
                && i < ColorPalette.colorCount; i++) {
            // The loop runs only when the drawer exists and view.colorInitialized is already true.
            // A color not in the palette changes nothing.
            if (color == ColorPalette.getColor(i)) {

                view.textView.setSideTracesColor(color);

                view.textView.getTextDrawer().setSideTracesColorIndex(i);

                view.textView.invalidate();
                break;
            }
        }
        // The flag lives on the view rather than in this listener, and it is set even when the
        // drawer is null.
        if (!view.colorInitialized) {
            view.colorInitialized = true;
        }

    }
}
