/*
 * Photo editing bar for one image: it inflates its layout, attaches a separate click listener
 * object to the background and to each tool item, and sets up its filter selector lazily. The
 * source bitmap comes from the constructor and, when it is absent or recycled, from the image uri
 * or a bundled asset. initFilter hands that bitmap to the selector and subscribes to its resource
 * changes. release disposes the selector and recycles the bitmap, after which a later initFilter
 * looks the selector up and initializes it again.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dordetra.bcollage.filter.DordeTraViewSelectorFilter;

import org.galmerix.lib.bitmap.AssetBitmapLoader;
import org.galmerix.lib.bitmap.BitmapScaler;
import org.galmerix.lib.resource.BMWBRes;
import org.syneno.bcollage.R;

public class ViewTemplatePhotoEditorBar extends RelativeLayout{
	/**
	 * Only used by initFilter as a fallback source, so it must be set before initFilter to have
	 * any effect.
	 */
	Uri imageUri;

	private DordeTraViewSelectorFilter selectorFilter;

	private View hideFilterView, itemFilterView, upDownView, reversalView,
			rotateLeftView, changeImageView, bgView;

	PhotoEditorBarListener listener;
    /**
     * The bar owns this bitmap: release recycles it, including one passed to the constructor, so
     * callers must not draw it after release.
     */
    protected Bitmap bitmap = null;

	public ViewTemplatePhotoEditorBar(Context context, final Bitmap cacheBitmap) {
		super(context);
		this.bitmap = cacheBitmap;

		initViews(context);
	}
	
	public void setImageUri(Uri uri){
		imageUri = uri;
	}

	public void setOnViewFreePhotoEditorBarListener(
			PhotoEditorBarListener listener) {
		this.listener = listener;
	}
	
	/**
	 * GONE rather than INVISIBLE, so the hidden change-image and rotate items also give up their
	 * space in the layout.
	 */
	public void setRatationVisible(boolean flag){
		if(flag){
			changeImageView.setVisibility(View.VISIBLE);
			rotateLeftView.setVisibility(View.VISIBLE);
		}else{
			changeImageView.setVisibility(View.GONE);
			rotateLeftView.setVisibility(View.GONE);
		}
	}

	/**
	 * Each listener object gets a reference back to this bar; the views are found only after the
	 * layout is inflated into this bar.
	 */
	private void initViews(Context context) {
		((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.c_view_photoeditor, this, true);

		bgView = findViewById(R.id.bg);
		bgView.setOnClickListener(new PhotoEditorBarClickListener(this));
		hideFilterView = findViewById(R.id.hide_filter);
		hideFilterView.setOnClickListener(new BarFirstClickListener(this));
		itemFilterView = findViewById(R.id.item_filter);
		itemFilterView.setOnClickListener(new BarResetClickListener(this));
		upDownView = findViewById(R.id.item_updown);
		upDownView.setOnClickListener(new BarSecondClickListener(this));
		reversalView = findViewById(R.id.item_reversal);
		reversalView.setOnClickListener(new BarThirdClickListener(this));
		rotateLeftView = findViewById(R.id.item_rotate_left);
		rotateLeftView.setOnClickListener(new BarFourthClickListener(this));
		changeImageView = findViewById(R.id.item_change_image);
		changeImageView.setOnClickListener(new BarFifthClickListener(this));
	}

	public interface PhotoEditorBarListener {
		void onClose();

		void onFilterClick();

		void onImageChanged(BMWBRes filter, String strFilterName, int threadID,
				int seekbarProgress);

		void onFlip();

		void onRotate();

		void onChangeImageClick();
	}

	/**
	 * Does its work only while selectorFilter is null, so repeated calls are no-ops until release
	 * clears it.
	 */
	final void initFilter() {
		if (selectorFilter == null) {
			selectorFilter = (DordeTraViewSelectorFilter) findViewById(R.id.viewSelectorFilter);

	        // Fall back to the image uri, then to a bundled sample image
	        if (bitmap == null || bitmap.isRecycled())
	        {
	            if (imageUri != null) {
	                // The uri image is loaded through BitmapScaler with 300 as its size argument,
	                // and the result is checked again below.
	                bitmap = BitmapScaler.scaleFromUri(getContext(), imageUri, 300);
	            }
	            if (bitmap == null || bitmap.isRecycled())
	            {
	            	bitmap = AssetBitmapLoader.loadBitmap(getContext().getResources(), "filter/mm.jpg");
	            }
	        }
	        // The bitmap must be set before init, and the resource-change listener is attached
	        // after init.
	        selectorFilter.setSrcBitmap(bitmap);
	        selectorFilter.init();
	        selectorFilter.setWBOnResourceChangedListener(new BarResourceChangeListener(this));
	        selectorFilter.setVisibility(VISIBLE);
	    }
	}
	
	public void release(){
		if (selectorFilter != null) {
			selectorFilter.dispose();
		}
		// Cleared even when it was already null, so a later initFilter always starts from a fresh
		// lookup.
		selectorFilter = null;

		if ((bitmap != null) && (!bitmap.isRecycled())) {
			bitmap.recycle();
			// Nulling the field makes a later initFilter reload the image from the uri or the
			// asset.
			bitmap = null;
		}
	}
}
