/*
 * Builds a free-form photo collage on a square or 5:4 canvas from the image URIs passed in the
 * intent's "uris" list. onCreate sizes freeView to the screen and picks a per-photo crop size from
 * the photo count and memory state. It then starts BitmapLoader, whose onBitmapsLoaded callback
 * hands the decoded photos to freeView. Clicks on the common bar (onItemClicked) open tool panels
 * that slide up in bottomPanel, or the sticker view in psContainer, and the panels' callbacks
 * change freeView's layout, border, background or blur. resetEditors tears the panels down, and
 * the overlayShowing, panelOpen and panelAnimating fields decide what Back and the slide
 * animations do.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.galdato.libfreecollage.Application.CollageMakerGalmeRixApplication;
import com.galdato.libfreecollage.Application.MemoryLevel;
import com.galdato.libfreecollage.background.BgImageRes;
import com.galdato.libfreecollage.config.DeviceConfig;
import com.galdato.libfreecollage.data.state.BgState;
import com.galdato.libfreecollage.filter.ViewSelectorFilterAll;
import com.galdato.libfreecollage.frame.manager.FreeFrameBorderManager;
import com.dordetra.bcollage.view.widget.collage.KeyEventListener;
import com.galdato.libfreecollage.loader.BitmapLoader;
import com.galdato.libfreecollage.res.resource.background.mg.Bg_Free_Manager;
import com.galdato.libfreecollage.view.FreeView;
import com.galdato.libfreecollage.view.ViewBgImageBg;
import com.galdato.libfreecollage.widget.collage.TemplateTopBar;
import com.galdato.libfreecollage.widget.free.ViewBgImageBlur;
import com.galdato.libfreecollage.widget.free.ViewBgImageBorder;
import com.galdato.libfreecollage.widget.free.ViewBgImageLayout;
import com.galdato.libfreecollage.widget.free.ViewFreeCommonBar;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.listener.OnPanelListener;
import com.bramerel.grid.collage.maker.piccollage.stickervertical.VerStickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.galmerix.instatextview.textview.BMInstaTextView;
import org.galmerix.lib.activity.BaseActivity;
import org.galmerix.lib.bitmap.BitmapScaler;
import org.galmerix.lib.border.res.BMWBBorderRes;
import org.galmerix.lib.filter.cpu.blur.BlurFilter;
import org.galmerix.lib.io.IntentUtils;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.sticker.enumoperations.BMStickerTypeOperation;
import org.galmerix.lib.sticker.enumoperations.BMStickerTypeOperation.StickerType;
import org.galmerix.lib.stickers.type.operation.StickerOperation;
import org.galmerix.lib.util.ScreenUtils;

/**
 * The activity is its own listener for the common bar, the bitmap loader, freeView's photo-edit
 * requests and each tool panel, so every panel callback lands in a method below.
 */
public class TemplateFreeCollageActivityNew extends BaseActivity implements
        ViewFreeCommonBar.CommonBarClickListener,
        BitmapLoader.LoadCallback,
        FreeView.OnPhotoEditListener,
        ViewBgImageLayout.LayoutStyleListener,
        ViewBgImageBorder.BorderStyleListener,
        ViewBgImageBlur.BlurStyleListener,
        ViewSelectorFilterAll.FilterAllStyleListener,
        OnPanelListener {

    private static final String TAG = "FreeCollage";

    /**
     * Starting value handed to computeCropSize, whose switch assigns a size in every branch, so
     * the result depends only on the photo count and the memory state.
     */
    int cropSize = 960;
    /**
     * Both are set in adjustLayoutSize: availWidth from the screen height and availHeight from the
     * screen width. changeViewScale reuses them to fit the canvas at a new ratio.
     */
    int availWidth;
    int availHeight;
    /**
     * True while the photo editor bar or the sticker view is shown; Back then calls resetEditors
     * instead of sliding a panel down.
     */
    boolean overlayShowing = false;
    int currentMode = 0;
    /**
     * Recycled and nulled in exportCollage and onDestroy.
     */
    Bitmap previewBitmap = null;
    /**
     * Applied to freeView on every onResume while it is non-null.
     */
    BgState pendingBgState =  null;
    /**
     * Last border picked in onBorderSelected; loadBitmapsToView hands it to freeView, where it may
     * still be null.
     */
    BMWBBorderRes borderRes = null;
    int viewHeight = 0;
    /**
     * Height-to-width ratio of the canvas, 1 for square or 1.25 after the ratio button toggles it.
     */
    float viewScale = 1f;		// 比例
    BMInstaTextView textView;

    FreeView freeView;
    private SeekBar seekBar;

    /**
     * Sizes freeView as a square whose side is the smaller of the two available extents. For
     * example, with availWidth 1800 and availHeight 1072 the first branch gives 1072 x 1072. The
     * params object is changed in place without setLayoutParams, so this relies on running from
     * initViews before the first layout pass.
     */
    protected void adjustLayoutSize() {
        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        imageLayoutParams = (RelativeLayout.LayoutParams) imageContainer.getLayoutParams();

        bottomParams.height = 0;
        // Screen height in dp less 100 dp, converted to px; 102 then takes the screen width less
        // an 8 dp margin.
        availWidth = ScreenUtils.dip2px(this, ScreenUtils.getScreenHeightDp(this) - 100);
        availHeight = ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 8.0f);

        // The 0.5f rounds to the nearest pixel before comparing, as in changeViewScale where a
        // ratio multiplies the value.
        if (availWidth > (int) (availHeight + 0.5f)) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) freeView.getLayoutParams();
            lp.width = availHeight;
            lp.height = (int) (lp.width + 0.5f);
            viewScale = 1.0f;
            viewWidth = lp.width;
            viewHeight = lp.height;
        } else {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) freeView.getLayoutParams();
            lp.width = (int) (availWidth + 0.5f);
            lp.height = availWidth;
            viewScale = 1.0f;
            viewWidth = lp.width;
            viewHeight = lp.height;
        }

        // The bottom layout is collapsed to height 0 above and hidden here, which leaves the space
        // to the canvas.
        bottomLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Current canvas width in px; viewWidth and viewHeight are passed to every
     * freeView.updateLayout and background call.
     */
    int viewWidth;
    private VerStickerView stickerView;


    RelativeLayout.LayoutParams imageLayoutParams;
    FrameLayout imageContainer;
    LinearLayout bottomLayout;

    private FrameLayout mainContainer;
    private FrameLayout psContainer;

    private ViewBgImageLayout layoutView;
    private ViewBgImageBlur blurView;
    private ViewBgImageBorder borderView;
    private ViewSelectorFilterAll filterView;
    private View clickableView;

    FrameLayout bottomPanel;
    HorizontalScrollView scrollView;
    /**
     * Both are set from the result code in onActivityResult and consumed, then cleared, in
     * onResume, which runs after that callback.
     */
    private boolean resetPending;
    private boolean stickerPending;



    private String frameName = "";
    private String templateName = "";

    /**
     * A RESULT_OK result for this request code is parsed by handleStickerResult.
     */
    private int stickerRequestCode = 291;
    /**
     * translationY, in px, of a hidden bottom panel; panels slide from here to 0 to show and back
     * to hide.
     */
    float animDistance;
    /**
     * Decoded photos from the loader. freeView receives them, and onDestroy recycles each one
     * after freeView has been cleared.
     */
    private List<Bitmap> bitmapList;

    /**
     * Blur strength from 0 to 1, stored by onBlurChanged so refreshBackground can rebuild the
     * blurred background after a ratio change.
     */
    private Float blurLevel = 0.2f;
    /**
     * Set to true when the blur tool opens and never set back in this class; while true,
     * changeViewScale keeps bgScaleType unchanged and refreshBackground takes the blur path.
     */
    Boolean blurEnabled = false;
    /**
     * Percent shown on the blur seek bar; applyBlurImage divides it by 100, so 50 gives a blur of
     * 0.5.
     */
    int blurRatio = 50;

    /**
     * Scale type used for non-blurred backgrounds: BG_11 for the square canvas and BG_54 for the
     * 5:4 one.
     */
    public FreeView.BgScaleType bgScaleType = FreeView.BgScaleType.BG_11;

    private TemplateTopBar topBar;
    private ViewFreePhotoEditorBarNew photoEditorBar;
    private VerStickerView stickerBar;

    int lastStatus = 0;
    /**
     * Guards animatePanel so a second slide cannot start while one is running.
     */
    boolean panelAnimating = false;
    /**
     * Read by onKeyDown, where true makes Back slide the panel down instead of leaving.
     */
    boolean panelOpen = false;
    /**
     * Asked first when Back is pressed; resetEditors clears it.
     */
    KeyEventListener backKeyHandler;
    /**
     * Created with the activity on the main thread, so posted runnables run on the UI thread.
     */
    Handler handler = new Handler();
    private ImageView imageButton;
    Bitmap backgroundBitmap = null;
    private Bitmap bgBitmap;
    protected ViewGroup contentRoot;
    private String eventPrefix = "null";
    private FreeFrameBorderManager frameBorderManager;
    boolean isLocked = false;
    /**
     * Static count of the incoming URIs, set in onCreate before the views are built.
     */
    public static int uriCount;
    List<Uri> uriList;
    /**
     * Duration in ms of both the panel slide and the top bar move.
     */
    int animDuration = 300;
    private ViewBgImageBg bgImageView;
    /**
     * Background item picked in initBackgroundPanel; refreshBackground re-applies it at each ratio
     * change.
     */
    BgImageRes currentBackground;

    /**
     * 广告类型
     */
    public enum EnumAd {
        TopAD,
        BottomAD,
        NoAD
    }

    /**
     * Returning NoAD makes initViews call adjustLayoutSize.
     */
    public EnumAd getAdType() {
        return EnumAd.NoAD;
    }

    // 改变图片预览
    public void changeViewScale(float scale) {

        // The ratio button shows as selected whenever the canvas is not square.
        findViewById(R.id.ratio).setSelected(scale != 1);

        this.viewScale = scale;

        // With blur on, the scale type is left alone because refreshBackground draws the blurred
        // photo instead.
        if(!blurEnabled){
            if(scale == 1) {
                bgScaleType = FreeView.BgScaleType.BG_11;
            } else {
                bgScaleType = FreeView.BgScaleType.BG_54;
            }
        }

        // Picks whichever extent limits the canvas. With scale 1.25, availWidth 1800 and
        // availHeight 1072, the check 1340 < 1800 gives a 1072 x 1340 canvas. With availWidth
        // 1200, 1340 is too large, so the height becomes 1200 and the width 1200 / 1.25 = 960.
        if (availWidth > (int) (availHeight * viewScale + 0.5f)) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) freeView.getLayoutParams();
            params.width = availHeight;
            params.height = (int) (params.width * viewScale + 0.5f);

            viewWidth = params.width;
            viewHeight= params.height;

            freeView.setLayoutParams(params);
            refreshBackground();
        } else {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) freeView.getLayoutParams();
            params.width = (int) (availWidth / viewScale + 0.5f);
            params.height = availWidth;

            viewWidth = params.width;
            viewHeight= params.height;

            freeView.setLayoutParams(params);
            refreshBackground();
        }

        // Runs a follow-up task on the main handler 5 ms later, after the new layout params have
        // been set.
        handler.postDelayed(new FilterDelayedRunnable(this), 5L);

        // The compose layout is reset before updateLayout recomputes it for the new canvas size.
        freeView.resetLayout();
        freeView.updateLayout(viewWidth, viewHeight);
    }

    /**
     * Redraws the background for the current canvas size. With blur on, it rebuilds the blurred
     * bitmap at blurLevel. Otherwise it re-applies currentBackground with bgScaleType.
     */
    private void refreshBackground() {
        // 背景
        if(blurEnabled) {
            applyBlurLevel(blurLevel);

        } else {
            if(bgScaleType == FreeView.BgScaleType.BG_11) {
                freeView.setBackground(currentBackground, FreeView.BgScaleType.BG_11);
            } else {
                freeView.setBackground(currentBackground, FreeView.BgScaleType.BG_54);
            }

            // Only background items with a non-empty image path get the image pass; items without
            // one rely on setBackground alone.
            if (currentBackground.getImagePath() != null && !"".equals(currentBackground.getImagePath())) {
                if(bgScaleType == FreeView.BgScaleType.BG_11) {
                    freeView.applyBackgroundImage(currentBackground, viewWidth, viewHeight, FreeView.BgScaleType.BG_11);
                } else {
                    freeView.applyBackgroundImage(currentBackground, viewWidth, viewHeight, FreeView.BgScaleType.BG_54);
                }
            }
        }
    }

    /**
     * Created once and reused; onBorderSelected returns early while this is still null.
     */
    private void initFrameBorderManager() {
        if (frameBorderManager == null) {
            frameBorderManager = new FreeFrameBorderManager(this, getBorderCategory());
        }
    }

    /**
     * Must run after setContentView. freeView is looked up before adjustLayoutSize reads its
     * layout params.
     */
    private void initViews() {
        // 根视图
        contentRoot = (ViewGroup) findViewById(R.id.root_layout);
        // 主容器
        mainContainer = (FrameLayout)findViewById(R.id.main_container);
        // 编辑容器
        psContainer = (FrameLayout)findViewById(R.id.ps_container);
        // 底部栏
        bottomPanel = (FrameLayout)findViewById(R.id.bottom_panel);
        // 常用栏
        commonBar = (ViewFreeCommonBar)findViewById(R.id.free_common_bar);
        // The activity receives the common bar clicks in onItemClicked.
        commonBar.setOnCommonClickedListener(this);

        imageButton = (ImageView) findViewById(R.id.image_button);
        scrollView = (HorizontalScrollView) findViewById(R.id.hs_collage_bg_scroller);
        topBar = (TemplateTopBar) findViewById(R.id.template_top_bar);
        topBar.setOnTemplateTopBarListener(new TopBarClickListener(this));

        clickableView = findViewById(R.id.clickable_view);
        clickableView.setOnClickListener(new BackClickListener(this));

        freeView = (FreeView) findViewById(R.id.free_view);
        freeView.setViewFreePhotoEditorBarOnClickListener(this);

        // This button's click is handled by RandomComposeClickListener.
        imageButton.setOnClickListener(new RandomComposeClickListener(this));

        bottomLayout = (LinearLayout)findViewById(R.id.bottom_layout);
        imageContainer = (FrameLayout)findViewById(R.id.image);

        if (getAdType() == EnumAd.NoAD) {
            adjustLayoutSize();
        }

    }

    /**
     * Startup order: window flags and content view, then the URIs, views, crop size and the
     * asynchronous photo load, then the text layer, border manager and default background.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView; Android rejects a window feature
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.free_photo_collage_horizontal_layout_new);
        // 隐藏状态栏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // 检测内存
        DeviceConfig.detectMemoryClass(this);

        // 获得图片路径和数量
        List<String> paths = getIntent().getStringArrayListExtra("uris");
        // The "uris" extra is required: without it paths is null and the loop cannot run.
        uriList = new ArrayList<>();
        for(int i = 0; i < paths.size(); i++ ) {
            uriList.add(Uri.parse(paths.get(i)));
        }
        uriCount = paths.size();
        // Views are built before anything below touches freeView, and initViews also fixes
        // viewWidth and viewHeight.
        initViews();

        // 图片裁剪大小
        final int crop_size = computeCropSize(cropSize, uriList.size());
        // 预先设置一下裁剪大小
        freeView.setCropSize(crop_size);
        // 载入图片
        BitmapLoader.load(this, uriList, crop_size, this);

        // The text layer draws on freeView's sticker canvas and is attached to freeView, so
        // freeView must already be found.
        textView = (BMInstaTextView) findViewById(R.id.instatextview_layout);
        org.galmerix.instatextview.textview.SoftKeyboardResizer.attach(this);
        textView.getShowTextView().setStickerCanvasView(freeView.getSfcView_faces());

        freeView.attachTextView(textView.getShowTextView());

        initFrameBorderManager();

        // Passing false applies the default background straight to freeView with BG_11, which
        // matches the square canvas set up by adjustLayoutSize.
        initBackgroundPanel(false);

        // Read once here; every animatePanel call uses it as the hidden offset.
        animDistance = getResources().getDimension(R.dimen.x100);

    }

    /**
     * Teardown: closes the editor bar, clears freeView, recycles the preview and the photo
     * bitmaps, releases the text layer, drops the application's cached bitmap and resets the tool
     * panels.
     */
    @Override
    protected void onDestroy() {

        // 关闭面板
        onEditorClose();

        // freeView lets go of its images before the loop below recycles the bitmaps it was given.
        if(freeView != null) {
            freeView.clearImages();
            freeView.clearStickers();
            freeView.releaseResources();
        }

        if (previewBitmap != null) {
            if (!previewBitmap.isRecycled())
                previewBitmap.recycle();
            previewBitmap = null;
        }

        if (bitmapList != null) {
            for(int i = 0; i < bitmapList.size(); i++) {
                if(bitmapList.get(i) != null)
                    if(!bitmapList.get(i).isRecycled())
                        bitmapList.get(i).recycle();
            }
            bitmapList.clear();
            bitmapList = null;
        }

        if (textView != null) {
            textView.release();
            textView = null;
        }

        // Drops the bitmap cached on the application so it is not kept after this screen ends.
        CollageMakerGalmeRixApplication.setCachedBitmap(null);

        resetEditors();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in this order: the text layer, then backKeyHandler, then an open
        // overlay, then an open panel, and only then handleBack. The first one that takes the key
        // stops the chain.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(textView != null && textView.onBackPressed()) {
                return false;
            }

            if (backKeyHandler == null || !backKeyHandler.onKey(keyCode, event)) {
                if (overlayShowing) {
                    resetEditors();
                } else {
                    if(panelOpen) {
                        animatePanel(0, animDistance);
                    } else {
                        handleBack();
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A stored background state is re-applied on every resume, before freeView refreshes.
        if(pendingBgState != null) {
            freeView.applyBgState(pendingBgState);
        }

        freeView.refresh();

        // Result code 256 asks for the sticker view again: panels are reset first, so
        // showStickerView opens on a clean screen.
        if (stickerPending) {
            resetEditors();
            showStickerView();
            stickerPending = false;
        }

        if (resetPending) {
            resetEditors();
            resetPending = false;
        }
    }

    public void handleBack() {
        throw null;
    }

    /**
     * Closes every tool: it clears the common bar selection, empties mainContainer and
     * psContainer, and releases and nulls each panel so the next click builds a fresh one. It then
     * clears overlayShowing and backKeyHandler and moves the top bar back down.
     */
    public void resetEditors() {

        commonBar.resetSelection();

        mainContainer.removeAllViews();

        psContainer.removeAllViews();

        seekBar = null;

        if(photoEditorBar != null) {
            photoEditorBar.release();
            photoEditorBar = null;
        }

        if(stickerBar != null) {
            stickerBar.recycleAll();
            stickerBar = null;
        }

        if(layoutView != null) {
            layoutView.release();
            layoutView = null;
        }

        if(blurView != null) {
            blurView.release();
            blurView = null;
        }

        if(stickerBar != null) {
            stickerBar.recycleAll();
            stickerBar = null;
        }

        if(borderView != null) {
            borderView.release();
            borderView = null;
        }

        if(filterView != null) {
            filterView.release();
            filterView = null;
        }

        overlayShowing = false;

        backKeyHandler = null;

        animateTopBar(false);

        if (stickerView != null) {
            stickerView.recycleAll();
            stickerView = null;
        }

    }

    /**
     * Guarded on a non-empty list. imageCount is set before setBitmapList, and the layout is
     * computed with the size from adjustLayoutSize.
     */
    private void loadBitmapsToView() {
        if(bitmapList.size() > 0) {

            freeView.imageCount = bitmapList.size();
            freeView.setBitmapList(bitmapList, uriList);

            freeView.setStickerBorderRes(borderRes);

            freeView.updateLayout(viewWidth,viewHeight);
        }
    }

    @Override
    public void onProcessingEnd() {
        dismissProcessDialog();
    }

    /**
     * Each panel close, hide, cancel or dismiss callback slides bottomPanel from 0 back to the
     * hidden offset.
     */
    @Override
    public void onPanelDismiss() {
        animatePanel(0, animDistance);
    }

    /**
     * Request code 3 is read in onActivityResult, where the picked image becomes the blur source.
     */
    @Override
    public void onAddImage() {
        Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        intent.setType("image/*");
        startActivityForResult(intent,3);
    }



    /**
     * Called after bgBitmap changes. It pushes the new image and ratio into the blur panel when
     * one is open, then redraws at blurRatio / 100.
     */
    private void applyBlurImage() {
        if (bgBitmap != null && blurView != null) {
            blurView.setBlurImage(bgBitmap);
            blurView.setBlurSeekBarRatio(blurRatio);
        }
        applyBlurLevel(blurRatio / 100f);
    }

    // 用模糊后的图片作为背景
    private void applyBlurLevel(float blur) {

        // With no photos loaded there is nothing to fall back on, so the background is left
        // unchanged.
        if(bitmapList == null || bitmapList.size() <= 0) {
            return;
        }

        // The picked blur image wins over the first photo. Either one is scaled to 300 x 300
        // before blurring, which keeps the blur cheap. If neither can be used, backgroundBitmap
        // keeps what it held before.
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            Log.i(TAG, "bgBitmap != null && !bgBitmap.isRecycled()");
            backgroundBitmap = BitmapScaler.scale(bgBitmap, 300, 300);
        } else {
            Log.i(TAG, "bgBitmap == null || bgBitmap.isRecycled()");
            if (bitmapList.get(0) != null && !bitmapList.get(0).isRecycled()) {
                backgroundBitmap = BitmapScaler.scale(bitmapList.get(0), 300, 300);
            }
        }

        // The blur radius is 55 times the level: 0.2 gives 11 and 0.5 gives 27. A level of 0 uses
        // the scaled image unblurred.
        if(blur != 0){
            backgroundBitmap = BlurFilter.blur(backgroundBitmap, (int) (55 * blur), true);
        }
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            BitmapDrawable bd = new BitmapDrawable(this.getResources(),
                    backgroundBitmap);
            bd.setDither(true);
            // The dithered drawable and the raw bitmap both go to freeView.
            freeView.setBackgroundBitmapDrawable(bd, backgroundBitmap);
        }

    }

    /**
     * The level is stored before it is applied so later ratio changes redraw at the same strength.
     */
    @Override
    public void onBlurChanged(float blur) {
        blurLevel = blur;
        applyBlurLevel(blur);
    }

    /**
     * The compose layout is reset before the new index is set, then rebuilt for the current canvas
     * and redrawn.
     */
    @Override
    public void onPlateSelected(int index) {
        freeView.resetLayout();
        freeView.setComposeIndex(index);
        freeView.updateLayout(viewWidth, viewHeight);
        freeView.invalidate();
    }

    /**
     * The loader's start and end callbacks show and hide the progress dialog.
     */
    @Override
    public void onProcessingStart() {
        showProcessDialog();
    }

    @Override
    public void onPanelHide() {
        animatePanel(0, animDistance);
    }

    /**
     * Chooses the starting background by indexing the background list with the memory level, so
     * the list must have more entries than that level. With true it shows the background picker,
     * which is built once and reused. With false it applies the chosen item straight to freeView.
     */
    private void initBackgroundPanel(boolean bgPanelIsShowing) {
        // 初始化背景
        final Bg_Free_Manager bgManager = new Bg_Free_Manager(this, getBgCategory());
        final List<BgImageRes> bgItems = bgManager.getBgResList();
        currentBackground = bgItems.get(MemoryLevel.getMemoryLevel());

        if(!bgPanelIsShowing) {
            freeView.setBackground(currentBackground, FreeView.BgScaleType.BG_11);

            // 背景图片
            if (currentBackground.getImagePath() != null && !"".equals(currentBackground.getImagePath())) {
                freeView.applyBackgroundImage(currentBackground, viewWidth, viewHeight, FreeView.BgScaleType.BG_11);
            }

        } else {
            if(bgImageView == null) {
                bgImageView = new ViewBgImageBg(this);
                bgImageView.setCloseListener(new ShowPanelClickListener(this));
                bgImageView.setOnFreeImageBg_Listener(new BackgroundSelectListener(this));
                bgImageView.setmImageBgList(bgItems);
                bgImageView.getImageBackgroundManager();
                bgImageView.setForeBackgroundBgGroupAdapter();
            }

            // A view can have only one parent, so the reused picker is detached before it is added
            // again.
            if(bottomPanel.indexOfChild(bgImageView) != -1) {
                bottomPanel.removeView(bgImageView);
            }

            bottomPanel.addView(bgImageView);

            animatePanel(animDistance, 0);
        }
    }

    /**
     * Moves the top bar up by the x120 dimension when true and back to 0 when false.
     */
    void animateTopBar(boolean up) {
        final float offset = getResources().getDimension(R.dimen.x120);
        topBar.animate().translationY(up ? -offset : 0).setDuration(animDuration).start();
    }

    @Override
    public void onPanelClose() {
        animatePanel(0, animDistance);
    }

    @Override
    public void onPanelCancel() {
        animatePanel(0, animDistance);
    }

    /**
     * Does nothing when no editor bar is open. Otherwise the panel slides down and the bar is
     * released, so the next photo edit builds a new one.
     */
    public void onPhotoEditorCancel() {
        if(photoEditorBar != null) {
            animatePanel(0, animDistance);
            photoEditorBar.release();
            photoEditorBar = null;
        }
    }

    @Override
    public void onEditorCancel() {
        onPhotoEditorCancel();
    }

    /**
     * Closes all tools, frees the preview bitmap and asks freeView to render the collage at the
     * size chosen for "middle" quality. BitmapReadyListener receives the result.
     */
    public void exportCollage() {
        // 重置
        resetEditors();
        if(frameName != null && frameName != "") {
            HashMap<String, String> eventMap = new HashMap<>();
            eventMap.put("FrameUse", frameName);
        }
        if(templateName != null && templateName != "") {
            HashMap<String, String> eventMap = new HashMap<>();
            eventMap.put("TemplateUse", templateName);
        }
        // 获取图片大小
        int expectSize = DeviceConfig.getSizeForQuality("middle");
        // 回收缩略图
        if (previewBitmap != null) {
            if (!previewBitmap.isRecycled())
                previewBitmap.recycle();
            previewBitmap = null;
        }
        freeView.exportBitmap(expectSize, new BitmapReadyListener(this));
    }

    /**
     * The sticker result is handled first. The pending flags are then recomputed from each result,
     * so a later result clears an earlier request.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode,
                                    Intent data) {
        if(resultCode == RESULT_OK && requestCode == stickerRequestCode) {

            handleStickerResult(data);

        }

        resetPending = false;
        stickerPending = (resultCode == 256);
        if (resultCode == 257) {
            resetPending = true;
        }

        // A picked image arrives in one of three forms, tried in order: a data URI, a URI that
        // IntentUtils finds in the extras, or a "data" thumbnail bitmap. The thumbnail path
        // applies the blur and returns at once.
        if(requestCode == 3 ){
            if(data != null){
                Uri mImageCaptureUri = null;
                mImageCaptureUri = data.getData();

                if(mImageCaptureUri == null && data.getExtras() != null){
                    mImageCaptureUri = IntentUtils.getImageUri(data);
                    if(mImageCaptureUri == null){
                        Bundle bd = data.getExtras();

                        // The old blur source is recycled before it is replaced.
                        if(bgBitmap != null
                                && !bgBitmap.isRecycled()){
                            bgBitmap.recycle();
                            bgBitmap = null;
                        }

                        bgBitmap = bd.get("data") != null ? (Bitmap) bd.get("data") : null;
                        applyBlurImage();
                        return;
                    }
                }
                if(mImageCaptureUri != null){
                    if(bgBitmap != null
                            && !bgBitmap.isRecycled()){
                        bgBitmap.recycle();
                        bgBitmap = null;
                    }

                    // A URI is decoded scaled to 400 before it is used as the blur source.
                    bgBitmap = BitmapScaler.decodeScaled(this, mImageCaptureUri, 400);

                    applyBlurImage();
                }else{
                    Toast.makeText(this, "The image does not exist!", Toast.LENGTH_LONG).show();
                }
            }
        } else if(resultCode == 1638 || resultCode == 1640) {
            if(stickerView != null) {
                stickerView.setNormalShow(false);
                stickerView.reset();
            }
        }
    }

    /**
     * Ignores indexes that give no border, and ignores all selections while the border manager is
     * missing. The item named "ori" clears the border on freeView, and any other item is applied
     * as a sticker border.
     */
    @Override
    public void onBorderSelected(int index) {
        BMWBRes border = null;
        if(frameBorderManager != null) {
            border = frameBorderManager.getBorderRes(index);
        }
        if(border == null) {
            return;
        }

        // The border is stored as well, so photos loaded later get it in loadBitmapsToView.
        this.borderRes = (BMWBBorderRes) border;

        // 边框
        if("ori".equals(this.borderRes.getName())) {
            freeView.setStickerBorderRes(null);
        } else {
            freeView.setStickerBorderRes(this.borderRes);
        }
    }

    private static void logEvent(Context context, String eventName) {
        HashMap<String, String> eventMap = new HashMap<>();
        eventMap.put("free_bottom_event", eventName);
    }

    /**
     * Reads the sticker name and numeric type from the result. An empty name, empty type or type 0
     * returns without a message. A non-numeric type or one outside 1 to 3 shows a toast. Types 1,
     * 2 and 3 map to EMOJI, HEART and CUTE, and the sticker image then loads asynchronously.
     */
    private void handleStickerResult(Intent data) {
        String stickerResName = data.getStringExtra("stickerResName");
        String stickerType = data.getStringExtra("stickerType");
        if (stickerResName == null || stickerResName.length() <= 0) {
            return;
        }
        if (stickerType == null || stickerType.length() <= 0) {
            return;
        }
        int nStickerType = 0;
        try{
            nStickerType = Integer.valueOf(stickerType);
        }
        catch(Exception ex){
            Toast.makeText(this, "BMSticker Add faile !", Toast.LENGTH_LONG).show();
            return;
        }

        if (nStickerType == 0) {
            return;
        }
        StickerType type = StickerType.EMOJI;
        switch(nStickerType) {
            case 1:
                type = StickerType.EMOJI;
                break;
            case 2:
                type = StickerType.HEART;
                break;
            case 3:
                type = StickerType.CUTE;
                break;
            default:
                Toast.makeText(this, "BMSticker Add faile !", Toast.LENGTH_LONG).show();
                return;
        }

        BMStickerTypeOperation operation = new BMStickerTypeOperation(this);
        StickerOperation currentOperation = operation.getOperation(type);
        if (currentOperation == null) {
            return;
        }
        currentOperation.init(this);
        currentOperation.prepare();
        currentOperation.findSticker(stickerResName)
                .loadImage(this, new StickerLoadListener(this));
    }

    // 根据图片数量和内存情况决定裁剪大小
    public int computeCropSize(int crop_size, int collageSize) {
        // The larger sizes are used when the app is not in low memory.
        boolean midMem = !CollageMakerGalmeRixApplication.isLowMemory();

        // Fewer photos get larger crops. Four photos give 600 px, or 400 px in low memory. A count
        // of 0 or above 9 falls back to 612 in both cases.
        switch (collageSize) {
            case 1:	crop_size = midMem ? 960 : 800; break;
            case 2: crop_size = midMem ? 800 : 600; break;
            case 3: crop_size = midMem ? 700 : 500; break;
            case 4: crop_size = midMem ? 600 : 400; break;
            case 5: crop_size = midMem ? 520 : 340; break;
            case 6: crop_size = midMem ? 460 : 300; break;
            case 7: crop_size = midMem ? 450 : 300; break;
            case 8: crop_size = midMem ? 430 : 280; break;
            case 9: crop_size = midMem ? 400 : 260; break;
            default: crop_size = 612; break;
        }
        return crop_size;
    }

    @Override
    public void onBitmapsLoaded(List<Bitmap> bitmaps) {
        // An empty or missing result shows a toast and leaves the canvas without photos.
        bitmapList = bitmaps;
        if (bitmapList == null || bitmapList.size() < 1) {
            Toast.makeText(this, "Image is not exist!", Toast.LENGTH_LONG).show();
            return;
        }

        loadBitmapsToView();
        dismissProcessDialog();
    }

    /**
     * Both the activity's start and the loader's start (told on its worker thread, where there
     * is nothing to do); only the main-thread call is the lifecycle one.
     */
    @Override
    public void onStart() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onStart();
        }
    }

    /** The loader failed on its worker thread; tell the user on the main thread. */
    @Override
    public void onError() {
        runOnUiThread(new LoadErrorRunnable(this));
    }

    /**
     * Each tool click appends "_" and the tool's name, so opening ratio and then blur turns "null"
     * into "null_ratio_blur".
     */
    public void setEventPrefix(String s) {
        this.eventPrefix = s;
    }

    public String getEventPrefix() {
        return this.eventPrefix;
    }

    /**
     * Category id passed to Bg_Free_Manager to fill the background list.
     */
    public int getBgCategory() {
        return 19;
    }

    /**
     * Category id used for both the border manager and the border panel.
     */
    public int getBorderCategory() {
        return 9;
    }

    public void processBitmap(Bitmap bitmap) {
        throw null;
    }

    /**
     * Same as onPhotoEditorCancel: the panel slides down and the bar is released, but only when an
     * editor bar is open.
     */
    @Override
    public void onEditorClose() {
        if(photoEditorBar != null) {
            animatePanel(0, animDistance);
            photoEditorBar.release();
            photoEditorBar = null;
        }
    }

    @Override
    public void onPhotoEdit(Bitmap bitmap, Uri bitmapUri) {
        // A second edit request is ignored while an editor bar is already open.
        if(photoEditorBar != null) {
            return;
        }

        // Other tools are closed so that only the editor bar shows in the panel.
        resetEditors();

        // 底部栏
        photoEditorBar = new ViewFreePhotoEditorBarNew(this, bitmap);
        photoEditorBar.setImageUri(bitmapUri);
        photoEditorBar.setOnViewFreePhotoEditorBarListener(new EditorBarActionListener(this));

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) photoEditorBar.getLayoutParams();
        if (lp == null) {
            // A bar with no layout params of its own gets full width and 150 dp of height.
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(this, 150.0f));

        }
        lp.gravity = Gravity.CENTER;
        photoEditorBar.setLayoutParams(lp);

        bottomPanel.addView(photoEditorBar);

        animatePanel(animDistance, 0);

        // Set last, so Back now resets the editors instead of only sliding the panel.
        overlayShowing = true;

    }

    /**
     * Any open seek bar is removed before switching tools. Codes 5 and 6 only log; 7 adds a text.
     */
    @Override
    public void onItemClicked(int commonBar) {


        if(seekBar != null) {
            seekBar.destroyDrawingCache();
            mainContainer.removeView(seekBar);
            seekBar = null;
        }

        // Toggles the ratio between 1 and 1.25. Any other value of viewScale leaves it unchanged.
        if (commonBar == 3) {       // ratio
            logEvent(this, "ratio");
            setEventPrefix(getEventPrefix() + "_" + "ratio");

            if(viewScale == 1) {
                changeViewScale(5.0f/4);
            } else if (viewScale == 5.0f/4) {
                changeViewScale(1.0f);
            }
        } else if (commonBar == 1) {       // blur

            logEvent(this, "blur");
            setEventPrefix(getEventPrefix() + "_" + "blur");

            // The foreground background image is cleared with BG_NOFG so the blurred photo shows
            // through.
            freeView.applyBackgroundImage(null, viewWidth, viewHeight, FreeView.BgScaleType.BG_NOFG);

            blurView = new ViewBgImageBlur(this);
            blurView.setOnFreedomBlurStyleListener(this);
            // The first time, the blur source is the first photo scaled to 300 x 300, so at least
            // one photo must be loaded.
            if (bgBitmap == null) {
                bgBitmap = BitmapScaler.scale(bitmapList.get(0), 300, 300);
            }
            blurView.setBlurImage(bgBitmap);
            // Redraws the background at blurRatio, which is 50 percent unless it is changed
            // elsewhere.
            applyBlurImage();
            blurView.setImgAddVisible(true);

            bottomPanel.addView(blurView);

            animatePanel(animDistance, 0);

            // From here on, refreshBackground keeps the blurred background through ratio changes.
            blurEnabled = true;

        } else if (commonBar == 0) {  // layout

            logEvent(this, "layout");
            setEventPrefix(getEventPrefix() + "_" + "layout");

            // The layout panel gets the current image count and scale type so it can offer layouts
            // for them.
            layoutView = new ViewBgImageLayout(this, freeView.getStickerFreeCount(), bgScaleType);
            layoutView.setOnTemplateFreedomPlateStyleListener(this);

            bottomPanel.addView(layoutView);

            animatePanel(animDistance, 0);

        } else if (commonBar == 2) {  // sticker

            logEvent(this, "sticker");
            setEventPrefix(getEventPrefix() + "_" + "sticker");
            showStickerView();

        } else if (commonBar == 8) {  // filter
            logEvent(this, "filter");
            setEventPrefix(getEventPrefix() + "_" + "filter");

            filterView = new ViewSelectorFilterAll(this,null);
            filterView.setWBOnResourceChangedListener(new FilterSelectListener(this));
            filterView.setOnFreedomFilterAllStyleListener(this);

            bottomPanel.addView(filterView);

            animatePanel(animDistance, 0);

        } else if (commonBar == 9) {      // background

            logEvent(this, "bg");
            setEventPrefix(getEventPrefix() + "_" + "bg");

            // Passing true shows the reusable background picker and slides it up.
            initBackgroundPanel(true);

        } else if (commonBar == 4) {       // border/frame

            logEvent(this, "frame");
            setEventPrefix(getEventPrefix() + "_" + "frame");

            borderView = new ViewBgImageBorder(this, getBorderCategory());
            borderView.setOnFreedomBorderStyleListener(this);

            bottomPanel.addView(borderView);

            animatePanel(animDistance, 0);

        } else if (commonBar == 5) {

            Log.i(TAG, "COMMON_SNAP");

        } else if (commonBar == 6) {

            Log.i(TAG, "COMMON_TAG");

        } else if (commonBar == 7) {

            Log.i(TAG, "COMMON_TEXT");
            // Adds a new text item through the text layer.
            textView.addText();

        }
    }

    /**
     * Slides bottomPanel's translationY from "from" to "to". The hidden offset to 0 shows the
     * panel, and 0 to the hidden offset hides it. A call made while a slide is running is dropped,
     * not queued.
     */
    void animatePanel(float from, final float to) {
        if(panelAnimating) {
            return;
        }

        final float layoutHeight = getResources().getDimension(R.dimen.x750);

        panelAnimating = true;

        // The panel is made visible before the slide so a slide-in can be seen.
        bottomPanel.setVisibility(View.VISIBLE);

        ValueAnimator[] anims;
        anims = new ValueAnimator[]{
                ObjectAnimator.ofFloat(bottomPanel, "translationY", new float[]{from, to})
        };

        for (ValueAnimator anim : anims) {
            anim.setDuration(animDuration).setInterpolator(new AccelerateDecelerateInterpolator());
            // SlideAnimatorListener gets the start offset, and TopBarLayoutUpdateListener gets the
            // x750 layout height on each frame.
            anim.addListener(new SlideAnimatorListener(this, from));
            anim.addUpdateListener(new TopBarLayoutUpdateListener(this, layoutHeight));
            anim.start();
        }
    }

    private ViewFreeCommonBar commonBar;

    /**
     * Builds the sticker view on first use and marks the overlay as showing. It then raises the
     * top bar, places the image area above psContainer and attaches the view only when it has no
     * parent, so a repeat call does not add it twice.
     */
    public void showStickerView() {
        if(stickerView == null) {

            overlayShowing = true;

            stickerView = new VerStickerView(this, true);
            stickerView.setOnStickerNewChooseListener(new StickerMaterialListener(this));
        }

        animateTopBar(true);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)imageContainer.getLayoutParams();
        params.addRule(RelativeLayout.ABOVE, R.id.ps_container);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageContainer.setLayoutParams(params);

        if(stickerView.getParent() == null) {
            psContainer.addView(stickerView);
        }
    }
}
