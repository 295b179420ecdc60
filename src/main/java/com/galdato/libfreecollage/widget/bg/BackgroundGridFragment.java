/*
 * Hosts a six-column grid of background presets for one page and source, and reports taps to an
 * OnBackgroundSelectedListener. setSource must be called before the view is created, because
 * onCreateView builds a fresh adapter and loads items from category and sourceId. Both values are
 * saved in the instance state and restored in onCreate, so a recreated fragment shows the same
 * page. onDestroy clears the adapter to release the cell bitmaps.
 */
package com.galdato.libfreecollage.widget.bg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.galdato.libfreecollage.R;

import org.galmerix.lib.resource.BMWBRes;

public class BackgroundGridFragment extends Fragment {
    BackgroundGridAdapter adapter;
    OnBackgroundSelectedListener listener;
    private GridView gridView;
    int category;
    private int sourceId;
    private static final String KEY_CATEGORY = "bg_grid_category";
    private static final String KEY_SOURCE_ID = "bg_grid_source_id";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current field values act as defaults when a key is absent.
            category = savedInstanceState.getInt(KEY_CATEGORY, category);
            sourceId = savedInstanceState.getInt(KEY_SOURCE_ID, sourceId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CATEGORY, category);
        outState.putInt(KEY_SOURCE_ID, sourceId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bg_grid_fragment, container, false);
        gridView = (GridView) view.findViewById(R.id.gridView);


        adapter = new BackgroundGridAdapter();
        adapter.setContext(getActivity());

        // Items are loaded before setAdapter, so the grid's first layout already sees the full
        // page.
        adapter.loadItems(category, sourceId);
        gridView.setOnItemClickListener(new GridItemClickListener(
                BackgroundGridFragment.this));
        gridView.setAdapter(adapter);
        // Six columns matches the adapter's one-sixth swatch width.
        gridView.setNumColumns(6);

        return view;

    }

    public void onDestroy() {
        clearAdapter();
        super.onDestroy();
    }


    /**
     * On background selected listener.
     */
    public interface OnBackgroundSelectedListener {

        /**
         * category is the page index the fragment was showing when the tap happened.
         */
        void onBackgroundSelected(BMWBRes item, int category);

    }

    public void clearAdapter() {
        if (adapter != null)
            adapter.clear();
    }

    public void setListener(OnBackgroundSelectedListener listener) {
        this.listener = listener;
    }


    public void setSource(int category, int sourceId) {
        this.category = category;
        this.sourceId = sourceId;

    }
}
