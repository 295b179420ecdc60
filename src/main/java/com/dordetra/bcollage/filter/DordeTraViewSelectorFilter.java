/*
 * Shows one list item per filter from a FilterDataAdapter. The calls go in order: setSrcBitmap
 * makes this view's own copy, then init hands that copy to every filter and rebuilds the list. A
 * tap selects its item and, if a listener is set, reports it. dispose frees the list, the filters
 * and the copy, and setSrcBitmap and init can run again after it.
 */
package com.dordetra.bcollage.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import org.galmerix.instafilter.res.GPUFilterRes;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.view.OnResourceChangedListener;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.ResListAdapter;

import photogrid.photoeditor.libsquare.manager.FilterDataAdapter;

/**
 * Filter picker for one grid cell: each item previews its filter on a small square copy of the
 * cell's bitmap, and a pick is reported to the resource listener.
 */
public class DordeTraViewSelectorFilter extends FrameLayout implements AdapterView.OnItemClickListener {

    private BMWBHorizontalListView listView;
    private ResListAdapter listAdapter;
    private FilterDataAdapter filterAdapter;
    /**
     * This view's own thumbnail copy. It is recycled by setSrcBitmap and dispose and is never the
     * caller's bitmap.
     */
    private Bitmap srcBitmap;
    private OnResourceChangedListener resourceListener;

    public DordeTraViewSelectorFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new BMWBHorizontalListView(context, null);
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Keeps an own centre-cropped 100 px square copy, so the caller may recycle its bitmap. */
    public void setSrcBitmap(Bitmap bitmap) {
        // The previous copy belongs to this view, so it is recycled before it is replaced.
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        srcBitmap = ThumbnailUtils.extractThumbnail(bitmap, 100, 100);
        // When extractThumbnail returns its input itself, a mutable ARGB_8888 copy is taken
        // instead. Recycling srcBitmap later then never touches the caller's bitmap.
        if (srcBitmap != null && srcBitmap == bitmap) {
            srcBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
    }

    /** Builds the filter list with the current source bitmap as every item's preview. */
    public void init() {
        // The filter adapter is built once and reused by later init calls until dispose drops it.
        if (filterAdapter == null) {
            filterAdapter = new FilterDataAdapter(getContext());
        }
        int count = filterAdapter.getCount();
        BMWBRes[] resources = new BMWBRes[count];
        // Every filter gets the same preview source, so setSrcBitmap has to come first. A null
        // source is passed to each filter unchanged.
        for (int i = 0; i < count; i++) {
            GPUFilterRes res = (GPUFilterRes) filterAdapter.getRes(i);
            res.setSrcBitmap(srcBitmap);
            resources[i] = res;
        }
        // The old list adapter is disposed before it is replaced.
        if (listAdapter != null) {
            listAdapter.dispose();
        }
        listAdapter = new ResListAdapter(getContext(), resources);
        listAdapter.setItemSize(62, 60, 50);
        listAdapter.setSelectedBorderColor(Color.rgb(246, 203, 76));
        listAdapter.setSelectedBorderWidth(3f);
        // The first filter starts selected.
        listAdapter.setSelectPosition(0);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
    }

    public void setWBOnResourceChangedListener(OnResourceChangedListener listener) {
        this.resourceListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection moves even when no listener is set. The listener receives the item, its
        // name, the item count and the tapped position.
        listAdapter.setSelectPosition(position);
        if (resourceListener != null) {
            BMWBRes res = listAdapter.getItem(position);
            resourceListener.onResourceChanged(res, res.getName(), listAdapter.getCount(), position);
        }
    }

    /** Releases the list, the filters' previews and the source copy; init() may run again after. */
    public void dispose() {
        // The list lets go of its adapter before that adapter is disposed.
        listView.setAdapter(null);
        if (listAdapter != null) {
            listAdapter.dispose();
            listAdapter = null;
        }
        // Each filter's resources are released. Nulling the adapter makes the next init build a
        // new one.
        if (filterAdapter != null) {
            for (int i = 0; i < filterAdapter.getCount(); i++) {
                ((GPUFilterRes) filterAdapter.getRes(i)).release();
            }
            filterAdapter = null;
        }
        if (srcBitmap != null && !srcBitmap.isRecycled()) {
            srcBitmap.recycle();
        }
        // srcBitmap is null after dispose, so an init without a new setSrcBitmap gives every
        // filter a null source.
        srcBitmap = null;
    }
}
