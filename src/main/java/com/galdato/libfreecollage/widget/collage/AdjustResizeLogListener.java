/*
 * Click handler that only writes a verbose log entry under the adjust view's tag. It keeps a
 * reference to the adjust view but never changes it.
 */
package com.galdato.libfreecollage.widget.collage;

import android.util.Log;
import android.view.View;

import com.dordetra.bcollage.view.widget.collage.ViewTemplateAdjust;

class AdjustResizeLogListener implements View.OnClickListener {

	final ViewTemplateAdjust adjust;

	AdjustResizeLogListener(ViewTemplateAdjust adjust) {
		this.adjust = adjust;
	}

	@Override
	public void onClick(View v) {
		Log.v(ViewTemplateAdjust.TAG, "resize_function_layout");
	}
}
