/*
 * On the apply button, filters the bar's bitmap through its shaper filter asynchronously and
 * delivers the result through a FilterResultCallback; with no listener set, the click does
 * nothing.
 */
package com.bramerel.grid.collage.maker.piccollage.view.bodyshaper;

import android.view.View;

import org.galmerix.instafilter.FilterHelper;

class ApplyFilterClickListener implements View.OnClickListener {
    final BodyShaperBar bar;

    ApplyFilterClickListener(BodyShaperBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        if (bar.barViewControlListener != null) {
            FilterHelper.asyncFilterBitmap(bar.bitmap,
                    bar.shaperFilter, new FilterResultCallback(this));
        }
    }
}
