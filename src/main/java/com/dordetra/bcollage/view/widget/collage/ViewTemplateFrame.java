/*
 * Horizontal list of frame borders built at construction from a FrameBorderManager of the BASIC
 * collage type. The resources are copied in manager order into a ResListAdapter, so a tapped
 * position maps back to the manager's resource at the same index. A tap highlights the item in the
 * adapter and then passes the resource to the FrameSelectorListener, if one is set.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.dordetra.bcollage.frame.res.FrameBorderManager;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.ResListAdapter;
import org.syneno.bcollage.R;

public class ViewTemplateFrame extends FrameLayout implements AdapterView.OnItemClickListener{
    private BMWBHorizontalListView listView;
    
    private FrameBorderManager frameManager;
    
    /**
     * Null until setOnTemplateFrameSeletorListener is called; taps then only move the highlight.
     */
    private FrameSelectorListener listener;
    
	ResListAdapter adapter;    

	public interface FrameSelectorListener{
		void onFrameSelected(BMWBRes res);
	}

	public ViewTemplateFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.c_view_template_frame, this, true);
		
		listView = (BMWBHorizontalListView) findViewById(R.id.frameList);

		loadFrames();
	}
	
	/**
	 * Creates the manager once, copies each resource by index, and disposes any earlier adapter
	 * before attaching a new one.
	 */
	private void loadFrames(){
		if(frameManager == null)
			frameManager = new FrameBorderManager(getContext(), FrameBorderManager.CollageType.BASIC);
		
		int numRes = frameManager.getCount();
		BMWBRes[] resources = new BMWBRes[numRes];
		for(int i = 0; i < numRes; ++i){
			BMWBRes res = frameManager.getRes(i);
			resources[i] = res;
		}

		if(adapter != null)
			adapter.dispose();
		adapter = null;
		
		adapter = new ResListAdapter(getContext(), resources);
		adapter.setItemSize(65, 55, 55);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The highlight is set before the lookup, so it moves even when no listener is registered.
		adapter.setSelectPosition(position);
		BMWBRes res = null;
		// res stays null without a manager, and the listener still receives that null.
		if(frameManager != null){
			res = frameManager.getRes(position);
		}
		if(listener != null)
			listener.onFrameSelected(res);
	}

	public void setOnTemplateFrameSeletorListener(FrameSelectorListener listener){
		this.listener = listener;
	}

}
