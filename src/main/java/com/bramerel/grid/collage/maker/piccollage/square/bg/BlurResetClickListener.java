/*
 * Click handler for the blur panel's reset button that calls onBlurReset on the panel's listener,
 * and does nothing when none is set.
 */
package com.bramerel.grid.collage.maker.piccollage.square.bg;

import android.view.View;

class BlurResetClickListener implements View.OnClickListener {
	final SquareBlurView view;

	BlurResetClickListener(SquareBlurView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.listener != null) {
			view.listener.onBlurReset();
		}

	}

}
