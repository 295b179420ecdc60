/*
 * Handles the tap that closes the filter panel's overlay: calls onFilterHidden on the panel's
 * listener if one is set, hides the overlay and stores "false" under "layoutRedPoint" in the
 * preferences.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view.mainOp;

import android.content.Context;
import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper;

class FilterClickListener implements View.OnClickListener {
    final Context context;
    final FilterPanel panel;
    final View overlay;

    FilterClickListener(FilterPanel panel, View overlay, Context context) {
        this.panel = panel;
        this.overlay = overlay;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (panel.listener != null) {
            panel.listener.onFilterHidden();
        }

        overlay.setVisibility(View.GONE);
        PrefsHelper.putValue(context, PrefsHelper.PREFS_NAME, "layoutRedPoint", "false");
    }
}
