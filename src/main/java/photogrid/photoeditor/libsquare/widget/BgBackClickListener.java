/*
 * Back-button handler for the background bar: hides the color panel and shows the first background
 * list again.
 */
package photogrid.photoeditor.libsquare.widget;

import android.view.View;

class BgBackClickListener implements View.OnClickListener {
	final SquareBgBarNewView bgBar;

	BgBackClickListener(SquareBgBarNewView bgBar) {
		super();
		this.bgBar = bgBar;
	}

	@Override
	public void onClick(View v) {
		bgBar.colorLayout.setVisibility(View.INVISIBLE);
		bgBar.bgListOne.setVisibility(View.VISIBLE);
	}
}
