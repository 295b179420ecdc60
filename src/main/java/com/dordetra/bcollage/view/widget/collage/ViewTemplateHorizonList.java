/*
 * Horizontal picker of collage templates that starts empty and is filled only when setManager
 * receives a catalog, whose resources are copied in catalog order into a ResListAdapter. A tap
 * highlights the item and passes its resource, with that resource's icon bitmap, to the
 * TemplateChangedListener. clear drops the catalog, detaches and disposes the adapter and nulls
 * the list view, so setManager must not be called after clear.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import app.collage.template.CollageTemplateCatalog;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.ResListAdapter;
import org.syneno.bcollage.R;

public class ViewTemplateHorizonList extends FrameLayout implements AdapterView.OnItemClickListener{
	String TAG = "CollageTemplateBarView";
	
    private BMWBHorizontalListView listView;
    
    private CollageTemplateCatalog templateManager;
	ResListAdapter adapter;    

    /**
     * Public and also settable through setOnTemplateChangedListener; taps only highlight while it
     * is null.
     */
    public TemplateChangedListener changedListener;
    public interface TemplateChangedListener{
        void onTemplateSelected(Bitmap coverBmp, BMWBRes templateRes);
    }
    

	public ViewTemplateHorizonList(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.c_view_collage_template, this, true);
		
		listView = (BMWBHorizontalListView) findViewById(R.id.templateList);
		
	}
	
	/**
	 * Requires templateManager to be set; it is called only from setManager, right after that
	 * assignment.
	 */
	private void loadTemplates(){
		int numRes = templateManager.getCount();
		BMWBRes[] resources = new BMWBRes[numRes];
		for(int i = 0; i < numRes; ++i){
			BMWBRes res = templateManager.getResource(i);
			resources[i] = res;
		}
		
		if(adapter != null)
			adapter.dispose();
		adapter = null;
		
		adapter = new ResListAdapter(getContext(), resources);
		adapter.setItemSize(60, 55, 55);
		listView.setAdapter(adapter);
		// The item listener is attached only here, so onItemClick can fire only after a catalog
		// has been loaded.
		listView.setOnItemClickListener(this);

	}
	
	public void clear(){
		if(templateManager != null){
			templateManager = null;
		}
		
		if(listView != null){
			listView.setAdapter(null);
			listView = null;
		}
		
		if(adapter != null)
			adapter.dispose();
		adapter = null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// adapter and templateManager are used without null checks, which holds because clicks are
		// wired only by loadTemplates.
		adapter.setSelectPosition(position);
		
		BMWBRes res = templateManager.getResource(position);
		
		if(changedListener != null){
			changedListener.onTemplateSelected(res.getIconBitmap(), res);
		}
	}

	/**
	 * Requires setManager to have loaded an adapter first.
	 */
	public void setBorderColor(int color){
		adapter.setBorderColor(color);
	}
	
	public void setManager(CollageTemplateCatalog templateManager){
		// A null catalog is ignored and the current catalog and list stay as they were.
		if(templateManager == null){
			return;
		}
		
		this.templateManager = templateManager;
		
		loadTemplates();
	}

    public void setOnTemplateChangedListener(TemplateChangedListener listener){
        this.changedListener = listener;
    }

}
