/*
 * Click handler that reports the Frame item to the bottom bar's listener. It does nothing when no
 * listener is registered on the bar.
 */
package com.galdato.libfreecollage.widget.collage;

import android.view.View;

class FrameItemClickListener implements View.OnClickListener {

	final ViewTemplateBottomBar bar;

	FrameItemClickListener(ViewTemplateBottomBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {

		if (bar.listener != null) {
			bar.listener.onItemClicked(ViewTemplateBottomBar.TemplateBottomItem.Frame);
		}
	}
}
