/*
 * Shows one page of the sticker pager as a five-column grid filled by its own StickerGridAdapter.
 * setPageAndCategory must be called before the view is created, because onCreateView passes the
 * stored page and category to loadPage. Item clicks go through StickerItemClickListener, which
 * reads this fragment's adapter, page and listener fields. The adapter's bitmaps are released in
 * onDestroy, or earlier through releaseAdapter.
 */
package com.dordetra.bcollage.view.widget.sticker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.galmerix.lib.resource.BMWBRes;
import org.syneno.bcollage.R;

public class StickerGridFragment extends Fragment {

    private GridView gridView;
    StickerGridAdapter adapter;
    int page;
    private int category;

    public interface OnStickerSelectedListener {
        public void onStickerSelected(BMWBRes item, int page);
    }

    /**
     * May stay null; clicks are then ignored.
     */
    OnStickerSelectedListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.c_sticker_grid_fragment, container, false);
        this.gridView = (GridView) rootView.findViewById(R.id.gridView);
        adapter = new StickerGridAdapter();
        // Must come before loadPage, which builds its provider from the context stored here.
        adapter.initialize(this.getActivity());
        adapter.loadPage(this.page, this.category);
        this.gridView.setOnItemClickListener(new StickerItemClickListener(this));
        this.gridView.setAdapter(adapter);
        this.gridView.setNumColumns(5);

        return rootView;
    }

    @Override
    public void onDestroy() {
        releaseAdapter();
        super.onDestroy();
    }

    public void setPageAndCategory(int page, int categor) {
        this.page = page;
        this.category = categor;
    }

    public void releaseAdapter() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    public void setOnStickerSelectedListener(OnStickerSelectedListener listener) {
        this.listener = listener;
    }

}
