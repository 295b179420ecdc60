/*
 * Back control handler that calls onCancel on the image background view's listener. That listener
 * must be set before any click arrives.
 */
package com.galdato.libfreecollage.widget.collage;

import android.view.View;

class ImageBgCancelListener implements View.OnClickListener {

	final ViewTemplateImageBg imageBg;

	ImageBgCancelListener(ViewTemplateImageBg imageBg) {
		this.imageBg = imageBg;
	}

	@Override
	public void onClick(View v) {
		imageBg.listener.onCancel();
	}
}
