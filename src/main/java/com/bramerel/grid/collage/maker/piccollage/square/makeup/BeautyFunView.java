/*
 * Previews a bitmap and lets the user open one of four tool panels (stretch, slim body, body
 * shaper or white beauty) in a shared container, one at a time. Each tool button clears the panel
 * that is showing, then builds a fresh panel on the current sourceBitmap. The stretch, slim body
 * and body shaper panels report back to this view as their BitmapResultListener, and the white
 * beauty panel reports back through BeautyFunWhiteBeautyListener. onResult adopts a panel's output
 * as the new source, while onCancel only clears the panel. The outer apply and cancel buttons and
 * the back key forward to the listener set by setBarViewControlListener.
 */
package com.bramerel.grid.collage.maker.piccollage.square.makeup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bramerel.grid.collage.maker.piccollage.square.BitmapResultListener;
import com.bramerel.grid.collage.maker.piccollage.square.slimbody.SlimBodyBar;
import com.bramerel.grid.collage.maker.piccollage.square.stretch.StretchBar;
import com.bramerel.grid.collage.maker.piccollage.view.bodyshaper.BodyShaperBar;

import org.galmerix.lib.util.ScreenUtils;

public class BeautyFunView extends FrameLayout implements BitmapResultListener {
    /**
     * Output of the last white beauty filter, kept apart from sourceBitmap so each new filter
     * starts from the same source until one is committed through onResult.
     */
    Bitmap filteredBitmap;
    Context context;
    /**
     * Outside receiver for apply and cancel. When it is null, the apply and cancel buttons and the
     * back key have no effect.
     */
    BitmapResultListener barViewControlListener;
    /**
     * The current accepted image. Each tool panel is built from it and each onResult replaces it,
     * so apply hands the caller every accepted edit.
     */
    Bitmap sourceBitmap;
    ImageView previewImage;
    private FrameLayout barContainer;
    View stretchButton;
    View slimBodyButton;
    View bodyShaperButton;
    View whiteBeautyButton;
    private StretchBar stretchBar;
    private SlimBodyBar slimBodyBar;
    private BodyShaperBar bodyShaperBar;
    private WhiteBeautyBar whiteBeautyBar;

    public BeautyFunView(Context context, Bitmap sourceBitmap) {
        super(context);
        this.filteredBitmap = null;
        this.context = context;
        this.sourceBitmap = sourceBitmap;
        // Views are inflated only for a non-null, unrecycled bitmap. Otherwise the view stays
        // empty and previewImage and barContainer remain null.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            initViews();
        }
    }

    @Override
    public void onCancel() {
        clearBarViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && this.barViewControlListener != null) {
            this.barViewControlListener.onCancel();
        }
        // Returning true marks every key as handled here, even though only back is acted on.
        return true;
    }

    public void setBarViewControlListener(BitmapResultListener listener) {
        this.barViewControlListener = listener;
    }

    private void initViews() {
        ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(2131493200, this, true);
        // Taking focus lets this view receive key events, which the back handling in onKeyDown
        // depends on.
        setFocusableInTouchMode(true);
        requestFocusFromTouch();
        this.previewImage = (ImageView) findViewById(2131296919);
        this.previewImage.setImageBitmap(this.sourceBitmap);
        this.barContainer = (FrameLayout) findViewById(2131296763);
        // Apply and cancel report straight to the outer listener, not through this view's own
        // onResult and onCancel.
        findViewById(2131297169).setOnClickListener(new BeautyFunCancelClickListener(this));
        findViewById(2131297175).setOnClickListener(new BeautyFunApplyClickListener(this));
        this.stretchButton = findViewById(2131297232);
        this.stretchButton.setOnClickListener(new StretchClickListener());
        this.slimBodyButton = findViewById(2131297227);
        this.slimBodyButton.setOnClickListener(new SlimBodyClickListener());
        this.bodyShaperButton = findViewById(2131297180);
        this.bodyShaperButton.setOnClickListener(new BodyShaperClickListener());
        this.whiteBeautyButton = findViewById(2131297244);
        this.whiteBeautyButton.setOnClickListener(new WhiteBeautyClickListener());
    }

    private void clearBarViews() {
        // Removing the panel and dropping all four references means the next tool click always
        // builds a fresh panel from the current sourceBitmap.
        this.barContainer.removeAllViews();
        if (this.stretchBar != null) {
            this.stretchBar = null;
        }
        if (this.slimBodyBar != null) {
            this.slimBodyBar = null;
        }
        if (this.bodyShaperBar != null) {
            this.bodyShaperBar = null;
        }
        if (this.whiteBeautyBar != null) {
            this.whiteBeautyBar = null;
        }
    }

    @Override
    public void onResult(Bitmap bitmap) {
        // The source is replaced before the panel is cleared, so later tools and apply work on the
        // edited image.
        this.sourceBitmap = bitmap;
        this.previewImage.setImageBitmap(this.sourceBitmap);
        clearBarViews();
    }

    public void release() {

    }

    class StretchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            BeautyFunView.this.clearBarViews();
            // clearBarViews has just nulled stretchBar, so this check always passes and every
            // click creates a new panel.
            if (BeautyFunView.this.stretchBar == null) {
                BeautyFunView.this.stretchBar = new StretchBar(BeautyFunView.this.context, BeautyFunView.this.sourceBitmap);
                BeautyFunView.this.stretchBar.setBarViewControlListener(BeautyFunView.this);
                BeautyFunView.this.barContainer.addView(BeautyFunView.this.stretchBar);
                // Sizing comes after addView because a freshly built view has no layout params
                // until it is added to a parent.
                BeautyFunView.this.stretchBar.getLayoutParams().height = ScreenUtils.getScreenHeight(BeautyFunView.this.context);
                BeautyFunView.this.stretchBar.getLayoutParams().width = ScreenUtils.getScreenWidth(BeautyFunView.this.context);
            }
        }
    }

    class SlimBodyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            BeautyFunView.this.clearBarViews();
            // Same flow as stretch, on a new slim body panel that is sized to the full screen.
            if (BeautyFunView.this.slimBodyBar == null) {
                BeautyFunView.this.slimBodyBar = new SlimBodyBar(BeautyFunView.this.context, BeautyFunView.this.sourceBitmap);
                BeautyFunView.this.slimBodyBar.setBarViewControlListener(BeautyFunView.this);
                BeautyFunView.this.barContainer.addView(BeautyFunView.this.slimBodyBar);
                BeautyFunView.this.slimBodyBar.getLayoutParams().height = ScreenUtils.getScreenHeight(BeautyFunView.this.context);
                BeautyFunView.this.slimBodyBar.getLayoutParams().width = ScreenUtils.getScreenWidth(BeautyFunView.this.context);
            }
        }
    }

    class BodyShaperClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            BeautyFunView.this.clearBarViews();
            // Same flow again, this time for the body shaper panel.
            if (BeautyFunView.this.bodyShaperBar == null) {
                BeautyFunView.this.bodyShaperBar = new BodyShaperBar(BeautyFunView.this.context, BeautyFunView.this.sourceBitmap);
                BeautyFunView.this.bodyShaperBar.setBarViewControlListener(BeautyFunView.this);
                BeautyFunView.this.barContainer.addView(BeautyFunView.this.bodyShaperBar);
                BeautyFunView.this.bodyShaperBar.getLayoutParams().height = ScreenUtils.getScreenHeight(BeautyFunView.this.context);
                BeautyFunView.this.bodyShaperBar.getLayoutParams().width = ScreenUtils.getScreenWidth(BeautyFunView.this.context);
            }
        }
    }

    class WhiteBeautyClickListener implements View.OnClickListener {
        // outer view, read by BeautyFunWhiteBeautyListener
        final BeautyFunView beautyFunView = BeautyFunView.this;

        @Override
        public void onClick(View v) {
            BeautyFunView.this.clearBarViews();
            if (BeautyFunView.this.whiteBeautyBar == null) {
                // This panel gets no bitmap and keeps its own layout size. Its filtering runs in
                // BeautyFunWhiteBeautyListener against sourceBitmap.
                BeautyFunView.this.whiteBeautyBar = new WhiteBeautyBar(BeautyFunView.this.context);
                BeautyFunView.this.whiteBeautyBar.setOnMakeupBeautyLevelListenner(new BeautyFunWhiteBeautyListener(this));
                BeautyFunView.this.barContainer.addView(BeautyFunView.this.whiteBeautyBar);
            }
        }
    }
}
