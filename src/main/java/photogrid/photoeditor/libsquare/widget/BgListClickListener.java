/*
 * Reports taps in the background bar's second list to the bar's listener, using the item from the
 * second adapter, and hides the alpha seek bar.
 */
package photogrid.photoeditor.libsquare.widget;

import android.view.View;
import android.widget.AdapterView;

import org.galmerix.lib.resource.BMWBRes;

class BgListClickListener implements AdapterView.OnItemClickListener {
	final SquareBgBarNewView bgBar;

	BgListClickListener(SquareBgBarNewView bgBar) {
		super();
		this.bgBar = bgBar;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Nothing happens unless both the listener and the second adapter exist.
		if (bgBar.listener != null) {
			if (bgBar.bgAdapterTwo != null) {
				bgBar.listener.onNewBgSelected((BMWBRes) bgBar.bgAdapterTwo.getItem(position), position);
				bgBar.seekBarLayout.setVisibility(View.INVISIBLE);
			}
		}
	}
}
