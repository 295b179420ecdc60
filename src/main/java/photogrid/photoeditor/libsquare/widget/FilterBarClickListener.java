/*
 * Click listener tied to a filter bar; its onClick body is empty, so clicks produce no change.
 */
package photogrid.photoeditor.libsquare.widget;

import android.view.View;

class FilterBarClickListener implements View.OnClickListener {
	final FilterBarView filterBar;

	FilterBarClickListener(FilterBarView filterBarView) {
		super();
		this.filterBar = filterBarView;
	}

	@Override
	public void onClick(View v) {
	}
}
