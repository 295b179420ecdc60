/*
 * Color-picker callback that applies each changed color as the ViewTemplateBg's own background and
 * then forwards the color to bgSelectorListener if one is set.
 */
package com.dordetra.bcollage.view.widget.collage;

import org.galmerix.lib.color.picker.ColorSelectListener;

class ColorPickListener implements ColorSelectListener {
    final ViewTemplateBg bg;

    ColorPickListener(ViewTemplateBg bg) {
        this.bg = bg;
    }

    @Override
    public void onColorChanged(int color) {
        // The background view updates first, so the preview changes even when no listener is
        // registered.
        this.bg.setBackgroundColor(color);
        if(this.bg.bgSelectorListener != null) {
            this.bg.bgSelectorListener.onBgColorSelected(color);
        }

    }
}
