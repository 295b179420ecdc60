/*
 * Edits one photo on a canvas with a text layer and a sticker layer, and saves the rendered result
 * to the gallery. A URI from the intent is resolved to a file path where possible, measured
 * (bounds plus EXIF rotation), loaded at a capped width, and shown on the canvas. Tool panels
 * (fit, background, edit, adjust, filter) open in the overlay container and the sticker, curve and
 * beauty panels open in the tool container; a non-null panel field means that panel is open.
 * Changed bitmaps come back through onResult or through the application's shared bitmap in
 * onActivityResult. The shared state is currentBitmap, imageWidth and imageHeight, squareMode and
 * the fit states. A save needs renderResult to run before saveToGallery.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.application.PhotoCollageApplication;
import com.dordetra.bcollage.view.widget.collage.ViewTemplateAdjust;
import com.bramerel.grid.collage.maker.piccollage.contracts.ShapeMarker;
import com.bramerel.grid.collage.maker.piccollage.dialog.ActionDialog;
import com.bramerel.grid.collage.maker.piccollage.helper.PlaceHolder;
import com.bramerel.grid.collage.maker.piccollage.lib.filterbar.SquareUILidowFilterView;
import com.bramerel.grid.collage.maker.piccollage.res.background.MaterialCache;
import com.bramerel.grid.collage.maker.piccollage.save.ImageSaver;
import com.bramerel.grid.collage.maker.piccollage.square.BitmapResultListener;
import com.bramerel.grid.collage.maker.piccollage.square.adjust.AdjustParams;
import com.bramerel.grid.collage.maker.piccollage.square.adjust.SquareAdjustBarView;
import com.bramerel.grid.collage.maker.piccollage.square.bg.SquareBgGroupBarNewView;
import com.bramerel.grid.collage.maker.piccollage.square.curve.CurveAdjustBar;
import com.bramerel.grid.collage.maker.piccollage.square.makeup.BeautyFunView;
import com.bramerel.grid.collage.maker.piccollage.stickervertical.VerStickerView;
import com.bramerel.grid.collage.maker.piccollage.utils.AnalyticsEvents;
import com.bramerel.grid.collage.maker.piccollage.util.pref.PrefsHelper;
import com.bramerel.grid.collage.maker.piccollage.view.FitView;
import com.bramerel.grid.collage.maker.piccollage.view.ImageEffect;
import com.bramerel.grid.collage.maker.piccollage.view.ShowMessage;
import com.bramerel.grid.collage.maker.piccollage.view.SingleFitOpView;
import com.bramerel.grid.collage.maker.piccollage.view.SizeViewRename;
import com.bramerel.grid.collage.maker.piccollage.view.imagezoom.ImageViewTouchBase;
import com.bramerel.grid.collage.maker.piccollage.view.widget.SquareEditBarView;
import com.bramerel.grid.collage.maker.piccollage.view.widget.crop.CropActivity;
import com.bramerel.grid.collage.maker.piccollage.view.widget.label.ISShowTextStickerView;
import com.bramerel.grid.collage.maker.piccollage.view.widget.label.InstaTextView2;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import image.background.group.host.BgGroupHost;

import org.galmerix.instatextview.textview.BMShowTextStickerView;
import org.galmerix.instatextview.textview.SoftKeyboardResizer;
import org.galmerix.lib.activity.BaseFragmentActivity;
import org.galmerix.lib.activity.ProgressDialogFragment;
import org.galmerix.lib.bitmap.output.save.BMSaveDIR;
import org.galmerix.lib.filter.gpu.adjust.BrightnessFilter;
import org.galmerix.lib.filter.gpu.father.GPUFilterGroup;
import org.galmerix.lib.filter.gpu.father.GPUImageFilter;
import org.galmerix.lib.imageutil.AsyncBitmapLoader;
import org.galmerix.lib.imageutil.BitmapScaler;
import org.galmerix.lib.imageutil.ImageOrientation;
import org.galmerix.lib.media.BMMediaItemRes;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.service.BMImageMediaItem;
import org.galmerix.lib.sticker.drawonview.BMStickerCanvasView;
import org.galmerix.lib.util.ScreenUtils;

/**
 * Acts as the listener for its own tool panels: the beauty and curve panels get this activity as
 * their control listener, and finished bitmaps arrive in onResult.
 */
public class SquareActivity extends BaseFragmentActivity implements BitmapResultListener,// 图像处理接口
                ShapeMarker {

    private PlaceHolder shareHelper;
    /**
     * Created in onCreate with a save callback bound to this activity; onDestroy calls its show on
     * API levels above 14.
     */
    ActionDialog mediaHelper;
    // 贴纸相关
    private VerStickerView stickerView;
    // 滤镜相关
    private SquareUILidowFilterView filterView;
    /**
     * Non-null only while the adjust panel is open; resetPanels resets it and drops it.
     */
    private SquareAdjustBarView adjustBar;
    /**
     * Built once in initViews from a single brightness filter at 0.0 and handed to every adjust
     * panel, so its filter state carries over from one opening to the next.
     */
    private GPUFilterGroup filterGroup;
    /**
     * Set when result code 257 comes back and cleared again in onResume.
     */
    private boolean returnedFromShare = false;
    // 曲线调节
    private CurveAdjustBar curveBar;
    // 美颜调节
    private BeautyFunView beautyView;
    // 主编辑区
    SizeViewRename canvasView;
    //容器
    private FrameLayout bottomFrame;
    /**
     * Hosts the fit, edit, adjust, filter and background panels; resetPanels empties it and shows
     * the bottom_container row again.
     */
    FrameLayout overlayLayout;
    /**
     * Tool row; whether it is VISIBLE decides if the layout methods reserve 114 dp or 64 dp below
     * the canvas.
     */
    FrameLayout bottomBar;
    /**
     * Text layer; renderResult stretches its bitmap over the whole result, and it is hidden while
     * the sticker panel is open.
     */
    InstaTextView2 textView;
    /**
     * Sticker layer, given the same width and height as the canvas by updateLayoutSize and
     * applyScale.
     */
    private BMStickerCanvasView stickerCanvas;
    // 拾色
    boolean strawMode = false;
    // filter
    private org.galmerix.instafilter.filter.InstaFilter instaFilter = null;
    String tagName;
    //传入进来的图像
    private Uri pictureUri;
    /**
     * Working photo. Code that replaces it switches the canvas to the new bitmap first and then
     * recycles the old one, so the canvas never draws a recycled bitmap.
     */
    Bitmap currentBitmap;
    /**
     * Output of renderResult and the bitmap saveToGallery writes; it is recycled before each new
     * render and in onDestroy.
     */
    Bitmap resultBitmap;
    /**
     * Read from the "function_name" intent extra; showDelayedHint acts only when it is non-empty.
     */
    String functionName;
    /**
     * Photo width after the EXIF rotation swap in readImageSize; onResult scales it with the
     * bitmap, and square mode renders at this size.
     */
    int imageWidth;
    int imageHeight;
    private int maxSize = 100;
    /**
     * Read from the canvas before layout; updateLayoutSize multiplies the screen width by it to
     * get the canvas height, so it acts as a height-to-width ratio.
     */
    float fullScale;
    BMWBRes watermarkRes;
    /**
     * Gets the back key first; released in onDestroy.
     */
    CropActivity cropView;
    // 编辑栏
    View fitButton;
    TextView blurLabel;
    View blurButton;
    TextView editLabel;
    View editButton;
    TextView adjustLabel;
    View adjustButton;
    TextView filterLabel;
    View filterButton;
    TextView stickerLabel;
    View stickerButton;
    View effectButton;
    View curveButton;
    /**
     * Label of selectedView; selectTab recolours it when another tab takes over.
     */
    TextView selectedLabel = null;
    /**
     * Holds the view with id beauty_button, which opens the beauty panel.
     */
    View saveButton;
    // 编辑工具
    private SquareEditBarView editBar;
    private SingleFitOpView fitOpView;
    // 调整参数
    private AdjustParams adjustParams = new AdjustParams();
    BMWBRes whiteBalanceRes = null;
    /**
     * Non-null only while the background panel is open; resetPanels releases its previews before
     * dropping it.
     */
    private SquareBgGroupBarNewView bgBar;
    /**
     * Created in initViews when null and cleared in onDestroy.
     */
    private List<Uri> pickedUris;
    private List<Uri> unusedUris = new ArrayList<Uri>();
    /**
     * After result code 516 it holds only the current bitmap; the filter button falls back to its
     * first entry when currentBitmap is gone, and onDestroy recycles every entry.
     */
    List<Bitmap> bitmapList = new ArrayList<Bitmap>();
    private int pendingIndex = 0;
    private int pendingMode = 0;
    private View pendingView = null;
    private ViewTemplateAdjust templateAdjust;
    int selectedIndex = 0;
    boolean barShown = false;
    FrameLayout topBar;
    boolean cropMode = false;
    private boolean fitMode = false;
    boolean blurMode = false;
    boolean pendingSave = false;
    private boolean sizeLocked = false;
    boolean panelShown = false;
    /**
     * True when the current bitmap has unequal sides (refreshFitMode) or after enterBlurMode has
     * zoomed the canvas once.
     */
    boolean nonSquare = false;
    /**
     * Height worked out by the last run of updateLayoutSize or applyScale; in the free branches it
     * is the room available, stored before the aspect clamp.
     */
    private int canvasHeight = 0;
    private ShowMessage messageView;
    float zoomScale = 1.0f;
    boolean dirty = false;
    private boolean resumeRefresh = false;
    boolean needRefresh = false;
    boolean processing = false;
    /**
     * Message handler bound to this activity.
     */
    Handler mHandler = new SquareMessageHandler(this);
    View selectedView = null;
    boolean saving = false;
    Uri resultUri;
    /**
     * Stops a second save while one is running; onResume clears it.
     */
    private boolean saveInProgress = false;
    /**
     * Null as initialised here and passed as is to each new background panel.
     */
    BgGroupHost bgGroupHost = null;
    private FrameLayout toolContainer;
    float scaleRatio = 0;
    boolean cropEnabled = false;
    boolean blurEnabled = false;
    boolean shadowEnabled = false;
    boolean imageReady = false;
    Handler delayHandler = new Handler();
    /**
     * Starts true and changes only through updateSquareMode; it chooses the render path in
     * renderResult and the layout branch used by onResult and closeToolBar.
     */
    boolean squareMode = true;
    boolean returnDirty;
    float maxScale = 1.0f;
    /**
     * Both start at ORIGINAL. currentFitState is the state applied to the canvas; fitState is the
     * copy taken when the fit panel opens and set again when the panel is hidden.
     */
    FitView.FitState fitState, currentFitState = fitState = FitView.FitState.ORIGINAL;
    /**
     * Height-to-width ratio of the free (non-square) canvas in updateLayoutSize; 1.0 gives a
     * square canvas. Also passed to the fit panel.
     */
    float fitScale = 1.0f;
    /**
     * Index of the filter to preselect, passed to each new filter panel.
     */
    int filterIndex = 0;

    /**
     * Recycled in onDestroy; recycleBitmap skips the ones that are null.
     */
    private Bitmap cacheBitmap1, cacheBitmap2, cacheBitmap3, cacheBitmap4;

    /**
     * 拾色点击回调
     */
    @Override
    public void onCancel() {//拾色
        // Closes whatever sits in the tool container (sticker, curve or beauty panel) when a tool
        // cancels.
        clearPanels();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode only; requestCode is not read.
        if (resultCode == 257) {
            returnedFromShare = true;
        } else if (resultCode == 512
                        || resultCode == 513) {
            // Codes 512 and 513: the application's shared bitmap, if still live, becomes the
            // working photo.
            Bitmap bitmap = PhotoCollageApplication.getSharedBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                // A returned bitmap that is already the current one is neither reset on the canvas
                // nor recycled, since it is still on display.
                if (bitmap != currentBitmap) {
                    if (canvasView != null) {
                        canvasView.setPictureImageBitmap(bitmap, false);
                    }
                    recycleBitmap(currentBitmap);
                    currentBitmap = bitmap;
                    needRefresh = true;
                }
                // Clearing the shared slot leaves this activity as the only holder, so onDestroy
                // will not recycle the bitmap a second time.
                PhotoCollageApplication.setSharedBitmap(null);
            }
        } else if (resultCode == 1638
                    || resultCode == 1640) {

            // Codes 1638 and 1640 only reset the sticker panel, if one is open.
            if (stickerView != null) {
                stickerView.setNormalShow(false);
                stickerView.reset();
            }
        } else if (resultCode == 516) {
            Bitmap bitmap = PhotoCollageApplication.getSharedBitmap();
            // Code 516 with no usable shared bitmap: keep showing the current photo if there is
            // one; otherwise go back to the photo selector and close this screen.
            if (bitmap == null || bitmap.isRecycled()) {
                if (canvasView != null && currentBitmap != null && !currentBitmap.isRecycled()) {
                    canvasView.setPictureImageBitmap(currentBitmap, false);
                    return;
                }
                Intent intent = new Intent(this, PhotoSelectorActivity.class);
                intent.putExtra("isShowIndex", false);
                startActivity(intent);
                finish();
                return;
            }
            if (bitmap != currentBitmap) {
                if (canvasView != null) {
                    canvasView.setPictureImageBitmap(bitmap, false);
                }
                // The list is rebuilt to hold only the new bitmap; the old current bitmap is
                // recycled after the canvas has switched.
                if (bitmapList == null) {
                    bitmapList = new ArrayList<>();
                }
                bitmapList.clear();
                recycleBitmap(currentBitmap);
                currentBitmap = bitmap;
                bitmapList.add(currentBitmap);
                needRefresh = true;
            }
            PhotoCollageApplication.setSharedBitmap(null);
        } else if (resultCode == 517) {
            // Code 517 loads a new photo from the returned URI; false means a failed read does not
            // close the screen.
            Uri uri = data.getData();
            loadPhoto(uri, false);
        } else if (resultCode == 273) {
            // Code 273 closes this screen and brings the home screen to the front with CLEAR_TOP
            // and a "backhome" flag.
            finish();
            Intent intent = new Intent();
            intent.setClass(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("backhome", true);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, and initViews needs the
        // inflated layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_square_maker);
        Log.i("SquareMaker", "onCreate");
        initViews();
        // Both onPrepare and initPostLayout (which calls onInit) run only for domestic builds;
        // onPrepare and onInit have empty bodies in this class.
        if (DialogHelper.isDomesticBuild(this)) {
            onPrepare();
            initPostLayout();
        }
        mediaHelper = new ActionDialog(this);
        mediaHelper.setListener(new SquareSaveCallback(this));
        rootLayout = (ViewGroup) findViewById(R.id.root);
        Intent intent = getIntent();
        // Lookup order for the photo: the "SelectPicturePath2" extra, then the "uri" extra, then
        // the intent data.
        pictureUri = intent.getParcelableExtra("SelectPicturePath2");
        if (pictureUri == null) {
            pictureUri = intent.getParcelableExtra("uri");
        }
        if (pictureUri == null) {
            pictureUri = intent.getData();
        }
        if (pictureUri != null) {
            // If resolveUri finds no path, new File throws before pictureUri is reassigned, so the
            // exception is swallowed and the original URI is loaded.
            try {
                resolveUri();
            } catch (Exception ex) {
            }
            // true: if the size cannot be read, the user is sent back to the photo selector.
            loadPhoto(pictureUri, true);
        }
        functionName = intent.getStringExtra("function_name");
    }

    @Override
    protected void onDestroy() {
        // Crop view release; any throwable is ignored so the rest of the teardown still runs.
        try {
            if (cropView != null) {
                cropView.release();
                cropView = null;
            }
        } catch (Throwable ignored) {
        }
        try {
            if (Build.VERSION.SDK_INT > 14) {
                mediaHelper.show();
            }
        } catch (Throwable ignored) {
        }
        pendingView = null;
        recycleBitmap(cacheBitmap1);
        recycleBitmap(cacheBitmap2);
        recycleBitmap(cacheBitmap3);
        recycleBitmap(cacheBitmap4);
        resetPanels(true);
        // The working photo is recycled only when the application reports it is initialised.
        if (PhotoCollageApplication.isInitialized()
                        && currentBitmap != null) {
            recycleBitmap(currentBitmap);
        }
        // currentBitmap is then reused to take any bitmap left in the shared slot, which is
        // cleared and recycled.
        currentBitmap = PhotoCollageApplication.getSharedBitmap();
        if (currentBitmap != null) {
            PhotoCollageApplication.setSharedBitmap(null);
            recycleBitmap(currentBitmap);
        }

        recycleBitmap(resultBitmap);
        if (editBar != null) {
            editBar = null;
        }
        if (canvasView != null) {
            canvasView.clearAll();
            resetSelection();
        }
        if (textView != null) {
            textView.release();
            textView = null;
        }
        if (pickedUris != null) {
            pickedUris.clear();
        }
        if (bitmapList != null) {
            // Size is taken once because each remove(0) shrinks the list; the loop runs exactly
            // that many times and empties it.
            int length = bitmapList.size();
            for (int i = 0; i < length; i++) {
                recycleBitmap(bitmapList.remove(0));
            }
        }
        if (filterView != null) {
            filterView.dispose();
            filterView = null;
        }
        // Asks for a collection after the large bitmaps are recycled, before the base teardown.
        System.gc();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key order: the crop view may consume it, then an open sticker panel is closed, and
        // otherwise the exit confirmation opens; the key is always consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cropView != null) {
                if (cropView.handleBack()) {
                    cropView = null;
                    return true;
                }
                // Dropped whether or not it handled the key, so the next back press goes on to the
                // steps below.
                cropView = null;
            }
            if (stickerView != null) {//当贴纸显示的时候处理
                // Closing the sticker panel must bring back the text layer and the tool row that
                // showStickerPanel hid.
                clearPanels();
                textView.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                return true;
            }
            exitEditor();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        // The edit panel reference is dropped on pause.
        if (editBar != null) {
            editBar = null;
        }
        // Only when resumeRefresh is set are the canvas images released, and the flag is then
        // cleared.
        if (resumeRefresh) {
            if (canvasView != null) {
                canvasView.releaseImages();
            }
            resumeRefresh = false;
        }
        System.gc();
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.i("SquareMaker", "onResume");
        super.onResume();
        MobclickAgent.onResume(this);
        // A save finished or left while away no longer blocks the next save.
        saveInProgress = false;
        if (returnedFromShare) {
            returnedFromShare = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void showFitPanel() {
        // resetPanels closes every overlay panel first and sets fitOpView to null.
        resetPanels(true);
        hideBottomBar();
        if (canvasView == null) {
            return;
        }
        // Refreshed here so the panel and the later layout use the canvas's current ratio.
        fullScale = canvasView.getFullScale();
        if (fitOpView != null) {
            fitOpView = null;
        } else {
            // The panel opens on the state in use (blur may have switched it to FIT); cancel
            // restores it from fitState.
            fitState = currentFitState;
            // Last argument is true when the photo is portrait or square (width not greater than
            // height).
            fitOpView = new SingleFitOpView(this, fitState, fitScale,
                            imageWidth > imageHeight ? false : true);
            fitOpView.setOnSingleFitLayoutViewListener(new SquareFitOpListener(this));
            // Added only once; the tool row container is hidden while the panel covers it.
            if (overlayLayout.indexOfChild(fitOpView) < 0) {
                overlayLayout.addView(fitOpView);
                findViewById(R.id.bottom_container).setVisibility(View.INVISIBLE);
            }
            // Panel slides up from 170 dp below its place over 200 ms.
            TranslateAnimation animation = createSlideIn(170);
            fitOpView.startAnimation(animation);

        }
    }

    private void hideBottomBar() {
        // GONE, not INVISIBLE: the layout methods test for VISIBLE and reserve 64 dp instead of
        // 114 dp when the row is gone.
        bottomBar.setVisibility(View.GONE);
    }

    private void initPostLayout() {

        onInit();
    }

    @SuppressLint("WrongViewCast")
    private void initViews() {
        // Top bar visibility follows an application-wide flag.
        topBar = (FrameLayout) findViewById(R.id.top_bar);
        if (PhotoCollageApplication.isShowTopBar) {
            topBar.setVisibility(View.VISIBLE);
        } else {
            topBar.setVisibility(View.GONE);
        }
        fitButton = findViewById(R.id.fit_button);
        fitButton.setOnClickListener(new FitClickListener());
        findViewById(R.id.back).setOnClickListener(new BackClickListener());
        findViewById(R.id.done).setOnClickListener(new SaveClickListener());
        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) findViewById(R.id.bottom_frame).getLayoutParams();
        bottomParams.bottomMargin = 0;
        blurLabel = (TextView) findViewById(R.id.txt_blur);
        blurButton = findViewById(R.id.blur_button);
        blurButton.setOnClickListener(new BlurClickListener(true));
        editLabel = (TextView) findViewById(R.id.edit_txt);
        editButton = findViewById(R.id.edit_button);
        editButton.setOnClickListener(new EditClickListener());
        adjustLabel = (TextView) findViewById(R.id.adjust_txt);
        adjustButton = findViewById(R.id.adjust_button);
        adjustButton.setOnClickListener(new AdjustClickListener());
        filterLabel = (TextView) findViewById(R.id.filter_txt);
        filterButton = findViewById(R.id.filter_button);
        filterButton.setOnClickListener(new FilterClickListener());
        stickerLabel = (TextView) findViewById(R.id.sticker_txt);
        stickerButton = findViewById(R.id.sticker_button);
        stickerButton.setOnClickListener(new StickerClickListener());

        // The new-feature tip stays hidden once the preference key holds any value; the curve
        // button writes that value on first use.
        if (PrefsHelper.get(this, PrefsHelper.PREF_FILE,
                        PrefsHelper.PREF_KEY) != null) {
            findViewById(R.id.new_fuc_tip).setVisibility(View.GONE);
        }
        curveButton = findViewById(R.id.curve_button);
        curveButton.setOnClickListener(new CurveClickListener());

        saveButton = findViewById(R.id.beauty_button);
        saveButton.setOnClickListener(new BeautyClickListener());
        toolContainer = (FrameLayout) findViewById(R.id.bottom_Container);
        bottomFrame = (FrameLayout) findViewById(2131297605);
        bottomBar = (FrameLayout) findViewById(R.id.bottom);
        overlayLayout = (FrameLayout) findViewById(R.id.overlay_container);
        // Attaches a resizer so the layout reacts when the soft keyboard opens.
        SoftKeyboardResizer.attach(this);
        textView = (InstaTextView2) findViewById(R.id.mosTextView);
        stickerCanvas = (BMStickerCanvasView) findViewById(R.id.canvas_sticker);
        stickerCanvas.initCanvas();
        TextView labelView = (TextView) findViewById(R.id.text_txt);
        effectButton = findViewById(R.id.text_button);
        effectButton.setOnClickListener(new TextClickListener(this, labelView));
        int size = ScreenUtils.getScreenWidth(this);
        FrameLayout.LayoutParams canvasSizeParams = (FrameLayout.LayoutParams) findViewById(R.id.layout_canvas_size).getLayoutParams();
        // The container fills the room between the top bar (50 dp) and the tool row (64 dp).
        // updateLayoutSize and applyScale size the canvas and the sticker layer centred in it.
        canvasSizeParams.width = size;
        // Example: a 1920 px screen at density 3 gives 1920 - 342 = 1578 px of height and a top
        // margin of 150 px.
        canvasSizeParams.height = ScreenUtils.getScreenHeight(this) - ScreenUtils.dip2px(this, 114);
        canvasSizeParams.topMargin = ScreenUtils.dip2px(this, 50);
        // A touch listener on the container, so touches there are taken by that listener.
        findViewById(R.id.layout_canvas_size).setOnTouchListener(new NoOpTouchListener(this));
        canvasView = (SizeViewRename) findViewById(R.id.socialShow);
        // The canvas photo may be rotated and scaled by touch.
        canvasView.setSizeRotationEnable(true);
        canvasView.setSizeScaleEnable(true);
        canvasView.initSize();
        if (canvasView != null) {
            // The text layer's show view and the sticker canvas are registered with each other, so
            // stickers on the canvas are tied to the text layer.
            BMShowTextStickerView mBMShowTextStickerView = (ISShowTextStickerView)
                            this.textView.getShowTextView();
            this.stickerCanvas.setStickerCallBack(mBMShowTextStickerView);
            mBMShowTextStickerView.setStickerCanvasView(this.stickerCanvas);
        }
        // A brightness filter at 0.0 is the starting chain that the adjust panel later works on.
        List<GPUImageFilter> modelFilters = new LinkedList<GPUImageFilter>();
        modelFilters.add(new BrightnessFilter(0.0F));
        filterGroup = new org.galmerix.lib.filter.gpu.father.GPUFilterGroup(
                        modelFilters);
        messageView = (ShowMessage) findViewById(R.id.message_view);

        if (pickedUris == null) {
            pickedUris = new ArrayList<Uri>();
        }
        // All mode flags start off; needRefresh starts true so the first result is rendered.
        blurMode = false;
        pendingSave = false;
        barShown = false;
        cropMode = false;
        fitMode = false;
        strawMode = false;
        needRefresh = true;
        nonSquare = false;
        // Caches the "background" material list for the background panel.
        MaterialCache.cacheMaterialList(this, "background");
        layoutViews();

    }

    /**
     * 渲染主图和textView
     */
    final void renderResult() {
        // Needs a live working photo; otherwise a toast is shown and nothing is rendered.
        if (currentBitmap == null || currentBitmap.isRecycled()) {
            Toast.makeText(getApplicationContext(), "Bitmap is null",
                            Toast.LENGTH_SHORT).show();
            return;
        }
        // The previous result is recycled before a new one is made, so only one result bitmap is
        // held at a time.
        recycleBitmap(this.resultBitmap);//回收结果图像

        // Square mode renders at the photo's own size; otherwise the canvas is rendered with the
        // longer side of the working bitmap, e.g. 800x600 gives 800.
        if (squareMode) {
            this.resultBitmap = this.canvasView.renderSizeBitmap(this.imageWidth, this.imageHeight);
        } else {
            int bitmapWidth = 0;
            if(currentBitmap.getWidth()>currentBitmap.getHeight()){
                bitmapWidth=currentBitmap.getWidth();
            }else{
                bitmapWidth=currentBitmap.getHeight();
            }
            this.resultBitmap = this.canvasView.renderBitmap(bitmapWidth);
        }

        if (resultBitmap == null) {
            Toast.makeText(getApplicationContext(), "Bitmap is null",
                            Toast.LENGTH_SHORT).show();
            return;
        }
        Canvas resultCanvas = new Canvas(resultBitmap);
        // The draw filter adds anti-aliasing and bitmap filtering to every draw on this canvas, so
        // the scaled text layer is smoothed.
        resultCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));//过滤

        // The text layer is drawn stretched over the whole result, e.g. a 1080x1080 layer onto an
        // 800x600 result, then recycled since it is no longer needed.
        Bitmap textBitmap = textView.getResultBitmap();//渲染文字
        if (textBitmap != null) {
            Rect srcRect = new Rect(0, 0, textBitmap.getWidth(), textBitmap.getHeight());
            RectF dstRect = new RectF(0, 0, this.resultBitmap.getWidth(), this.resultBitmap.getHeight());
            resultCanvas.drawBitmap(textBitmap, srcRect, dstRect, null);//画
            if (!textBitmap.isRecycled()) {
                textBitmap.recycle();
            }
        }
    }

    final void clearPanels() {
        // The tool container holds the sticker, curve and beauty panels; all are removed together.
        toolContainer.removeAllViews();
        if (stickerView != null) {//处理贴纸
            // selectTab takes its sticker branch: the previous tab loses its highlight and the
            // sticker tab is recorded without one.
            selectTab(stickerButton, stickerLabel);
            stickerView.recycleAll();
            stickerView = null;
        }
        if (curveBar != null) {
            curveBar = null;
        }
        if (beautyView != null) {
            beautyView = null;
        }
    }

    private void layoutViews() {
        resizeButtons();

    }

    private void resetSelection() {
        // Leaves colour-picking mode on both the activity flag and the canvas.
        strawMode = false;
        if (canvasView != null) {
            canvasView.setStrawable(false);
        }
    }

    final void showBottomBar() {
        bottomBar.setVisibility(View.VISIBLE);
    }

    /**
     * 对控件动态放大
     */
    @SuppressLint("WrongViewCast")
    private void resizeButtons() {
        // Five and a half buttons fit the screen width and the scroll row is 11 units wide; e.g.
        // 1080 px gives 196 px per unit and a 2156 px row.
        int unitWidth = (int) (ScreenUtils.getScreenWidth(this) / 5.5F);
        int totalWidth = 11 * unitWidth;
        findViewById(R.id.scroll_layout).getLayoutParams().width = totalWidth;
        findViewById(R.id.scroll_layout).requestLayout();

        ViewGroup.LayoutParams fitParams = findViewById(R.id.fit_button).getLayoutParams();
        fitParams.width = unitWidth;
        findViewById(R.id.blur_button).getLayoutParams().width = unitWidth;
        findViewById(R.id.adjust_button).getLayoutParams().width = unitWidth;
        findViewById(R.id.filter_button).getLayoutParams().width = unitWidth;
        findViewById(R.id.edit_button).getLayoutParams().width = unitWidth;
        findViewById(R.id.sticker_button).getLayoutParams().width = unitWidth;
        findViewById(R.id.text_button).getLayoutParams().width = unitWidth;
        findViewById(R.id.curve_button).getLayoutParams().width = unitWidth;
        findViewById(R.id.beauty_button).getLayoutParams().width = unitWidth;
        // Text and sticker layers start hidden.
        textView.setVisibility(View.INVISIBLE);
        stickerCanvas.setVisibility(View.INVISIBLE);
    }

    private void confirmExit() {

        // What happens on confirm or cancel is decided by the exit callback.
        DialogHelper.showConfirmDialog(this,
                        new SquareExitCallback(this));
    }

    final void showDelayedHint() {
        // Runs the sticker runnable 500 ms later, only when the screen was opened with a function
        // name.
        if (!TextUtils.isEmpty(functionName)) {
            new Handler().postDelayed(new StickerRunnable(this), 500L);
        }
    }

    final void refreshFitMode() {
        if (canvasView == null) {
            return;
        }
        // The value given to the edit bar is the opposite of EditClickListener's mapping
        // (FIT_TO_SCREEN gives 1 there, any other type 2) because the display type is toggled
        // right after.
        if (canvasView.getDisplayType() == ImageViewTouchBase.DisplayType.FIT_TO_SCREEN) {
            if (editBar != null) {
                editBar.setFillScaleType(2);
            }
        } else {
            if (editBar != null) {
                editBar.setFillScaleType(1);
            }
        }
        canvasView.toggleDisplayType();
        needRefresh = true;
        nonSquare = false;
        // nonSquare is worked out again from the bitmap: 1000x1000 leaves it false, 1000x800 sets
        // it true.
        if (currentBitmap != null
                        && currentBitmap.getWidth()
                        != currentBitmap.getHeight()) {
            nonSquare = true;
        }
    }

    private void resolveUri() {
        // Only from KitKat on; on older versions the URI is kept as given.
        if (Build.VERSION.SDK_INT
                        >= Build.VERSION_CODES.KITKAT) {
            if (DocumentsContract.isDocumentUri(this, pictureUri)) {
                String docId = DocumentsContract.getDocumentId(pictureUri);
                if ("com.android.providers.media.documents"
                                .equals(pictureUri.getAuthority())) {
                    // A media document id has the form "type:id"; the part after the colon is the
                    // row id, e.g. "image:42" gives the selection "_id=42".
                    String id = docId.split(":")[1];
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    String path = queryDataPath(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                    pictureUri = Uri.fromFile(new File(path));
                } else if ("com.android.providers.downloads.documents"
                                .equals(pictureUri.getAuthority())) {
                    // A downloads document id is parsed as a number and appended to the public
                    // downloads URI before the data path is queried.
                    Uri contentUri = ContentUris
                                    .withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                                    Long.valueOf(docId));
                    String path = queryDataPath(contentUri, null);
                    pictureUri = Uri.fromFile(new File(path));
                }
            } else if ("content".equalsIgnoreCase(pictureUri.getScheme())) {
                String path = queryDataPath(pictureUri, null);
                pictureUri = Uri.fromFile(new File(path));
            }
        }
    }

    public void exitEditor() {
        AnalyticsEvents.logFunctionClick(this, "edit_back");
        confirmExit();
    }

    public void enterBlurMode() {
        // Each call sets blur mode and turns off panel, crop and straw modes.
        blurMode = true;
        panelShown = false;
        cropMode = false;
        // The 0.98 zoom is applied once; setting nonSquare stops later calls from zooming again.
        if (!nonSquare) {
            canvasView.setZoom(0.98F);
            nonSquare = true;
        }
        strawMode = false;
        if (canvasView != null) {
            canvasView.setBlurBackground(0.2F);
        }
        needRefresh = true;
    }

    /**
     * Width and height of the photo as displayed; readImageSize returns -1 for both when the photo
     * cannot be read.
     */
    public class ImageSize {
        int width;
        int height;

        ImageSize(int w, int h) {
            width = w;
            height = h;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }

    public void showAdDialog() {
        FragmentTransaction ft = null;
        try {
            // Any progress dialog already shown is removed first, so only one is attached;
            // failures are ignored.
            if (progressDialog != null) {
                ft = getSupportFragmentManager().beginTransaction();
                if (ft != null) {
                    ft.remove(progressDialog);
                    ft.commit();
                }
                progressDialog = null;
            }
            if (progressDialog == null) {
                progressDialog = new ProgressDialogFragment();
                progressDialog.setShowMode(0);
                Bundle bundle = new Bundle();
                bundle.putString("text", "Showing ads...");
                progressDialog.setArguments(bundle);
            }
            progressDialog.show(getSupportFragmentManager(), "Showing ads...");
        } catch (Exception ex) {
        }
    }

    public void dismissAdDialog() {
        FragmentTransaction ft = null;
        try {
            if (progressDialog != null) {
                // Dismiss allowing state loss so this still works after the activity state is
                // saved, then the fragment is removed.
                progressDialog.dismissAllowingStateLoss();
                ft = getSupportFragmentManager().beginTransaction();
                if (progressDialog != null && ft != null) {
                    ft.remove(progressDialog);
                    ft.commit();
                }
                progressDialog = null;
            }
        } catch (Exception ex) {
        }
    }

    final void setTouchLocked(boolean lock) {
        // Locking fixes the photo on the canvas and hides the canvas background; unlocking frees
        // both.
        if (lock) {
            canvasView.setLockTouch(true);
            canvasView.setBackGroundVisibility(false);
        } else {
            canvasView.setLockTouch(false);
            canvasView.setBackGroundVisibility(true);
        }
    }

    final void saveToGallery(final boolean areSame) {
        // A second call returns at once until onResume clears the flag.
        if (saveInProgress) {
            return;
        }
        saveInProgress = true;
        // resultBitmap is written as JPEG to the pictures app directory; the callback receives
        // areSame.
        ImageSaver.saveImage(this, resultBitmap, BMSaveDIR.PICTURESAPPDIR,
                        Bitmap.CompressFormat.JPEG, new SaveCallback(this, areSame));
    }

    private TranslateAnimation createSlideIn(int distance) {
        return createSlideAnimation(distance, 200);
    }

    public BMImageMediaItem queryImageById(int i) {
        BMImageMediaItem mediaItem = null;
        Cursor cursor = null;
        try {
            ContentResolver resolver = PhotoCollageApplication.getAppContext().getContentResolver();
            // DATE_TAKEN, SIZE and DATE_MODIFIED are requested but not read below.
            String[] projection = {MediaStore.MediaColumns._ID,
                            MediaStore.MediaColumns.DATA,
                            MediaStore.Images.Media.DATE_TAKEN,
                            MediaStore.Images.Media.BUCKET_ID,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.ORIENTATION,
                            MediaStore.Images.Media.SIZE,
                            MediaStore.Images.ImageColumns.DATE_ADDED,
                            MediaStore.Images.ImageColumns.DATE_MODIFIED,};
            // Builds "(_id = 42)" for i = 42.
            StringBuffer buffer = new StringBuffer();
            buffer.append("(");
            buffer.append(MediaStore.MediaColumns._ID);
            buffer.append(" = ");
            buffer.append(i + "");
            buffer.append(")");
            String where = buffer.toString();
            // 查询条件
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                            where, null, null);
            // Only the first row is read; with no match the method returns null.
            if (cursor.moveToFirst()) {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
                // The bucket columns are looked up with getColumnIndex, the others with
                // getColumnIndexOrThrow, which throws into the catch below when a column is
                // absent.
                int bucketId = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                int bucketName = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                int path = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                int addedColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED);
                int orientationColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION);
                mediaItem = new BMImageMediaItem();
                mediaItem.setId(cursor.getString(idColumn));
                mediaItem.setBucketId(cursor.getString(bucketId));
                mediaItem.setBucketDisplayName(cursor.getString(bucketName));
                mediaItem.setPath(cursor.getString(path));
                mediaItem.setDateAdded(cursor.getLong(addedColumn));
                mediaItem.setOrientation(cursor.getInt(orientationColumn));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("SquareMaker", "Read images db failed" + ex.getMessage());
            // Any failure returns null; the finally block still closes the cursor.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mediaItem;
    }

    private void recycleBitmap(Bitmap b) {
        // Null and already recycled bitmaps are skipped, so callers need no checks of their own.
        if (b != null && !b.isRecycled()) {
            b.recycle();
        }
    }

    void setEditBitmap(Bitmap img) {
        // The field is set even for a null or recycled bitmap, but the canvas is only updated with
        // a live one; the old bitmap is not recycled here.
        currentBitmap = img;
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            canvasView.setPictureImageBitmap(currentBitmap);
        }
    }

    private void resetPanels(boolean clearAll) {
        // Closes every overlay panel, releasing what each holds, and shows the tool row container
        // again; the clearAll argument is not read.
        resetSelection();
        overlayLayout.removeAllViews();
        findViewById(R.id.bottom_container).setVisibility(View.VISIBLE);
        if (fitOpView != null) {
            fitOpView = null;
        }
        if (editBar != null) {
            editBar = null;
        }
        if (adjustBar != null) {
            adjustBar.reset();
            adjustBar = null;
        }
        if (beautyView != null) {
            beautyView.release();
            beautyView = null;
        }
        if (templateAdjust != null) {
            templateAdjust = null;
        }
        if (bgBar != null) {
            bgBar.releasePreviews();
            bgBar = null;
        }
        if (filterView != null) {
            filterView.dispose();
            filterView = null;
        }
    }

    void setShadow(boolean enabled) {
        if (enabled) {
            // Shadow size 15 when on, 0 when off; blur mode is left either way.
            canvasView.setShadow(15);
        } else {
            canvasView.setShadow(0);
        }
        blurMode = false;
        needRefresh = true;
        resetSelection();
    }

    void updateLayoutSize(boolean isSquare) {
        if (canvasView == null) {
            return;
        }
        // Refreshed so the sizes below follow the canvas's current ratio.
        fullScale = canvasView.getFullScale();
        int param;
        int paramX;
        int param3;
        int parX;

        // Square branch: the canvas keeps the photo's own aspect inside the room above the tool
        // row.
        if (isSquare) {
            int param2 = ScreenUtils.getScreenWidth(this);
            paramX = 114;
            if (findViewById(R.id.bottom).getVisibility()
                            != View.VISIBLE) {
                paramX = 64;
            }
            // Room for the canvas: screen height less 114 dp (64 dp when the tool row is hidden)
            // less 30 px. Example: 1920 px at density 3 gives 1920 - 342 - 30 = 1548.
            param = ScreenUtils.getScreenHeight(this) - ScreenUtils.dip2px(this, paramX) - 30;

            // Portrait: the canvas height is screen width times fullScale, capped at the room.
            // Example: a 1000x2000 photo with fullScale 2 on a 1080 px screen wants 2160 > 1548,
            // so the height is 1548 and the width 1000 * 1548 / 2000 = 774.
            if (this.imageHeight > imageWidth) {
                param3 = (int) (fullScale * param2);
                if (param3 > param) {
                    canvasHeight = param;
                    findViewById(R.id.socialShow).getLayoutParams().width = (int) ((imageWidth * param) / (float) imageHeight);
                    findViewById(R.id.socialShow).getLayoutParams().height = param;
                } else {
                    canvasHeight = param3;
                    findViewById(R.id.socialShow).getLayoutParams().width = param2;
                    findViewById(R.id.socialShow).getLayoutParams().height = param3;
                }
                param3 = canvasHeight;
                // Horizontal inset of the text rect: (1080 - 1548 / 2) / 2 = 153 in the example,
                // with the top at (1548 - 1548) / 2 + 15 = 15.
                float offsetX = (param2 - param3 / fullScale) / 2.0F;
                parX = (param - param3) / 2 + 15;
                Log.e("TAG", param + "  " + canvasHeight);
                textView.setTextSize(new RectF(offsetX, parX, param2 - offsetX, canvasHeight + parX));
                Log.e("TAG", findViewById(R.id.socialShow).getLayoutParams().height + "    " + findViewById(R.id.socialShow)
                                .getTop() + "   " + canvasHeight + parX);
                findViewById(R.id.socialShow).requestLayout();
                // The sticker layer gets the canvas size, its width worked out from the height as
                // 1548 / 2 = 774.
                stickerCanvas.getLayoutParams().width = (int) (canvasHeight / fullScale);
                stickerCanvas.getLayoutParams().height = canvasHeight;
                stickerCanvas.invalidate();
            } else {
                // Landscape or square: the canvas view is a screen-wide square while the text and
                // sticker rects are screen width times fullScale high, e.g. 1080 * 0.75 = 810,
                // centred at (1548 - 810) / 2 + 15 = 384.
                param3 = (int) (param2 * fullScale);
                canvasHeight = param2;
                findViewById(R.id.socialShow).getLayoutParams().width = param2;
                findViewById(R.id.socialShow).getLayoutParams().height = param2;
                parX = (param - param3) / 2 + 15;
                textView.setTextSize(new RectF(0, parX, param2, parX + param3));
                findViewById(R.id.socialShow).requestLayout();
                stickerCanvas.getLayoutParams().width = param2;
                stickerCanvas.getLayoutParams().height = param3;
                stickerCanvas.invalidate();
            }

        } else {
            // Free branch: the canvas is screen width times fitScale high, and when that is too
            // tall the width is reduced instead. Example: fitScale 1.5 on a 1080x1920 screen wants
            // 1620 > 1578, so the width becomes 1578 / 1.5 = 1052.
            int param4 = ScreenUtils.getScreenWidth(this);
            parX = 114;
            if (bottomBar.getVisibility()
                            != View.VISIBLE) {
                parX = 64;
            }
            int v11 = ScreenUtils.getScreenHeight(this) - ScreenUtils.dip2px(this, parX);
            canvasHeight = v11;
            float v6 = param4 * fitScale;
            if (v6 > ((float) v11)) {
                param4 = (int) (v11 / fitScale);
            } else {
                v11 = (int) v6;
            }
            canvasView.getLayoutParams().width = param4;
            canvasView.getLayoutParams().height = v11;
            canvasView.requestLayout();
            stickerCanvas.getLayoutParams().width = param4;
            stickerCanvas.getLayoutParams().height = v11;
            stickerCanvas.invalidate();
        }
    }

    private void showMessage(String msg) {
        // Text size 30, then shown with show2's arguments 500 and 1000 and a started timer.
        messageView.setTextSize(30f);
        messageView.show2(msg, 500, 1000);
        messageView.startTimer();
    }

    void shareImage(Uri uri) {
        // The share screen gets the URI as a string and is started for result with request code
        // 272; a null URI skips it.
        if (uri != null) {
            final Intent it = new Intent(this, ShareActivity.class);
            it.putExtra("uri", uri.toString());
            startActivityForResult(it, 272);
        }
        if (shareHelper != null) {
            shareHelper.unsupported();
            throw null;
        }
    }

    public String queryDataPath(Uri uri, String selection) {
        // Returns the DATA column of the first matching row, or null when the cursor is null or
        // empty.
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        String path = null;
        if (cursor != null && cursor.moveToFirst()) {
            path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        }
        if (cursor != null) {
            cursor.close();
        }
        return path;
    }

    public void processBitmap(Bitmap bitmap) {
        try {
            // The bitmap goes to the background host with a listener bound to this activity;
            // exceptions are only printed.
            BgGroupHost.process(bitmap, new SquareActivityListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPhoto(Uri uri, boolean finishOnFail) {
        // Width after rotation drives the load size; -1 means the size could not be read.
        ImageSize imageSize = readImageSize(uri);
        int loadSize = imageSize.getWidth();
        imageWidth = imageSize.getWidth();
        imageHeight = imageSize.getHeight();
        if (loadSize != -1) {
            // Load width rules: above 1200 it becomes 1200 in high-resolution mode or 960
            // otherwise, below 200 it becomes 200; e.g. 4000 gives 1200 or 960, 150 gives 200, 800
            // stays 800.
            if (loadSize > 1200) {
                if (PhotoCollageApplication.highResolution) {
                    loadSize = 1200;
                } else {
                    loadSize = 960;
                }
            } else if (loadSize < 200) {
                loadSize = 200;
            }
            AsyncBitmapLoader.loadBitmap(this, uri, loadSize, new PhotoLoadCallback(this, finishOnFail));
        } else if (finishOnFail) {
            Toast.makeText(this, getResources().getString(2131755377), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, PhotoSelectorActivity.class);
            intent.putExtra("isShowIndex", false);
            startActivity(intent);
            finish();
        }
    }

    private ImageSize readImageSize(Uri uri) {
        String path = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme != null) {
                // A file URI gives its path directly; a content URI is treated as a media row
                // whose id is the last path segment.
                if (scheme.equalsIgnoreCase("file")) {
                    path = uri.getPath();
                } else if (scheme.equalsIgnoreCase("content")) {
                    String uriString = uri.toString();
                    int start = 0;
                    int lastSlash = -1;
                    while (true) {
                        int index = uriString.indexOf('/', start);
                        if (index < 0) {
                            break;
                        }
                        lastSlash = index;
                        start = index + 1;
                    }
                    if (lastSlash != -1) {
                        String idString = uriString.substring(lastSlash + 1);
                        try {
                            BMMediaItemRes res = queryImageById(Integer.parseInt(idString));
                            if (res != null) {
                                path = res.getPath();
                            }
                        } catch (Exception e) {
                            Log.e("SquareMaker", "parseInt failed" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        if (path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds only the header is read to fill outWidth and outHeight, so
            // no pixels are loaded.
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            recycleBitmap(bitmap);
            // 读取旋转角度，失败时为 -1
            int rotation = -1;
            String scheme = uri.getScheme();
            if (scheme != null) {
                if (scheme.equalsIgnoreCase("file")) {
                    try {
                        // File URIs: EXIF orientation, defaulting to 1, converted to degrees.
                        rotation = (int) ImageOrientation.exifToDegrees(new ExifInterface(uri.getPath())
                                        .getAttributeInt("Orientation", 1));
                    } catch (Exception e) {
                        rotation = -1;
                    }
                } else if (scheme.equalsIgnoreCase("content")) {
                    try {
                        // Content URIs: the orientation is asked for first; if that throws, the
                        // file path is looked up and its EXIF tag read.
                        rotation = ImageOrientation.getOrientation(this, uri);
                    } catch (Exception e) {
                        try {
                            String filePath = ImageOrientation.getPath(this, uri);
                            rotation = (int) ImageOrientation.exifToDegrees(new ExifInterface(filePath)
                                            .getAttributeInt("Orientation", 1));
                        } catch (Exception e2) {
                            rotation = -1;
                        }
                    }
                }
            }
            // Any known rotation other than 0 or 180 (e.g. 90 or 270) swaps the sides so the size
            // describes the image as shown: 4000x3000 turned by 90 gives 3000x4000.
            if (rotation != -1 && rotation != 0 && rotation != 180) {
                return new ImageSize(outHeight, outWidth);
            }
            return new ImageSize(outWidth, outHeight);
        }
        // No path found: both sides -1, which loadPhoto treats as unreadable.
        return new ImageSize(-1, -1);
    }

    void selectTab(View tab, TextView labelView) {
        // Sticker and text tabs are never highlighted: the previous tab loses its highlight and
        // the new one is just recorded.
        if (stickerButton == tab || effectButton == tab) {
            if (selectedView != null) {
                selectedView.setBackgroundDrawable(null);
                selectedView.setTag("no");
                selectedLabel.setTextColor(getResources().getColor(R.color.home_menu_unselected_color));
            }
            selectedView = tab;
            selectedLabel = labelView;
            return;
        }

        // Other tabs carry a "select" or "no" tag: choosing a new tab moves the highlight to it,
        // and tapping the same tab again toggles its highlight by the tag. Each branch gives the
        // label the unselected colour.
        if (selectedView != null) {
            if (selectedView != tab) {
                selectedView.setBackgroundDrawable(null);
                selectedView.setTag("no");
                selectedLabel.setTextColor(getResources().getColor(R.color.home_menu_unselected_color));
                tab.setBackgroundResource(R.drawable.btn_interlightness_down);
                tab.setTag("select");
                labelView.setTextColor(getResources().getColor(R.color.home_menu_unselected_color));
            } else {// 点击同一个
                if (tab.getTag().equals("select")) {
                    tab.setBackgroundDrawable(null);
                    tab.setTag("no");
                    labelView.setTextColor(getResources().getColor(R.color.home_menu_unselected_color));
                } else {
                    tab.setBackgroundResource(R.drawable.btn_interlightness_down);
                    tab.setTag("select");
                    labelView.setTextColor(getResources().getColor(R.color.home_menu_unselected_color));
                }
            }
        } else {
            tab.setBackgroundResource(R.drawable.btn_interlightness_down);
            tab.setTag("select");
            labelView.setTextColor(getResources().getColor(R.color.home_menu_unselected_color));
        }
        selectedView = tab;
        selectedLabel = labelView;
    }

    private TranslateAnimation createSlideAnimation(int distance, int duration) {
        // The distance is given in dp and converted to pixels; the view moves from that far below
        // its place up to rest, with x unchanged.
        int dis = ScreenUtils.dip2px(this, distance);
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, dis, 0.0f);
        animation.setDuration(duration);
        return animation;
    }

    /**
     * 图像处理接口
     */

    @Override
    public void onResult(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            // Only a live bitmap that differs from the current one replaces it; the same bitmap
            // just closes the panels.
            if (bitmap != currentBitmap) {
                if (canvasView != null) {
                    canvasView.setPictureImageBitmap(bitmap, false);
                    canvasView.applyEffects((ImageEffect) null);
                }
                // The rendered size follows the new bitmap's change of width and height.
                imageWidth = imageWidth * bitmap.getWidth() / currentBitmap.getWidth();
                imageHeight = imageHeight * bitmap.getHeight() / currentBitmap.getHeight();
                recycleBitmap(currentBitmap);
                currentBitmap = bitmap;
                needRefresh = true;
                // Layout and touch lock follow the current mode after the size change.
                updateLayoutSize(squareMode);
                setTouchLocked(squareMode);
            }
            // Runs also when the same bitmap comes back, so the tool closes either way.
            clearPanels();
        } else {
            Toast.makeText(this, "data load error,please try again!",
                            Toast.LENGTH_SHORT).show();
        }
    }

    void showStickerPanel(boolean show) {
        // clearPanels drops any open sticker panel before this check.
        clearPanels();
        if (stickerView != null) {
            this.textView.setVisibility(View.INVISIBLE);
            bottomBar.setVisibility(View.GONE);
        } else {
            ISShowTextStickerView showTextView = (ISShowTextStickerView) this.textView.getShowTextView();
            // The new panel goes into the tool container; the text layer is hidden and the tool
            // row removed until the back key or clearPanels closes it.
            stickerView = new VerStickerView(this, show);
            this.textView.setVisibility(View.INVISIBLE);
            hideBottomBar();
            toolContainer.addView(stickerView);
            stickerView.setOnStickerNewChooseListener(new StickerPanelHandler(this));
        }
    }

    void applyFitState(FitView.FitState state) {
        // Recorded first, so currentFitState names the state applied even before the delayed steps
        // run.
        currentFitState = state;
        // ORIGINAL: square layout with touch locked; the scale reset runs 100 ms later, after the
        // size change requested here has had time to lay out.
        if (state == FitView.FitState.ORIGINAL) {
            updateLayoutSize(true);
            setTouchLocked(true);
            canvasView.setOrignial();
            final Handler handler = new Handler(getMainLooper());
            final Runnable r = new ResetScaleRunnable(this);
            handler.postDelayed(r, 100);

        } else if (state == FitView.FitState.FULL) {
            updateLayoutSize(false);
            setTouchLocked(false);
            final Handler handler = new Handler(getMainLooper());
            final Runnable r = new CenterFitRunnable(this);
            handler.postDelayed(r, 100);
        } else if (state == FitView.FitState.FIT) {
            updateLayoutSize(false);
            setTouchLocked(false);
            canvasView.setOrignial();
        } else if (state == FitView.FitState.LEFT) {
            updateLayoutSize(false);
            setTouchLocked(false);
            canvasView.setOrignial();
            final Handler handler = new Handler(getMainLooper());
            final Runnable r = new AlignLeftTopRunnable(this);
            handler.postDelayed(r, 100);
        } else {
            updateLayoutSize(false);
            setTouchLocked(false);
            canvasView.setOrignial();
            final Handler handler = new Handler(getMainLooper());
            final Runnable r = new AlignRightBottomRunnable(this);
            handler.postDelayed(r, 100);
        }
    }

    /**
     * Assigned in onCreate from the root view.
     */
    ViewGroup rootLayout;

    // 尺寸调整
    final void applyScale(float scale,
                          FitView.FitState state, boolean flag) {

        // Same sizing as the free branch of updateLayoutSize but with the given ratio. Example:
        // scale 0.5 on a 1080 px wide screen gives a 1080x540 canvas.
        int width = ScreenUtils.getScreenWidth(this);
        int bottomHeight = 114;
        if (bottomBar.getVisibility() != View.VISIBLE) {
            bottomHeight = 64;
        }
        int totalHeight = ScreenUtils.getScreenHeight(this) - ScreenUtils.dip2px(this, bottomHeight);
        canvasHeight = totalHeight;
        float scaledHeight = width * scale;
        if (scaledHeight > totalHeight) {
            width = (int) (totalHeight / scale);
        } else {
            totalHeight = (int) scaledHeight;
        }

        canvasView.getLayoutParams().width = width;
        canvasView.getLayoutParams().height = totalHeight;
        // The canvas also gets the new size for its blur background.
        canvasView.applyBlurByRatio((float) width, (float) totalHeight);
        canvasView.requestLayout();
        stickerCanvas.getLayoutParams().width = width;
        stickerCanvas.getLayoutParams().height = totalHeight;
        stickerCanvas.invalidate();
        currentFitState = state;
        // An ORIGINAL request is recorded and handled as FIT, since this method has already sized
        // the canvas freely.
        if (state == FitView.FitState.ORIGINAL) {
            state = FitView.FitState.FIT;
            currentFitState = state;
        }

        if (state == FitView.FitState.ORIGINAL) {
            updateLayoutSize(true);
            setTouchLocked(true);
            canvasView.setOrignial();
            final Handler handler = new Handler(getMainLooper());
            final Runnable r = new ScaleResetTaskRunnable(this);
            handler.postDelayed(r, 100);

        } else if (state == FitView.FitState.FULL) {
            setTouchLocked(false);
            final Handler handler = new Handler(getMainLooper());
            final Runnable r = new CenterFitTaskRunnable(this);
            handler.postDelayed(r, 100);
        } else if (state == FitView.FitState.FIT) {
            setTouchLocked(false);
            canvasView.setOrignial();
        } else if (state == FitView.FitState.LEFT) {
            setTouchLocked(false);
            canvasView.setOrignial();
            final Handler handler = new Handler(getMainLooper());
            final Runnable r = new AlignLeftTopTaskRunnable(this);
            handler.postDelayed(r, 100);
        } else {
            setTouchLocked(false);
            canvasView.setOrignial();
            final Handler handler = new Handler(getMainLooper());
            final Runnable r = new AlignRightBottomTaskRunnable(this);
            handler.postDelayed(r, 100);
        }
    }


    /**
     * Empty here; onCreate calls it only on domestic builds.
     */
    public void onPrepare() {
    }

    /**
     * Takes the fit panel down (hidden true) and shows the tool row again. The state the panel
     * last reported becomes the working state, which confirm then commits.
     */
    final void setFitOpHidden(boolean hidden) {
        // A false argument leaves the panel and both fit states as they are.
        if (!hidden) {
            return;
        }
        if (fitOpView != null) {
            overlayLayout.removeView(fitOpView);
            fitOpView = null;
        }
        fitState = currentFitState;
        // Only the tool row container is shown again; bottomBar's visibility is left unchanged.
        findViewById(R.id.bottom_container).setVisibility(View.VISIBLE);
    }

    /**
     * Square mode (the photo as is, rendered at its own size) holds only while the fit state is
     * ORIGINAL; any other state renders the canvas as laid out.
     */
    final void updateSquareMode(boolean square) {
        // Example: a square request while the state is FIT still leaves square mode off.
        squareMode = square && currentFitState == FitView.FitState.ORIGINAL;
        refreshModeViews(squareMode);
    }

    /**
     * Closes the overlay panels and lays the canvas out again for the current mode.
     */
    final void setSquareLayout(boolean relayout) {
        // Panels are closed whether or not a relayout follows.
        resetPanels(true);
        if (relayout) {
            updateLayoutSize(squareMode);
        }
    }

    /**
     * Square mode locks the photo and hides the canvas background; the other modes free both.
     */
    final void applySquareMode(boolean square) {
        setTouchLocked(square);
    }

    /**
     * The fit button shows whether the canvas is out of square mode; the result is rendered
     * again.
     */
    final void refreshModeViews(boolean square) {
        fitButton.setSelected(!square);
        needRefresh = true;
    }

    /**
     * Closes the tool panel on the overlay and brings back the tool row. A square-mode canvas
     * sized while the row was hidden (a photo turned in the edit bar) is sized again for the room
     * the row leaves.
     */
    final void closeToolBar() {
        resetPanels(true);
        showBottomBar();
        // Free modes keep the size they were given.
        if (squareMode) {
            updateLayoutSize(true);
        }
    }

    /**
     * Empty here; initPostLayout calls it only on domestic builds.
     */
    protected void onInit() {
    }

    class SaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Save order: close panels, hide and empty the bottom frame, render, then write;
            // saveToGallery writes resultBitmap, so the render must come first.
            AnalyticsEvents.logFunctionClick(SquareActivity.this, "edit_save");

            resetPanels(true);
            findViewById(R.id.bottom_frame).setVisibility(View.INVISIBLE);
            ((FrameLayout) findViewById(R.id.bottom_frame)).removeAllViews();

            renderResult();

            saveToGallery(false);
        }
    }

    class BlurClickListener implements View.OnClickListener {
        final SquareActivity outer = SquareActivity.this;
        /**
         * Gates only the analytics event; initViews passes true.
         */
        boolean enabled = false;

        public BlurClickListener(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public void onClick(View v) {
            if (enabled) {
                AnalyticsEvents.logEditClick(SquareActivity.this, "blur");
            }

            // The tool row is hidden and every overlay panel closed before the background panel is
            // built.
            resetSelection();
            hideBottomBar();
            resetPanels(true);
            if (bgBar != null) {
                bgBar.releasePreviews();
                bgBar = null;
            } else {
                // Switches to FIT before the background panel opens, so the canvas is laid out
                // and saved in free aspect, with the background around the photo.
                if (currentFitState != FitView.FitState.FIT) {
                    currentFitState = FitView.FitState.FIT;
                    applyFitState(currentFitState);
                    updateSquareMode(false);
                }
                // The background host is passed as held, null unless set elsewhere.
                bgBar = new SquareBgGroupBarNewView(SquareActivity.this, bgGroupHost);
                bgBar.setOnBgGroupClickedListener(new BgGroupClickListener(this));

                // Added once, hiding the tool row container; it slides up from 160 dp below.
                if (overlayLayout.indexOfChild(bgBar) < 0) {
                    overlayLayout.addView(bgBar);
                    findViewById(R.id.bottom_container)
                            .setVisibility(
                                    View.INVISIBLE);
                }
                TranslateAnimation animation = createSlideIn(160);
                bgBar.startAnimation(animation);
            }
        }
    }

    class EditClickListener implements View.OnClickListener {
        final SquareActivity outer = SquareActivity.this;

        @Override
        public void onClick(View v) {
            AnalyticsEvents.logEditClick(SquareActivity.this, "edit");

            resetSelection();
            // Every overlay panel is closed before the edit panel is built.
            resetPanels(true);
            hideBottomBar();
            if (editBar != null) {
                editBar = null;
                resetPanels(true);
            } else {
                if (editBar == null) {
                    editBar = new SquareEditBarView(SquareActivity.this);
                    if (canvasView != null) {
                        // FIT_TO_SCREEN maps to 1 and other types to 2; refreshFitMode keeps the
                        // bar in step after each toggle.
                        if (canvasView
                                .getDisplayType() == ImageViewTouchBase.DisplayType.FIT_TO_SCREEN) {
                            if (editBar != null) {
                                editBar.setFillScaleType(1);
                            }
                        } else {
                            if (editBar != null) {
                                editBar.setFillScaleType(2);
                            }
                        }
                    }
                    editBar.setOnSizeEditBarViewListener(new SizeEditBarListener(this));
                }
                if (overlayLayout.indexOfChild(editBar) < 0) {
                    overlayLayout.addView(editBar);
                    findViewById(R.id.bottom_container).setVisibility(View.INVISIBLE);
                }
                // Slides up from 70 dp below, the shortest slide of the panels.
                TranslateAnimation animation = createSlideIn(70);
                editBar.startAnimation(animation);
            }
        }
    }

    class AdjustClickListener implements View.OnClickListener {
        final SquareActivity outer = SquareActivity.this;
        /**
         * The canvas's current adjust filter, captured when the panel opens.
         */
        GPUImageFilter filter;

        @Override
        public void onClick(View v) {
            AnalyticsEvents.logEditClick(SquareActivity.this, "adjust");

            resetSelection();
            if (adjustBar != null) {
                resetPanels(true);
            } else {
                resetPanels(true);
                hideBottomBar();
                adjustBar = new SquareAdjustBarView(SquareActivity.this);
                // The shared parameters and filter group let the panel show and continue earlier
                // adjustments.
                adjustBar.setSquareAdjustParams(adjustParams);
                adjustBar.setFilterGroup(filterGroup);
                filter = canvasView.getCurAdjustFilter();
                adjustBar.setOnAdjustBarViewListener(new AdjustBarHandler(this));
                if (overlayLayout.indexOfChild(adjustBar) < 0) {
                    overlayLayout.addView(adjustBar);
                    findViewById(R.id.bottom_container).setVisibility(View.INVISIBLE);
                }
                TranslateAnimation v1 = createSlideIn(160);
                adjustBar.startAnimation(v1);
            }
        }
    }

    class BeautyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // clearPanels drops any beauty panel, so a fresh one is built on the current photo and
            // fills the screen.
            clearPanels();
            if (beautyView == null) {
                beautyView = new BeautyFunView(SquareActivity.this, currentBitmap);
                beautyView.setBarViewControlListener(SquareActivity.this);
                toolContainer.addView(beautyView);
                beautyView.getLayoutParams().height = ScreenUtils.getScreenHeight(SquareActivity.this);
                beautyView.getLayoutParams().width = ScreenUtils.getScreenWidth(SquareActivity.this);
            }
        }
    }

    //曲线
    class CurveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // The first tap hides the new-feature tip and stores a value, so initViews hides the
            // tip on later visits.
            if (findViewById(R.id.new_fuc_tip).getVisibility() == View.VISIBLE) {
                PrefsHelper.put(SquareActivity.this, PrefsHelper.PREF_FILE, PrefsHelper.PREF_KEY, "false");
                findViewById(R.id.new_fuc_tip).setVisibility(View.GONE);
            }
            clearPanels();
            if (curveBar == null) {
                // Built on the current photo, sized to the full screen, and reports back to this
                // activity.
                curveBar = new CurveAdjustBar(SquareActivity.this, currentBitmap);
                curveBar.setBarViewControlListener(SquareActivity.this);
                toolContainer.addView(curveBar);
                curveBar.getLayoutParams().height = ScreenUtils.getScreenHeight(SquareActivity.this);
                curveBar.getLayoutParams().width = ScreenUtils.getScreenWidth(SquareActivity.this);
            }
        }
    }

    class StickerClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            AnalyticsEvents.logEditClick(SquareActivity.this, "sticker");
            // Records the sticker tab without highlighting it, then opens the sticker panel.
            selectTab(v, stickerLabel);
            showStickerPanel(true);
        }
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            exitEditor();
        }
    }

    class FilterClickListener implements View.OnClickListener {
        final SquareActivity outer = SquareActivity.this;

        @Override
        public void onClick(View v) {
            AnalyticsEvents.logEditClick(SquareActivity.this, "filter");

            resetSelection();
            resetPanels(true);
            hideBottomBar();
            if (filterView != null) {
                resetPanels(true);
            } else {
                // When the working photo is gone, the first entry of bitmapList is used, or else
                // the photo is decoded again from pictureUri at up to 1200 px.
                if (currentBitmap == null || currentBitmap.isRecycled()) {
                    if (bitmapList != null && bitmapList.size() > 0 && bitmapList.get(0) != null
                                    && !bitmapList.get(0).isRecycled()) {
                        currentBitmap = bitmapList.get(0);
                        filterView = new SquareUILidowFilterView(SquareActivity.this, filterIndex);
                    } else if (pictureUri != null) {
                        currentBitmap = BitmapScaler.decodeUri(SquareActivity.this, pictureUri, 1200);
                        filterView = new SquareUILidowFilterView(SquareActivity.this, filterIndex);
                    }
                } else {
                    filterView = new SquareUILidowFilterView(SquareActivity.this, filterIndex);
                }
                // With no panel or no live photo, the tool row is brought back and nothing opens.
                if (filterView == null || currentBitmap == null || currentBitmap.isRecycled()) {
                    resetPanels(true);
                    showBottomBar();
                    return;
                }

                // Thumbnail side is 58 times the density divided by 1.5; density 3 gives 116 px.
                int miniWidth = (int) (58 * getResources().getDisplayMetrics().density / 1.5);//缩图大小
                // Scaled to a square thumbnail whatever the photo's aspect, as the filter
                // previews' base image.
                Bitmap miniBitmap = BitmapScaler.scaleBitmap(currentBitmap, miniWidth, miniWidth);
                filterView.setFiterBitmap(miniBitmap);
                filterView.setOnSquareUiFilterToolBarViewListener(new SquareFilterListener(this));
                if (overlayLayout.indexOfChild(filterView) < 0) {
                    overlayLayout.addView(filterView);
                    findViewById(R.id.bottom_container).setVisibility(View.INVISIBLE);
                }
                TranslateAnimation animation = createSlideIn(160);
                filterView.startAnimation(animation);
            }
        }
    }

    private class FitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            AnalyticsEvents.logEditClick(SquareActivity.this, "fit");

            // Leaves colour-picking mode before the fit panel opens.
            resetSelection();
            showFitPanel();
        }
    }

}
