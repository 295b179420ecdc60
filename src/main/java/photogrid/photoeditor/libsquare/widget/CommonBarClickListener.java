/*
 * Click handler for one item of the common bar; it passes the fixed index given at construction to
 * the bar's listener, if one is set.
 */
package photogrid.photoeditor.libsquare.widget;

import android.view.View;

class CommonBarClickListener implements View.OnClickListener {
	final CommonBarView commonBar;
	final int index;

	CommonBarClickListener(CommonBarView commonBar, int index) {
		super();
		this.commonBar = commonBar;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		if (commonBar.commonClickListener != null) {
			commonBar.commonClickListener.onCommonClicked(index);
		}
	}
}
