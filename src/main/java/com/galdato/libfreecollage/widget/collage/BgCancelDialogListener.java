/*
 * Dialog button handler whose click does nothing, and the background view it stores is never read.
 */
package com.galdato.libfreecollage.widget.collage;

import android.content.DialogInterface;

class BgCancelDialogListener implements DialogInterface.OnClickListener {

	final ViewTemplateBg bg;
	
	BgCancelDialogListener(ViewTemplateBg bg) {
		this.bg = bg;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}
}
