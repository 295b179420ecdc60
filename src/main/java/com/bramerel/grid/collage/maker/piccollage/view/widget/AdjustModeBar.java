/*
 * Inflates a bar holding a BMResImageLayout and fills it with adjustment items on demand. Each
 * item tap goes through an inner forwarder, which first runs onSelectionChanged and then hands the
 * same view, index and path to the outside listener, if one is set. refresh disposes any earlier
 * adapter, builds a new AdjustResList, resets the selection to the first item and makes the bar
 * visible.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bramerel.grid.collage.maker.piccollage.R;

import org.galmerix.lib.resource.adapter.ResImageAdapter;
import org.galmerix.lib.resource.view.BMResImageLayout;

public class AdjustModeBar extends RelativeLayout {
	/**
	 * Public, so it can be set directly or through the setter; while it is null, taps reach only
	 * onSelectionChanged.
	 */
	public BMResImageLayout.ItemClickListener itemClickListener;
	private BMResImageLayout imageLayout;
	private ResImageAdapter adapter;

	private Context context;

	public void setItemClickListener(BMResImageLayout.ItemClickListener listener) {
		this.itemClickListener = listener;
	}
	
	private class ItemClickForwarder implements BMResImageLayout.ItemClickListener {

		@Override
		public void onItemClick(View view, int index, String path) {
			onSelectionChanged();
			if (itemClickListener != null) {
				itemClickListener.onItemClick(view, index, path);
			}
		}
		
	}
	
	public AdjustModeBar(Context context) {
		super(context);
		initView(context);
	}

	public AdjustModeBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	/**
	 * The context is kept because refresh needs it to build the adapter. Inflation must come
	 * before findViewById, or the image layout would not be found.
	 */
	private void initView(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.layout_adjust_mode_bar, this, true);
		this.context = context;
		imageLayout = (BMResImageLayout) findViewById(R.id.image_layout);
		// Set straight on the layout's field, so every item tap passes through the forwarder.
		imageLayout.itemClickListener = new ItemClickForwarder();
	} 
    
    private void onSelectionChanged() {
    }
    
	public void refresh() {
		if (adapter != null) {
			// The old adapter is disposed before it is replaced, so at most one adapter is held at
			// a time.
			adapter.dispose();
			adapter = null;
		}
		adapter = new AdjustResList(context);
		adapter.setImageSize(35, 35);
		// The selection is reset to index 0 before the new adapter is attached.
		imageLayout.setSelectImageLocation(0);
		imageLayout.setAdapter(adapter);
		setVisibility(View.VISIBLE);
	}
}
