/*
 * Applies a palette color to the second editor's text view and stores the color's palette index in
 * its drawer. It then notifies the color view's change listener. The first callback after
 * construction is ignored.
 */
package org.galmerix.instatextview.textview;

import org.galmerix.instatextview.edit.BM_TextFixedView3;
import org.galmerix.lib.color.ColorPalette;
import org.galmerix.lib.widget.color.ColorSelectListener;

/**
 * Text color choose listener
 */
class SecondEditorTextColorPickListener implements ColorSelectListener {
    final BM_BasicColorView3 colorView;
    final BM_TextFixedView3 textView;

    /**
     * False until the first onColorSelected call; that first call changes nothing and only sets
     * this flag.
     */
    private boolean initialized;

    SecondEditorTextColorPickListener(final BM_BasicColorView3 colorView, final BM_TextFixedView3 textview) {
        this.colorView = colorView;
        this.textView = textview;

        initialized = false;
    }

    @Override
    public void onColorSelected(final int color) {

        // The first callback only marks the listener as initialized
        for (int i = 0; initialized && i < ColorPalette.colorCount; i++) {
            // Only exact palette matches apply. For example, a color equal to palette entry 3 sets
            // the text color and stores index 3. A color outside the palette leaves the text
            // unchanged.
            if (color == ColorPalette.getColor(i)) {
                if (textView != null &&
                        textView.getTextDrawer() != null) {
                    textView.setTextColor(color);

                    textView.getTextDrawer().setTextColorIndex(i);

                    // The change listener is optional and is called only after both the color and
                    // the index are updated.
                    if (colorView.colorChangeListener != null) {
                        colorView.colorChangeListener.onColorChanged();
                    }
                    break;
                }
            }
        }

        if (!initialized) {
            initialized = true;
        }


    }
}
