/*
 * Item click handler for the group list that records the tapped row as currentPosition, which
 * reset, setPhotosCount and scan results reuse, then opens that group.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
	final ThemePhotoSelectView view;

	GridItemClickListener(ThemePhotoSelectView view) {
		this.view = view;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int index, long paramLong) {
		this.view.currentPosition = index;
		this.view.showGroup(index);
	}
}
