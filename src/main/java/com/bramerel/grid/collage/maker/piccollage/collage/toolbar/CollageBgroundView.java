/*
 * Builds the background panel: it inflates a shared layout with a title, cancel and confirm
 * controls and a content frame, then places a background picker in that frame. Clicks and picks
 * reach the panel through three small listener classes, which call confirm, cancel or the stored
 * listener's onBgSelected. Every event is dropped while no listener is set. clear tears the picker
 * out again.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.toolbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordetra.bcollage.view.widget.background.CollageBackgroundView;
import com.bramerel.grid.collage.maker.piccollage.R;

import org.galmerix.lib.resource.BMWBRes;

public class CollageBgroundView extends LinearLayout {
    private TextView mTitle;
    private CollageBackgroundView mBackgroundView;
    private FrameLayout mBgContainer;
    private View mcancelView;
    private View mConfirmView;
    /**
     * Package-private so the item listener in this package can read it directly.
     */
    BgroundChangeListener mListener;
    private Context mContext;

    public CollageBgroundView(Context context) {
        super(context);
        // Stored before initView because initBackgroundView builds the picker from this field.
        mContext = context;
        initView(context);
    }

    public void setOnCollageBgroundChange(BgroundChangeListener l) {
        this.mListener = l;
    }

    /**
     * The lookups below must follow the inflate, and the content frame must be found before
     * initBackgroundView adds the picker to it.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ind_makeup_sticker_view, this, true);
        mTitle = (TextView) findViewById(R.id.ind_makeup_sticker_title);
        mTitle.setText(R.string.ob_collage_background);
        mcancelView = findViewById(R.id.ind_makeup_sticker_cancel);
        mcancelView.setOnClickListener(new BgroundCancelClickListener(this));
        mConfirmView = findViewById(R.id.ind_makeup_sticker_confirm);
        mConfirmView.setOnClickListener(new BgroundConfirmClickListener(this));
        mBgContainer = (FrameLayout) findViewById(R.id.ind_makeup_sticker_content);

        initBackgroundView();

    }

    /**
     * The picker is added to the frame first, then given a listener that forwards its picks to
     * this panel's listener.
     */
    private void initBackgroundView() {
        mBackgroundView = new CollageBackgroundView(mContext, null);
        mBgContainer.addView(mBackgroundView);
        mBackgroundView.setOnNewBgItemClickListener(new BgroundItemListener(this));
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
     * Empties the content frame and releases the picker's adapter, but keeps the picker reference.
     */
    public void clear() {
        mBgContainer.removeAllViews();
        if (mBackgroundView != null) {
            mBackgroundView.releaseAdapter();
        }
    }

    public interface BgroundChangeListener {
        void onConfirm();

        void onCancel();

        void onBgSelected(BMWBRes b, int index);
    }
}
