/*
 * Bitmap-load listener bound to one list cell. It crops the loaded bitmap to a circle when the
 * resource asks for that. It then shows the result in the cell's image view and keeps it on the
 * holder.
 */
package com.galdato.libfreecollage.view;

import android.graphics.Bitmap;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.OnBitmapLoadListener;

class ImageLoadCallback implements OnBitmapLoadListener {
	final BMWBRes res;
	final ResListAdapter.ViewHolder holder;

	final ResListAdapter adapter;

	ImageLoadCallback(ResListAdapter adapter, BMWBRes res, ResListAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.res = res;
		this.holder = holder;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		if (bitmap != null) {
			if (res.isCircle()) {
				Bitmap b = adapter.cropToCircle(bitmap);
				// The original is recycled only when a usable cropped copy exists. A failed crop
				// falls back to the uncropped bitmap.
				if (b != null && !b.isRecycled()) {
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
					}
					bitmap = b;
				}
			}
			holder.imageView.setImageBitmap(bitmap);
			holder.bitmap = bitmap;
		}
	}

}
