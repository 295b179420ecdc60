/*
 * Collage editing screen that adds drag-and-snap text, a barrage text bar, a vertical sticker
 * panel and saving to the template collage activity. Text typed into the shared tag field is
 * committed to the DragSnapView by showStickerPanel. Selecting an existing snap text loads its
 * text and colors back into the field. clearOverlays is the common teardown: it releases the
 * barrage bar, hides the keyboard and recycles the sticker view, and toggleBarrage and
 * showEffectPanel call it before opening a panel. setPreviewBitmap draws snap content onto the
 * rendered bitmap and starts a save that a flag guards until the next resume.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dordetra.bcollage.view.widget.collage.ViewTemplateBottomBar;
import com.dordetra.bcollage.view.widget.collage.ViewTemplateBottomBar.TemplateBottomItem;
import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.dialog.ActionDialog;
import com.bramerel.grid.collage.maker.piccollage.dialog.Placeholder;
import com.bramerel.grid.collage.maker.piccollage.activity.DialogHelper;
import com.bramerel.grid.collage.maker.piccollage.activity.ShareActivity;
import com.bramerel.grid.collage.maker.piccollage.collage.part.BarrageBarView;
import com.bramerel.grid.collage.maker.piccollage.collage.part.CollageBottomBar;
import com.bramerel.grid.collage.maker.piccollage.collage.view.CollageView;
import com.bramerel.grid.collage.maker.piccollage.collage.view.DragSnapTextView;
import com.bramerel.grid.collage.maker.piccollage.collage.view.DragSnapView;
import com.bramerel.grid.collage.maker.piccollage.save.ImageSaver;
import com.bramerel.grid.collage.maker.piccollage.stickervertical.VerStickerView;
import com.bramerel.grid.collage.maker.piccollage.utils.AnalyticsEvents;
import com.bramerel.grid.collage.maker.piccollage.utils.common.PrefsHelper;
import com.bramerel.grid.collage.maker.piccollage.utils.common.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.SysSnap.BMKeyboardLayout;
import org.galmerix.lib.bitmap.BitmapUtils;
import org.galmerix.lib.bitmap.output.save.BMSaveDIR;
import org.galmerix.lib.dialog.LoadingDialog;
import org.galmerix.lib.screen.ScreenInfoUtil;

public class CollageActivity extends TemplateCollageNewActivity implements DragSnapView.SnapListener {
    /**
     * The inherited tag edit field, reused as the input for both snap text and barrage text.
     */
    EditText textInput;
    private BMKeyboardLayout keyboardLayout2;
    FrameLayout frameContainer;
    BarrageBarView barrageBar;
    private CollageBottomBar bottomBar2;
    private VerStickerView stickerView;
    CollageView collageView2;
    private InputMethodManager inputMethodManager2;
    private FrameLayout stickerContainer2;
    /**
     * Text and background colors last put on the field, either copied from a selected snap text or
     * reset by setEditingEnabled(false).
     */
    int textColor;
    int textBackgroundColor;
    private boolean barrageShowing = false;
    DragSnapView dragSnapView2;
    ImageView snapPrompt;
    /**
     * Prompt image read from assets when the snap prompt is first shown.
     */
    Bitmap snapBitmap = null;
    /**
     * Blocks a second saveImage call until onResume clears it.
     */
    private boolean saving = false;
    private Placeholder shareTask;
    LoadingDialog adDialog;
    ActionDialog pendingLoader;
    Uri imageUri;
    boolean snapEnabled = false;
    boolean barrageEnabled = false;
    /**
     * Created with the activity on the main thread, so tasks posted here run on the UI thread.
     */
    Handler uiHandler2 = new Handler();
    boolean stickerEnabled = false;
    Bitmap savedBitmap;
    boolean photoSelectorShown = false;

    /**
     * Gives the main and sticker containers a slide-up animation for appearing children when they
     * have no layout animation set. The main container is skipped until it has a height, because
     * that height is the slide distance.
     */
    private void updateLayoutTransitions() {
        if (mainContainer != null && mainContainer.getHeight() > 0) {
            if (mainContainer.getLayoutAnimation() == null) {
                LayoutTransition transition = new LayoutTransition();
                transition.setDuration(animationDuration);
                // Appearing children move their Y from the container's full height to 0, for
                // example from 1200 to 0 on a 1200 px tall container; LayoutTransition sets the
                // animator's target.
                ObjectAnimator appearingAnim = ObjectAnimator.ofFloat(null, "Y", mainContainer.getHeight(), 0);
                transition.setAnimator(LayoutTransition.APPEARING, appearingAnim);
                mainContainer.setLayoutTransition(transition);
            }
        }

        if (stickerContainer2 != null) {
            if (stickerContainer2.getLayoutAnimation() == null) {
                // The sticker panel slide starts 270 dp down, converted to pixels for the screen
                // (810 px at density 3).
                int start = ScreenUtils.dpToPx(this, 270.0f);
                LayoutTransition transition = new LayoutTransition();
                transition.setDuration(animationDuration);
                ObjectAnimator appearingAnim = ObjectAnimator.ofFloat(null, "Y", start, 0);
                transition.setAnimator(LayoutTransition.APPEARING, appearingAnim);
                stickerContainer2.setLayoutTransition(transition);
            }
        }
    }

    /**
     * Wires the snap listener and the field's editor, key and size listeners, then places the
     * field vertically against a square collage area as wide as the screen.
     */
    private void initTextInput() {
        dragSnapView2.setOnSnapListener(this);
        textInput = tagEditText;
        textInput.setOnEditorActionListener(new EditorActionListener(this));
        textInput.setOnKeyListener(new BarrageBackKeyListener(this));
        inputMethodManager2 = (InputMethodManager) textInput.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        keyboardLayout2 = (BMKeyboardLayout) findViewById(R.id.root_tag_text);
        keyboardLayout2.setOnSizeChangedListener(new KeyboardListener(this));
        textInput.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textInput
                .getLayoutParams();
        // The usable height is the screen height minus 100 px and the collage is treated as a
        // square of the screen width. When the height is the smaller of the two there is no extra
        // space and the base margin is 0.
        int eHeight = ScreenInfoUtil.getScreenHeight(this) - 100;
        int sHeight = ScreenInfoUtil.getScreenWidth(this);
        int baseBottomMargin;
        if (eHeight < sHeight) {
            baseBottomMargin = 0;
        } else {
            int extraSpace = eHeight - sHeight;
            // The base margin is half the converted extra space, rounded, minus 5 dp once half the
            // raw extra exceeds 5. For example, if dip2px(600) gives 1200 and dip2px(5) gives 10,
            // an extra of 600 yields 600 - 10 = 590.
            int halfMargin = (int) (ScreenInfoUtil.dip2px(this, extraSpace) / 2.0F + 0.5F);
            baseBottomMargin = extraSpace / 2 > 5 ? halfMargin - ScreenInfoUtil.dip2px(this, 5.0F) : halfMargin;
        }
        // A further 50 dp keeps the field below the top of the collage area.
        params.topMargin = baseBottomMargin + ScreenInfoUtil.dip2px(this, 50.0f);
        textInput.setLayoutParams(params);
    }

    /**
     * Runs only on domestic builds, from onCreate; dismissProgressDialog is empty here and can be
     * overridden.
     */
    private void initOptionalViews() {
        dismissProgressDialog();
    }

    /**
     * The prompt shows once per stored preferences: loadTemplate reports whether the flag is
     * already "1", and initTagEditor writes "1" right after the prompt is shown. Tapping the
     * prompt runs RemoveOverlayClickListener.
     */
    final void showSnapPrompt() {
        if (!loadTemplate()) {
            snapPrompt.setOnClickListener(new RemoveOverlayClickListener(this));
            snapPrompt.setVisibility(View.VISIBLE);
            snapBitmap = BitmapUtils.readBitmapFromAssets(getResources(), "snap_prompt.png");
            snapPrompt.setImageBitmap(snapBitmap);
            initTagEditor();
        }
    }

    /**
     * The flag is set before ImageSaver.save is called, so a repeated tap does nothing until
     * onResume resets it. The bitmap saved is cachedBitmap, as JPEG, into the app's pictures
     * directory.
     */
    private void saveImage() {
        if (saving) {
            return;
        }
        saving = true;
        ImageSaver.save(this, cachedBitmap, BMSaveDIR.PICTURESAPPDIR,
                Bitmap.CompressFormat.JPEG, new ImageSaveCallback(this));
    }

    /**
     * Shows the DialogHelper confirm dialog with an ExitConfirmListener as its handler.
     */
    private void requestPhotoPermission() {
        DialogHelper.showConfirmDialog(this, new ExitConfirmListener(this));
    }

    /**
     * Returns a new empty list on every call; this screen's bottom actions come from
     * CollageBottomBar and the listener set in initViews.
     */
    @Override
    public List<TemplateBottomItem> getBottomItems() {
        List<ViewTemplateBottomBar.TemplateBottomItem> templateBottomItems = new ArrayList<TemplateBottomItem>();

        return templateBottomItems;
    }

    /**
     * The casts require the layout built by super.initViews to supply a CollageBottomBar and a
     * CollageView; any other type throws ClassCastException.
     */
    @Override
    protected void initViews() {
        super.initViews();

        bottomBar2 = (CollageBottomBar) bottomBar;
        collageView2 = (CollageView) collageView;
        frameContainer = (FrameLayout) findViewById(R.id.frame_container);
        stickerContainer2 = (FrameLayout) findViewById(R.id.sticker_panel);
        dragSnapView2 = collageView2.getDragSnapViewNew();
        snapPrompt = (ImageView) findViewById(R.id.snap_prompt);
        bottomBar2
                .setOnTemplateBottomBarItemClickListener(new CollageBottomBarItemListener(this));
    }

    /**
     * With the sticker panel open, back closes it and shows the text input and top bar again;
     * otherwise the confirm dialog is shown.
     */
    @Override
    public void handleBack() {
        AnalyticsEvents.logFunctionClick(this, "collage_back");
        if (stickerView != null) {
            clearOverlays();
            textInputView.setVisibility(View.VISIBLE);
            topBar.setVisibility(View.VISIBLE);
        } else {
            requestPhotoPermission();
        }
    }

    @Override
    public void showEditorPanel() {
        toggleBarrage(true);
    }

    @Override
    public void showEffectPanel() {
        // clearOverlays clears stickerView, so the creation branch below is the one taken after it.
        clearOverlays();

        if (stickerView != null) {
            textInputView.setVisibility(View.INVISIBLE);
            topBar.setVisibility(View.GONE);
        } else {
            // The bottom panel slides out before the new sticker view is added, so the sticker
            // container's appearing animation shows in its place.
            stickerView = new VerStickerView(this, true);
            textInputView.setVisibility(View.INVISIBLE);
            slideOutBottomPanel();
            stickerContainer2.addView(stickerView);
            stickerView.setOnStickerNewChooseListener(new StickerListener(this));
        }

    }

    @Override
	public void clearOverlays() {
        // The transitions are installed before anything is removed, so the containers have them
        // ready when a panel is next added.
        updateLayoutTransitions();
        super.clearOverlays();
        // Detaching every child of the sticker container takes the barrage bar and sticker view
        // out of the layout before they are released and recycled below.
        stickerContainer2.removeAllViews();
        if (barrageBar != null) {
            barrageBar.release();
            barrageBar = null;
        }
        // The keyboard is hidden only when the input method service is active for this window.
        if ((inputMethodManager2 != null) && inputMethodManager2.isActive()) {
            inputMethodManager2.hideSoftInputFromWindow(textInput.getApplicationWindowToken(), 0);
        }
        if (stickerView != null) {
            stickerView.recycleAll();
            stickerView = null;
        }
    }

    /**
     * Dismisses the ad dialog and removes it with a plain transaction; any exception is
     * ignored.
     */
    public void showPhotoEditor() {
        try {
            if (adDialog != null) {
                adDialog.dismissAllowingStateLoss();
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                if (adDialog != null) {
                    if (transaction != null) {
                        transaction.remove(adDialog);
                        transaction.commit();
                    }
                }
                adDialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads the prompt flag from the stored preferences. A null value means the prompt was never
     * shown and gives false; only the exact string "1" gives true.
     */
    public boolean loadTemplate() {
        String str = PrefsHelper.getString(CollageActivity.this, "instabox_popup_snap_flag", "snap_popup_flag");
        if (str == null) {
            return false;
        } else {
            return str.compareTo("1") == 0;
        }
    }

    public void initTagEditor() {
        PrefsHelper.putString(CollageActivity.this, "instabox_popup_snap_flag", "snap_popup_flag", "1");
    }

    /**
     * Removes any current ad dialog in its own transaction, then shows a new LoadingDialog in
     * style 0 with the text "Showing ads...". Exceptions from the fragment calls are caught and
     * dropped.
     */
    public void showFilterBar() {
        try {
            if (adDialog != null) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                if (transaction != null) {

                    transaction.remove(adDialog);
                    transaction.commit();
                }
                adDialog = null;
            }
            if (adDialog == null) {
                adDialog = new LoadingDialog();
                adDialog.setStyleMode(0);
                Bundle args = new Bundle();
                args.putString("text", "Showing ads...");
                adDialog.setArguments(args);
            }
            adDialog.show(getSupportFragmentManager(),
                    "Showing ads...");
        } catch (Exception e) {
        }
    }

    /**
     * Result code 273 closes this screen. Codes 1638 and 1640 put an open sticker view back to its
     * starting display.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 273) {
            finish();
        } else if (resultCode == 1638
                || resultCode == 1640) {
            if (stickerView != null) {
                stickerView.setNormalShow(false);
                stickerView.reset();
            }
        }
    }

    /**
     * The text input is wired right after the base setup, because the rest of the screen uses the
     * field and the input method manager it sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTextInput();
        if (DialogHelper.isDomesticBuild(this)) {
            hideUnshowItems();
            initOptionalViews();
        }
        pendingLoader = new ActionDialog(this);
        pendingLoader.setListener(new ExitPromptListener(this));
    }

    /**
     * Empty here; subclasses can override this hook, which runs on domestic builds.
     */
    protected void hideUnshowItems() {
    }

    protected void dismissProgressDialog() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (Build.VERSION.SDK_INT > 14 && pendingLoader != null) {
                pendingLoader.show();
            }
        } catch (Throwable t) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Clearing the flag here lets a new save start after the user returns, for example from the
     * share screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        saving = false;
        topBar.playLightAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onSnapHidden() {

    }

    @Override
    public boolean isLargeScreen() {
        return false;
    }

    /**
     * Clears the field's text only. toggleBarrage calls it so a barrage bar opened with false
     * starts empty.
     */
    @Override
    public void hideKeyboard() {
        textInput.setText("");
    }

    @Override
    public void showStickerPanel() {
        // Non-empty input is committed as snap text with the field's colors before the field is
        // hidden; both snap text bars put the chosen style on the field.
        if (textInput.getText().toString() != null && !textInput.getText().toString().equals("")) {
            // The cast holds because the field's background is set with setBackgroundColor, which
            // installs a ColorDrawable, in setEditingEnabled and onSnapTextSelected.
            dragSnapView2.addText(textInput.getText(), textInput.getCurrentTextColor(),
                    ((ColorDrawable) textInput.getBackground()).getColor());
        }
        textInput.setFocusable(false);
        textInput.setFocusableInTouchMode(false);
        textInput.setVisibility(View.INVISIBLE);
        barrageShowing = false;

        if ((inputMethodManager2 != null) && inputMethodManager2.isActive()) {
            inputMethodManager2.hideSoftInputFromWindow(textInput.getApplicationWindowToken(), 0);
        }
        // Clears the selected look from the bottom bar items once text input closes.
        bottomBar2.resetItemStates();
    }

    /**
     * Static bridge that lets other classes in this package reach toggleBarrage.
     */
    static void access$5300(CollageActivity activity, boolean isFunnyWordsShowing) {
        activity.toggleBarrage(isFunnyWordsShowing);
    }

    /**
     * Acts as a toggle. If a barrage bar exists it is torn down by clearOverlays. Otherwise the
     * overlays are cleared, a bar bound to the field and input method manager is built, and the
     * Barrage item is shown selected. Passing true keeps the field's current text; false clears it
     * first.
     */
    void toggleBarrage(boolean isFunnyWordsShowing) {
        if (barrageBar != null) {
            clearOverlays();
            barrageBar = null;
        } else {
            clearOverlays();
            if (barrageBar == null) {
                barrageBar = new BarrageBarView(this, textInput, inputMethodManager2);
            }
            barrageShowing = true;
            if (!isFunnyWordsShowing) {
                hideKeyboard();
            }
            barrageBar.setOnSnapBarListener(new CollageBarrageListener(this, isFunnyWordsShowing));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            // The bar is added only if it is not already a child, so clickMainButton runs once for
            // each time the bar is added.
            if (stickerContainer2.indexOfChild(barrageBar) < 0) {
                stickerContainer2.addView(barrageBar, params);
                barrageBar.clickMainButton();
            }
            editorShown = true;
            bottomBar2.setInSelectorStat(CollageBottomBar.TemplateBottomItem.Barrage, true);
        }
    }

    /**
     * Static bridge that lets the save callback open the share screen.
     */
    static void access$5500(CollageActivity activity, Uri uri) {
        activity.openShare(uri);
    }

    /**
     * Makes the field focusable, focuses it and asks the input method to show the keyboard.
     * inputMethodManager2 must already be set by initTextInput.
     */
    @Override
    public void setToolbarVisible(boolean visible) {
        textInput.setFocusable(true);
        textInput.setFocusableInTouchMode(true);
        textInput.requestFocus();
        inputMethodManager2.showSoftInput(textInput, 0);
    }

    /**
     * The snap view is attached before drawDragSnap so the snap content is drawn into savedBitmap;
     * saveImage is then started.
     */
    @Override
    public void setPreviewBitmap(Bitmap bitmap) {
        AnalyticsEvents.logFunctionClick(this, "collage_save");
        collageView2.setDragSnapView(dragSnapView2);
        savedBitmap = collageView2.drawDragSnap(bitmap);
        saveImage();
    }

    /**
     * A null uri skips the share screen. The share screen is started with request code 272 and
     * gets the uri as a string extra.
     */
    private void openShare(Uri uri) {
        if (uri != null) {
            Intent intent = new Intent(this, ShareActivity.class);
            intent.putExtra("uri", uri.toString());
            startActivityForResult(intent, 272);
        }

        if (shareTask != null) {
        	shareTask.unsupported();
        	throw null;
		}
    }

    @Override
    public void setCanvasScale(float scale) {
        super.setCanvasScale(scale);
        // The layout sync runs 20 ms later on the main handler instead of during the scale call.
        uiHandler2.postDelayed(new SyncLayoutSizeTask(this), 20);
    }

    @Override
    public void setEditingEnabled(boolean editingEnabled) {
        // Turning editing off resets the field to white text on #88000000, which is black with
        // alpha 0x88 (136 of 255, about 53% opaque). The field is shown and the keyboard is
        // requested in either case.
        if (!editingEnabled) {
            textColor = Color.WHITE;
            textBackgroundColor = Color.parseColor("#88000000");
            textInput.setTextColor(textColor);
            textInput.setBackgroundColor(textBackgroundColor);
        }
        textInput.setVisibility(View.VISIBLE);
        setToolbarVisible(editingEnabled);
    }

    /**
     * A selected snap text has its text and colors copied into the field, with the cursor placed
     * after the last character. A snap text in edit mode also opens the barrage bar and the
     * keyboard.
     */
    @Override
    public void onSnapTextSelected(DragSnapTextView snapTextView) {
        if (dragSnapView2.isTextViewSelected(snapTextView)) {
            textInput.setText("");
            textInput.setText(snapTextView.getText());
            textInput.setSelection(textInput.length());
            textColor = snapTextView.getDragSnapTextViewTextColor();
            textBackgroundColor = snapTextView.getDragSnapTextViewTextBackgroundColor();
            textInput.setTextColor(textColor);
            textInput.setBackgroundColor(textBackgroundColor);
        }
        if (dragSnapView2.isTextViewEditing(snapTextView)) {
            textInput.setVisibility(View.VISIBLE);
            showEditorPanel();
            setToolbarVisible(true);
        }
    }
}
