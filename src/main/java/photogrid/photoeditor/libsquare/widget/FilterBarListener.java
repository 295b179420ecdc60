/*
 * Relays a resource change to the filter bar's listener as onFilterSelected, passing resource,
 * message, count and index unchanged; the call is dropped when no listener is set.
 */
package photogrid.photoeditor.libsquare.widget;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.view.OnResourceChangedListener;

class FilterBarListener implements OnResourceChangedListener {
	final FilterBarView filterBar;

	FilterBarListener(FilterBarView filterBar) {
		super();
		this.filterBar = filterBar;
	}

	@Override
	public void onResourceChanged(BMWBRes res, String message, int count, int index) {
		if (filterBar.listener != null)
			filterBar.listener.onFilterSelected(res, message, count, index);
	}
}
