/*
 * Click handler that reports a top bar share press to the top bar's listener. It does nothing when
 * no listener is registered.
 */
package com.galdato.libfreecollage.widget.collage;

import android.view.View;

class TopShareClickListener implements View.OnClickListener {

	final TemplateTopBar topBar;

	TopShareClickListener(TemplateTopBar topBar) {
		this.topBar = topBar;
	}

	@Override
	public void onClick(View v) {
		if (topBar.listener != null) {
			topBar.listener.onTopBarClicked(TemplateTopBar.TemplateTopBarType.TOP_SHARE);
		}
	}
}
