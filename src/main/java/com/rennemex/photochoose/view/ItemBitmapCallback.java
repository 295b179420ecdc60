/*
 * Routes a loaded bitmap either to the item view's own ImageView or, when the item view has a
 * grid, to the grid child whose tag matches the uri.
 */
package com.rennemex.photochoose.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.rennemex.loader.LoadCallback;

class ItemBitmapCallback implements LoadCallback {
	final StarPhotoItemView itemView;
	
	ItemBitmapCallback(StarPhotoItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String uriPath) {
		if(itemView.gridView != null) {
			String tagName = "GridViewImageView"+uriPath;
			ImageView imageView = (ImageView) itemView.gridView.findViewWithTag(tagName);
			if(bitmap != null && !bitmap.isRecycled() && imageView != null) {
				imageView.setImageBitmap(bitmap);
			} else if(bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			
		} else {
			itemView.imageView.setImageBitmap(bitmap);
		}
	}
}
