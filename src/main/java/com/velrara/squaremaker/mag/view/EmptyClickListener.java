/*
 * Click handler that ignores every click; it only keeps a reference to a mag view.
 */
package com.velrara.squaremaker.mag.view;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	final MagView magView;

	EmptyClickListener(MagView magView) {
		this.magView = magView;
	}

	@Override
	public void onClick(View view) {
	}
}
