/*
 * Panel that shows background images in a horizontal list and reports the tapped one to a
 * listener. The caller first supplies images with setmImageBgList, then calls
 * setForeBackgroundBgGroupAdapter. That call copies them into displayList, builds a fresh
 * ResListAdapter and registers this view as the click handler. onItemClick marks the position
 * selected and passes the matching resource to the ImageBgListener.
 */
package com.galdato.libfreecollage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galdato.libfreecollage.R;
import com.galdato.libfreecollage.background.BgImageRes;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.util.ScreenUtils;

public class ViewBgImageBg extends FrameLayout implements AdapterView.OnItemClickListener {

	private BMWBHorizontalListView listView;
	private ImageBgListener listener;
	ResListAdapter adapter;
	private int count;
	private List<BgImageRes> displayList = new ArrayList<BgImageRes>();
	private List<BgImageRes> sourceList;

	public ViewBgImageBg(Context context) {
		super(context);

		LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		factory.inflate(R.layout.view_free_image_bg, this, true);

		listView = (BMWBHorizontalListView) findViewById(R.id.imageBgList);
		// No source list is set yet at construction, so this builds nothing. The list fills only
		// after a later call.
		setForeBackgroundBgGroupAdapter();

	}

	public ViewBgImageBg(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater factory = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		factory.inflate(R.layout.view_free_image_bg, this, true);

		listView = (BMWBHorizontalListView) findViewById(R.id.imageBgList);
		setForeBackgroundBgGroupAdapter();
	}

	/**
	 * Rebuilds displayList as a copy of sourceList in the same order. A null or empty source
	 * leaves it empty.
	 */
	public void getImageBackgroundManager() {
		if (displayList != null) {
			displayList.clear();
		}
		if (sourceList != null && sourceList.size() > 0) {
			for (int i = 0; i < sourceList.size(); i++) {
				BgImageRes res = sourceList.get(i);
				displayList.add(res);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// adapter is non-null here because the click listener is registered only after an adapter
		// has been built.
		adapter.setSelectedPosition(position);

		BgImageRes res = null;
		if (displayList != null) {
			res = displayList.get(position);
		}

		if (listener != null) {
			listener.onImageSelected(res);
		}
	}

	public void setCloseListener(OnClickListener listener) {
		findViewById(R.id.ly_return).setOnClickListener(listener);
	}

	public void setForeBackgroundBgGroupAdapter() {
		getImageBackgroundManager();
		// With no items nothing changes: any previous adapter stays in place and the list's
		// visibility is untouched.
		if (displayList != null && displayList.size() > 0) {
			count = displayList.size();
			BMWBRes[] items = new BMWBRes[count];
			for (int i = 0; i < count; i++) {
				BMWBRes res = displayList.get(i);
				items[i] = res;
			}

			if (adapter != null) {
				// Disposing releases the previous adapter before a new one takes its place.
				adapter.dispose();
			}
			adapter = null;
			listView.setVisibility(View.VISIBLE);
			adapter = new ResListAdapter(getContext(), items);
			adapter.setLayoutSize(110, 70, 70);
			adapter.setSelectedColor(getResources().getColor(R.color.app_theme_color));
			// Border width, corner radius and margin are given in dp (2, 4 and 5) and converted to
			// pixels for the screen density.
			adapter.setBorderWidth((float) ScreenUtils.dip2px(getContext(), 2f));
			adapter.setCornerRadius(true, ScreenUtils.dip2px(getContext(), 4f));
			adapter.setMargin(false, (float) ScreenUtils.dip2px(getContext(), 5f));

			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
		}
	}

	public void setOnFreeImageBg_Listener(ImageBgListener listener) {
		this.listener = listener;
	}

	public void setmImageBgList(List<BgImageRes> mImageBgList) {
		this.sourceList = mImageBgList;
	}

	public interface ImageBgListener {
		public void onImageSelected(BgImageRes res);
	}
}
