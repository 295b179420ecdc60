/*
 * Timer task that advances a progress bar by one per run and cancels itself once the next value
 * would reach 100.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.ui;

import android.widget.ProgressBar;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final EffectMaterialDetailActivity activity;
    final ProgressBar progressBar;

    ProgressTimerTask(EffectMaterialDetailActivity activity, ProgressBar bar) {
        this.activity = activity;
        progressBar = bar;
    }

    @Override
    public void run() {
        int progress = progressBar.getProgress();
        int next = progress + 1;
        // The bar stops at 99: from 99 the next value is 100, so the task cancels instead of
        // setting it.
        if (next < 100) {
            progressBar.setProgress(next);
        } else {
            cancel();
        }
    }
}
