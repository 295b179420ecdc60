/*
 * Builds a bar with cancel and confirm buttons, four mode buttons and a panel area that holds at
 * most one options panel at a time. A mode click records the mode and redraws the four mode icons
 * with only the active one tinted. It then either swaps in that mode's panel or, for shadow, flips
 * a flag. Panel events reach the bar through small adapter classes, which update the
 * package-visible use flags and forward to the single BgGroupListener. The icon bitmaps are owned
 * here and are freed by releasePreviews.
 */
package com.bramerel.grid.collage.maker.piccollage.square.bg;

import com.bramerel.grid.collage.maker.piccollage.R;
import image.background.group.host.BgGroupHost;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordetra.bcollage.view.widget.background.CollageBackgroundView;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.util.ScreenUtils;

public class SquareBgGroupBarNewView extends LinearLayout {

    private Context context;
    private BgGroupHost host;

    /**
     * Package-private so the panel adapters in this package can call it. It stays null until
     * setOnBgGroupClickedListener is called, and every call site checks for null.
     */
    BgGroupListener listener;

    private View cancelButton;
    private View confirmButton;
    private View blurModeButton;
    private View shadowModeButton;
    private View mosaicModeButton;
    private View bgModeButton;

    private FrameLayout panelContainer;

    private ImageView blurPreview;
    private ImageView shadowPreview;
    private ImageView mosaicPreview;
    private ImageView bgPreview;

    private Bitmap blurBitmap;
    private Bitmap shadowBitmap;
    private Bitmap mosaicBitmap;
    private Bitmap bgBitmap;


    private SquareBlurView blurPanel;
    private SquareShadowView shadowPanel;
    private SquareMosicaView mosaicPanel;
    private CollageBackgroundView bgPanel;

    /**
     * The active mode. reloadBitmaps reads it to pick the one icon to tint, so it has to be set
     * before that call.
     */
    private BgGroupMode mode = BgGroupMode.BLUR;

    /**
     * Blur counts as in use from the start. The adapters and the cancel button write these flags,
     * and the getters expose them.
     */
    boolean useBlur = true;
    private boolean useShadow = false;
    boolean useMosaic = false;
    boolean useBg = false;

    public SquareBgGroupBarNewView(Context context, BgGroupHost host) {
        super(context);
        this.context = context;

        this.host = host;
        initViews(context);
    }

    public boolean getUseBlurStatus() {
        return useBlur;
    }

    public boolean getUseShadowStatus() {
        return useShadow;
    }

    public boolean getUseMosicaStatus() {
        return useMosaic;
    }

    public boolean getUseBgStatus() {
        return useBg;
    }

    public void setOnBgGroupClickedListener(BgGroupListener l) {
        listener = l;
    }

    /**
     * Receives the bar's results. Blur, mosaic and background events arrive through the panel
     * adapters, while shadow, cancel and confirm come from the bar's own buttons.
     */
    public interface BgGroupListener {
        public void onBlurReset();

        public void onBlurStrengthChanged(int strength);

        public void onShadowSelected();

        public void onMosaicOn();

        public void onMosaicOff();

        public void onBgSelected(BMWBRes res);

        public void onCancel();

        public void onConfirm();
    }

    /**
     * MASICA is the mode set by the mosaic button. BG is the case handled by the final else branch
     * in reloadBitmaps.
     */
    public static enum BgGroupMode {
        BLUR, SHADOW, MASICA, BG
    }

    /**
     * Does nothing if the blur panel is already shown. Otherwise it clears the area and builds a
     * fresh panel, so coming back to blur from another mode starts with a new seek bar rather than
     * the old one.
     */
    private void showBlurPanel() {
        if (blurPanel != null) {
            return;
        }

        clearPanels();
        blurPanel = new SquareBlurView(context);
        blurPanel.setOnSqureBlurChangelistener(new BlurListenerAdapter(this));
        panelContainer.addView(blurPanel);
    }


    private void showMosaicPanel() {
        if (mosaicPanel != null) {
            return;
        }
        clearPanels();

        mosaicPanel = new SquareMosicaView(context);
        mosaicPanel.setOnSqureMosicalistener(new MosaicListenerAdapter(this));
        panelContainer.addView(mosaicPanel);
    }

    /**
     * The cast holds because adding a child to a FrameLayout gives it FrameLayout.LayoutParams.
     * The params are then edited and reapplied to add a 10 dp top margin and to centre the panel
     * vertically.
     */
    private void showBgPanel() {
        if (bgPanel != null) {
            return;
        }
        clearPanels();

        bgPanel = new CollageBackgroundView(context, null);
        bgPanel.setOnNewBgItemClickListener(new BgItemListenerAdapter(this));
        panelContainer.addView(bgPanel);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bgPanel.getLayoutParams();
        params.topMargin = ScreenUtils.dpToPx(context, 10.0f);
        params.gravity = Gravity.CENTER_VERTICAL;
        bgPanel.setLayoutParams(params);
    }

    /**
     * Removes whichever panel is showing and nulls the panel references, which lets the next show
     * call get past its early-return guard. The background panel also releases its adapter before
     * it is dropped.
     */
    private void clearPanels() {
        panelContainer.removeAllViews();
        if (blurPanel != null) {
            blurPanel = null;
        }
        if (shadowPanel != null) {
            shadowPanel = null;
        }
        if (mosaicPanel != null) {
            mosaicPanel = null;
        }
        if (bgPanel != null) {
            bgPanel.releaseAdapter();
            bgPanel = null;
        }
    }

    /**
     * Rebuilds all four mode icons from resources, recycling any earlier copy first. The
     * isRecycled checks let it run again safely after releasePreviews has already recycled them.
     */
    public void reloadBitmaps() {
        if (blurBitmap != null && !blurBitmap.isRecycled()) {
            blurBitmap.recycle();
        }
        blurBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.square_adjust_blur_on);

        if (shadowBitmap != null && !shadowBitmap.isRecycled()) {
            shadowBitmap.recycle();
        }
        shadowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.square_icon_shadow);

        if (mosaicBitmap != null && !mosaicBitmap.isRecycled()) {
            mosaicBitmap.recycle();
        }
        mosaicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.square_icon_mosica);

        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
        }
        bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.square_icon_bg);

        // Only the icon of the active mode is tinted.
        if (mode == BgGroupMode.BLUR) {
            blurBitmap = tintBitmap(blurBitmap);
        } else if (mode == BgGroupMode.SHADOW) {
            shadowBitmap = tintBitmap(shadowBitmap);
        } else if (mode == BgGroupMode.MASICA) {
            mosaicBitmap = tintBitmap(mosaicBitmap);
        } else {
            bgBitmap = tintBitmap(bgBitmap);
        }
        // The views are pointed at the new bitmaps in the same call that recycled the old ones.
        blurPreview.setImageBitmap(blurBitmap);
        shadowPreview.setImageBitmap(shadowBitmap);
        mosaicPreview.setImageBitmap(mosaicBitmap);
        bgPreview.setImageBitmap(bgBitmap);
    }

    /**
     * One handler type serves all six buttons and chooses the action by view id. It keeps no state
     * of its own and works only on the bar's fields.
     */
    public class ButtonClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (listener != null) {
                        // All four use flags are cleared before onCancel, but only when a listener
                        // is attached.
                        useBlur = useShadow = useMosaic = useBg = false;
                        listener.onCancel();
                    }
                    break;
                case R.id.btn_confirm:
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    break;
                case R.id.btn_blur:
                    // Each mode case sets mode before reloadBitmaps so that the newly chosen icon
                    // is the tinted one.
                    mode = BgGroupMode.BLUR;
                    reloadBitmaps();
                    showBlurPanel();
                    break;
                case R.id.btn_shadow:
                    mode = BgGroupMode.SHADOW;
                    // Each shadow click flips useShadow and opens no panel, so the panel area
                    // keeps whatever was shown before.
                    useShadow = !useShadow;
                    reloadBitmaps();
                    if (listener != null) {
                        listener.onShadowSelected();
                    }
                    break;
                case R.id.btn_mosica:
                    mode = BgGroupMode.MASICA;
                    reloadBitmaps();
                    showMosaicPanel();
                    break;
                case R.id.btn_bg:
                    mode = BgGroupMode.BG;
                    reloadBitmaps();
                    showBgPanel();
                    break;
            }
        }
    }

    /**
     * The order matters. The preview ImageViews must be found before reloadBitmaps sets images on
     * them, and panelContainer must exist before showBlurPanel adds to it, which matches the
     * initial BLUR mode.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_bg_group_new_bar_view, this, true);

        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new ButtonClickListener());
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new ButtonClickListener());

        blurModeButton = findViewById(R.id.btn_blur);
        blurModeButton.setOnClickListener(new ButtonClickListener());

        shadowModeButton = findViewById(R.id.btn_shadow);
        shadowModeButton.setOnClickListener(new ButtonClickListener());

        mosaicModeButton = findViewById(R.id.btn_mosica);
        mosaicModeButton.setOnClickListener(new ButtonClickListener());

        bgModeButton = findViewById(R.id.btn_bg);
        bgModeButton.setOnClickListener(new ButtonClickListener());


        panelContainer = (FrameLayout) findViewById(R.id.panel_container);

        blurPreview = (ImageView) findViewById(R.id.blur_preview);

        shadowPreview = (ImageView) findViewById(R.id.shadow_preview);

        mosaicPreview = (ImageView) findViewById(R.id.mosica_preview);

        bgPreview = (ImageView) findViewById(R.id.bd_preview);
        reloadBitmaps();

        showBlurPanel();
    }

    /**
     * Detaches and recycles all four icon bitmaps. The fields keep pointing at the recycled
     * bitmaps, which reloadBitmaps tolerates.
     */
    public void releasePreviews() {
        releasePreview(blurPreview, blurBitmap);
        releasePreview(shadowPreview, shadowBitmap);
        releasePreview(mosaicPreview, mosaicBitmap);
        releasePreview(bgPreview, bgBitmap);
    }

    // Returns a recolored copy of the icon; the source bitmap is recycled.
    public Bitmap tintBitmap(Bitmap bitmap) {
        // Null or recycled input yields null, and the ImageView for that icon then shows nothing.
        if (bitmap == null || bitmap.isRecycled() || null == bitmap || bitmap.isRecycled()) {
            return null;
        }
        // Draws onto a fresh ARGB_8888 bitmap of the same size, so the result has an alpha channel
        // whatever the source's config.
        Bitmap tintBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tintBitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // SRC_IN keeps each pixel's alpha and replaces its color with the layer color. A fully
        // transparent pixel stays clear and an opaque one becomes solid layer color, giving a
        // one-color silhouette of the icon.
        canvas.drawColor(context.getResources().getColor(R.color.image_layer_color), PorterDuff.Mode.SRC_IN);
        // Because the source is recycled here, callers must replace their reference with the
        // returned bitmap, as reloadBitmaps does.
        bitmap.recycle();
        return tintBitmap;
    }

    /**
     * Clears the view's image before recycling so the view is not left holding a recycled bitmap.
     * Either argument may be null.
     */
    public void releasePreview(ImageView sourcePreview, Bitmap sourceBitmap) {
        if (sourcePreview != null) {
            sourcePreview.setImageBitmap(null);
        }
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
    }
}
