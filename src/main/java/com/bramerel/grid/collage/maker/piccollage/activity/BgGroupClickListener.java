package com.bramerel.grid.collage.maker.piccollage.activity;

import com.bramerel.grid.collage.maker.piccollage.square.bg.SquareBgGroupBarNewView;

import org.galmerix.lib.resource.BMWBRes;

/**
 * The background bar's choices on the square editor's canvas: blur strength, shadow on/off,
 * mosaic on/off and a colour or image background.
 */
class BgGroupClickListener implements SquareBgGroupBarNewView.BgGroupListener {
    final SquareActivity.BlurClickListener host;

    BgGroupClickListener(SquareActivity.BlurClickListener host) {
        this.host = host;
    }

    @Override
    public void onBlurReset() {
        host.outer.enterBlurMode();
    }

    /**
     * The seek bar runs 0..100; 100 is the strongest blur.
     */
    @Override
    public void onBlurStrengthChanged(int strength) {
        // Marks blur as the active background mode.
        host.outer.blurMode = true;
        // Float division scales the 0..100 bar to 0..1; for example 40 becomes 0.4f.
        host.outer.canvasView.setBlurBackground(strength / 100.0f);
        host.outer.needRefresh = true;
    }

    /**
     * The shadow button switches the shadow around the photo on and off.
     */
    @Override
    public void onShadowSelected() {
        // The flag is flipped first, so setShadow receives the new state.
        host.outer.shadowEnabled = !host.outer.shadowEnabled;
        host.outer.setShadow(host.outer.shadowEnabled);
    }

    @Override
    public void onMosaicOn() {
        host.outer.canvasView.setMosaicBackground(true);
        host.outer.needRefresh = true;
    }

    @Override
    public void onMosaicOff() {
        host.outer.canvasView.setMosaicBackground(false);
        host.outer.needRefresh = true;
    }

    @Override
    public void onBgSelected(BMWBRes res) {
        host.outer.canvasView.setSquareBackground(res);
        host.outer.needRefresh = true;
    }

    @Override
    public void onCancel() {
        // Cancel and confirm both only close the bar; changes already on the canvas stay.
        host.outer.closeToolBar();
    }

    @Override
    public void onConfirm() {
        host.outer.closeToolBar();
    }
}
