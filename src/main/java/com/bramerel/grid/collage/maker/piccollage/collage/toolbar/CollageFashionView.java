/*
 * Builds the fashion effect panel: a shared layout supplies a title, cancel and confirm controls
 * and a content frame, and a bar of effect types is placed in that frame. Picking a type goes
 * through the bar listener, which marks the chosen type, removes any seek bar and, for types 2 and
 * 4, inflates a fresh seek bar into the bar's seek area. Seek bar moves, type picks, confirm and
 * cancel are all passed to the one stored listener, and each is dropped while none is set. The
 * panel consumes every touch so nothing behind it reacts.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.toolbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dordetra.bcollage.view.widget.collage.CommonBarView;
import com.bramerel.grid.collage.maker.piccollage.R;

import org.galmerix.lib.bitmap.BitmapScaler;

public class CollageFashionView extends LinearLayout {
    private TextView mTitle;
    private CommonBarView mFashionBarView;
    private FrameLayout mFashionContainer;
    /**
     * Package-private so the bar, button and seek listeners in this package can call it.
     */
    FashionChangeListener mListener;
    private View mcancelView;
    private View mConfirmView;
    /**
     * Shared by both seek bars: it holds whichever inflated seek bar layout was added last.
     */
    protected View mSeekbarLayout;
    protected SeekBar firstSeekBar;
    protected SeekBar secondSeekBar;
    /**
     * Cached scaled copy reused by later calls to setBlurImage.
     */
    Bitmap blurBitmap = null;
    private Context mContext;

    public CollageFashionView(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    /**
     * The bar starts with its seek area hidden; showing a seek bar turns it on.
     */
    private void initBarView() {
        mFashionBarView = new CommonBarView(mContext);
        mFashionBarView.setOnCommonClickedListener(new FashionBarListener(this));
        mFashionContainer.addView(mFashionBarView);
        mFashionBarView.setSeekBarVisible(false);
    }

    /**
     * clearSeekBars nulls both seek bar fields first, so the null check always passes and each
     * call inflates a new layout and listener. Unlike the second bar, this one also shows the
     * add-image control.
     */
    protected void showFirstSeekBar() {
        clearSeekBars();
        mFashionBarView.setSeekBarVisible(true);
        if (firstSeekBar == null) {
            mSeekbarLayout = LayoutInflater.from(mContext).inflate(R.layout.ind_common_seekbar_view, null);
            firstSeekBar = (SeekBar) mSeekbarLayout.findViewById(R.id.ind_common_sekbar_one);
            firstSeekBar.setOnSeekBarChangeListener(new FashionFirstSeekListener(this));
        }
        mFashionBarView.seekBarLayout.addView(mSeekbarLayout);
        setImgAddVisible(true);
    }

    /**
     * Same steps as showFirstSeekBar, using the same layout and view id, but wired to the second
     * seek listener and leaving the add-image control unchanged.
     */
    protected void showSecondSeekBar() {
        clearSeekBars();
        mFashionBarView.setSeekBarVisible(true);
        if (secondSeekBar == null) {
            mSeekbarLayout = LayoutInflater.from(mContext).inflate(R.layout.ind_common_seekbar_view, null);
            secondSeekBar = (SeekBar) mSeekbarLayout.findViewById(R.id.ind_common_sekbar_one);
            secondSeekBar.setOnSeekBarChangeListener(new FashionSecondSeekListener(this));
        }
        mFashionBarView.seekBarLayout.addView(mSeekbarLayout);
    }

    /**
     * The image is scaled to 50 by 50 only when no cached copy exists or it was recycled;
     * otherwise the new bitmap is ignored and the cached one is shown again.
     */
    public void setBlurImage(Bitmap b) {
        if (blurBitmap == null || blurBitmap.isRecycled()) {
            blurBitmap = BitmapScaler.scale(b, 50, 50);
        }
        mFashionBarView.setBlurImage(blurBitmap);

    }

    public void setImgAddVisible(boolean isVisible) {
        mFashionBarView.setImgAddVisible(isVisible);
    }

    public void setOnCollageFashionChangeListener(FashionChangeListener l) {
        mListener = l;
    }

    void confirm() {
        if (mListener != null) {
            mListener.onConfirm();
        }

    }

    void cancel() {
        if (mListener != null) {
            mListener.onCancel();
        }

    }

    /**
     * Hides all five type markers, then shows one: 0 angin, 1 bloom, 2 aberration, 4 floating. Any
     * other id, such as 3, leaves them all hidden, and the drip marker is never shown here.
     */
    void setselectedBg(int typeId) {
        findViewById(R.id.ind_angin).setVisibility(GONE);
        findViewById(R.id.ind_floating).setVisibility(GONE);
        findViewById(R.id.ind_aberration).setVisibility(GONE);
        findViewById(R.id.ind_drip).setVisibility(GONE);
        findViewById(R.id.ind_bloom).setVisibility(GONE);
        if (typeId == 2) {
            findViewById(R.id.ind_aberration).setVisibility(VISIBLE);
        } else if (typeId == 4) {
            findViewById(R.id.ind_floating).setVisibility(VISIBLE);
        } else if (typeId == 0) {
            findViewById(R.id.ind_angin).setVisibility(VISIBLE);
        } else if (typeId == 1) {
            findViewById(R.id.ind_bloom).setVisibility(VISIBLE);
        }
    }

    /**
     * Empties the seek area and drops the shared layout and both seek bar references, so only one
     * seek bar can exist at a time.
     */
    void clearSeekBars() {
        mFashionBarView.seekBarLayout.removeAllViews();
        if (mSeekbarLayout != null) {
            mSeekbarLayout = null;
        }

        if (firstSeekBar != null) {
            firstSeekBar = null;
        }

        if (secondSeekBar != null) {
            secondSeekBar = null;
        }
    }

    /**
     * The add-image control is hidden only when a first seek bar was present; the seek area is
     * hidden in every case.
     */
    protected void hideSeekBars() {
        if (firstSeekBar != null) {
            firstSeekBar.destroyDrawingCache();
            mFashionBarView.seekBarLayout.removeView(firstSeekBar);
            setImgAddVisible(false);
            firstSeekBar = null;
        }

        if (secondSeekBar != null) {
            secondSeekBar.destroyDrawingCache();
            mFashionBarView.seekBarLayout.removeView(secondSeekBar);
            secondSeekBar = null;
        }
        mFashionBarView.setSeekBarVisible(false);
    }

    /**
     * Lookups must follow the inflate, and the content frame must be found before initBarView adds
     * the bar to it.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ind_makeup_sticker_view, this, true);
        mTitle = findViewById(R.id.ind_makeup_sticker_title);
        mTitle.setText(R.string.ob_font_fashion);
        mcancelView = findViewById(R.id.ind_makeup_sticker_cancel);
        mcancelView.setOnClickListener(new FashionCancelClickListener(this));
        mConfirmView = findViewById(R.id.ind_makeup_sticker_confirm);
        mConfirmView.setOnClickListener(new FashionConfirmClickListener(this));
        mFashionContainer = findViewById(R.id.ind_makeup_sticker_content);
        initBarView();
    }

    /**
     * Returning true consumes every touch on the panel, so touches never fall through to views
     * behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }

    public interface FashionChangeListener {
        void onConfirm();

        void onCancel();

        void onTypeSelected(int typeId);

        void onFirstProgress(int progress);

        void onSecondProgress(int progress);
    }

}
