/*
 * Sets a text view's text color to a picked palette color, stores the palette index in its drawer
 * and notifies the color view's change listener if one is set.
 */
package org.galmerix.lib.text.edit;

import org.galmerix.lib.color.ColorPalette;
import org.galmerix.lib.widget.color.ColorSelectListener;

class TextColorListener implements ColorSelectListener
{
    // the first callback is skipped
    private boolean colorInitialized;
    final BMBasicColorView colorView;
    final BMTextFixedView textView;

    TextColorListener(BMBasicColorView colorView, BMTextFixedView textView)
    {
        this.colorView = colorView;
        this.textView = textView;
        this.colorInitialized = false;
    }

    @Override
    public void onColorSelected(int color) {
        for (int i = 0; (this.colorInitialized) && (i < ColorPalette.colorCount); ++i) {
            // A color outside the palette, or a missing text view or drawer, makes every index
            // skip, so nothing changes and no listener is notified.
            if ((ColorPalette.getColor(i) != color) || (this.textView == null) || (this.textView.getTextDrawer() == null)) {
                continue;
            }
            this.textView.setTextColor(color);
            this.textView.getTextDrawer().setTextColorIndex(i);
            if (this.colorView.colorChangeListener != null) {
                this.colorView.colorChangeListener.onColorChanged();
            }
            break;
        }

        if (!this.colorInitialized)
            this.colorInitialized = true;
    }
}
