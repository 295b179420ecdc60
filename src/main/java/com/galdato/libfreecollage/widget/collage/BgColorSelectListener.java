/*
 * Applies each picked color to the background view first, then passes the same color on to that
 * view's listener if one is set.
 */
package com.galdato.libfreecollage.widget.collage;

import org.galmerix.lib.color.listener.ColorSelectListener;

class BgColorSelectListener implements ColorSelectListener {

	final ViewTemplateBg bg;

	BgColorSelectListener(ViewTemplateBg bg) {
		this.bg = bg;
	}

	@Override
	public void onColorSelected(int color) {
		bg.setBackgroundColor(color);
		if (bg.listener != null) {
			bg.listener.onColorSelected(color);
		}
	}
}
