/*
 * Applies a picked palette color to the text view's side traces and stores its palette index in
 * the text drawer.
 */
package org.galmerix.lib.text.edit;

import org.galmerix.lib.color.ColorPalette;
import org.galmerix.lib.widget.color.ColorSelectListener;

class SideTracesColorListener implements ColorSelectListener {
    final BMBasicShadowView shadowView;

    SideTracesColorListener(BMBasicShadowView view) {
        this.shadowView = view;
    }

    @Override
    public void onColorSelected(int color) {
        // The loop runs only when a drawer exists and the ready flag is set; a color outside the
        // palette matches no index and changes nothing.
        for (int i = 0; (this.shadowView.textView.getTextDrawer() != null)
                && (this.shadowView.sideTracesColorReady)
                && (i < ColorPalette.colorCount); ++i) {
            if (ColorPalette.getColor(i) != color)
                continue;
            this.shadowView.textView.setSideTracesColor(color);
            this.shadowView.textView.getTextDrawer().setSideTracesColorIndex(i);
            this.shadowView.textView.invalidate();
            break;
        }

        // The first callback only sets the flag, so it never applies a color.
        if (!this.shadowView.sideTracesColorReady)
            this.shadowView.sideTracesColorReady = true;
    }
}
