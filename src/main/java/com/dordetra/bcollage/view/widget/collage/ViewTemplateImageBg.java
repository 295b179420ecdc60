/*
 * Horizontal list of image backgrounds that stays empty until setBgImageManager supplies a
 * BgImageManager. Its resources are copied in manager order into a ResListAdapter, so a tapped
 * position maps back to the manager's resource at the same index. A tap highlights the item and
 * passes the resource to the ImageBgSelectorListener; the back area gets an ImageBgOpenListener at
 * construction.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.BgImageManager;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.ResListAdapter;
import org.syneno.bcollage.R;

public class ViewTemplateImageBg extends FrameLayout implements AdapterView.OnItemClickListener{
    private BMWBHorizontalListView listView;
    private View backButton;

    private BgImageManager imageBgManager;

    /**
     * Null until setOnTemplateImageBgSeletorListener is called; taps then only move the highlight.
     */
    ImageBgSelectorListener listener;
    
	ResListAdapter adapter;
    
	public interface ImageBgSelectorListener{
		void onImageBgSelected(BMWBRes res);
		
		void onClear();
	}
	
	public ViewTemplateImageBg(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.c_view_template_imgbg, this, true);
		
		listView = (BMWBHorizontalListView) findViewById(R.id.imgbgList);
		
		backButton = findViewById(R.id.ly_back);
		backButton.setOnClickListener(new ImageBgOpenListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// adapter is non-null here because the item listener is attached only by loadImages.
		adapter.setSelectPosition(position);
		BMWBRes res = null;
		// res stays null without a manager, and the listener still receives that null.
		if(imageBgManager != null){
			res = imageBgManager.getRes(position);
		}
		if(listener != null)
			listener.onImageBgSelected(res);
	}

	public void setOnTemplateImageBgSeletorListener(ImageBgSelectorListener listener){
		this.listener = listener;
	}
	

	/**
	 * manager must be non-null, since loadImages reads its count right away; each call rebuilds
	 * the whole list.
	 */
	public void setBgImageManager(BgImageManager manager){
		this.imageBgManager = manager;

		loadImages();
	}
	
	private void loadImages(){
		int numRes = imageBgManager.getCount();
		BMWBRes[] resources = new BMWBRes[numRes];
		for(int i = 0; i < numRes; ++i){
			BMWBRes res = imageBgManager.getRes(i);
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
}
