/*
 * Click handler that reports the label item to the bottom bar's listener. It does nothing when no
 * listener is registered on the bar.
 */
package com.galdato.libfreecollage.widget.collage;

import android.view.View;

class LabelItemClickListener implements View.OnClickListener {

	final ViewTemplateBottomBar bar;

	LabelItemClickListener(ViewTemplateBottomBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {

		if (bar.listener != null) {
			bar.listener.onItemClicked(ViewTemplateBottomBar.TemplateBottomItem.label);
		}
	}
}
