/*
 * Click handler that hides the given adjust view by making it invisible, so the view keeps its
 * layout space instead of collapsing.
 */
package com.galdato.libfreecollage.widget.collage;

import android.view.View;

import com.dordetra.bcollage.view.widget.collage.ViewTemplateAdjust;

class AdjustHideClickListener implements View.OnClickListener {

	final ViewTemplateAdjust adjust;

	AdjustHideClickListener(ViewTemplateAdjust adjust) {
		this.adjust = adjust;
	}

	@Override
	public void onClick(View v) {
		adjust.setVisibility(View.INVISIBLE);
	}
}
