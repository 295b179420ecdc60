/*
 * Click handler that asks the color background view's listener to go back. That listener must be
 * set before any click arrives.
 */
package com.galdato.libfreecollage.widget.collage;

import android.view.View;

class ColorBgCancelListener implements View.OnClickListener {

	final ViewTemplateColorBg bg;

	ColorBgCancelListener(ViewTemplateColorBg bg) {
		this.bg = bg;
	}

	@Override
	public void onClick(View v) {
		bg.listener.onBackRequested();
	}
}
