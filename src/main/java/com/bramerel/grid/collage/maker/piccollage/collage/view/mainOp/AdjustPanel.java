/*
 * Shows four seek bars for adjusting the collage and keeps them in step with an AdjustListener,
 * which both supplies and receives their values. createView inflates the layout once, detaches the
 * cached view from any old parent, then loads each bar's progress from the listener's getters.
 * After that, every progress change is sent to the matching setter, whether it came from the user
 * or from code. CollageMainOpView adds the returned view to its container and calls
 * removeFromParent when another tab opens.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view.mainOp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.bramerel.grid.collage.maker.piccollage.R;

/**
 * Panel with four seek bars whose values are read from and reported to the adjust listener.
 */
public class AdjustPanel implements SeekBar.OnSeekBarChangeListener {

    /**
     * Inflated once and reused each time the adjust tab is shown.
     */
    private View rootView;
    /**
     * May be null; then bar changes are dropped and syncProgress leaves the bars as they are.
     */
    private CollageMainOpView.AdjustListener listener;
    private SeekBar firstBar;
    private SeekBar secondBar;
    private SeekBar thirdBar;
    private SeekBar fourthBar;

    AdjustPanel(CollageMainOpView.AdjustListener listener) {
        this.listener = listener;
    }

    private void inflateView(Context ctx, ViewGroup parent) {
        if (ctx == null) {
            return;
        }

        // attachToRoot is false, so the caller adds the view itself; parent only supplies layout
        // parameters.
        rootView = LayoutInflater.from(ctx).inflate(R.layout.view_collage_adjust, parent, false);

        firstBar = (SeekBar) rootView.findViewById(R.id.th_seek_rect);
        firstBar.setOnSeekBarChangeListener(this);

        secondBar = (SeekBar) rootView.findViewById(R.id.th_seek_roundness);
        secondBar.setOnSeekBarChangeListener(this);

        thirdBar = (SeekBar) rootView.findViewById(R.id.th_seek_sampling);
        thirdBar.setOnSeekBarChangeListener(this);

        fourthBar = (SeekBar) rootView.findViewById(R.id.th_seek_rotation);
        fourthBar.setOnSeekBarChangeListener(this);
    }

    View createView(Context ctx, ViewGroup parent) {
        if (rootView == null) {
            inflateView(ctx, parent);
        }

        // A View can have only one parent, so the cached view is detached before the caller adds
        // it again.
        if (rootView.getParent() != null) {
            ViewGroup group = (ViewGroup) rootView.getParent();
            group.removeView(rootView);
        }

        // Runs on every show so the bars reflect values changed elsewhere since the last show.
        syncProgress();
        return rootView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Bars are told apart by view id. fromUser is ignored, so progress set by syncProgress is
        // also echoed back to the listener.
        switch (seekBar.getId()) {
            case R.id.th_seek_rect:
                if (listener != null) {
                    listener.setFirstValue(progress);
                }
                break;

            case R.id.th_seek_roundness:
                if (listener != null) {
                    listener.setSecondValue(progress);
                }
                break;

            case R.id.th_seek_sampling:
                if (listener != null) {
                    listener.setThirdValue(progress);
                }
                break;

            case R.id.th_seek_rotation:
                if (listener != null) {
                    listener.setFourthValue(progress);
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void syncProgress() {
        if (listener == null) return;

        if (firstBar != null) {
            firstBar.setProgress(listener.getFirstValue());
        }

        if (secondBar != null) {
            secondBar.setProgress(listener.getSecondValue());
        }

        if (thirdBar != null) {
            thirdBar.setProgress(listener.getThirdValue());
        }

        if (fourthBar != null) {
            fourthBar.setProgress(listener.getFourthValue());
        }
    }

    public void removeFromParent() {
        if (rootView != null && rootView.getParent() != null) {
            ViewGroup group = (ViewGroup) rootView.getParent();
            group.removeView(rootView);
        }
    }
}
