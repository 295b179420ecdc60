/*
 * Inflates a toolbar with five option items (reset, scale, blur, gradient and shadow), a blur
 * preview image, an add marker and a container for a seek bar. Each item gets its own
 * CommonBarItemClickListener built from this view and a fixed index from 0 to 4, which matches the
 * int taken by CommonClickListener.onItemClicked. Callers register that listener through the
 * public clickListener field or its setter, and they toggle the add marker and the seek bar
 * container with the two visibility setters.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dordetra.bcollage.view.BorderImageView;

import org.syneno.bcollage.R;

public class CommonBarView extends RelativeLayout {
    private BorderImageView blurImage;
    private View addImage;
    public CommonClickListener clickListener;
    public FrameLayout seekBarLayout;
    private View resetItem, scaleItem, blurItem, gradientItem, shadowItem;

    public CommonBarView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Both constructors run this. It uses getContext() rather than its parameter, and it binds the
     * indexes in layout order: reset 0, scale 1, blur 2, gradient 3, shadow 4.
     */
    private void initViews(Context context) {
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.c_view_template_common, this, true);
        this.seekBarLayout = ((FrameLayout) findViewById(R.id.seekbarlayout));
        this.resetItem = findViewById(R.id.item_reset);
        bindItemClick(resetItem, 0);
        this.scaleItem = findViewById(R.id.item_scale);
        bindItemClick(scaleItem, 1);
        this.blurItem = findViewById(R.id.item_blur);
        bindItemClick(blurItem, 2);
        this.gradientItem = findViewById(R.id.item_gradient);
        bindItemClick(gradientItem, 3);
        this.shadowItem = findViewById(R.id.item_shadow);
        bindItemClick(shadowItem, 4);
        this.blurImage = ((BorderImageView) findViewById(R.id.img_blur));
        this.addImage = findViewById(R.id.img_add);
    }

    public void setBlurImage(Bitmap bp){
        blurImage.setImageBitmap(bp);
    }

    public void setImgAddVisible(boolean visible){
        if (visible){
            addImage.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the add marker's space in the layout, so the views around it do not
            // shift.
            addImage.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnCommonClickedListener(CommonClickListener listener){
        this.clickListener = listener;
    }

    public void setSeekBarVisible(boolean visible){
        if (visible){
            seekBarLayout.setVisibility(View.VISIBLE);
        }else{
            // GONE takes the seek bar container out of layout, so the surrounding views can use
            // its space.
            seekBarLayout.setVisibility(View.GONE);
        }
    }

    public CommonBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Each call creates a separate handler object, so each item carries its own index without
     * inspecting the clicked view.
     */
    private void bindItemClick(View view, int index) {
        view.setOnClickListener(new CommonBarItemClickListener(this, index));
    }

    public interface CommonClickListener {
        void onItemClicked(int index);
    }
}
