/*
 * Handles a tap on a filter list item. It looks up the filter resource at the tapped position,
 * reports it with that position to the filter toolbar's listener, then scrolls the list to centre
 * the item and marks it selected in the adapter. Without a listener, nothing after the lookup
 * happens.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.view.View;
import android.widget.AdapterView;

import org.galmerix.instafilter.resource.FilterRes;
import org.galmerix.lib.util.ScreenUtils;

class FilterItemClickListener
        implements AdapterView.OnItemClickListener {

    final SquareUiFilterToolBarView filterToolBar;

    FilterItemClickListener(SquareUiFilterToolBarView squareUiFilterToolBarView) {
        this.filterToolBar = squareUiFilterToolBarView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {
        // The adapter position indexes the filter manager directly, so the list's order has to
        // match the manager's order.
        FilterRes filterBean = (FilterRes) filterToolBar.filterManager.getRes(position);
        if (filterToolBar.listener != null) {
            filterToolBar.listener.onFilterItemClick(filterBean, position);
            if (filterToolBar.listView != null) {
                // scroll so that the tapped item ends up centred on screen
                int offset = ScreenUtils.dpToPx(filterToolBar.context, 75.0F) * position
                        + (ScreenUtils.dpToPx(filterToolBar.context, 75.0F) - ScreenUtils.getScreenWidth(filterToolBar.context)) / 2;
                // For example, if 75dp is 150px on a 1080px-wide screen, position 4 gives 600 +
                // (150 - 1080) / 2 = 600 - 465 = 135. At position 0 the offset is negative.
                filterToolBar.listView.scrollToOffset(offset);
            }

            // The highlight is updated only inside the listener branch, so with no listener the
            // tapped item is not shown as selected.
            filterToolBar.adapter.setSelectedPosition(position);
        }
    }
}
