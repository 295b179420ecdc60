package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import org.galmerix.instatextview.edit.BM_TextFixedView;

/**
 * Applies a picked color only if it is in the palette. It also stores the palette index on the
 * drawer and refreshes the adapter.
 */
class TextColorSelectListener implements org.galmerix.lib.m.b.a_2 {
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
    public void a(int color) {
        // The very first callback is skipped, because active is still false. The scan stops at the
        // first palette match; a color that is not in the palette changes nothing.
        for (int index = 0; active && index < org.galmerix.lib.color.d.b; index++) {
            if (color == org.galmerix.lib.color.d.a(index)) {
                if (textView != null && textView.getTextDrawer() != null) {
                    textView.setTextColor(color);

                    // 设置调色板中的颜色也同步过去
                    textView.getTextDrawer().d(index);
                    if (colorView.adapter != null) {
                        colorView.adapter.a();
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
