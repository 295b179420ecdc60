/*
 * Provides a full-size background image view for the collage screen that takes part in the native
 * ad manager interface. It reuses the camera background layout, toggles visibility in show and
 * hide, and reports a touch lifted on the image as an ad click through the listener from
 * setNativeAdLoadSuccessListener.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bramerel.grid.collage.maker.piccollage.R;

import org.galmerix.libnativemanager.BMNatvieAdManagerInterface;
import org.galmerix.libnativemanager.NativeAdLoadListener;

public class view_collage_bg_view extends RelativeLayout implements BMNatvieAdManagerInterface {
    Handler handler = new Handler();
    ImageView bgImage;
    BMNatvieAdManagerInterface nextButtonAdManager;
    NativeAdLoadListener nativeAdLoadListener;

    public view_collage_bg_view(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this view, so findViewById below searches the inflated layout.
        inflater.inflate(R.layout.view_camera_bg_view, this, true);
        bgImage = new ImageView(context);
        RelativeLayout parent = (RelativeLayout) findViewById(R.id.camere_bg_parent);
        LayoutParams params = (LayoutParams) parent.getLayoutParams();
        // Zeroes the margins on the parent's own layout parameters; the cast assumes the parent
        // sits in a RelativeLayout.
        params.setMargins(0, 0, 0, 0);
        // -1 is MATCH_PARENT in both directions, and FIT_XY stretches the picture to fill without
        // keeping its aspect ratio.
        parent.addView(bgImage, new LayoutParams(-1, -1));
        bgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        bgImage.setOnTouchListener(new CollageBgTouchListener(this));
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public boolean getIsShow() {
        if (getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * Never changed here, so getIsSuccess always returns true.
     */
    private boolean isSuccess = true;

    public boolean getIsSuccess() {
        return this.isSuccess;
    }

    public BMNatvieAdManagerInterface getNextButtonAdManager() {
        return this.nextButtonAdManager;
    }

    public void setNativeAdLoadSuccessListener(NativeAdLoadListener l) {
        this.nativeAdLoadListener = l;
    }

    public void setNextButtonAdManager(BMNatvieAdManagerInterface bmNativeAdManager) {
        this.nextButtonAdManager = bmNativeAdManager;
    }

    public void hide() {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        setVisibility(View.INVISIBLE);
    }

    public void setBigImageLightShow(boolean isEnable) {
    }

    public String getClassName() {
        return "nativebg";
    }
}
