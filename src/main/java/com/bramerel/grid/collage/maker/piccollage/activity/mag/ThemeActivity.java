/*
 * Hosts a full-screen editor that places photos into a template's layout, then lets the user
 * filter them, add stickers and text, and save the result as a JPEG. At startup it reads the
 * chosen template from the launching intent, parses its PuzzleInfo.xml and hands the result to the
 * MagView. A horizontal list offers other templates, which reload the view the same way. Each show
 * method first calls resetBottomPanel, which empties panelContainer, releases the previous panel
 * and restores the default layout; only then does it add its own panel and shrink the editor area
 * above it. Clicks, selections and results arrive through small listener and callback classes that
 * call back into the package-visible methods here.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrara.squaremaker.lib.puzzle.info.PuzzleData;
import com.velrara.squaremaker.lib.puzzle.info.PuzzleInfo;
import com.velrara.squaremaker.mag.res.mag.MagRes;
import com.velrara.squaremaker.mag.view.DrawView;
import com.velrara.squaremaker.mag.view.EditTextView;
import com.velrara.squaremaker.mag.view.MagTextEditView;
import com.velrara.squaremaker.mag.view.MagToolView;
import com.velrara.squaremaker.mag.view.MagView;
import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.activity.DialogHelper;
import com.bramerel.grid.collage.maker.piccollage.lib.filterbar.SquareUILidowFilterView;
import com.bramerel.grid.collage.maker.piccollage.stickervertical.VerStickerView;
import com.bramerel.grid.collage.maker.piccollage.util.BitmapSaveHelper;
import com.bramerel.grid.collage.maker.piccollage.view.widget.label.InstaTextView2;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galmerix.instafilter.effect.FilterEffect;
import org.galmerix.instatextview.textview.SoftKeyboardResizer;
import org.galmerix.lib.activity.BaseActivity;
import org.galmerix.lib.bitmap.BitmapUtil;
import org.galmerix.lib.bitmap.output.save.BMSaveDIR;
import org.galmerix.lib.io.BMFileLocation;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.util.ScreenUtils;

/**
 * Each show method runs resetBottomPanel first and then builds only its own panel, so afterwards
 * at most one of magTextEditView, magToolView, filterView and stickerView is non-null.
 */
public class ThemeActivity extends BaseActivity {

    MagView magView;
    /**
     * This container is looked up only in onResume, so playFlyAnimation, which adds its image view
     * here, needs onResume to have run first.
     */
    private FrameLayout resultContainer;
    ImageView animImageView;
    Bitmap animBitmap;

    RelativeLayout editorLayout;
    //panel
    View shortcutPanel,editorPanel,defaultBar;
    FrameLayout bottomPanel,panelContainer;
    /**
     * This is the space between the editor area and an open panel. The sticker, filter and tool
     * panels add it in dp before converting to pixels, while the photo picker adds it to a height
     * already in pixels.
     */
    int panelGap = 20;
    MagListAdapter bottomAdapter;

    ImageView templateTab, filterTab, stickerTab, textTab;
    private ImageView imageTab;
    private TextView templateLabel, filterLabel, stickerLabel, imageLabel, textLabel;
    //panel content
    MagToolView magToolView;
    private MagTextEditView magTextEditView;
    private VerStickerView stickerView;
    InstaTextView2 textEditPanel;
    SquareUILidowFilterView filterView;

    FilterEffect filterEffectA;
    FilterEffect filterEffectB;
    //photo select
    Bitmap sourceBitmap;
    ThemePhotoSelectView photoSelectView;

    //data
    PuzzleData puzzleInfo;

    long lastClickTime = 0;
    boolean saving = false;
    Handler handler = new Handler();
    /**
     * Holds the literal text "null" until setSavePath stores a path; saveAndShare logs and reports
     * whatever value is current.
     */
    private String savePath = "null";
    boolean hasLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because the framework rejects
        // feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.theme_activity);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // initViews must come before loadMagRes, because loadMagRes gives the parsed template to
        // magView, and magView is only looked up in initViews.
        initViews();
        //load puzzle lib
        loadMagRes();
        // Both hooks are empty here and run only when DialogHelper reports a domestic build.
        if (DialogHelper.isDomesticBuild(this)) {
            onPrimaryInit();
            onSecondaryInit();
        }

        // Sends value "oncreate" under the key pointEventSaveBackTheme; saveAndShare later sends
        // "save" under the same key and event.
        umengSaveBack(this, "pointEventSaveBackTheme", "oncreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The picker is released and nulled before magView. onResume builds a picker only while
        // this field is null.
        if (photoSelectView != null) {
            photoSelectView.release();
            photoSelectView = null;
        }

        magView.release();
    }

    /**
     * The back key closes in layers. An open panel is closed first, then the shortcut panel is
     * hidden, and only then is exit confirmed. Returning true consumes every back press, so the
     * default finish never happens; other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // A non-empty container means a panel is open. resetBottomPanel empties the container, so
        // the next back press falls through to the shortcut-panel check.
        if (panelContainer.getChildCount() != 0) {
            if (magView != null && magView.getDrawView() != null) {
                magView.getDrawView().setDrawLinefalse();
            }
            resetBottomPanel();
        } else if(shortcutPanel.getVisibility() == View.VISIBLE) {
            // Three presses with a panel open and the shortcut panel hidden: the first closes the
            // panel, and resetBottomPanel hides the shortcut panel too. The second therefore goes
            // straight to confirmExit.
            AnimatorUtils.slideFromAbove(bottomPanel, ScreenUtils.dip2px(this, 50), null, null);
            shortcutPanel.setVisibility(View.GONE);
        } else {
            confirmExit();
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        //photo select
        if (photoSelectView == null) {
            // The runnable is posted 200 ms ahead, before the picker exists. The rest of this
            // block runs at once on the main thread, so the picker is built before the runnable
            // fires.
            new Handler().postDelayed(new PhotosCountRunnable(this), 200);
            photoSelectView = new ThemePhotoSelectView(this);
            // At density 3 this is 900 px. It becomes the picker's layout height, which
            // showPhotoSelectPanel reuses for the editor margin and the slide distance.
            int selectViewHeight = ScreenUtils.dip2px(this, 300);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, selectViewHeight);
            photoSelectView.setLayoutParams(lp);


            photoSelectView.setOnPhotoSelectViewClickListener(new PhotoSelectCallback(this));

            // On the first resume the picker opens as the initial panel, with the image tab
            // selected.
            showPhotoSelectPanel();

            resultContainer = (FrameLayout) findViewById(R.id.resultContainer);
        }

        if (bottomAdapter != null) {
            // Redraws the template list rows on every resume.
            bottomAdapter.notifyDataSetChanged();
        }
    }

    public String getSavePath() {
        return savePath;
    }

    /**
     * Empty hook, called from onCreate only on domestic builds; overriding it adds start-up work
     * there.
     */
    public void onPrimaryInit() {

    }

    /**
     * Second empty start-up hook, called right after onPrimaryInit under the same condition.
     */
    protected void onSecondaryInit() {

    }

    /**
     * init views
     */
    private void initViews() {
        magView = (MagView) findViewById(R.id.magView);
        editorLayout = (RelativeLayout) findViewById(R.id.rl_editorLY);
        panelContainer = (FrameLayout) findViewById(R.id.panelContainer);

        // Content changes inside magView are reported to MagContentChangeListener, which holds
        // this activity.
        magView.setOnMagContentChangeListener(new MagContentChangeListener(this));

        editorPanel = findViewById(R.id.editor_panel);
        defaultBar = findViewById(R.id.defaut_btn_bar);
        // The editor starts with the editor panel shown and the default bar hidden, the opposite
        // of what resetBottomPanel sets.
        defaultBar.setVisibility(View.GONE);
        editorPanel.setVisibility(View.VISIBLE);

        // Each button and tab gets its own listener instance holding this activity. The listeners
        // call back into the methods below.
        findViewById(R.id.editor_panel).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.defaut_btn_bar).setOnClickListener(new SaveClickListener(this));

        findViewById(R.id.editor_btn_back).setOnClickListener(new BackClickListener(this));
        // The save button and the default bar each get a SaveClickListener.
        findViewById(R.id.editor_btn_save).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.ll_filter).setOnClickListener(new ThemeFilterClickListener(this));
        findViewById(R.id.ll_sticker).setOnClickListener(new ThemeStickerClickListener(this));
        findViewById(R.id.ll_text).setOnClickListener(new ThemeTabClickListener(this));
        findViewById(R.id.select_photo_reset).setOnClickListener(new DrawResetClickListener(this));
        findViewById(R.id.ll_image).setOnClickListener(new PhotoTabClickListener(this));

        findViewById(R.id.ll_template).setOnClickListener(new ThemeActionClickListener(this));

        textEditPanel = (InstaTextView2) findViewById(R.id.instatext);
        // The resizer is attached once, for the whole activity.
        SoftKeyboardResizer.attach(this);
        // The text editor's show view draws onto magView's sticker canvas, and the same view is
        // registered with magView, so both refer to one text view.
        textEditPanel.getShowTextView().setStickerCanvasView(magView.getSfcView_faces());
        magView.addShowTextView(textEditPanel.getShowTextView());

        shortcutPanel = findViewById(R.id.ll_shortcut_panel);
        templateTab = (ImageView) findViewById(R.id.iv_template);
        filterTab = (ImageView) findViewById(R.id.iv_filter);
        stickerTab = (ImageView) findViewById(R.id.iv_sticker);
        imageTab = (ImageView) findViewById(R.id.iv_image);
        textTab = (ImageView) findViewById(R.id.iv_text);

        templateLabel = (TextView) findViewById(R.id.tv_template);
        filterLabel = (TextView) findViewById(R.id.tv_filter);
        stickerLabel = (TextView) findViewById(R.id.tv_sticker);
        imageLabel = (TextView) findViewById(R.id.tv_image);
        textLabel = (TextView) findViewById(R.id.tv_text);

        bottomPanel = (FrameLayout) findViewById(R.id.light_up_bottom_panel);
    }



    final void onSaveClick() {
        ThemeActivity.this.saveAndShare(false);
    }

    /**
     * Re-shows the picker built in onResume, which must not be null here. resetBottomPanel removes
     * every child first, so adding the picker again never attaches it twice.
     */
    final void showPhotoSelectPanel() {
        resetBottomPanel();

        panelContainer.addView(photoSelectView);
        // Attached again, the photo grid takes its adapter's data anew and drops taps until it is
        // laid out, which an unchanged picker would not be.
        View photoGrid = photoSelectView.findViewById(R.id.photo_gridview);
        if (photoGrid != null) {
            photoGrid.requestLayout();
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editorLayout.getLayoutParams();
        // At density 3 on a 1920 px screen: bottomMargin 900 + 20 = 920, topMargin 150, height
        // 1920 - 150 - 920 = 850.
        lp.bottomMargin = photoSelectView.getLayoutParams().height + panelGap;
        lp.topMargin = ScreenUtils.dip2px(this, 50);
        lp.height = ScreenUtils.getScreenHeight(this) - lp.topMargin - lp.bottomMargin;
        editorLayout.setLayoutParams(lp);

        editorPanel.setVisibility(View.VISIBLE);
        defaultBar.setVisibility(View.GONE);



        // The picker slides up by its own pixel height. selectBottomTab then tints the image tab
        // and moves the bottom panel.
        AnimatorUtils.slideUpFadeIn(photoSelectView, photoSelectView.getLayoutParams().height, null);
        selectBottomTab(imageTab);
    }

    final void showStickerPanel() {
        resetBottomPanel();

        //sticker
        stickerView = new VerStickerView(this, true);
        panelContainer.addView(stickerView);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editorLayout.getLayoutParams();
        // The sticker panel is 220 dp tall, so the margin is dip2px(240): 720 px at density 3,
        // leaving 1920 - 150 - 720 = 1050 px for the editor.
        lp.bottomMargin = ScreenUtils.dip2px(this, 220 + panelGap);
        lp.topMargin = ScreenUtils.dip2px(this, 50);
        lp.height = ScreenUtils.getScreenHeight(this) - lp.topMargin - lp.bottomMargin;
        editorLayout.setLayoutParams(lp);

        editorPanel.setVisibility(View.VISIBLE);
        defaultBar.setVisibility(View.GONE);

        AnimatorUtils.slideUpFadeIn(stickerView, ScreenUtils.dip2px(this, 220), null);

        // Stickers chosen in the panel reach StickerCallback, which holds this activity.
        stickerView.setOnStickerNewChooseListener(new StickerCallback(this));
    }

    /**
     * Does not call resetBottomPanel, so any bottom panel that is open stays open while text
     * editing starts.
     */
    final void showTextPanel() {
        textEditPanel.setVisibility(View.VISIBLE);
        textEditPanel.startEdit();
    }
    /** Opens the template text editor for one of the template's texts, in the bottom panel. */
    final void showTextEditPanel(EditTextView view) {
        // Replaces any open panel with an editor bound to the given view and filled with its
        // current text. It neither animates nor changes the layout beyond the reset defaults.
        resetBottomPanel();
        magTextEditView = new MagTextEditView(this);
        magTextEditView.setEditView(view);
        magTextEditView.setOnMagTextListener(new TextEditDoneListener(this));
        panelContainer.addView(magTextEditView);
        magTextEditView.setMagText(view.getTextString());
        // resetBottomPanel hid the editor panel and showed the default bar, so these two lines
        // switch them back.
        editorPanel.setVisibility(View.VISIBLE);
        defaultBar.setVisibility(View.GONE);
    }

    public void confirmExit() {
        // Nothing finishes here; leaving goes only through ExitCallback, which the confirm dialog
        // invokes.
        DialogHelper.showConfirmDialog(this, new ExitCallback(this));
    }

    public void showFilterPanel() {
        resetBottomPanel();

        filterView = new SquareUILidowFilterView(this, 0);
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            // The filter view gets a mutable ARGB_8888 copy, so changes it makes to that bitmap do
            // not reach sourceBitmap. With no source bitmap, or a recycled one, the panel opens
            // without a preview bitmap.
            filterView.setFiterBitmap(sourceBitmap.copy(Bitmap.Config.ARGB_8888, true));
        }
        filterView.setOnSquareUiFilterToolBarViewListener(new FilterCallback(this));
        panelContainer.addView(filterView);

        // The slide distance of 150 dp matches the panel height used in the margin below.
        AnimatorUtils.slideUpFadeIn(filterView, ScreenUtils.dip2px(this, 150), null);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editorLayout.getLayoutParams();
        lp.bottomMargin = ScreenUtils.dip2px(this, 150 + panelGap);
        lp.topMargin = ScreenUtils.dip2px(this, 50);
        lp.height = ScreenUtils.getScreenHeight(this) - lp.topMargin - lp.bottomMargin;
        editorLayout.setLayoutParams(lp);

        editorPanel.setVisibility(View.VISIBLE);
        defaultBar.setVisibility(View.GONE);


    }

    /**
     * Restores the state used between panels: shortcut panel hidden, editor area with a 50 dp top
     * and a 60 dp bottom margin, default bar shown, nothing in panelContainer. Every show method
     * and the back key depend on it running first.
     */
    void resetBottomPanel() {
        shortcutPanel.setVisibility(View.GONE);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editorLayout.getLayoutParams();
        lp.bottomMargin = ScreenUtils.dip2px(this, 60);
        lp.topMargin = ScreenUtils.dip2px(this, 50);
        // Worked numbers at density 3 on a 1920 px screen: 1920 - 150 - 180 = 1590 px for the
        // editor area.
        lp.height = ScreenUtils.getScreenHeight(this) - lp.topMargin - lp.bottomMargin;
        editorLayout.setLayoutParams(lp);
        editorPanel.setVisibility(View.GONE);
        defaultBar.setVisibility(View.VISIBLE);

        // The panel views are detached before they are released.
        panelContainer.removeAllViews();
        if (magTextEditView != null) {
            magTextEditView.release();
            magTextEditView = null;
        }
        // The tool view gets no release call. Dropping the reference makes showToolPanel build a
        // new one.
        if (magToolView != null) {
            magToolView = null;
        }
        if (filterView != null) {
            filterView.release();
            filterView = null;
        }
        if (stickerView != null) {
            stickerView.release();
            stickerView = null;
        }
        // Four tabs get their plain icons, freshly loaded from assets, and their labels get the
        // unselected colour. The text tab's icon and label are left as they are.
        templateTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_template.png"));
        filterTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_filter.png"));
        stickerTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_sticker.png"));
        imageTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_image.png"));
        templateLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
        filterLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
        stickerLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
        imageLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));

        // The bottom panel slides in from 50 dp above; selectBottomTab and showToolPanel move it
        // by the same 50 dp.
        AnimatorUtils.slideFromAbove(bottomPanel, ScreenUtils.dip2px(this, 50), null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are routed by request code, and OK results with other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    MagRes res = (MagRes) data.getSerializableExtra("magres");
                    if (res != null) {
                        // A zero-delay post still runs after this callback returns, on the main
                        // thread, rather than inside it.
                        new Handler().postDelayed(new ThemeSelectResRunnable(this, res), 0);
                    }
                    break;
                case 65285:
                    // After a restart the result comes before onResume builds the selector, whose
                    // first scan then finds the photo.
                    if (photoSelectView != null) {
                        photoSelectView.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        } else if (resultCode == 1638 || resultCode == 1640) {
            if (stickerView != null) {
                stickerView.setNormalShow(false);
                stickerView.refresh();
            }
        }
    }

    /**
     * Reloads magView with the new template and tells the picker how many photos it takes; the
     * picker must already exist. If parsing throws, puzzleInfo keeps the previous template's data.
     */
    public void onMagResSelected(MagRes res) {
        loadPuzzleInfo(res);

        magView.setPuzzle(puzzleInfo, true);
        photoSelectView.setPhotosCount(puzzleInfo.getPhotoCount());
    }

    public void loadMagRes() {
        MagRes magRes = (MagRes) getIntent().getSerializableExtra("magres");
        if (magRes == null) {
            finish();
        }
        // Parse and layout errors are printed and swallowed, so the template list below is still
        // built.
        try {
            loadPuzzleInfo(magRes);
            magView.setPuzzle(puzzleInfo, true);
        } catch (Exception e) {
            e.printStackTrace();
        }


        bottomAdapter = new MagListAdapter(this, new ThemeMagResCallback(this));
        RecyclerView listView = (RecyclerView) findViewById(R.id.gridview);
        // The template list scrolls horizontally and is filled through ThemeMagResCallback.
        // MagListCallback receives the templates requested from the shared MagDataManager.
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(bottomAdapter);

        MagDataManager.getInstance().requestMags(new MagListCallback(this));
    }

    /**
     * The index goes to ThemeToolListener, so tool actions act on that piece of the layout.
     */
    public void showToolPanel(int index,Rect rect) {
        resetBottomPanel();
        // resetBottomPanel just slid the bottom panel in from above; this moves it by the same 50
        // dp the tab selection uses.
        AnimatorUtils.translateToNegativeOffset(bottomPanel, ScreenUtils.dip2px(this, 50), null, null);

        // resetBottomPanel has just nulled magToolView, so a new tool view is built and attached
        // on every call.
        if (magToolView == null) {
            magToolView = new MagToolView(this);
            panelContainer.addView(magToolView);
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editorLayout.getLayoutParams();
        lp.bottomMargin = ScreenUtils.dip2px(this, 150 + panelGap);
        lp.topMargin = ScreenUtils.dip2px(this, 50);
        lp.height = ScreenUtils.getScreenHeight(this) - lp.topMargin - lp.bottomMargin;
        editorLayout.setLayoutParams(lp);

        editorPanel.setVisibility(View.VISIBLE);
        defaultBar.setVisibility(View.GONE);


        AnimatorUtils.slideUpFadeIn(magToolView, ScreenUtils.dip2px(this, 150), null);
        magToolView.setOnMagToolItemClickListener(new ThemeToolListener(this, index));
    }

    /**
     * Replaces puzzleInfo only when parsing returns; a throw leaves the old value, and a null
     * result is stored as null. Resource types other than the two below leave puzzleInfo
     * unchanged.
     */
    private void loadPuzzleInfo(MagRes res) {
        if (res.getResType() == BMWBRes.LocationType.ASSERT) {
            try {
                String puzzleRootPath = res.getResAddr();
                // The asset root is joined with no separator, so it must end in a slash: the root
                // "themes/a/" reads "themes/a/PuzzleInfo.xml".
                puzzleInfo = PuzzleInfo.parse(getResources().getAssets().open(puzzleRootPath + "PuzzleInfo.xml"));
                if (puzzleInfo != null) {
                    puzzleInfo.setRootPath(puzzleRootPath);
                    puzzleInfo.setLocationType(BMFileLocation.ASSERT);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (res.getResType() == BMWBRes.LocationType.CACHE) {
            try {
                String puzzleRootPath = res.getResAddr();
                // The cache root gets a "/" inserted, so it is given without a trailing slash.
                puzzleInfo = PuzzleInfo.parse(new FileInputStream(new File(puzzleRootPath + "/PuzzleInfo.xml")));
                if (puzzleInfo != null) {
                    puzzleInfo.setRootPath(puzzleRootPath);
                    puzzleInfo.setLocationType(BMFileLocation.SDCARD);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cuts the touched piece out of its photo and animates it between the piece and targetView.
     * The photo is cropped to the piece's photo rect and masked by the piece's shape. The image is
     * then placed at the target's size and scaled and moved toward the piece.
     */
    public void playFlyAnimation(final DrawView dv, View targetView, int touchIndex, List<Bitmap> bitmaps) {

        Bitmap shape = dv.getPieceBitmap(touchIndex);
        android.graphics.Rect srcRect = dv.getPhotoRect(touchIndex);

        // The source photo is copied first, then cropped to srcRect in the copy's pixel
        // coordinates; the rect must lie inside that photo.
        Bitmap clipBitmap = Bitmap.createBitmap(
                bitmaps.get(touchIndex).copy(Bitmap.Config.ARGB_8888, true)
                , srcRect.left, srcRect.top, srcRect.width(), srcRect.height()
        );
        Bitmap result = Bitmap.createBitmap(clipBitmap.getWidth(), clipBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // An offscreen layer makes DST_IN act only on the cropped photo, not on whatever else the
        // canvas holds.
        int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        RectF dstRectF = new RectF();
        dstRectF.left = 0;
        dstRectF.top = 0;
        dstRectF.right = canvas.getWidth();
        dstRectF.bottom = canvas.getHeight();

        canvas.drawBitmap(clipBitmap, null, dstRectF, paint);
        // DST_IN keeps the photo's pixels only where the shape is opaque. With no shape the whole
        // rectangle stays.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        if (shape != null) {
            canvas.drawBitmap(shape, null, dstRectF, paint);
        }

        paint.setXfermode(null);
        // Restoring the saved count merges the masked layer into result.
        canvas.restoreToCount(sc);
        animBitmap = result;

        if (animBitmap == null) {
            return;
        }

        if (animImageView == null) {
            animImageView = new ImageView(this);
            resultContainer.addView(animImageView);
        }

        Rect dstRect = dv.getPieceRect(touchIndex);
        int targetX = targetView.getWidth();
        //y方向上的缩放不能乱缩放,要按比例缩放
        int targetY = (int) ((targetX * 1.0f * dstRect.height()) / dstRect.width());
        int[] pointStart = new int[2];
        dv.getLocationOnScreen(pointStart);
        pointStart[0] += dstRect.left;
        pointStart[1] += dstRect.top;
        int[] pointEnd = new int[2];
        targetView.getLocationOnScreen(pointEnd);
        animImageView.setVisibility(View.VISIBLE);
        // The previous animation bitmap is detached from its drawable and recycled before the new
        // one is set.
        BitmapDrawable animDrawable = (BitmapDrawable) animImageView.getDrawable();
        if (animDrawable != null) {
            animDrawable.setCallback(null);
            animImageView.setImageBitmap(null);
            Bitmap bitmap = animDrawable.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        animImageView.setImageBitmap(animBitmap);
        FrameLayout.LayoutParams animLP = new FrameLayout.LayoutParams(targetX, targetY);
        // The margins take the target's screen coordinates directly, so the image starts over the
        // target.
        animLP.leftMargin = pointEnd[0];
        animLP.topMargin = pointEnd[1];
        animImageView.setLayoutParams(animLP);
        // The deltas run from the target's screen position to the piece's top-left on screen.
        int deltaX = pointStart[0] - pointEnd[0];
        int deltaY = pointStart[1] - pointEnd[1];
        // With 400x300 over 100x75, both scales come out at 4. The default pivot is the top-left,
        // matching the corner the translation moves.
        float scaleX = (dstRect.width()) / (float) (targetX);
        float scaleY = (dstRect.height()) * 1.0f / (float) targetY;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, deltaX, 0, deltaY);
        translateAnimation.setDuration(500);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, scaleX, 1f, scaleY);
        scaleAnimation.setDuration(500);
        AnimationSet animationSet = new AnimationSet(false);
        // fillAfter keeps the image at its last frame. AnimationEndListener receives dv for the
        // follow-up.
        animationSet.setFillAfter(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setAnimationListener(new AnimationEndListener(this, dv));
        animImageView.startAnimation(animationSet);
    }
    /**
     * Sends a single-entry map under bottom_func_click with value 1. Being static, it can be
     * called from the listener classes.
     */
    static void umengBottomEvent(Context context, String pointEvent) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("theme_bottom_event", pointEvent);
        MobclickAgent.onEventValue(context, "bottom_func_click", maps, 1);
    }
    /**
     * Sends the save-or-back marker under pointEventSaveBackRadio; the key is chosen by the
     * caller.
     */
    private static void umengSaveBack(Context context, String pointEvent, String saveBack) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put(pointEvent, saveBack);
        MobclickAgent.onEventValue(context, "pointEventSaveBackRadio", maps, 1);
    }
    /**
     * Sends the current save path under pointEventThemeSavePath, which may be the literal "null".
     */
    private static void umengSavePath(Context context, String pointEvent, String savePath) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put(pointEvent, savePath);
        MobclickAgent.onEventValue(context, "pointEventThemeSavePath", maps, 1);
    }
    /**
     * Analytics and the log run first, then magView's result bitmap is saved as a JPEG into the
     * app's pictures folder. SaveResultCallback is told whether the save came from a back action;
     * onSaveClick passes false.
     */
    private void saveAndShare(final boolean isBack) {
        ThemeActivity.umengSaveBack(ThemeActivity.this, "pointEventSaveBackTheme", "save");
        ThemeActivity.umengSavePath(ThemeActivity.this, "pointEventSavePathTheme", getSavePath());
        Log.d("ThemeActivity", "goShareAct: " + getSavePath());
        // With no window or decor view the save is skipped, though the analytics events have
        // already been sent.
        if (getWindow() != null && getWindow().getDecorView() != null) {
            BitmapSaveHelper.saveBitmap(
                    magView.getContext(),
                    magView.getResultBitmap(),
                    BMSaveDIR.PICTURESAPPDIR,
                    Bitmap.CompressFormat.JPEG,
                    new SaveResultCallback(this, isBack)
            );
        }
    }
    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }
    /**
     * Returns a copy of the icon in the selected-tab colour, or null for a null or recycled input.
     * The input is recycled, so callers pass a freshly loaded bitmap.
     */
    public Bitmap tintBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        Bitmap tintedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tintedBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // SRC_IN keeps each pixel's alpha and replaces its colour, so the icon's shape stays and
        // only its colour changes.
        canvas.drawColor(getResources().getColor(R.color.bottom_tab_selected), PorterDuff.Mode.SRC_IN);
        bitmap.recycle();
        return tintedBitmap;
    }
    /**
     * Tints the chosen tab and gives every other tab its plain icon and unselected label colour.
     * Icons are reloaded from assets on each call. Any tab except the text tab also moves the
     * bottom panel.
     */
    void selectBottomTab(ImageView tab) {
        if (tab != textTab) {
            AnimatorUtils.translateToNegativeOffset(bottomPanel, ScreenUtils.dip2px(this, 50), null, null);
        }

        if (tab == templateTab) {
            templateTab.setImageBitmap(tintBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_template.png")));
            filterTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_filter.png"));
            stickerTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_sticker.png"));
            imageTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_image.png"));
            textTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_text.png"));
            templateLabel.setTextColor(getResources().getColor(R.color.bottom_tab_selected));
            filterLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
            stickerLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
            imageLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
            textLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
        }
        if (tab == filterTab) {
            filterTab.setImageBitmap(tintBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_filter.png")));
            templateTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_template.png"));
            stickerTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_sticker.png"));
            imageTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_image.png"));
            textTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_text.png"));
            templateLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
            filterLabel.setTextColor(getResources().getColor(R.color.bottom_tab_selected));
            stickerLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
            imageLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
            textLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
        }
        if (tab == stickerTab) {
            stickerTab.setImageBitmap(tintBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_sticker.png")));
            filterTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_filter.png"));
            templateTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_template.png"));
            imageTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_image.png"));
            textTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_text.png"));
            templateLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
            filterLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
            stickerLabel.setTextColor(getResources().getColor(R.color.bottom_tab_selected));
            imageLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
            textLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
        }
        if (tab == imageTab) {
            imageTab.setImageBitmap(tintBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_image.png")));
            filterTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_filter.png"));
            stickerTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_sticker.png"));
            templateTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_template.png"));
            textTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_text.png"));
            templateLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
            filterLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
            stickerLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
            imageLabel.setTextColor(getResources().getColor(R.color.bottom_tab_selected));
            textLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
        }
        // For the text tab the other four tabs are reset, while the text tab keeps its current
        // icon and label colour.
        if (tab == textTab) {
            filterTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_filter.png"));
            stickerTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_sticker.png"));
            templateTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_template.png"));
            imageTab.setImageBitmap(BitmapUtil.loadFromAssets(getResources(), "bottom_iv/img_theme_image.png"));
            templateLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
            filterLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
            stickerLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
            imageLabel.setTextColor(getResources().getColor(R.color.bottom_tab_un_selected));
        }
    }
}
