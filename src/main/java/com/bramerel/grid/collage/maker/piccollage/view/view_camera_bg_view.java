/*
 * Provides a full-size background image view that takes part in the native ad manager interface.
 * show and hide toggle its visibility, getIsShow reports it, and a touch lifted on the image is
 * reported as an ad click through the listener set by setNativeAdLoadSuccessListener. It reports
 * success and the class name nativebg.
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

public class view_camera_bg_view extends RelativeLayout implements BMNatvieAdManagerInterface {

    /**
     * Never changed here, so getIsSuccess always returns true.
     */
    private boolean isSuccess = true;

    Handler handler = new Handler();

    ImageView bgImage;

    BMNatvieAdManagerInterface nextButtonAdManager;
    NativeAdLoadListener nativeAdLoadListener;

    public view_camera_bg_view(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this view, so findViewById below searches the inflated layout.
        inflater.inflate(R.layout.view_camera_bg_view, this, true);
        bgImage = new ImageView(context);
        RelativeLayout parent = (RelativeLayout) findViewById(R.id.camere_bg_parent);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parent.getLayoutParams();
        // Zeroes the margins on the parent's own layout parameters; the cast assumes the parent
        // sits in a RelativeLayout.
        params.setMargins(0, 0, 0, 0);
        // -1 is MATCH_PARENT in both directions, and FIT_XY then stretches the picture to fill
        // without keeping its aspect ratio.
        parent.addView(bgImage, new RelativeLayout.LayoutParams(-1, -1));
        bgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Without a listener set, touches are still consumed but report nothing.
        bgImage.setOnTouchListener(new CameraBgTouchListener(this));
    }


    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public boolean getIsShow() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean getIsSuccess() {
        return isSuccess;
    }

    @Override
    public BMNatvieAdManagerInterface getNextButtonAdManager() {
        return nextButtonAdManager;
    }

    public void setNativeAdLoadSuccessListener(NativeAdLoadListener l) {
        nativeAdLoadListener = l;
    }

    public void setNextButtonAdManager(BMNatvieAdManagerInterface bmNativeAdManager) {
        this.nextButtonAdManager = bmNativeAdManager;
    }

    @Override
    public void hide() {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        this.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setBigImageLightShow(boolean isEnable) {

    }

    @Override
    public String getClassName() {
        return "nativebg";
    }

}
