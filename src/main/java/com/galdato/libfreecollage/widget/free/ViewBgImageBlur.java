/*
 * Blur panel with a return area, a blur preview image, an add-image marker and a seek bar. Its
 * child listeners read the package-visible styleListener, blurSeekBar and progress fields: back
 * taps dismiss the panel, taps on the preview ask for an image, and seek bar moves report blur
 * ratios. The owner supplies the preview bitmap, the bar position and the marker visibility
 * through the setters.
 */
package com.galdato.libfreecollage.widget.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.galdato.libfreecollage.R;

import org.galmerix.lib.view.image.BMIgnoreRecycleImageView;

public class ViewBgImageBlur extends RelativeLayout implements com.galdato.libfreecollage.markers.Tagged {

    public interface BlurStyleListener {
        void onPanelDismiss();

        void onAddImage();

        void onBlurChanged(float f);
    }

    BlurStyleListener styleListener;
    SeekBar blurSeekBar;
    private FrameLayout backLayout;
    private BMIgnoreRecycleImageView blurImageView;
    private View addImageView;
    private Context context;
    /**
     * Last progress released by the user; starts at 20, and setBlurSeekBarRatio does not change
     * it.
     */
    int progress = 20;

    public ViewBgImageBlur(Context c) {
        super(c);
        this.context = c;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_free_blur, this, true);
        this.backLayout = (FrameLayout) findViewById(R.id.ly_return);
        this.backLayout.setOnClickListener(new BlurBackClickListener(this));
        this.blurSeekBar = (SeekBar) findViewById(R.id.blur_seekbar);
        this.blurSeekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
        this.blurImageView = (BMIgnoreRecycleImageView) findViewById(R.id.img_blur);
        // A tap on the blur preview, not on the add icon, raises onAddImage.
        this.blurImageView.setOnClickListener(new BlurAddImageClickListener(this));
        this.addImageView = findViewById(R.id.img_add);
    }

    public void release() {
    }

    public void setBlurImage(Bitmap bm) {
        this.blurImageView.setImageBitmap(bm);
    }

    /**
     * Takes a 0–100 progress, not a fraction; setting 0 at once reports a ratio of 0 to the
     * listener.
     */
    public void setBlurSeekBarRatio(int ratio) {
        this.blurSeekBar.setProgress(ratio);
    }

    /**
     * Hiding uses INVISIBLE, so the marker keeps its space in the layout.
     */
    public void setImgAddVisible(boolean visible) {
        if (visible) {
            this.addImageView.setVisibility(View.VISIBLE);
        } else {
            this.addImageView.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnFreedomBlurStyleListener(BlurStyleListener styleListener) {
        this.styleListener = styleListener;
    }
}
