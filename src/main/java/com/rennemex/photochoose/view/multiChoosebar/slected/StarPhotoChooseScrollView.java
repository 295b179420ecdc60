/*
 * Keeps a horizontal, scrollable strip of chosen media items. addItem inflates one entry per item,
 * tags the entry view with the item, stores a holder keyed by its delete button, and caches the
 * thumbnail bitmap keyed by its ImageView. The delete button's ThumbnailClickListener reads both
 * maps, recycles the bitmap, removes the entry, and reports the item through the
 * ItemRemovalListener. The getters read back from the container's children, so their results
 * follow the children's left-to-right order.
 */
package com.rennemex.photochoose.view.multiChoosebar.slected;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.grid.collage.maker.piccollage.utils.display.ScreenUtils;
import com.rennemex.photochoose.item.StarImageMediaItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * StarPhotoChooseScrollView.java只处理横向滚动条的逻辑
 *
 *
 */
public class StarPhotoChooseScrollView extends HorizontalScrollView {
	/**
	 * Groups one entry's views; holderMap maps the delete button to it, so a click can reach the
	 * entry's thumbnail view.
	 */
	class ChosenItemHolder {
		/** 选中项的View */
		View itemView;

		/** 图片缩略图View */
		ImageView thumbView;
		/** 删除按钮 */
		ImageView deleteButton;

		
		public void release() {    	
		}
	}
	
	/** 显示缩略图的容器 */
	LinearLayout itemContainer;

	/** HashMap对象，用来存储添加到缩略图栏内的Bitmap对象 */
	final HashMap<View, Bitmap> bitmapMap = new HashMap<View, Bitmap>();
	/** 删除项的监听器 */
	ItemRemovalListener callback;
	/** HashMap存储的是删除按钮对应的holder对象 */
	final HashMap<View, ChosenItemHolder> holderMap = new HashMap<View, ChosenItemHolder>();

	public StarPhotoChooseScrollView(Context context) {
		super(context);
		initViews();
	}

	public StarPhotoChooseScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	/**
	 * Each child's tag is the StarImageMediaItem set by addItem; an empty strip gives an empty
	 * list.
	 */
	public List<StarImageMediaItem> getChoosedMeidiaItem() {
		List<StarImageMediaItem> result = new ArrayList<StarImageMediaItem>();
		for (int i = 0; i < itemContainer.getChildCount(); i++) {
			result.add((StarImageMediaItem) itemContainer.getChildAt(i).getTag());
		}
		return result;
	}

	public List<Uri> getChoosedUris() {
		List<Uri> result = new ArrayList<Uri>();
		for (int i = 0; i < itemContainer.getChildCount(); i++) {
			result.add(((StarImageMediaItem) itemContainer.getChildAt(i).getTag()).getUri());
		}
		return result;
	}

	public int getCount() {
		return itemContainer.getChildCount();
	}

	public void setCallback(ItemRemovalListener callback) {
		this.callback = callback;
	}

	/**
	 * Each cached ImageView is cleared before its bitmap is recycled, so no view keeps drawing a
	 * recycled bitmap. The map is then emptied. The cast holds because addItem only uses thumbnail
	 * ImageViews as keys.
	 */
	private void recycleBitmaps() {
		if (bitmapMap != null) {
			Iterator<Map.Entry<View, Bitmap>> iter = bitmapMap.entrySet()
					.iterator();
			while (iter.hasNext()) {
				Map.Entry<View, Bitmap> entry = iter.next();
				((ImageView) entry.getKey()).setImageBitmap(null);
				Bitmap bitmap = entry.getValue();
				if (bitmap == null)
					continue;
				if (!bitmap.isRecycled())
					bitmap.recycle();
			}
			bitmapMap.clear();
		}
	}

	/**
	 * This container is the scroll view's single direct child, as HorizontalScrollView allows only
	 * one. Its width wraps its content, so it can grow past the visible width and scroll, with 10
	 * dp of padding on the left.
	 */
	private void initViews() {
		itemContainer = new LinearLayout(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		itemContainer.setLayoutParams(params);
		itemContainer.setOrientation(LinearLayout.HORIZONTAL);
		itemContainer.setPadding(ScreenUtils.dpToPx(getContext(), 10.0F), 0, 0, 0);
		addView(itemContainer);
	}

	/**
	 * Scrolls only when there are at least two entries and the last entry's right edge lies past
	 * the visible width. For example, a width of 720 px and a right edge of 900 px gives
	 * smoothScrollTo(900, 0).
	 */
	private void scrollToEnd() {
		if (itemContainer.getChildCount() >= 2) {
			View view = itemContainer.getChildAt(itemContainer.getChildCount() - 1);
			if (view.getRight() > getWidth()) {
				smoothScrollTo(view.getRight(), 0);
			}
		}
	}

	public void addItem(StarImageMediaItem mediaItem) {
		// Any exception, including one from inflation or getThumbnail, is caught and dropped, so
		// the caller never sees a failure.
		try {
			View view = LayoutInflater.from(getContext())
					.inflate(2131493300, null);
			ImageView thumbView = (ImageView) view
					.findViewById(2131296979);
			ImageView deleteButton = (ImageView) view
					.findViewById(2131296548);
	
			// The getters and the delete click later read this tag back as the entry's item.
			view.setTag(mediaItem);
			ChosenItemHolder holder = new ChosenItemHolder();
			holder.itemView = view;
			holder.thumbView = thumbView;
			holder.deleteButton = deleteButton;
			holder.release();
			// The map is keyed by the delete button because the click listener receives that
			// button as its View.
			holderMap.put(deleteButton, holder);
	
			setItemClickListener(view, deleteButton);
			// Only a non-null thumbnail is shown and cached, and only cached bitmaps are recycled
			// later.
			Bitmap bitmap = mediaItem.getThumbnail(getContext(), 120);
	
			if (bitmap != null) {
				thumbView.setImageBitmap(bitmap);
				bitmapMap.put(thumbView, bitmap);
			}
			itemContainer.addView(view);
	
			// Runs 150 ms later through a Handler on the current thread, giving layout time to
			// update the new child's right edge, which scrollToEnd reads.
			new Handler().postDelayed(this::scrollToEnd, 150L);
		} catch (Exception e) {
		}
	}
	
	private void setItemClickListener(View view, ImageView deleteButton) {
		deleteButton.setOnClickListener(new ThumbnailClickListener(this, view));
	}
	
	/**
	 * Recycles every cached thumbnail and drops all holders, after which delete taps find no
	 * holder.
	 */
	public void clearItems() {
		recycleBitmaps();
		if (holderMap != null){
			holderMap.clear();
		}
	}
}
