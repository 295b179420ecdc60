/*
 * Relays adapter data-set notifications to a HorizontalListView. A change flags the view's data as
 * changed, while an invalidation calls the view's reset instead. Both clear dataNotified, reset
 * touch state, redraw and request a new layout.
 */
package photogrid.photoeditor.libsquare.view.custome;

import android.database.DataSetObserver;

class HorizontalListAdapterObserver extends DataSetObserver {

    final HorizontalListView listView;

    HorizontalListAdapterObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        this.listView.dataChanged = true;
        this.listView.dataNotified = false;
        this.listView.resetTouchState();
        this.listView.invalidate();
        this.listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        this.listView.dataNotified = false;
        this.listView.resetTouchState();
        this.listView.reset();
        this.listView.invalidate();
        this.listView.requestLayout();
    }
}
