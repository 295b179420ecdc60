/*
 * Fills a horizontal list with every filter from a FilterManager and, on a tap, passes the filter
 * resource at that position to the registered OnTemplateFilterSelectorListener. The manager,
 * adapter and list are created in the constructor and cleared by release.
 */
package com.galdato.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galdato.libfreecollage.R;
import com.galdato.libfreecollage.filter.manager.FilterManager;

import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.BMWBResAdapter;

public class ViewTemplateFilter extends FrameLayout implements
        AdapterView.OnItemClickListener {

    public interface OnTemplateFilterSelectorListener {

        void onFilterSelected(BMWBRes filterRes);

    }

    private GPUFilterType nowFilter = null;


    private BMWBHorizontalListView filterList;

    private FilterManager filterProvider;
    BMWBResAdapter filterAdapter;


    private OnTemplateFilterSelectorListener listener;

    public ViewTemplateFilter(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_template_filter, this, true);
        filterList = (BMWBHorizontalListView) findViewById(R.id.hrzList);
        loadFilters();
    }

    /**
     * Takes each resource by index from 0 to the manager's count minus one, so list positions
     * match manager indexes, which onItemClick relies on.
     */
    private void loadFilters() {
        if (filterProvider == null) {
            filterProvider = new FilterManager(getContext());
        }

        int resCount = filterProvider.getCount();
        BMWBRes[] filterResArray = new BMWBRes[resCount];
        for (int i = 0; i < filterResArray.length; i++) {
            filterResArray[i] = filterProvider.getRes(i);
        }

        // Disposes any earlier adapter before a new one is made; on the first call from the
        // constructor there is none.
        if (filterAdapter != null) {
            filterAdapter.dispose();
        }
        filterAdapter = null;
        filterList.setVisibility(View.VISIBLE);
        filterAdapter = new BMWBResAdapter(getContext(),
                filterResArray);
        filterList.setAdapter(filterAdapter);
        filterList.setOnItemClickListener(this);
    }

    /**
     * Clears the manager, then detaches the adapter from the list before disposing it.
     */
    public void release() {
        if (filterProvider != null) {
            filterProvider = null;
        }

        if (filterList != null) {
            filterList.setAdapter(null);
            filterList = null;
        }
        if (filterAdapter != null) {
            filterAdapter.dispose();
        }
        filterAdapter = null;
    }


    /**
     * Looks the resource up in the manager by position; if the manager has been cleared the
     * listener receives null, and with no listener the tap is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        BMWBRes filterRes = null;
        if (filterProvider != null)
            filterRes = filterProvider.getRes(position);

        if (listener != null)
            listener.onFilterSelected(filterRes);
    }


    public void setOnTemplateFilterSeletorListener(
            OnTemplateFilterSelectorListener listener) {
        this.listener = listener;
    }
}
