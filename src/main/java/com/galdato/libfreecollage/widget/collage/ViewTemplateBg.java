/*
 * Shows a row of nine background choices and turns a tap into one of three actions: a colour
 * picker dialog, a gradient dialog, or a panel of images placed in the pager area. The tap
 * position alone picks the action, so the list built in loadBgResources and the branches in
 * onItemClick must stay in the same order. Both dialogs are built on first use and kept, while the
 * image panel is rebuilt on each tap. Back key handling closes an open panel first, and release
 * tears down panels, list and adapter.
 */
package com.galdato.libfreecollage.widget.collage;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.galdato.libfreecollage.R;
import com.galdato.libfreecollage.handler.KeyDownHandler;
import com.galdato.libfreecollage.res.resource.background.mg.BgImageManager;

import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.resource.widget.BMWBResAdapter;
import org.galmerix.lib.widget.colorgradient.BMColorGradientDialogView;
import org.galmerix.lib.widget.colorpicker.BMColorPickerDialogView;

public class ViewTemplateBg extends FrameLayout implements AdapterView.OnItemClickListener,
        KeyDownHandler
 {

    /**
     * Callbacks to the host; which of them fire depends on the dialog and panel listeners handed
     * out here, apart from onBackRequested, which notifyBackRequested calls directly.
     */
    public interface OnTemplateBgSelectorListener {
        void onResSelected(BMWBRes bgRes);

        void onDrawableSelected(Drawable bgDrawable);

        void onImageBgSelected(int index);

        void onBackRequested();

        /** A colour picked in the colour dialog, sent as the picker moves. */
        void onColorSelected(int color);
    }


    private BMWBHorizontalListView bgList;


    BMWBResAdapter bgAdapter;


    /**
     * Container into which showImageBg adds the image panel and from which handleKeyDown removes
     * it.
     */
    FrameLayout pagerLayout;


    OnTemplateBgSelectorListener listener;
    /**
     * Starting colour for the picker; opaque white until setBackgroundColor changes it.
     */
    private int bgColor = 0xffffffff;

    /**
     * Dialog and content view are kept together so later openings can reuse them; colorPickerView
     * is set only when the dialog is built.
     */
    AlertDialog colorPickerDialog;
    BMColorPickerDialogView colorPickerView;


    AlertDialog gradientDialog;
    BMColorGradientDialogView gradientView;

    /**
     * Set while an image panel has been added to pagerLayout, which is how handleKeyDown knows
     * there is something to close.
     */
    ViewTemplateImageBg imageBgView;

    private ViewTemplateColorBg colorBgView;


    public ViewTemplateBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_template_bg, this, true);

        pagerLayout = (FrameLayout) findViewById(R.id.layout_pager);

        bgList = (BMWBHorizontalListView) findViewById(R.id.bgList);
        loadBgResources();
    }
    /**
     * Builds the nine entries in display order and installs a fresh adapter. bg0 goes to slot 0
     * and bg1 to slot 1 even though bg1 is declared first, because onItemClick reads slot 0 as
     * back and slot 1 as the colour picker.
     */
    private void loadBgResources() {

        BMWBImageRes bg1 = new BMWBImageRes();
        bg1.setName("resColorPick");
        bg1.setIconType(BMWBRes.LocationType.RES);
        bg1.setIconID(R.drawable.bj_2);
        bg1.setIconFileName("");
        bg1.setImageType(BMWBRes.LocationType.ASSERT);


        BMWBImageRes bg0 = new BMWBImageRes();
        bg0.setName("resNone");
        bg0.setIconType(BMWBRes.LocationType.RES);
        bg0.setIconID(R.drawable.bj_1);
        bg0.setIconFileName("");
        bg0.setImageType(BMWBRes.LocationType.ASSERT);


        // Entries from here on take their icons from asset files rather than drawable resources.
        BMWBImageRes bg2 = new BMWBImageRes();
        bg2.setName("resImgBg");
        bg2.setIconType(BMWBRes.LocationType.ASSERT);
        bg2.setIconFileName("bg/total/gradient.png");
        bg2.setImageType(BMWBRes.LocationType.ASSERT);

        BMWBImageRes bg3 = new BMWBImageRes();
        bg3.setName("resImgBg");
        bg3.setIconType(BMWBRes.LocationType.ASSERT);
        bg3.setIconFileName("bg/total/dot.png");
        bg3.setImageType(BMWBRes.LocationType.ASSERT);

        BMWBImageRes bg4 = new BMWBImageRes();
        bg4.setName("resImgLine");
        bg4.setIconType(BMWBRes.LocationType.ASSERT);
        bg4.setIconFileName("bg/total/line.png");
        bg4.setImageType(BMWBRes.LocationType.ASSERT);

        BMWBImageRes bg5 = new BMWBImageRes();
        bg5.setName("resImgSimple");
        bg5.setIconType(BMWBRes.LocationType.ASSERT);
        bg5.setIconFileName("bg/total/simple.png");
        bg5.setImageType(BMWBRes.LocationType.ASSERT);

        BMWBImageRes bg6 = new BMWBImageRes();
        bg6.setName("resImgGrid");
        bg6.setIconType(BMWBRes.LocationType.ASSERT);
        bg6.setIconFileName("bg/total/grid.png");
        bg6.setImageType(BMWBRes.LocationType.ASSERT);

        BMWBImageRes bg7 = new BMWBImageRes();
        bg7.setName("resImgGraph");
        bg7.setIconType(BMWBRes.LocationType.ASSERT);
        bg7.setIconFileName("bg/total/graph.png");
        bg7.setImageType(BMWBRes.LocationType.ASSERT);

        BMWBImageRes bg8 = new BMWBImageRes();
        bg8.setName("resImgTexture");
        bg8.setIconType(BMWBRes.LocationType.ASSERT);
        bg8.setIconFileName("bg/total/texture.png");
        bg8.setImageType(BMWBRes.LocationType.ASSERT);

        BMWBRes[] bgResources = new BMWBRes[9];
        bgResources[0] = bg0;
        bgResources[1] = bg1;
        bgResources[2] = bg2;
        bgResources[3] = bg3;
        bgResources[4] = bg4;
        bgResources[5] = bg5;
        bgResources[6] = bg6;
        bgResources[7] = bg7;
        bgResources[8] = bg8;

        // A second call disposes the adapter it replaces before the new one is made.
        if (bgAdapter != null) {
            bgAdapter.dispose();
        }
        bgAdapter = null;
        bgAdapter = new BMWBResAdapter(getContext(),
                bgResources);
        bgList.setAdapter(bgAdapter);
        bgList.setOnItemClickListener(this);
    }

    protected void notifyBackRequested() {
        if (listener != null) {
            listener.onBackRequested();
        }
    }


    /**
     * The selection highlight moves on every tap, slot 0 included, before the action runs. Each
     * position matches at most one branch, and a position above 8 only moves the highlight. For
     * example, position 4 calls showImageBg with its group value, replacing any image panel
     * already shown.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        bgAdapter.setSelectPosition(position);
        if(position==0) {
            notifyBackRequested();
        }
        if(position==1){
            showColorPicker();
        }

        if (position == 2) {
            showGradientDialog();
        }

        // the remaining items open image backgrounds of the given group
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
     * Only stores the colour for the next picker opening; it does not call the FrameLayout
     * version, so the view's own background is left as is.
     */
    @Override
    public void setBackgroundColor(int color) {
        bgColor = color;
    }


    public void setOnTemplateBgSeletorListener(
            OnTemplateBgSelectorListener listener) {
        this.listener = listener;
    }

    /**
     * The first call builds the picker with the stored colour, hides its alpha slider and hex
     * field, and wraps it in a dialog with OK and Cancel listeners. Later calls reuse that dialog
     * and only reset the picker to the stored colour, so a colour set through setBackgroundColor
     * in between is what the user sees.
     */
    protected void showColorPicker() {
        if (colorPickerDialog == null) {
            colorPickerView = new BMColorPickerDialogView(getContext(),
                    bgColor);
            colorPickerView
                    .setOnColorChangedListener(new BgColorSelectListener(this));
            colorPickerView.setAlphaSliderVisible(false);
            colorPickerView.setHexValueEnabled(false);

            colorPickerDialog = new AlertDialog.Builder(getContext())
                    .setTitle(null).setView(colorPickerView)
                    .setPositiveButton(R.string.alert_dialog_ok, new BgClearDialogListener(this))
                    .setNegativeButton(R.string.alert_dialog_cancel, new BgNoopDialogListener(this)).create();
        } else {
            colorPickerView.setColor(bgColor);
        }
        colorPickerDialog.show();
    }


    /**
     * Built once with start and end colours from resources; on later openings reset is called on
     * the same view instead of building a new one.
     */
    protected void showGradientDialog() {
        if (gradientDialog == null) {
            gradientView = new BMColorGradientDialogView(
                    getContext(),
                    new int[]{
                            getResources().getColor(
                                    R.color.gradient_start_color),
                            getResources().getColor(
                                    R.color.gradient_end_color)});

            gradientDialog = new AlertDialog.Builder(getContext())
                    .setTitle(null)
                    .setView(gradientView)
                    .setPositiveButton(R.string.alert_dialog_ok, new BgGradientConfirmListener(this))
                    .setNegativeButton(R.string.alert_dialog_cancel, new BgCancelDialogListener(this))
                    .create();
        } else {
            gradientView.reset();
        }
        gradientDialog.show();
    }

    /**
     * The image view is rebuilt on each call, with a provider for the given res.
     */
    protected void showImageBg(int res) {
        // Dropping the old panel first keeps a single image panel in pagerLayout; the block below
        // then runs on every call, making a new panel and provider.
        if (imageBgView != null) {
            pagerLayout.removeView(imageBgView);
            imageBgView = null;
        }
        if (imageBgView == null) {
            imageBgView = new ViewTemplateImageBg(getContext(),
                    null);
            BgImageManager bgProvider = new BgImageManager(
                    getContext(), res);
            imageBgView.setBgImageManager(bgProvider);
            imageBgView.setOnTemplateImageBgSeletorListener(new ImageBgSelectHandler(this));

            pagerLayout.addView(imageBgView);
        }
    }

    /**
     * Closes the image panel before the colour panel, one per key press, and returns true when
     * something was closed so the press counts as handled; with neither shown it returns false.
     */
    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (imageBgView != null) {
            pagerLayout.removeView(imageBgView);
            imageBgView = null;
            return true;
        } else if (colorBgView != null) {
            pagerLayout.removeView(colorBgView);
            colorBgView = null;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Releases child panels first, then detaches the adapter from the list before disposing it, so
     * the list no longer refers to a disposed adapter.
     */
    public void release() {
        if (imageBgView != null) {
            imageBgView.release();
        }

        if (colorBgView != null) {
            colorBgView.release();
        }

        if (bgList != null) {
            bgList.setAdapter(null);
            bgList = null;
        }
        if (bgAdapter != null) {
            bgAdapter.dispose();
        }
        bgAdapter = null;
    }

}
