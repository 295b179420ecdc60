/*
 * Click listener for the selector's toggle. While the list is shown, it animates the list out,
 * clears listShown and swaps the toggle's icon; otherwise it finishes the activity.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.view.View;
import android.widget.ImageView;

class PhotoSelectorToggleClickListener implements View.OnClickListener {
	final PhotoSelectorActivity host;

	PhotoSelectorToggleClickListener(PhotoSelectorActivity photoselectoractivity) {
		host = photoselectoractivity;
	}

	@Override
	public void onClick(View view) {
		if (host.listShown) {
			host.animateListOut();
			host.listShown = false;
			((ImageView) host.findViewById(2131297498)).setImageResource(2131231772);
		} else {
			host.finish();
		}
	}
}
