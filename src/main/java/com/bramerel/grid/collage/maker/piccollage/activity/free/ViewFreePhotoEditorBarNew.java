/*
 * Bottom editor bar for a single collage photo, offering a filter strip and flip controls. The
 * constructor inflates the layout and wires four buttons to small click listeners, which call back
 * into this view or its EditorBarListener. showFilterBar builds the filter strip only when first
 * asked, loading from imageUri rather than from the bitmap passed in. So setImageUri must be
 * called before the filter button is used. release empties the strip container and recycles the
 * source bitmap.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.lib.filterbar.SquareUILidowFilterView;

import org.galmerix.lib.scale.BitmapScaler;
import org.galmerix.lib.screen.ScreenUtils;
import org.galmerix.lib.resource.BMWBRes;

/**
 * 图片编辑控制,滤镜和镜像
 * 
 */
public class ViewFreePhotoEditorBarNew extends RelativeLayout {
	

	/**
	 * Owned by this bar: release recycles it, so callers must not use it after release.
	 */
	protected Bitmap sourceBitmap;

	View panelView;
	private View btnConfirm, btnFilter, btnCancel, btnReset;
	/**
	 * May be null; each click listener that uses it checks for null first.
	 */
	EditorBarListener listener;

    private Context context;
    private Bitmap filterSourceBitmap;
	private FrameLayout filterContainer;
	private SquareUILidowFilterView filterBar;

	/**
	 * Read only by showFilterBar, so it must be set before the filter strip is opened.
	 */
	Uri imageUri;

	public ViewFreePhotoEditorBarNew(Context context, Bitmap bitmap) {
		super(context);
        this.context = context;
        sourceBitmap = bitmap;
        initViews(context);
	}

	public void setImageUri(Uri uri) {
		this.imageUri = uri;
	}

	public void setOnViewFreePhotoEditorBarListener(EditorBarListener l) {
		listener = l;
	}

	public interface EditorBarListener {
		void onFilterSelected(BMWBRes res, String materialId, int group, int index);

		void onFlipOpen();

        void onFlipClose();

        void onClose();
	}

	private void initViews(Context context) {
		LayoutInflater layoutInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with attachToRoot true adds the layout under this view, so findViewById on
		// rootView finds the buttons.
		View rootView = layoutInflater.inflate(R.layout.panel_free_editor_2,
				this, true);
		filterContainer = (FrameLayout) rootView.findViewById(R.id.filter_container);

        //编辑ToggleView
		btnConfirm = rootView.findViewById(R.id.btn_free_edit_confirm);
		btnConfirm.setOnClickListener(new ToggleClickListener(this));

		panelView = rootView.findViewById(R.id.panel_view_default);
        //滤镜
		btnFilter = rootView.findViewById(R.id.action_button_filter);
		btnFilter.setOnClickListener(new FilterClickListener(this));

        //翻转取消
		btnCancel = rootView.findViewById(R.id.btn_free_edit_cancel);
        btnCancel.setOnClickListener(new CancelClickListener(this));
        //翻转确认
		btnReset = rootView.findViewById(R.id.action_btn_flip_confirm);
		// The flip-confirm button is held in btnReset, and a tap on it triggers onFlipOpen.
		btnReset.setOnClickListener(new ConfirmClickListener(this));
	}

	final void showFilterBar() {
		// Once the strip exists, later calls return here, so they neither reload the image nor
		// hide the default panel again.
		if (null != filterBar) {
			return;
		}

		// The photo is loaded again from imageUri through BitmapScaler with a size argument of
		// 1200, separate from sourceBitmap.
		filterSourceBitmap = BitmapScaler.loadFromUri(context, imageUri, 1200);
		filterBar = new SquareUILidowFilterView(context, 0);

		// The icon is 58 dp scaled by display density, then divided by 1.5. On a density of 3.0
		// this gives 58 * 3.0 / 1.5 = 116 px square.
		int iconSize = (int)(
				58 * getResources().getDisplayMetrics().density / 1.5);
		Bitmap filterIcon = BitmapScaler.scale(filterSourceBitmap, iconSize, iconSize);
		filterBar.setFiterBitmap(filterIcon);

		filterBar.setOnSquareUiFilterToolBarViewListener(
				new FilterBarListener(this));

		// The strip slides up from 120 dp below its place over 200 ms.
		TranslateAnimation animation = createSlideInAnimation(120);
		filterBar.startAnimation(animation);
		// Adds the strip only if the container does not already hold it.
		if (filterContainer.indexOfChild(filterBar) < 0) {
			filterContainer.addView(filterBar);
		}
		// Hiding the default panel marks filter mode; ToggleClickListener checks for INVISIBLE to
		// bring the panel back.
		panelView.setVisibility(View.INVISIBLE);
	}

	public void release() {
		if (filterContainer != null) {
			filterContainer.removeAllViews();
		}
		
		// A null or already recycled bitmap is skipped, and clearing the field makes a second
		// release leave it alone.
		if (null != sourceBitmap && !sourceBitmap.isRecycled()) {
			sourceBitmap.recycle();
			sourceBitmap = null;
		}
	}

	private TranslateAnimation createSlideAnimation(int offset, int duration) {
		int fromOffset = ScreenUtils.dip2px(context, offset);
		// Moves only on the y axis, from fromOffset pixels below to the view's own position.
		TranslateAnimation translate = new TranslateAnimation(0, 0, fromOffset, 0);
		translate.setDuration(duration);
		return translate;
	}

	private TranslateAnimation createSlideInAnimation(int offset) {
		return createSlideAnimation(offset, 200);
	}

}
