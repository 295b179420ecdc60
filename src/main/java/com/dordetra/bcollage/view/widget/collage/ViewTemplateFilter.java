/*
 * Horizontal list of filters built at construction from a FilterManager: each filter resource is
 * copied in manager order into a ResListAdapter, and a tapped position is mapped back to the
 * manager's resource at the same index. That resource goes to the FilterSelectorListener, if one
 * is set; no selection highlight is kept in the adapter here.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galdato.libfreecollage.filter.manager.FilterManager;

import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.ResListAdapter;
import org.syneno.bcollage.R;

public class ViewTemplateFilter extends FrameLayout implements AdapterView.OnItemClickListener{
    private BMWBHorizontalListView listView;
    
    private GPUFilterType selectedFilter = null;
    
    private FilterManager filterManager;
    
    /**
     * Null until setOnTemplateFilterSeletorListener is called; taps are ignored while it is null.
     */
    private FilterSelectorListener listener;
    
	ResListAdapter adapter;    

	public interface FilterSelectorListener{
		void onFilterSelected(BMWBRes res);
	}

	public ViewTemplateFilter(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.c_view_template_filter, this, true);
		
		listView = (BMWBHorizontalListView) findViewById(R.id.hrzList);

		loadFilters();
	}
	
	/**
	 * Creates the manager once with this view's context, then copies each resource so array index
	 * i matches manager index i.
	 */
	private void loadFilters(){
		if(filterManager == null)
			filterManager = new FilterManager(getContext());
		
		int numRes = filterManager.getCount();
		BMWBRes[] resources = new BMWBRes[numRes];
		for(int i = 0; i < numRes; ++i){
			BMWBRes res = filterManager.getRes(i);
			resources[i] = res;
		}

		// Any earlier adapter is disposed before a new one is built from the copied array.
		if(adapter != null)
			adapter.dispose();
		adapter = null;
		
		listView.setVisibility(View.VISIBLE);
		
		adapter = new ResListAdapter(getContext(), resources);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// If the manager were missing, the listener would still be called, with a null resource.
		BMWBRes res = null;
		if(filterManager != null){
			res = filterManager.getRes(position);
		}
		if(listener != null)
			listener.onFilterSelected(res);
	}
	
	public void setOnTemplateFilterSeletorListener(FilterSelectorListener listener){
		this.listener = listener;
	}

}
