/*
 * Handles taps in the background bar's first list: item 2 swaps to the color panel, and any other
 * item goes to the bar's listener and decides whether the alpha seek bar shows.
 */
package photogrid.photoeditor.libsquare.widget;

import android.view.View;
import android.widget.AdapterView;

import org.galmerix.lib.resource.BMWBRes;

class BgItemClickListener implements AdapterView.OnItemClickListener {
	final SquareBgBarNewView bgBar;

	BgItemClickListener(SquareBgBarNewView bgBar) {
		super();
		this.bgBar = bgBar;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Item 2 opens the color panel instead of selecting a background, so no listener is told.
		if (position == 2) {
			bgBar.colorLayout.setVisibility(View.VISIBLE);
			bgBar.bgListOne.setVisibility(View.INVISIBLE);
			bgBar.seekBarLayout.setVisibility(View.INVISIBLE);
			
			bgBar.ensureBgAdapterTwo();
			return;
		}
		
		if (bgBar.listener != null) {
			if (bgBar.bgAdapterOne != null) {
				bgBar.listener.onNewBgSelected((BMWBRes) bgBar.bgAdapterOne.getItem(position), position);
				// Items 0 and 1 hide the seek bar; items above 2 reset it to 0 and show it.
				if(position < 2) {
					bgBar.seekBarLayout.setVisibility(View.INVISIBLE);
				} else {
					bgBar.bgSeekBar.setProgress(0);
					bgBar.seekBarLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
