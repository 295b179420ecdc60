/*
 * Dialog button handler that resets the background view's color picker when its button is clicked.
 */
package com.galdato.libfreecollage.widget.collage;

import android.content.DialogInterface;

class BgClearDialogListener implements DialogInterface.OnClickListener {

	final ViewTemplateBg bg;

	BgClearDialogListener(ViewTemplateBg bg) {
		this.bg = bg;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		bg.colorPickerView.reset();
	}
}
