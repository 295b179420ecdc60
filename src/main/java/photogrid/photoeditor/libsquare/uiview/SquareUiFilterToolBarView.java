/*
 * Builds the filter strip once, in the constructor: it inflates the layout, copies every filter
 * from a FilterDataAdapter into an array, and binds that array to the hrzFilter list through a
 * HorizontalResAdapter. Taps go to a FilterItemClickListener that is given this view.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.galmerix.instafilter.resource.FilterRes;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.HorizontalResAdapter;
import org.syneno.libsquare.R;
import photogrid.photoeditor.libsquare.manager.FilterDataAdapter;

/**
 * Horizontal strip of the square editor's filters, styled like the frame strip; a tap hands the
 * filter and its position to the listener and centres the item.
 */
public class SquareUiFilterToolBarView extends FrameLayout {

    /** Told which filter was tapped. */
    public interface FilterToolBarListener {
        void onFilterItemClick(FilterRes res, int position);
    }

    /**
     * Null until setOnSquareUiFilterToolBarViewListener is called. It is package-private, so other
     * classes in this package can reach it.
     */
    FilterToolBarListener listener;
    BMWBHorizontalListView listView;
    FilterDataAdapter filterManager;
    HorizontalResAdapter adapter;
    Context context;

    public SquareUiFilterToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout is placed inside this FrameLayout. setupList must run
        // after this, or findViewById finds no hrzFilter.
        inflater.inflate(R.layout.square_ui_filter_toolbar_view, this, true);
        setupList();
    }

    public void setOnSquareUiFilterToolBarViewListener(FilterToolBarListener listener) {
        this.listener = listener;
    }

    private void setupList() {
        listView = (BMWBHorizontalListView) findViewById(R.id.hrzFilter);
        filterManager = new FilterDataAdapter(getContext());
        listView.setOnItemClickListener(new FilterItemClickListener(this));

        int count = filterManager.getCount();
        // The array is filled in the adapter's order, so strip position i is filterManager
        // position i. With no filters the array is empty.
        BMWBRes[] items = new BMWBRes[count];
        for (int i = 0; i < count; i++) {
            items[i] = filterManager.getRes(i);
        }
        adapter = new HorizontalResAdapter(getContext(), items);
        adapter.setItemWidth(75);
        adapter.setTextColor(Color.WHITE);
        // The first filter starts highlighted.
        adapter.setSelectPosition(0);
        listView.setAdapter(adapter);
    }
}
