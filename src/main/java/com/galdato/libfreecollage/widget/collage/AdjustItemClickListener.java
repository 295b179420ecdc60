/*
 * Click handler that reports the Adjust item to the bottom bar's listener. It does nothing when no
 * listener is registered on the bar.
 */
package com.galdato.libfreecollage.widget.collage;

import android.view.View;

class AdjustItemClickListener implements View.OnClickListener {

	final ViewTemplateBottomBar bar;

	AdjustItemClickListener(ViewTemplateBottomBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {

		if (bar.listener != null) {
			bar.listener.onItemClicked(ViewTemplateBottomBar.TemplateBottomItem.Adjust);
		}
	}
}
