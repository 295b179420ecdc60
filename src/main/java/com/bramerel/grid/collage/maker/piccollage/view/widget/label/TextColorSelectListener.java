package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import org.galmerix.instatextview.edit.BM_TextFixedView;
import org.galmerix.lib.color.ColorPalette;
import org.galmerix.lib.widget.color.ColorSelectListener;

/**
 * Applies a picked color only if it is in the palette. It also stores the palette index on the
 * drawer and clears the mark of the colour grid.
 */
class TextColorSelectListener implements ColorSelectListener {
    final BM_BasicColorView colorView;
    final BM_TextFixedView textView;
    // the first callback is skipped
    private boolean active;

    TextColorSelectListener(BM_BasicColorView colorView, BM_TextFixedView textView) {
        this.colorView = colorView;
        this.textView = textView;
        active = false;
    }

    @Override
    public void onColorSelected(int color) {
        // The very first callback is skipped, because active is still false. The scan stops at the
        // first palette match; a color that is not in the palette changes nothing.
        for (int index = 0; active && index < ColorPalette.colorCount; index++) {
            if (color == ColorPalette.getColor(index)) {
                if (textView != null && textView.getTextDrawer() != null) {
                    textView.setTextColor(color);

                    // 设置调色板中的颜色也同步过去
                    textView.getTextDrawer().setTextColorIndex(index);
                    if (colorView.adapter != null) {
                        colorView.adapter.clearSelection();
                    }

                    break;
                }
            }
        }
        // From now on, every callback is applied.
        if (!active) {
            active = true;
        }
    }
}
