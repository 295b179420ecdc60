/*
 * Builds a photo collage from the image URIs passed in the launching intent and hosts the panels
 * that edit it: frame, filter, text tags, blurred or picked backgrounds, and the layout options.
 * onCreate turns the "uris" extra into imageUris. initViews then sizes a TemplateView canvas to
 * the screen, and initTagEditor wires text snapping. loadTemplateAsync parses the asset template
 * and starts an asynchronous, size-limited load of the photos. Each panel is added to
 * mainContainer, toolContainer, stickerContainer or tagContainer, and clearOverlays tears them all
 * down and resets the shared editing state. The CollageMainOpView bars preview changes through the
 * set*Value methods and onResourceSelected; onConfirm commits them, and onPanelsChanged restores
 * the values cached by the get*Value methods. Bitmaps held in fields are recycled in onDestroy.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.collage.core.AppConfig;
import app.collage.core.loader.AsyncBitmapsLoader;
import app.collage.template.CollageTemplateCatalog;

import com.dordetra.bcollage.filter.DordeTraFilterBarView;
import com.dordetra.bcollage.frame.res.FrameBorderRes;
import com.dordetra.bcollage.resource.background.BackgroundGradientRes;
import com.dordetra.bcollage.view.BackgroundConfig;
import com.dordetra.bcollage.view.TemplateView;
import com.dordetra.bcollage.view.widget.collage.KeyEventListener;
import com.dordetra.bcollage.view.widget.collage.TemplateTopBar;
import com.dordetra.bcollage.view.widget.collage.ViewTemplateBottomBar;
import com.dordetra.bcollage.view.widget.collage.ViewTemplatePhotoEditorBar;
import com.dordetra.bcollage.view.widget.gradient.GradientBarView;
import com.bramerel.grid.collage.maker.piccollage.application.PhotoCollageApplication;
import com.bramerel.grid.collage.maker.piccollage.widget.background.items.BackgroundItem;
import com.bramerel.grid.collage.maker.piccollage.widget.background.items.BlurredBackground;
import com.bramerel.grid.collage.maker.piccollage.widget.background.items.UrlBackground;
import com.bramerel.grid.collage.maker.piccollage.collage.toolbar.CollageAdjustView;
import com.bramerel.grid.collage.maker.piccollage.collage.toolbar.CollageBgroundView;
import com.bramerel.grid.collage.maker.piccollage.collage.toolbar.CollageFashionView;
import com.bramerel.grid.collage.maker.piccollage.collage.toolbar.CollageModelView;
import com.bramerel.grid.collage.maker.piccollage.collage.view.mainOp.CollageMainOpView;
import com.bramerel.grid.collage.maker.piccollage.lib.filterbar.SquareUILidowFilterView;
import com.bramerel.grid.collage.maker.piccollage.utils.UriPathResolver;
import com.bramerel.grid.collage.maker.piccollage.utils.display.DensityUtil;
import com.bramerel.grid.collage.maker.piccollage.view.widget.SquareFrameBarView;
import com.bramerel.grid.collage.maker.piccollage.view.widget.label.InstaTextView2;
import com.rennemex.photochoose.LoadingFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.galmerix.instatextview.textview.SoftKeyboardResizer;
import org.galmerix.lib.SysSnap.BMDragSnapView;
import org.galmerix.lib.SysSnap.BMKeyboardLayout;
import org.galmerix.lib.SysSnap.BMTagNewBarView;
import org.galmerix.lib.activity.BaseFragmentActivity;
import org.galmerix.lib.collagelib.res.CollageTemplateParser;
import org.galmerix.lib.collagelib.resource.CollageResource;
import org.galmerix.lib.collagelib.template.CollageTemplateRes;
import org.galmerix.lib.filter.cpu.blur.FastBlurFilter;
import org.galmerix.lib.io.BMFileLocation;
import org.galmerix.lib.io.IntentUriHelper;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.screen.ScreenUtils;
import org.galmerix.lib.sticker.enumoperations.BMStickerTypeOperation;
import org.galmerix.lib.sticker.res.manager.StickerResManager;
import org.galmerix.lib.util.AssetReader;
import org.galmerix.lib.util.BitmapScaler;

import photogrid.photoeditor.libsticker.version.sticker.StickerNewBarView;

public class TemplateCollageNewActivity extends BaseFragmentActivity implements TemplateView.FilterClickListener,
        CollageMainOpView.ScaleListener, CollageMainOpView.AdjustListener, CollageMainOpView.PanelListener,
        CollageMainOpView.ItemSource {
    /**
     * The photos shown in the collage. Index 0 feeds the filter icon, the blur background and the
     * repeated single-template layout, so those paths need the list to be non-empty.
     */
    List<Bitmap> bitmaps;
    private FrameLayout tagContainer;
    /**
     * The committed template, set in applyTemplate and onConfirm and reapplied by onPanelsChanged
     * when a style change is backed out.
     */
    private CollageTemplateRes currentTemplate;
    /**
     * Largest canvas height in pixels, computed in initViews from the screen height minus the
     * space kept for the bars.
     */
    int canvasMaxHeight;
    /**
     * The background effect committed by onConfirm; selectedEffect below only holds the one being
     * previewed.
     */
    private BackgroundItem appliedEffect;
    int screenWidth;
    private BackgroundItem selectedEffect;
    /**
     * Set in onActivityResult for result code 256 and consumed once in onResume, which then opens
     * the effect panel.
     */
    private boolean reopenEditorOnResume;
    /**
     * Set for result code 257 and consumed once in onResume, which then opens the third option
     * panel.
     */
    private boolean reopenOptionsOnResume;
    protected InstaTextView2 textInputView;
    private DordeTraFilterBarView filterBarView;
    /**
     * Recycled and cleared both by clearOverlays and by onDestroy.
     */
    private Bitmap tempBitmap;
    private View bottomPanel;
    private GradientBarView gradientBarView;
    protected RelativeLayout stickerContainer;
    protected FrameLayout bannerContainer;
    private SquareUILidowFilterView filterView;
    BMWBRes bgRes;
    BMWBRes styleRes;
    private LoadingFragment progressDialog;
    /**
     * The template being previewed, set in applyTemplate and onResourceSelected. It becomes
     * currentTemplate only in onConfirm.
     */
    CollageTemplateRes styleTemplate;
    CollageTemplateRes previewTemplate;
    public TemplateView collageView;
    CollageTemplateCatalog templateLoader;
    /**
     * Holds the corner radius read by getThirdValue, so onPanelsChanged can restore it.
     */
    private float cachedRadius;
    private View backButton;
    /**
     * Holds the inner border width read by getSecondValue, so onPanelsChanged can restore it.
     */
    private int cachedInnerWidth;
    private View overlayView;
    /**
     * Half the outer border width, as returned by getFirstValue; onPanelsChanged doubles it on
     * restore.
     */
    private int cachedOuterWidth;
    public ViewTemplateBottomBar bottomBar;
    protected TemplateTopBar topBar;
    private CollageModelView modelView;
    SquareFrameBarView frameBarView;
    private CollageAdjustView adjustView;
    FrameBorderRes currentBorder;
    private CollageBgroundView backgroundView;
    protected CollageFashionView fashionView;
    private StickerNewBarView stickerBarView;
    /**
     * Blur strength in percent; refreshBlur divides it by 100 before passing it to applyBlur.
     */
    protected int alphaProgress;
    private ViewTemplatePhotoEditorBar photoEditorBar;
    public RelativeLayout mainContainer;
    protected int baseProgress;
    private FrameLayout toolContainer;
    /**
     * Source image for the blurred background. It may be the same object as bitmaps.get(0), which
     * is why onActivityResult checks before recycling it.
     */
    protected Bitmap blurSourceBitmap;
    BackgroundGradientRes previousBackground;
    BackgroundGradientRes currentBackground;
    TextView hintText;
    BMDragSnapView dragSnapView;
    EditText tagEditText;
    KeyEventListener keyHandler;
    private InputMethodManager inputMethodManager;
    List<Uri> imageUris;
    private BMKeyboardLayout keyboardLayout;
    BMTagNewBarView tagBarView;
    private final String TAG = "TemplateCollageNew";
    protected String frameName = "";
    private String templateName = "";
    protected boolean shadowEnabled = false;
    /**
     * Canvas size before initViews replaces it with the measured value; both are passed to
     * setCollageStyle as height, then width.
     */
    int canvasWidth = 720;
    int defaultImageSize = 960;
    /**
     * Request code for the sticker picker result that onActivityResult routes to
     * handleStickerResult.
     */
    private int stickerRequestCode = 291;
    /**
     * True while any panel is open. onKeyDown uses it to decide between closing the panel and
     * leaving the screen.
     */
    public boolean editorShown = false;
    Bitmap cachedBitmap = null;
    protected FrameBorderRes frameBorder = null;
    int canvasHeight = 720;
    /**
     * Canvas height divided by width: 1 is square, and below 1 the canvas is wider than tall.
     */
    float scaleFactor = 1.0f;
    float lastScale = 1.0f;
    /**
     * Duration in milliseconds for the bottom panel slides and the photo editor bar animation.
     */
    int animationDuration = 300;
    boolean isExiting = false;
    protected int progressValue = 50;
    CollageTemplateRes collageStyle = null;
    protected CollageMainOpView mainOpView = new CollageMainOpView();
    /**
     * Rotation read by getFourthValue, restored by onPanelsChanged.
     */
    private int cachedRotation = 0;
    private BMWBRes lastRes = null;
    int selectedIndex = 0;
    protected Handler uiHandler = new Handler();
    /**
     * blurLevel and intensityStep are overwritten from alphaProgress and baseProgress each time
     * the fashion panel opens.
     */
    protected int blurLevel = 20;
    protected int intensityStep = 10;
    protected boolean blurInverted = false;
    private int tagTopMargin = 0;
    private boolean tagBarShown = false;
    /**
     * 1 / scaleFactor as stored by onScaleConfirmed; onScaleDismissed inverts it again to get back
     * the confirmed scale.
     */
    private float inverseScale = 1.0f;
    /**
     * Set from BlurredBackground.isBlur in applyEffect. When true, applyBlur works on a 300x300
     * copy and refreshBlur fixes the strength at 50 percent.
     */
    private boolean isSquare = false;

    public enum BgScaleType {
        BG_11,
        BG_43,
        BG_NOFG
    }

    /**
     * Opens the photo editor bar at the bottom of toolContainer. Passing false to clearOverlays
     * skips restoring the collage selection when an older editor bar is released.
     */
    private void showPhotoEditor() {
        Log.d("TemplateCollageNew", "AddPhotoEditor()");
        clearOverlays(false);
        this.editorShown = true;
        this.photoEditorBar = new ViewTemplatePhotoEditorBar(this, null);
        this.photoEditorBar.setOnViewFreePhotoEditorBarListener(new PhotoEditorActionListener(this));
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) this.photoEditorBar.getLayoutParams();
        // The bar is 111 dp tall, or 141 dp on large screens; the same height is the start offset
        // of its slide-in.
        int height = ScreenUtils.dip2px(this, 111.0f);
        if (isLargeScreen()) {
            height = ScreenUtils.dip2px(this, 141.0f);
        }
        if (param == null) {
            // -1 is MATCH_PARENT, so the bar spans the full width.
            param = new FrameLayout.LayoutParams(-1, height);
        }
        this.photoEditorBar.setLayoutParams(param);
        // The animation starts the bar one bar height below its place and moves it up over
        // animationDuration milliseconds.
        TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
        anim.setDuration(this.animationDuration);
        // The rotation control is shown only while the collage canvas is visible.
        if (this.collageView.getVisibility() == View.VISIBLE) {
            this.photoEditorBar.setRatationVisible(true);
        }
        this.toolContainer.addView(this.photoEditorBar);
        this.photoEditorBar.startAnimation(anim);
    }

    public List<ViewTemplateBottomBar.TemplateBottomItem> getBottomItems() {
        throw null;
    }

    /**
     * Passes the items returned by getBottomItems to the bottom bar to be hidden; a null list
     * leaves the bar unchanged.
     */
    private void hideUnshowItems() {
        List<ViewTemplateBottomBar.TemplateBottomItem> unshowItems = getBottomItems();
        if (unshowItems != null) {
            this.bottomBar.setUnShowItems(unshowItems);
        }
    }

    /**
     * Parses the template description from the app assets and marks its images as read from
     * external storage. Any exception yields null, which makes applyTemplate fall back to the
     * template catalog.
     */
    private CollageTemplateRes loadTemplate() {
        try {
            CollageTemplateRes template = CollageTemplateParser.parse(
                    AssetReader.openAsset(this, "collagetemplate/TemplateInfo.xml"), new CollageTemplateRes());
            template.setImageLocation(BMFileLocation.SDCARD);
            return template;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The fragment is dismissed with state loss allowed and then removed in a plain
     * transaction. Errors are swallowed, so a call during state saving does nothing.
     */
    private void dismissProgressDialog() {
        try {
            if (this.progressDialog != null) {
                this.progressDialog.dismissAllowingStateLoss();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                if (this.progressDialog != null) {
                    ft.remove(this.progressDialog);
                    ft.commit();
                }
                this.progressDialog = null;
            }
        } catch (Exception e) {
        }
    }

    /*
     * CollageActivity has public methods with the names of the private ones below; the listeners
     * reach this class's own through these.
     */
    static void openFilterBar(TemplateCollageNewActivity activity) {
        activity.showFilterBar();
    }

    static void openPhotoEditor(TemplateCollageNewActivity activity) {
        activity.showPhotoEditor();
    }

    static void closeProgressDialog(TemplateCollageNewActivity activity) {
        activity.dismissProgressDialog();
    }

    /** A tap beside the snap texts ends the tag editing. */
    void onPanelHidden() {
        if (this.tagBarView != null) {
            this.tagBarView.dismiss();
        }
    }

    /** The photos could not be read: the progress goes and the user is told. */
    void showLoadError() {
        dismissProgressDialog();
        Toast.makeText(this, "Image is not exist!", Toast.LENGTH_LONG).show();
    }

    public boolean isLargeScreen() {
        throw null;
    }

    public void handleBack() {
        throw null;
    }

    /**
     * Reacts only to clicks on the back button view it is attached to in initViews.
     */
    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view.getId() == 2131297152) {
                TemplateCollageNewActivity.this.handleBack();
            }
        }
    }

    /**
     * Toggles the text tag bar. If one is open, clearOverlays removes it, disposes it and slides
     * the bottom panel back in.
     */
    public void showTagBar(boolean initialShow) {
        if (this.tagBarView != null) {
            clearOverlays();
            return;
        }
        // Any other open panel is closed first, so only the tag bar is shown.
        clearOverlays();
        this.tagBarView = new BMTagNewBarView(this, this.tagEditText, this.inputMethodManager);
        slideOutBottomPanel();
        this.tagBarShown = true;
        // The keyboard is hidden unless this is the first showing.
        if (!initialShow) {
            hideKeyboard();
        }
        this.tagBarView.setOnTagNewListenerListener(new TagBarListener(this));
        this.tagContainer.addView(this.tagBarView);
        slideInBottomPanel();
        // Editing starts only after the bar is attached to tagContainer.
        this.tagBarView.startEdit();
    }

    /**
     * Opens the filter bar with a thumbnail of the first photo. It does nothing when no photos
     * have loaded.
     */
    private void showFilterBar() {
        if (this.bitmaps.size() == 0) {
            return;
        }
        clearOverlays();
        slideOutBottomPanel();
        // clearOverlays has just disposed and nulled filterView, so a new filter view is built
        // here each time.
        if (this.filterView == null) {
            this.filterView = new SquareUILidowFilterView(this, 0);
            this.mainContainer.addView(this.filterView);
        }
        // The icon edge is 58 dp divided by 1.5. At density 3 that is 174 px / 1.5 = 116 px
        // square.
        double backgroundWidth = getResources().getDisplayMetrics().density * 58.0f;
        int iconSize = (int) (backgroundWidth / 1.5d);
        Bitmap iconBitmap = BitmapScaler.scale(this.bitmaps.get(0), iconSize, iconSize);
        this.filterView.setFiterBitmap(iconBitmap);
        this.filterView.setOnSquareUiFilterToolBarViewListener(new FilterBarListener(this));
        // Slides in from 160 dp below over 200 ms.
        this.filterView.startAnimation(createSlideAnimation(160));
    }

    /**
     * Wires the drag-snap text editing. It returns early when the tag container or the snap view
     * is absent, and then tagEditText and inputMethodManager stay null.
     */
    private void initTagEditor() {
        // The edit field is placed 103 dp below the top of its parent.
        this.tagTopMargin = ScreenUtils.dip2px(this, 103.0f);
        if (findViewById(2131297549) == null) {
            return;
        }
        this.tagContainer = (FrameLayout) findViewById(2131297549);
        // Needs collageView, so initViews must run first.
        this.dragSnapView = this.collageView.getDragSnapView();
        if (this.dragSnapView == null) {
            return;
        }
        this.dragSnapView.setOnSnapListener(new TextSnapListener(this));
        this.tagEditText = (EditText) findViewById(2131296584);
        this.tagEditText.setOnEditorActionListener(new EditorDoneListener(this));
        this.tagEditText.setOnKeyListener(new BackKeyListener(this));
        // The service name is the input method service, used to show and hide the keyboard for the
        // tag field.
        this.inputMethodManager = (InputMethodManager) this.tagEditText.getContext().getSystemService("input_method");
        this.keyboardLayout = (BMKeyboardLayout) findViewById(2131297445);
        this.keyboardLayout.setOnSizeChangedListener(new KeyboardSizeListener(this));
        // 17 is Gravity.CENTER.
        this.tagEditText.setGravity(17);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) this.tagEditText.getLayoutParams();
        param.topMargin = this.tagTopMargin;
        this.tagEditText.setLayoutParams(param);
    }

    /**
     * Turns off the collage shadow and sets a white background, since -1 is the ARGB value
     * 0xFFFFFFFF.
     */
    final void resetShadow() {
        this.shadowEnabled = false;
        this.collageView.setShadow(false);
        this.collageView.setBackgroundColor(-1);
    }

    /**
     * Shows the loading dialog, first removing any earlier one so only a single instance exists.
     * Failures, such as a call after state saving, are swallowed and no dialog appears.
     */
    private void showProgressDialog() {
        try {
            if (this.progressDialog != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(this.progressDialog);
                ft.commit();
                this.progressDialog = null;
            }
            this.progressDialog = new LoadingFragment();
            Bundle bundle = new Bundle();
            String text = getResources().getString(2131755266);
            bundle.putString("text", text);
            this.progressDialog.setArguments(bundle);
            this.progressDialog.show(getSupportFragmentManager(), "process");
        } catch (Exception e) {
        }
    }

    /**
     * Lays the loaded photos into a template. If the asset template parsed, its slot count sets
     * photoCount and every slot gets the first photo. For example, 4 slots give four references to
     * bitmaps.get(0). Otherwise the catalog for the photo count supplies its first template.
     */
    final void applyTemplate() {
        if (this.collageStyle != null) {
            this.collageView.photoCount = this.collageStyle.getImageCount();
            List<Bitmap> bitmaps = new ArrayList<>();
            for (int i = 0; i < this.collageView.photoCount; i++) {
                bitmaps.add(this.bitmaps.get(0));
            }
            this.collageView.setCollageStyle(this.collageStyle, this.canvasHeight, this.canvasWidth);
            this.collageView.setBitmapList(bitmaps);
            this.collageView.setCollageImages(bitmaps, true);
            return;
        }
        if (this.templateLoader == null) {
            // Created here only when initViews did not make one, which happens when a single photo
            // was passed.
            this.templateLoader = new CollageTemplateCatalog(this, this.bitmaps.size());
        }
        CollageTemplateRes styleTemplate = this.templateLoader.getTemplate(0);
        this.styleTemplate = styleTemplate;
        this.currentTemplate = styleTemplate;
        this.previewTemplate = styleTemplate;
        if (this.styleTemplate == null) {
            HashMap<String, String> param = new HashMap<>();
            param.put("TemplateResIsNull", "TemplateResIsNull_" + this.bitmaps.size());
        }
        // A missing catalog template or an empty photo list leaves the collage view untouched.
        if (this.styleTemplate != null && this.bitmaps.size() > 0) {
            this.collageView.photoCount = this.bitmaps.size();
            this.collageView.setCollageStyle(this.styleTemplate, this.canvasHeight, this.canvasWidth);
            this.collageView.setBitmapList(this.bitmaps);
            this.collageView.setCollageImages(this.bitmaps, true);
        }
    }

    /**
     * Moves the bottom panel 50 dp up, out of view. It runs only once the panel is laid out and at
     * rest at Y 0, so repeated calls do not stack offsets.
     */
    protected void slideOutBottomPanel() {
        if (this.bottomPanel.getHeight() > 0 && this.bottomPanel.getY() == 0.0f) {
            int height = DensityUtil.dip2px(this, 50.0f);
            ObjectAnimator.ofFloat(this.bottomPanel, "Y", 0.0f, -height).setDuration(this.animationDuration).start();
        }
    }

    /**
     * Parses the template and starts loading every URI, capped at a size that shrinks as the photo
     * count grows. For example, 3 photos at normal resolution are capped at 800.
     */
    protected void loadTemplateAsync() {
        this.collageStyle = loadTemplate();
        int maxSize = getSizeForCount(this.defaultImageSize, this.imageUris.size());
        AsyncBitmapsLoader.loadBitmaps(getApplicationContext(), this.imageUris, maxSize, new ImagesLoadListener(this));
    }

    /**
     * Finds the main views, attaches their listeners and sizes the collage canvas as a square that
     * fits both the screen width and the space left between the bars.
     */
    protected void initViews() {
        this.bannerContainer = (FrameLayout) findViewById(2131296301);
        // The banner container is shown only when PhotoCollageApplication.showAd is set, and its
        // visibility decides the height kept free below.
        if (PhotoCollageApplication.showAd) {
            this.bannerContainer.setVisibility(View.VISIBLE);
        } else {
            this.bannerContainer.setVisibility(View.GONE);
        }
        this.mainContainer = (RelativeLayout) findViewById(2131297233);
        this.toolContainer = (FrameLayout) findViewById(2131297202);
        this.stickerContainer = (RelativeLayout) findViewById(2131297443);
        // With a single photo the catalog is left null here and created later by applyTemplate.
        if (this.imageUris.size() > 1) {
            this.templateLoader = new CollageTemplateCatalog(this, this.imageUris.size());
        }
        this.bottomBar = (ViewTemplateBottomBar) findViewById(2131297857);
        this.bottomBar.setOnTemplateBottomBarItemClickListener(new BottomBarItemListener(this));
        this.topBar = (TemplateTopBar) findViewById(2131297664);
        this.topBar.setOnTemplateTopBarListener(new TopBarActionListener(this));
        this.backButton = findViewById(2131297152);
        this.backButton.setOnClickListener(new BackClickListener());
        this.collageView = (TemplateView) findViewById(2131297666);
        this.collageView.setFilterOnClickListener(this);
        this.hintText = (TextView) findViewById(2131297794);
        List<Uri> list = this.imageUris;
        // The hint is hidden when exactly one photo was passed.
        if (list != null && list.size() == 1) {
            this.hintText.setVisibility(View.INVISIBLE);
        }
        this.collageView.onHideListener = new TemplateHideListener(this);
        this.collageView.onTextListener = new TemplateTextListener(this);
        this.collageView.onEditorListener = new EditorBarListener(this);
        this.bottomPanel = findViewById(2131296603);
        // 200 dp of screen height are reserved for the bars, or 250 dp when the banner is visible.
        int toolbarHeight = 200;
        if (this.bannerContainer.getVisibility() == View.VISIBLE) {
            toolbarHeight = 250;
        }
        this.canvasMaxHeight = ScreenUtils.dip2px(this, ScreenUtils.screenHeightDp(this) - toolbarHeight);
        this.screenWidth = ScreenUtils.screenWidth(this);
        // The canvas is a screen-width square when the free height allows it, else a square of the
        // free height. For example, a 360x640 dp screen at density 2 has 880 px free against 720
        // px width, so the canvas is 720x720.
        if (this.canvasMaxHeight > (int) (this.screenWidth + 0.5f)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.collageView.getLayoutParams();
            params.width = this.screenWidth;
            params.height = (int) (params.width + 0.5f);
            this.scaleFactor = 1.0f;
            this.canvasWidth = params.width;
            this.canvasHeight = params.height;
        } else {
            FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) this.collageView.getLayoutParams();
            params2.width = (int) (this.canvasMaxHeight + 0.5f);
            params2.height = this.canvasMaxHeight;
            this.scaleFactor = 1.0f;
            this.canvasWidth = params2.width;
            this.canvasHeight = params2.height;
        }
        this.overlayView = findViewById(2131297665);
    }

    /**
     * Opens panel 0 of CollageMainOpView in mainContainer, and only when that panel supplies a
     * view.
     */
    public void showFirstOption() {
        View panelView = this.mainOpView.createView(this, this.mainContainer, 0);
        if (panelView != null) {
            slideOutBottomPanel();
            clearOverlays();
            // editorShown is set after clearOverlays because clearOverlays resets it to false.
            this.editorShown = true;
            this.mainContainer.addView(panelView);
        }
    }

    /**
     * Marks the label item selected, opens the text editor if one exists, and after 500 ms runs
     * SelectLabelTask on the main thread.
     */
    public void showLabelText() {
        clearOverlays();
        this.bottomBar.setInSelectorStat(ViewTemplateBottomBar.TemplateBottomItem.label, true);
        InstaTextView2 instaTextView2 = this.textInputView;
        if (instaTextView2 != null) {
            instaTextView2.showTextEdit();
        }
        new Handler().postDelayed(new SelectLabelTask(this), 500L);
    }

    /**
     * Toggles the blurred-background panel. A second call closes it through clearOverlays.
     */
    protected void toggleFashion() {
        if (this.fashionView != null) {
            clearOverlays();
            this.fashionView = null;
            return;
        }
        slideOutBottomPanel();
        clearOverlays();
        if (this.fashionView == null) {
            this.fashionView = new CollageFashionView(this);
            if (this.blurSourceBitmap == null) {
                // When no blur source exists, a 300x300 copy of the first photo is used.
                this.blurSourceBitmap = BitmapScaler.scale(this.bitmaps.get(0), 300, 300);
            }
            this.fashionView.setBlurImage(this.blurSourceBitmap);
            this.fashionView.setImgAddVisible(false);
            this.mainContainer.addView(this.fashionView);
            // The current scale and progress values are kept in lastScale, intensityStep and
            // blurLevel when the panel opens.
            this.lastScale = this.scaleFactor;
            this.intensityStep = this.baseProgress;
            this.blurLevel = this.alphaProgress;
            this.fashionView.setOnCollageFashionChangeListener(new FashionOptionListener(this));
        }
    }

    /**
     * Toggles the gradient bar. Closing removes the view, clears its adapter and drops the
     * reference.
     */
    protected void toggleGradientBar() {
        if (this.gradientBarView != null) {
            this.mainContainer.removeView(this.gradientBarView);
            this.gradientBarView.clearAdapter();
            this.gradientBarView = null;
            return;
        }
        this.gradientBarView = new GradientBarView(this, null);
        // The background in effect when the bar opens is kept in previousBackground.
        this.previousBackground = this.currentBackground;
        this.gradientBarView.setOnGradientBgChangedListener(new GradientSelectListener(this));
        this.mainContainer.addView(this.gradientBarView);
    }

    /**
     * Toggles the frame bar. The current border is read into currentBorder on every call,
     * including the closing one.
     */
    public void toggleFrameBar() {
        this.currentBorder = this.collageView.getBorderRes();
        if (this.frameBarView != null) {
            clearOverlays();
            this.bottomBar.setInSelectorStat(ViewTemplateBottomBar.TemplateBottomItem.Frame, false);
            return;
        }
        slideOutBottomPanel();
        clearOverlays();
        // The Frame item is marked selected after clearOverlays, which resets item states.
        this.bottomBar.setInSelectorStat(ViewTemplateBottomBar.TemplateBottomItem.Frame, true);
        this.editorShown = true;
        this.frameBarView = new SquareFrameBarView(this);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) this.frameBarView.getLayoutParams();
        if (param == null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, natural height.
            param = new RelativeLayout.LayoutParams(-1, -2);
        }
        this.frameBarView.setLayoutParams(param);
        TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, (float) this.frameBarView.getMeasuredHeight(), 0.0f);
        anim.setDuration(300L);
        this.mainContainer.addView(this.frameBarView);
        this.frameBarView.setShowController(true);
        this.frameBarView.setOnSquareFrameChangedListener(new FrameSelectListener(this));
        this.frameBarView.startAnimation(anim);
    }

    public void showEffectPanel() {
        throw null;
    }

    protected void trackEvent(String category, String action) {
    }

    /**
     * Sets a blurred copy of the blur source as the collage background. blurIntensity runs from 0
     * to 1 and becomes a radius of intensity times 55, so 0.5 gives 27. At 0 the scaled copy is
     * used unblurred.
     */
    protected void applyBlur(float blurIntensity) {
        List<Bitmap> list = this.bitmaps;
        if (list != null && list.size() > 0) {
            // Falls back to the first photo when no usable blur source exists.
            if (this.blurSourceBitmap == null || this.blurSourceBitmap.isRecycled()) {
                this.blurSourceBitmap = this.bitmaps.get(0);
            }
            // In the blur mode the image is scaled to 300x300; otherwise it keeps the source size.
            int width = this.isSquare ? 300 : this.blurSourceBitmap.getWidth();
            int height = this.isSquare ? 300 : this.blurSourceBitmap.getHeight();
            Bitmap newBitmap = BitmapScaler.scale(this.blurSourceBitmap, width, height);
            Log.i("blur", "BlurStart");
            if (blurIntensity != 0.0f) {
                newBitmap = FastBlurFilter.blur(newBitmap, (int) (blurIntensity * 55.0f), true);
            }
            Log.i("blur", "BlurEnd");
            // The background is replaced only when a usable bitmap came back.
            if (newBitmap != null && !newBitmap.isRecycled()) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), newBitmap);
                drawable.setDither(true);
                this.collageView.setBackground(drawable);
            }
        }
    }

    /**
     * Starts rendering the final collage at the "middle" image size from AppConfig, showing the
     * loading dialog while BitmapReadyCallback waits. Nothing is rendered when the collage view is
     * not visible.
     */
    public void saveAndExit() {
        this.isExiting = true;
        if (!(this.frameName == null || this.frameName == "")) {
            HashMap<String, String> param = new HashMap<>();
            param.put("FrameUse", this.frameName);
        }
        if (!(this.templateName == null || this.templateName == "")) {
            HashMap<String, String> param2 = new HashMap<>();
            param2.put("TemplateUse", this.templateName);
        }
        int size = AppConfig.getImageSize("middle");
        // The previous output bitmap is recycled and dropped before a new one is requested.
        if (this.cachedBitmap != null) {
            if (!this.cachedBitmap.isRecycled()) {
                this.cachedBitmap.recycle();
            }
            this.cachedBitmap = null;
        }
        if (this.collageView.getVisibility() == View.VISIBLE) {
            showProgressDialog();
            this.collageView.getOutputBitmap(size, new BitmapReadyCallback(this));
        }
    }

    /**
     * Reverses slideOutBottomPanel: moves the panel from 50 dp above back to Y 0. It runs only
     * when the panel is laid out and displaced.
     */
    protected void slideInBottomPanel() {
        if (this.bottomPanel.getHeight() > 0 && this.bottomPanel.getY() != 0.0f) {
            int height = DensityUtil.dip2px(this, 50.0f);
            ObjectAnimator.ofFloat(this.bottomPanel, "Y", (float) (-height), 0.0f).setDuration(this.animationDuration).start();
        }
    }

    /**
     * Closes every panel and restores the collage selection if a photo editor bar was open.
     */
    public void clearOverlays() {
        clearOverlays(true);
    }

    /**
     * Removes every panel from every container, releases each panel's resources and resets the
     * shared editing state. Each panel-opening method calls this first.
     */
    public void clearOverlays(boolean restoreSelection) {
        // The selection is cleared before the views go, so no panel stays bound to a selected
        // photo.
        this.collageView.clearSelection();
        this.mainContainer.removeAllViews();
        ViewTemplatePhotoEditorBar editorBar = this.photoEditorBar;
        if (editorBar != null) {
            editorBar.release();
            this.photoEditorBar = null;
            // The selection is restored only when a photo editor bar was actually open and the
            // caller asked for it.
            if (restoreSelection) {
                this.collageView.restoreSelection();
            }
        }
        this.toolContainer.removeAllViews();
        if (this.adjustView != null) {
            this.adjustView.clear();
            this.adjustView = null;
        }
        if (this.modelView != null) {
            try {
                this.modelView.clear();
                this.modelView = null;
            } catch (Throwable e) {
            }
        }
        if (this.frameBarView != null) {
            this.frameBarView.release();
            this.frameBarView = null;
        }
        // Only closing the sticker bar or the tag bar slides the bottom panel back in; the other
        // panels leave that to their callers.
        if (this.stickerBarView != null) {
            this.stickerContainer.removeView(this.stickerBarView);
            this.stickerBarView.dispose();
            this.stickerBarView = null;
            slideInBottomPanel();
        }
        if (this.backgroundView != null) {
            this.backgroundView.clear();
            this.backgroundView = null;
        }
        if (this.fashionView != null) {
            this.fashionView = null;
        }
        if (this.filterBarView != null) {
            this.filterBarView.dispose();
            this.filterBarView = null;
        }
        if (this.filterView != null) {
            this.filterView.dispose();
        }
        // filterView is nulled whether or not it existed, so showFilterBar always starts from a
        // fresh view.
        this.filterView = null;
        if (this.tagBarView != null) {
            this.tagContainer.removeView(this.tagBarView);
            this.tagBarView.dispose();
            this.tagBarView = null;
            slideInBottomPanel();
        }
        if (this.tempBitmap != null && !this.tempBitmap.isRecycled()) {
            this.tempBitmap.recycle();
        }
        this.tempBitmap = null;
        // Bottom bar highlights are reset here, so callers that open a panel must select their
        // item afterwards, as toggleFrameBar does.
        this.bottomBar.resetItemStates();
        // editorShown, keyHandler and blurInverted are reset on every call, whichever panels were
        // open.
        this.editorShown = false;
        this.keyHandler = null;
        this.blurInverted = false;
    }

    public void setEditingEnabled(boolean enabled) {
        throw null;
    }

    public void setPreviewBitmap(Bitmap previewBitmap) {
        throw null;
    }

    public void setToolbarVisible(boolean visible) {
        throw null;
    }

    public void hideKeyboard() {
        throw null;
    }

    /**
     * Redraws the blurred background. While the fashion panel is open, it also flips blurInverted
     * and gives that panel the current blur source.
     */
    protected void refreshBlur() {
        if (this.collageView.getVisibility() == View.VISIBLE && this.fashionView != null) {
            this.blurInverted = !this.blurInverted;
            if (!(this.blurSourceBitmap == null || this.fashionView == null)) {
                this.fashionView.setBlurImage(this.blurSourceBitmap);
            }
        }
        // In the blur mode the strength is fixed at 50, so applyBlur gets 0.5, which is a radius
        // of 27.
        if (this.isSquare) {
            this.alphaProgress = 50;
        }
        applyBlur(((float) this.alphaProgress) / 100.0f);
    }

    @Override
    public void onScaleConfirmed() {
        // The inverse is stored because onScaleDismissed inverts it back. A scale of 0 would
        // give an infinite value here.
        this.inverseScale = 1.0f / this.scaleFactor;
    }

    /**
     * On large screens with the banner visible, it makes the top and bottom bars 80 dp tall and
     * places the banner 80 dp from the top with a height of 100 dp. progressValue is raised to 80.
     */
    protected void adjustLargeScreenLayout() {
        if (isLargeScreen()) {
            if (this.bannerContainer.getVisibility() == View.VISIBLE) {
                FrameLayout.LayoutParams param1 = (FrameLayout.LayoutParams) this.topBar.getLayoutParams();
                param1.height = ScreenUtils.dip2px(this, 80.0f);
                this.topBar.resizeBars();
                RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) this.bottomBar.getLayoutParams();
                param2.height = ScreenUtils.dip2px(this, 80.0f);
                this.bottomBar.resizeBottomContainer();
                // This is the same view as bannerContainer.
                View gap = findViewById(2131296301);
                RelativeLayout.LayoutParams param3 = (RelativeLayout.LayoutParams) gap.getLayoutParams();
                param3.topMargin = ScreenUtils.dip2px(this, 80.0f);
                param3.height = ScreenUtils.dip2px(this, 100.0f);
                this.progressValue = 80;
            }
        }
    }

    /**
     * Handles the sticker picker, the gallery pick started by onItemSelected, and the two result
     * codes that reopen a panel in onResume.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK; other result codes skip the sticker and background handling.
        if (resultCode == -1) {
            if (requestCode == this.stickerRequestCode) {
                handleStickerResult(data);
            } else if (requestCode == 3) {
                // a background image picked from the gallery
                Uri selectedImage = data.getData();
                if (this.bitmaps != null) {
                    Bitmap mainBitmap = this.bitmaps.get(0);
                    // Without a data Uri, the Uri is looked for in the extras. Failing that, the
                    // bitmap under the "data" extra becomes the blur source.
                    if (selectedImage == null && data.getExtras() != null) {
                        selectedImage = IntentUriHelper.getUri(data);
                        if (selectedImage == null) {
                            Bundle extras = data.getExtras();
                            // The old blur source is recycled only if it is not the first photo,
                            // which the collage still shows.
                            if (!(this.blurSourceBitmap == mainBitmap || this.blurSourceBitmap == null || this.blurSourceBitmap.isRecycled())) {
                                this.blurSourceBitmap.recycle();
                                this.blurSourceBitmap = null;
                            }
                            this.blurSourceBitmap = (Bitmap) extras.get("data");
                            refreshBlur();
                            return;
                        }
                    }
                    if (selectedImage != null) {
                        // Before loading the picked image, the old blur source is recycled unless
                        // it is the first photo still in use.
                        if (!(this.blurSourceBitmap == null || this.blurSourceBitmap.isRecycled())) {
                            if (!(mainBitmap == null || this.blurSourceBitmap == mainBitmap)) {
                                this.blurSourceBitmap.recycle();
                                this.blurSourceBitmap = null;
                            }
                            if (mainBitmap == null) {
                                this.blurSourceBitmap.recycle();
                                this.blurSourceBitmap = null;
                            }
                        }
                        // The picked image is loaded scaled to the "high" size, and the background
                        // is redrawn with it.
                        this.blurSourceBitmap = BitmapScaler.loadScaled(this, selectedImage, AppConfig.getImageSize("high"));
                        refreshBlur();
                        // The picked image's file path, resolved twice through UriPathResolver, is
                        // passed to mainOpView.setItemFilter.
                        String path = UriPathResolver.getPath(this, selectedImage);
                        if (!TextUtils.isEmpty(path)) {
                            String pathStr = UriPathResolver.getPath(this, Uri.parse(path));
                            if (this.mainOpView != null) {
                                this.mainOpView.setItemFilter(pathStr);
                            }
                        }
                    } else {
                        Toast.makeText(this, "The image does not exist!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        // Both reopen flags are reset for every result, so only the latest result decides what
        // onResume reopens.
        this.reopenOptionsOnResume = false;
        this.reopenEditorOnResume = false;
        if (resultCode == 256) {
            this.reopenEditorOnResume = true;
        }
        if (resultCode == 257) {
            this.reopenOptionsOnResume = true;
        }
    }

    /**
     * Adds the sticker named in the result. Both extras must be non-empty, and the type must parse
     * to 1 (emoji), 2 (heart) or 3 (cute). Other numbers show a toast; a type that does not parse
     * shows a toast and stays 0, so nothing is added.
     */
    private void handleStickerResult(Intent data) {
        clearOverlays();
        String resPath = data.getStringExtra("stickerResName");
        String stickerType = data.getStringExtra("stickerType");
        if (resPath != null && resPath.length() > 0 && stickerType != null && stickerType.length() > 0) {
            int type = 0;
            try {
                type = Integer.valueOf(stickerType).intValue();
            } catch (Exception e) {
                Toast.makeText(this, "Sticker Add faile !", Toast.LENGTH_LONG).show();
            }
            if (type != 0) {
                BMStickerTypeOperation.StickerType stype = BMStickerTypeOperation.StickerType.EMOJI;
                if (type == 1) {
                    stype = BMStickerTypeOperation.StickerType.EMOJI;
                } else if (type == 2) {
                    stype = BMStickerTypeOperation.StickerType.HEART;
                } else if (type == 3) {
                    stype = BMStickerTypeOperation.StickerType.CUTE;
                } else {
                    Toast.makeText(this, "Sticker Add faile !", Toast.LENGTH_LONG).show();
                    return;
                }
                BMStickerTypeOperation stickerOperation = new BMStickerTypeOperation(this);
                StickerResManager manager = stickerOperation.getStickerManager(stype);
                if (manager != null) {
                    manager.setContext(this);
                    // The manager is given this context and loaded before the named resource is
                    // looked up; its image arrives later in BackgroundImageCallback.
                    manager.load();
                    manager.getRes(resPath).getImageBitmapAsync(this, new BackgroundImageCallback(this));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        requestWindowFeature(1);
        setContentView(2131493085);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN.
        getWindow().setFlags(1024, 1024);
        AppConfig.init(this);
        // The "uris" extra is required; a null list would throw in the loop below.
        ArrayList<String> uriList = getIntent().getStringArrayListExtra("uris");
        this.imageUris = new ArrayList<>();
        for (int i = 0; i < uriList.size(); i++) {
            this.imageUris.add(Uri.parse(uriList.get(i)));
        }
        // Order matters here: imageUris must be filled before initViews and loadTemplateAsync read
        // its size, and initViews must set collageView before initTagEditor uses it.
        initViews();
        initTagEditor();
        loadTemplateAsync();
        this.textInputView = (InstaTextView2) findViewById(2131296951);
        SoftKeyboardResizer.attach(this);
        // The text view draws onto the collage's face canvas, and the collage keeps a link back to
        // the text view.
        this.textInputView.getShowTextView().setStickerCanvasView(this.collageView.getSfcView_faces());
        this.collageView.setShowTextView(this.textInputView.getShowTextView());
        hideUnshowItems();
        adjustLargeScreenLayout();
        // Sets the URL prefix that BackgroundConfig uses for downloaded backgrounds.
        BackgroundConfig.setBgUrlPrefix("http://s1.server.example/public/getBg?bg_name=");
    }

    @Override
    protected void onDestroy() {
        // Recycles every bitmap held by the collage view, the output cache, the blur source, each
        // photo and the temp bitmap, skipping those already recycled.
        if (this.collageView != null) {
            this.collageView.clearAll();
            this.collageView.releaseBitmaps();
            if (this.collageView.collageBitmaps != null) {
                for (int i = 0; i < this.collageView.collageBitmaps.size(); i++) {
                    Bitmap tempBitmap2 = this.collageView.collageBitmaps.get(i);
                    if (tempBitmap2 != null && !tempBitmap2.isRecycled()) {
                        tempBitmap2.recycle();
                    }
                }
            }
        }
        if (this.cachedBitmap != null) {
            if (!this.cachedBitmap.isRecycled()) {
                this.cachedBitmap.recycle();
            }
            this.cachedBitmap = null;
        }
        if (this.blurSourceBitmap != null) {
            if (!this.blurSourceBitmap.isRecycled()) {
                this.blurSourceBitmap.recycle();
            }
            this.blurSourceBitmap = null;
        }
        if (this.bitmaps != null) {
            for (int i2 = 0; i2 < this.bitmaps.size(); i2++) {
                if (!(this.bitmaps.get(i2) == null || this.bitmaps.get(i2).isRecycled())) {
                    this.bitmaps.get(i2).recycle();
                }
            }
            this.bitmaps.clear();
            this.bitmaps = null;
        }
        if (!(this.tempBitmap == null || this.tempBitmap.isRecycled())) {
            this.tempBitmap.recycle();
        }
        this.tempBitmap = null;
        // clearOverlays runs while the views still exist, before the superclass teardown.
        clearOverlays();
        super.onDestroy();
    }

    /**
     * The back key goes to the first handler that takes it: the layout panel, then the text
     * editor, then keyHandler. If none does, an open panel is closed; otherwise handleBack runs.
     * The method returns false in every case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.mainOpView != null && this.mainOpView.onBackKey()) {
                return false;
            }
            if (this.textInputView != null && this.textInputView.onBackKey()) {
                return false;
            }
            if (this.keyHandler == null || !this.keyHandler.onKey(keyCode, event)) {
                if (this.editorShown) {
                    clearOverlays();
                    slideInBottomPanel();
                } else {
                    handleBack();
                }
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored frame border is reapplied each time the screen comes back.
        if (this.frameBorder != null) {
            this.collageView.applyBorder(this.frameBorder);
        }
        if (!(this.bitmaps == null || this.templateLoader == null || this.collageView == null)) {
            this.collageView.setRotationDegree(this.collageView.getRotaitonDegree());
        }
        // Each reopen flag triggers at most once and is cleared right after its panel opens.
        if (this.reopenEditorOnResume) {
            slideOutBottomPanel();
            clearOverlays();
            showEffectPanel();
            this.reopenEditorOnResume = false;
        }
        if (this.reopenOptionsOnResume) {
            slideOutBottomPanel();
            clearOverlays();
            showThirdOption();
            this.reopenOptionsOnResume = false;
        }
    }

    @Override
    public int getFirstValue() {
        // The first assignment is overwritten at once. Only half of the outer width is cached and
        // returned, matching setFirstValue, which sets the outer width to twice the bar
        // value.
        this.cachedOuterWidth = (int) this.collageView.getOuterWidth();
        this.cachedOuterWidth = (int) this.collageView.getOuterWidth() / 2;
        return this.cachedOuterWidth;
    }

    /**
     * The inner width is cached so onPanelsChanged can restore it on cancel.
     */
    @Override
    public int getSecondValue() {
        int i = (int) this.collageView.getInnerWidth();
        this.cachedInnerWidth = i;
        return i;
    }

    /**
     * The radius is cached, as a truncated integer, so onPanelsChanged can restore it.
     */
    @Override
    public int getThirdValue() {
        int i = (int) this.collageView.getRadius();
        this.cachedRadius = (float) i;
        return i;
    }

    /**
     * This is the inverse of the shift in setFourthValue. A current rotation of -5 degrees puts
     * the bar at 10.
     */
    @Override
    public int getFourthValue() {
        this.cachedRotation = this.collageView.getRotaitonDegree();
        return this.collageView.getRotaitonDegree() + 15;
    }

    /**
     * Index of the committed background effect, or -1 when none has been applied.
     */
    @Override
    public int getSelectedId() {
        if (this.appliedEffect != null) {
            return this.appliedEffect.getIndex();
        }
        return -1;
    }

    /**
     * Restores the scale confirmed last. For example, a confirmed scaleFactor of 0.75 was stored
     * as 1.333 and is inverted back to 0.75.
     */
    @Override
    public void onScaleDismissed() {
        setCanvasScale(1.0f / this.inverseScale);
    }

    /**
     * offset is in dp and converted to pixels. The view starts that far below its place and moves
     * up over durationMillis.
     */
    private TranslateAnimation createTranslateAnimation(int offset, int durationMillis) {
        int offset2 = ScreenUtils.dip2px(this, offset);
        TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, offset2, 0.0f);
        anim.setDuration((long) durationMillis);
        return anim;
    }

    /**
     * A 200 ms slide from offset dp below.
     */
    private TranslateAnimation createSlideAnimation(int offset) {
        return this.createTranslateAnimation(offset, 200);
    }

    /**
     * Resizes the canvas for a height-to-width ratio and relays out the template, and does nothing
     * when the ratio is unchanged. With a width of 720 and a max height of 880, 0.75 gives
     * 720x540; 1.5 gives 1080, which does not fit, so the height stays 880 and the width becomes
     * 880 / 1.5 + 0.5, or 587.
     */
    public void setCanvasScale(float scaleVal) {
        if (this.scaleFactor != scaleVal) {
            this.scaleFactor = scaleVal;
            if (this.canvasMaxHeight > ((int) ((((float) this.screenWidth) * this.scaleFactor) + 0.5f))) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.collageView.getLayoutParams();
                params.width = this.screenWidth;
                params.height = (int) ((params.width * this.scaleFactor) + 0.5f);
                this.canvasWidth = params.width;
                this.canvasHeight = params.height;
            } else {
                FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) this.collageView.getLayoutParams();
                params2.width = (int) ((this.canvasMaxHeight / this.scaleFactor) + 0.5f);
                params2.height = this.canvasMaxHeight;
                this.canvasWidth = params2.width;
                this.canvasHeight = params2.height;
            }
            // The previewed template is used when set, else the asset template.
            this.collageView.setCollageStyle(this.styleTemplate != null ? this.styleTemplate : this.collageStyle, this.canvasHeight, this.canvasWidth);
            this.collageView.setRotationDegree(this.collageView.getRotaitonDegree());
            // The frame is reapplied by ApplyFrameTask after a 10 ms delay.
            this.uiHandler.postDelayed(new ApplyFrameTask(this), 10L);
        }
    }

    /**
     * The list must be non-empty: the first photo's height sets both the max and image height, and
     * this activity registers as all four mainOpView callbacks.
     */
    void initMainOpView(List<Bitmap> list) {
        this.mainOpView.setMaxHeight(list.get(0).getHeight());
        this.mainOpView.setImageHeight(list.get(0).getHeight());
        this.mainOpView.setImageCount(list.size());
        this.mainOpView.setScaleListener(this);
        this.mainOpView.setAdjustListener(this);
        this.mainOpView.setPanelListener(this);
        this.mainOpView.setItemSource(this);
    }

    @Override
    public void removePanel(RelativeLayout relativeLayout) {
        this.mainContainer.removeView(relativeLayout);
    }

    public void toggleFading() {
    }

    /**
     * Called when the layout panels close without confirming. It restores, for each changed area,
     * the values cached by the getters, the committed effect or the committed template.
     */
    @Override
    public void onPanelsChanged(boolean styleChanged, boolean shapeChanged, boolean bgChanged) {
        clearOverlays();
        slideInBottomPanel();
        if (shapeChanged) {
            this.collageView.setRotationDegree(this.cachedRotation);
            this.collageView.setRadius((int) this.cachedRadius);
            // The outer width is cached as half, so it is doubled back here.
            this.collageView.setBorderWidths(0, this.cachedInnerWidth, this.cachedOuterWidth * 2);
        }
        if (bgChanged) {
            if (this.appliedEffect != null) {
                applyEffect(this.appliedEffect);
            } else {
                // With no committed effect, the background is cleared.
                this.collageView.setBackground(null);
            }
        }
        if (this.currentTemplate != null && styleChanged) {
            this.collageView.setCollageStyle(this.currentTemplate, this.canvasHeight, this.canvasWidth);
        }
    }

    /**
     * Renders a preview of the template with the current photos. The image view is left unchanged
     * when any input is missing or the preview is null or recycled.
     */
    @Override
    public void loadThumbnail(ImageView targetView, CollageResource templateRes) {
        Bitmap preview;
        if (targetView != null && templateRes != null && this.bitmaps != null && (preview = CollageTemplateCatalog.renderPreview(this, (CollageTemplateRes) templateRes, this.bitmaps)) != null && !preview.isRecycled()) {
            targetView.setImageBitmap(preview);
        }
    }

    @Override
    public void onResourceSelected(BMWBRes resource) {
        // A newly chosen template resets rotation to 0 but keeps the current shadow setting. It is
        // only committed as currentTemplate in onConfirm.
        if (resource != null) {
            this.collageView.clearSelection();
            this.styleTemplate = (CollageTemplateRes) resource;
            this.templateName = "template_" + resource.getName();
            this.collageView.setCollageStyle(this.styleTemplate, this.canvasHeight, this.canvasWidth);
            this.collageView.setRotationDegree(0);
            this.collageView.setShadow(this.shadowEnabled);
        }
    }

    /**
     * A UrlBackground opens the gallery with request code 3, finished in onActivityResult; other
     * items are applied at once. Either way the item stays only a selection until onConfirm.
     */
    @Override
    public void onItemSelected(BackgroundItem item) {
        if (item != null) {
            this.selectedEffect = item;
            if (item instanceof UrlBackground) {
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, 3);
                return;
            }
            applyEffect(item);
        }
    }

    /**
     * Draws the effect onto the collage, passing -1 for both sizes and using the blur source, or
     * the first photo when that is missing or recycled.
     */
    private void applyEffect(BackgroundItem item) {
        if (this.bitmaps != null && this.bitmaps.size() > 0) {
            if (this.blurSourceBitmap == null || this.blurSourceBitmap.isRecycled()) {
                this.blurSourceBitmap = this.bitmaps.get(0);
            }
            item.loadImage(this.collageView, -1, -1, this.blurSourceBitmap);
        }
        // Only a BlurredBackground changes isSquare; other items leave it as it was.
        if (item instanceof BlurredBackground) {
            this.isSquare = ((BlurredBackground) item).isBlur();
        }
    }

    /**
     * The panel's ratio is inverted into a height-to-width factor. For example, 4/3 gives 0.75, a
     * canvas wider than tall.
     */
    @Override
    public void onScaleChanged(float newScale) {
        setCanvasScale(1.0f / newScale);
    }

    @Override
    public void setFirstValue(int value) {
        // The outer width is set to twice the bar value, so reading it back and halving it in
        // getFirstValue returns the same value. The -1 in the middle slot is passed for the
        // inner width.
        this.collageView.setBorderWidths(value, -1, value * 2);
        this.collageView.setRotationDegree(this.collageView.getRotaitonDegree());
    }

    /**
     * The value goes into the first two slots, and -1 is passed in the outer width slot.
     */
    @Override
    public void setSecondValue(int value) {
        this.collageView.setBorderWidths(value, value, -1);
        this.collageView.setRotationDegree(this.collageView.getRotaitonDegree());
    }

    @Override
    public void setFourthValue(int changedValue) {
        // values close to the middle snap to no rotation
        if (changedValue >= 13 && changedValue <= 17) {
            changedValue = 15;
        }
        // The bar's middle, 15, means 0 degrees. For example, bar 30 gives 15 degrees, and bar 16
        // snaps to 15, giving 0.
        this.collageView.setRotationDegree(changedValue - 15);
    }

    /**
     * The bar value is taken as dp and converted to pixels for the radius.
     */
    @Override
    public void setThirdValue(int value) {
        int value2 = ScreenUtils.dip2px(this, value);
        this.collageView.setRadius(value2);
    }

    /**
     * Closes the panels and commits the previewed effect and template, so a later onPanelsChanged
     * restores these.
     */
    @Override
    public void onConfirm() {
        clearOverlays();
        slideInBottomPanel();
        this.appliedEffect = this.selectedEffect;
        this.currentTemplate = this.styleTemplate;
    }

    public void showEditorPanel() {
        throw null;
    }

    /**
     * Opens panel 1 of CollageMainOpView, with the same steps as showFirstOption.
     */
    public void showSecondOption() {
        View panelView = this.mainOpView.createView(this, this.mainContainer, 1);
        if (panelView != null) {
            slideOutBottomPanel();
            clearOverlays();
            this.editorShown = true;
            this.mainContainer.addView(panelView);
        }
    }

    /**
     * Opens panel 2 of CollageMainOpView; onResume also calls this for result code 257.
     */
    public void showThirdOption() {
        View panelView = this.mainOpView.createView(this, this.mainContainer, 2);
        if (panelView != null) {
            slideOutBottomPanel();
            clearOverlays();
            this.editorShown = true;
            this.mainContainer.addView(panelView);
        }
    }

    public void showStickerPanel() {
        throw null;
    }

    /**
     * Picks the largest decode size for a photo count. The larger of each pair is used when
     * AppConfig.lowResolution is false. For example, 4 photos give 700 normally and 500 at low
     * resolution. Counts 7 and 8 at low resolution fall out of the switch to 300, and any count
     * outside 1 to 9, including 0, gets 612.
     */
    public int getSizeForCount(int maxSize, int imageCount) {
        boolean isGoogle = !AppConfig.lowResolution;
        switch (imageCount) {
            case 1:
                return isGoogle ? 1280 : 960;
            case 2:
                return isGoogle ? 960 : 800;
            case 3:
                return isGoogle ? 800 : 600;
            case 4:
                return isGoogle ? 700 : 500;
            case 5:
                return isGoogle ? 600 : 400;
            case 6:
                return isGoogle ? 520 : 340;
            case 7:
                if (isGoogle) {
                    return 460;
                }
                break;
            case 8:
                if (isGoogle) {
                    return 450;
                }
                break;
            case 9:
                return isGoogle ? 430 : 280;
            default:
                return 612;
        }
        return 300;
    }
}
