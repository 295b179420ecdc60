/*
 * Click handler bound to one fixed position of a common bar. A click passes that stored index to
 * the bar's listener, if one is registered.
 */
package com.galdato.libfreecollage.widget.collage;

import android.view.View;

class CommonBarClickListener implements View.OnClickListener {

	final int index;
	final CommonBarView bar;

	CommonBarClickListener(CommonBarView bar, int index) {
		this.bar = bar;
		this.index = index;
	}

	@Override
	public void onClick(View v) {

		if (bar.listener != null) {
			bar.listener.onCommonItemClicked(index);
		}
	}
}
