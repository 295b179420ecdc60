/*
 * Builds the body shaper panel: a GPU preview of the bitmap through a ShaperFilter, two seek bars
 * that tune the filter, a touch layer that moves the filter centre, and an overlay of the original
 * shown while a touch area is held. The helper listeners in this package read and write its
 * package-private fields, which setupViews fills before any callback can fire. Results and
 * cancellations leave through the BitmapResultListener, and apply or cancel has no effect until it
 * is set.
 */
package com.bramerel.grid.collage.maker.piccollage.view.bodyshaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.contracts.LayerMarker;
import com.bramerel.grid.collage.maker.piccollage.square.BitmapResultListener;
import org.galmerix.lib.filter.gpu.GPUImageView;
import org.galmerix.lib.screen.ScreenUtils;

public class BodyShaperBar extends FrameLayout implements SeekBar.OnSeekBarChangeListener,
        LayerMarker {
    BitmapResultListener barViewControlListener;
    Bitmap bitmap;
    private Context context;
    private FrameLayout leftContainer;
    private View touchArea;
    private FrameLayout rightContainer;
    GPUImageView gpuImageView;
    ShaperFilter shaperFilter;
    private TextView valueLabel;
    private TextView valueLabel2;
    SeekBar bigSeekBar;
    private SeekBar smallSeekBar;
    ImageView imageView;
    /**
     * Cleared by a big-bar change to a non-zero value or by the next centre touch; while true, a
     * touch resets the radius and the big bar.
     */
    boolean filterApplied = false;

    public BodyShaperBar(Context context, Bitmap bitmap) {
        super(context);
        this.context = context;
        this.bitmap = bitmap;
        // With no usable bitmap the layout is never inflated, leaving the views and filter null.
        if (bitmap != null && !bitmap.isRecycled()) {
            setupViews();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key is consumed, with or without a listener.
        if (keyCode == KeyEvent.KEYCODE_BACK && barViewControlListener != null) {
            barViewControlListener.onCancel();
        }
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (shaperFilter != null) {
            if (seekBar.getId() == R.id.small_seeker_bar) {
                valueLabel2.setText(progress + "%");
                // Progress 50 maps to zero scale; the initial 70 gives (70 - 50) / 50 * 0.4 =
                // 0.16.
                shaperFilter.setScale((((float) progress) - 50.0f) / 50.0f * 0.4f);
            } else if (seekBar.getId() == R.id.big_seeker_bar) {
                valueLabel.setText(progress + "%");
                // The initial 20 gives a radius of 0.1, and the 60 set on a centre touch gives
                // 0.3.
                shaperFilter.setRadius(((float) progress) / 200.0f);
                if (filterApplied && progress != 0) {
                    filterApplied = !filterApplied;
                }
            }
        }
        // Re-renders after every change, including the setProgress calls during setup, which run
        // after gpuImageView is set.
        gpuImageView.requestRender();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void setBarViewControlListener(BitmapResultListener barViewControlListener) {
        this.barViewControlListener = barViewControlListener;
    }

    private void setupViews() {
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_body_shaper, this, true);
        // Taking focus lets onKeyDown receive the back key.
        setFocusableInTouchMode(true);
        requestFocusFromTouch();
        findViewById(R.id.tools_bar_cancel).setOnClickListener(new BarCancelClickListener(this));
        findViewById(R.id.tools_bar_apply).setOnClickListener(new ApplyFilterClickListener(this));
        leftContainer = (FrameLayout) findViewById(R.id.base_frame);
        rightContainer = (FrameLayout) findViewById(R.id.filtered_frame);
        gpuImageView = (GPUImageView) findViewById(R.id.gpu_image_view);
        gpuImageView.setImage(bitmap);
        gpuImageView.setBackgroundColor(context.getResources().getColor(R.color.grey_ebebeb));
        // Starts the filter centred at (0.5, 0.5); the setProgress calls below may then overwrite
        // radius and scale through onProgressChanged.
        shaperFilter = new ShaperFilter(0.3f, 0.4f, new PointF(0.5f, 0.5f));
        gpuImageView.setFilter(shaperFilter);
        valueLabel = (TextView) findViewById(R.id.big_seeker_value_label);
        valueLabel2 = (TextView) findViewById(R.id.small_seeker_value_label);
        smallSeekBar = (SeekBar) findViewById(R.id.small_seeker_bar);
        bigSeekBar = (SeekBar) findViewById(R.id.big_seeker_bar);
        // Listeners are attached before setProgress so the initial values reach the filter.
        bigSeekBar.setOnSeekBarChangeListener(this);
        smallSeekBar.setOnSeekBarChangeListener(this);
        bigSeekBar.setProgress(20);
        smallSeekBar.setProgress(70);
        int h;
        int w;
        // Fits the touch layer to the bitmap's aspect ratio: landscape or square fills the screen
        // width less 20dp, portrait fills the screen height less 170dp. For example, a 2000x1000
        // bitmap on a 1080px-wide screen where 20dp is 60px gives w = 1020 and h = 1000 * 1020 /
        // 2000 = 510.
        if (bitmap.getWidth() >= bitmap.getHeight()) {
            w = ScreenUtils.screenWidth(context) - ScreenUtils.dip2px(context, 20.0f);
            h = (bitmap.getHeight() * w) / bitmap.getWidth();
        } else {
            h = ScreenUtils.screenHeight(context) - ScreenUtils.dip2px(context, 170.0f);
            w = (bitmap.getWidth() * h) / bitmap.getHeight();
        }
        BodyTouchView touchView = new BodyTouchView(context);
        // Gravity 17 is CENTER, so the touch layer sits centred in the filtered frame.
        rightContainer.addView(touchView, new LayoutParams(w, h, 17));
        touchView.setTouchEventCallBack(new TouchPointListener(this));
        imageView = (ImageView) findViewById(R.id.origin_image);
        imageView.setImageBitmap(bitmap);
        touchArea = findViewById(R.id.origin_photo_area);
        // Holding the origin photo area shows the unfiltered bitmap over the preview.
        touchArea.setOnTouchListener(new TouchVisibilityListener(this));
    }
}
