/*
 * Handles back on the theme screen one layer at a time. An open bottom panel is closed first, then
 * a visible shortcut panel, and exit is confirmed only when neither is open.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;

import org.galmerix.lib.util.ScreenUtils;

class BackClickListener implements View.OnClickListener {
    final ThemeActivity activity;

    BackClickListener(ThemeActivity mag) {
        this.activity = mag;
    }

    @Override
    public void onClick(View v) {
        // Any child in panelContainer counts as an open panel; its draw lines are switched off
        // before the reset.
        if (this.activity.panelContainer.getChildCount() != 0) {
            if (!(this.activity.magView == null || this.activity.magView.getDrawView() == null)) {
                this.activity.magView.getDrawView().setDrawLinefalse();
            }
            this.activity.resetBottomPanel();
            return;
        }
        if (this.activity.shortcutPanel.getVisibility() == View.VISIBLE) {
            // Start offset for sliding the bottom panel back in: 50 dip converted by ScreenUtils.
            int from = ScreenUtils.dip2px(this.activity, 50.0f);
            AnimatorUtils.slideFromAbove(this.activity.bottomPanel, from, null,
                    null);
            this.activity.shortcutPanel.setVisibility(View.GONE);
            return;
        }
        this.activity.confirmExit();
    }
}
