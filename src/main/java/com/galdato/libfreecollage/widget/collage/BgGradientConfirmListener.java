/*
 * Dialog confirm handler that reads the current gradient from the background's gradient view and
 * hands it to the background listener. With no listener set, the gradient is not fetched at all.
 */
package com.galdato.libfreecollage.widget.collage;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;

class BgGradientConfirmListener implements DialogInterface.OnClickListener {

	final ViewTemplateBg bg;

	BgGradientConfirmListener(ViewTemplateBg bg) {
		this.bg = bg;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (bg.listener != null) {
			GradientDrawable gd = bg.gradientView.getGradientDrawable();
			bg.listener.onDrawableSelected(gd);
		}
	}
}
