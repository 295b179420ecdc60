/*
 * Builds a horizontal list of nine background choices and turns each tap into a request to the
 * host, a colour or gradient dialog, or a panel of images for one category. Taps are dispatched by
 * list position, so the array order in buildBgResources must match the branches in onItemClick.
 * The dialogs are built once and reused, while the image panel is rebuilt on every category tap
 * and closed through onKey. Helper listeners built with this view handle the dialog and panel
 * results, and the host listens through BgSelectorListener.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.dordetra.bcollage.resource.background.ImageBgResourceManager;

import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.ResourceListAdapter;
import org.galmerix.lib.widget.colorgradient.BMColorGradientDialogView;
import org.galmerix.lib.widget.colorpicker.BMColorPickerDialogView;
import org.syneno.bcollage.R;

public class ViewTemplateBg extends FrameLayout implements
		AdapterView.OnItemClickListener, KeyEventListener {
	AlertDialog colorPickerDialog;
	BMColorPickerDialogView colorPicker;
	BgSelectorListener bgSelectorListener;
	FrameLayout pagerLayout;
	ViewTemplateImageBg imageBgView;
	private BMWBHorizontalListView bgList;
	private ViewTemplateColorBg colorBgView;
	AlertDialog gradientDialog;
	BMColorGradientDialogView gradientView;
	ResourceListAdapter bgResAdapter;
	/**
	 * Starting colour for the picker dialog; -1 as an ARGB int is opaque white. Only the
	 * setBackgroundColor override changes it.
	 */
	private int selectedColor = -1;

	public ViewTemplateBg(Context context, AttributeSet attrs) {
		super(context, attrs);
		((LayoutInflater) getContext().getSystemService(
				"layout_inflater")).inflate(R.layout.c_view_template_bg, this,
				true);
		this.pagerLayout = ((FrameLayout) findViewById(R.id.layout_pager));
		this.bgList = ((BMWBHorizontalListView) findViewById(R.id.bgList));
		buildBgResources();
	}

	/**
	 * Entries 0 and 1 take their icons from drawable resources, and the rest take PNG files under
	 * bg/total in assets. The array order fixes the positions: 0 none, 1 colour pick, 2 gradient,
	 * 3 dot, 4 line, 5 simple, 6 grid, 7 graph, 8 texture.
	 */
	private void buildBgResources() {
		BMWBImageRes colorPickRes = new BMWBImageRes();
		colorPickRes.setName("resColorPick");
		colorPickRes.setIconType(BMWBRes.LocationType.RES);
		colorPickRes.setIconID(R.drawable.bj_2);
		colorPickRes.setIconFileName("");
		colorPickRes.setImageType(BMWBRes.LocationType.ASSERT);
		
		BMWBImageRes noneRes = new BMWBImageRes();
		noneRes.setName("resNone");
		noneRes.setIconType(BMWBRes.LocationType.RES);
		noneRes.setIconID(R.drawable.bj_1);
		noneRes.setIconFileName("");
		noneRes.setImageType(BMWBRes.LocationType.ASSERT);
		
		BMWBImageRes gradientRes = new BMWBImageRes();
		gradientRes.setName("resImgBg");
		gradientRes.setIconType(BMWBRes.LocationType.ASSERT);
		gradientRes.setIconFileName("bg/total/gradient.png");
		gradientRes.setImageType(BMWBRes.LocationType.ASSERT);
		
		BMWBImageRes dotRes = new BMWBImageRes();
		dotRes.setName("resImgBg");
		dotRes.setIconType(BMWBRes.LocationType.ASSERT);
		dotRes.setIconFileName("bg/total/dot.png");
		dotRes.setImageType(BMWBRes.LocationType.ASSERT);
		
		BMWBImageRes lineRes = new BMWBImageRes();
		lineRes.setName("resImgLine");
		lineRes.setIconType(BMWBRes.LocationType.ASSERT);
		lineRes.setIconFileName("bg/total/line.png");
		lineRes.setImageType(BMWBRes.LocationType.ASSERT);
		
		BMWBImageRes simpleRes = new BMWBImageRes();
		simpleRes.setName("resImgSimple");
		simpleRes.setIconType(BMWBRes.LocationType.ASSERT);
		simpleRes.setIconFileName("bg/total/simple.png");
		simpleRes.setImageType(BMWBRes.LocationType.ASSERT);
		
		BMWBImageRes gridRes = new BMWBImageRes();
		gridRes.setName("resImgGrid");
		gridRes.setIconType(BMWBRes.LocationType.ASSERT);
		gridRes.setIconFileName("bg/total/grid.png");
		gridRes.setImageType(BMWBRes.LocationType.ASSERT);
		
		BMWBImageRes graphRes = new BMWBImageRes();
		graphRes.setName("resImgGraph");
		graphRes.setIconType(BMWBRes.LocationType.ASSERT);
		graphRes.setIconFileName("bg/total/graph.png");
		graphRes.setImageType(BMWBRes.LocationType.ASSERT);
		
		BMWBImageRes textureRes = new BMWBImageRes();
		textureRes.setName("resImgTexture");
		textureRes.setIconType(BMWBRes.LocationType.ASSERT);
		textureRes.setIconFileName("bg/total/texture.png");
		textureRes.setImageType(BMWBRes.LocationType.ASSERT);
		
		// Reordering this array changes which action each tap triggers, because onItemClick
		// switches on position and not on name; gradientRes and dotRes share the name resImgBg.
		BMWBRes[] bgResources = { noneRes, colorPickRes, gradientRes,
				dotRes, lineRes, simpleRes, gridRes,
				graphRes, textureRes };
		// Any previous adapter is released before a new one replaces it. On the constructor's call
		// the field is still null, so nothing is released.
		if (bgResAdapter != null) {
			bgResAdapter.release();
		}
		bgResAdapter = null;
		bgResAdapter = new ResourceListAdapter(getContext(), bgResources);
		this.bgList.setAdapter(bgResAdapter);
		this.bgList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped entry is marked selected before dispatch, so the highlight moves even when
		// the tap only opens a dialog.
		bgResAdapter.setSelectedPosition(position);
		// Position 0, the none entry, sends no colour itself; it asks the host through
		// onColorPickRequested.
		if (position == 0) {
			notifyColorBgRequested();
		}
		if (position == 1) {
			showColorPickerDialog();
		}
		if (position == 2) {
			showGradientDialog();
		}
		// Positions 3 to 8 differ only in the category code passed to showImageBg. Positions
		// outside 0 to 8 match no branch and only change the selection.
		if (position == 3) {
			showImageBg(65282);
		}
		if (position == 4) {
			showImageBg(65285);
		}
		if (position == 5) {
			showImageBg(65283);
		}
		if (position == 6) {
			showImageBg(65281);
		}
		if (position == 7) {
			showImageBg(65284);
		}
		if (position == 8) {
			showImageBg(65286);
		}
	}

	/**
	 * Overrides the View method without calling super, so the view's own background stays as it is
	 * and the colour is only stored for the picker.
	 */
	@Override
	public void setBackgroundColor(int color) {
		this.selectedColor = color;
	}

	public void setOnTemplateBgSeletorListener(BgSelectorListener listener) {
		bgSelectorListener = listener;
	}

	/**
	 * The dialog and its two-colour view, seeded with the start and end colours from resources,
	 * are created on first use. Later calls reset the existing view instead of building a new one.
	 */
	protected void showGradientDialog() {
		if (gradientDialog == null) {
			gradientView = new BMColorGradientDialogView(getContext(), new int[]{
					getResources().getColor(R.color.collage_gradient_start_color),
					getResources().getColor(R.color.collage_gradient_end_color) });
			this.gradientDialog = new AlertDialog.Builder(getContext())
					.setTitle(null)
					.setView(this.gradientView)
					.setPositiveButton(R.string.alert_dialog_ok,
							new GradientConfirmListener(this))
					.setNegativeButton(R.string.alert_dialog_cancel,
							new BackgroundDialogNoopListener(this)).create();
		}else{
			gradientView.reset();
		}
		gradientDialog.show();
	}

	protected void notifyColorBgRequested() {
		if (bgSelectorListener != null) {
			bgSelectorListener.onColorPickRequested();
		}
	}

	/**
	 * The picker is built once, starting at selectedColor, with the alpha slider and hex entry
	 * hidden, and ColorPickListener receives its changes. Later calls move the existing picker to
	 * the current selectedColor before showing it.
	 */
	protected void showColorPickerDialog() {
		if (colorPickerDialog == null) {
			colorPicker = new BMColorPickerDialogView(getContext(), this.selectedColor);
			colorPicker.setOnColorChangedListener(new ColorPickListener(this));
			colorPicker.setAlphaSliderVisible(false);
			colorPicker.setHexValueEnabled(false);
			colorPickerDialog = new AlertDialog.Builder(getContext())
					.setTitle(null)
					.setView(this.colorPicker)
					.setPositiveButton(R.string.alert_dialog_ok,
							new BackgroundDialogConfirmListener(this))
					.setNegativeButton(R.string.alert_dialog_cancel,
							new BackgroundDialogCancelListener(this)).create();
		}else{
			colorPicker.setColor(this.selectedColor);
		}
		colorPickerDialog.show();
	}

	protected void showImageBg(int res) {
		// The panel is rebuilt on each call, with a provider for the given res.
		if (this.imageBgView != null) {
			this.pagerLayout.removeView(this.imageBgView);
			this.imageBgView = null;
		}
		if (this.imageBgView == null) {
			// The panel gets a new ImageBgResourceManager for this category code and a selection
			// handler built with this view.
			this.imageBgView = new ViewTemplateImageBg(getContext(), null);
			ImageBgResourceManager imageBgManager = new ImageBgResourceManager(
					getContext(), res);
			this.imageBgView.setBgImageManager(imageBgManager);
			this.imageBgView
					.setOnTemplateImageBgSeletorListener(new ImageBgSelectionListener(
							this));
			this.pagerLayout.addView(this.imageBgView);
		}
	}

	// Closes an open sub-panel; returns true if one was closed.
	@Override
	public boolean onKey(int keyCode, KeyEvent event) {
		// keyCode and event are ignored, so any key that reaches here closes the image panel
		// first, or else the colour panel. Returning false leaves the key to the caller.
		if (imageBgView != null) {
			pagerLayout.removeView(imageBgView);
			imageBgView = null;
			return true;
		}
		if (colorBgView != null) {
			pagerLayout.removeView(colorBgView);
			colorBgView = null;
			return true;
		}
		return false;
	}

	/**
	 * Of these callbacks, this class calls only onColorPickRequested directly.
	 */
	public static abstract interface BgSelectorListener {
		public abstract void onColorPickRequested();

		public abstract void onDrawableBgSelected(Drawable drawable);

		public abstract void onImageBgSelected(int resourceId);

		public abstract void onResBgSelected(BMWBRes bmwbRes);

		/** A colour picked in the colour dialog, sent as the picker moves. */
		public abstract void onBgColorSelected(int color);
	}
}
