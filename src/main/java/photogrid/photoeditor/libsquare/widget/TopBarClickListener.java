/*
 * Reports share area clicks to the top bar's listener as action 3, and does nothing when no
 * listener is set.
 */
package photogrid.photoeditor.libsquare.widget;

import android.view.View;

class TopBarClickListener implements View.OnClickListener {
	final TopBar topBar;

	TopBarClickListener(TopBar topBar) {
		super();
		this.topBar = topBar;
	}

	@Override
	public void onClick(View v) {
		if(topBar.topBarListener !=null)
			topBar.topBarListener.onTopBarClick(3);
	}
}
