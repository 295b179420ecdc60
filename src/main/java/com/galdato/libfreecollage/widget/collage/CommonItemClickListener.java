/*
 * Click handler that reports the Common item to the bottom bar's listener. It does nothing when no
 * listener is registered on the bar.
 */
package com.galdato.libfreecollage.widget.collage;

import android.view.View;

class CommonItemClickListener implements View.OnClickListener {

	final ViewTemplateBottomBar bar;

	CommonItemClickListener(ViewTemplateBottomBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {

		if (bar.listener != null) {
			bar.listener.onItemClicked(ViewTemplateBottomBar.TemplateBottomItem.Common);
		}
	}
}
