/*
 * Switches the adjust bar to the mode of the tapped item and moves its seek bar to the value last
 * stored for that mode. Modes 65281 to 65289 and 65296 to 65300 are handled; any other id,
 * including 65290 to 65295, returns with nothing changed. Because moving the seek bar notifies
 * SeekBarListener, which applies the value under the current adjustMode, each case sets the mode
 * before the progress.
 */
package com.bramerel.grid.collage.maker.piccollage.square.adjust;

import android.view.View;

import org.galmerix.lib.resource.view.BMResImageLayout;

class ModeItemClickListener implements BMResImageLayout.ItemClickListener {
    final SquareAdjustBarView activity;

    ModeItemClickListener(SquareAdjustBarView squareAdjustBarView) {
        this.activity = squareAdjustBarView;
    }

    @Override
    public void onItemClick(View view, int modeId, String value) {
        // Example: tapping item 65282 while contrast holds 70 makes contrast the active mode and
        // sets the bar to 70.
        switch (modeId) {
            case 65281:
                // adjustMode is shared state, read by SeekBarListener and by
                // SquareAdjustBarView.setInitValue.
                this.activity.adjustMode = 65281;
                this.activity.seekBar.setProgress(this.activity.brightness);
                return;
            case 65282:
                this.activity.adjustMode = 65282;
                this.activity.seekBar.setProgress(this.activity.contrast);
                return;
            case 65283:
                this.activity.adjustMode = 65283;
                this.activity.seekBar.setProgress(this.activity.saturation);
                return;
            case 65284:
                this.activity.adjustMode = 65284;
                this.activity.seekBar.setProgress(this.activity.sharpness);
                return;
            case 65285:
                this.activity.adjustMode = 65285;
                this.activity.seekBar.setProgress(this.activity.warmth);
                return;
            case 65286:
                this.activity.adjustMode = 65286;
                this.activity.seekBar.setProgress(this.activity.tint);
                return;
            case 65287:
                this.activity.adjustMode = 65287;
                // Mode 65287 loads the vignette value.
                this.activity.seekBar.setProgress(this.activity.vignette);
                return;
            case 65288:
                this.activity.adjustMode = 65288;
                this.activity.seekBar.setProgress(this.activity.grain);
                return;
            case 65289:
                this.activity.adjustMode = 65289;
                this.activity.seekBar.setProgress(this.activity.fade);
                return;
            // Ids outside the first range are checked against the second range here.
            default:
                switch (modeId) {
                    case 65296:
                        this.activity.adjustMode = 65296;
                        this.activity.seekBar.setProgress(this.activity.blur);
                        return;
                    case 65297:
                        this.activity.adjustMode = 65297;
                        this.activity.seekBar.setProgress(this.activity.highlights);
                        return;
                    case 65298:
                        this.activity.adjustMode = 65298;
                        this.activity.seekBar.setProgress(this.activity.shadows);
                        return;
                    case 65299:
                        this.activity.adjustMode = 65299;
                        this.activity.seekBar.setProgress(this.activity.exposure);
                        return;
                    case 65300:
                        this.activity.adjustMode = 65300;
                        this.activity.seekBar.setProgress(this.activity.rotation);
                        return;
                    // Unknown ids leave both the mode and the bar as they were.
                    default:
                        return;
                }
        }
    }
}
