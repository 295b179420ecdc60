/*
 * Hides the tip on its submit button and stores a marker under the tip's key, so TipsView keeps
 * that tip hidden when next created.
 */
package com.bramerel.grid.collage.maker.piccollage.square;

import android.view.View;

import org.galmerix.lib.util.PreferenceHelper;

class TipsClickListener implements View.OnClickListener {
    final TipsView tipsView;

    TipsClickListener(TipsView tipsView) {
        this.tipsView = tipsView;
    }

    @Override
    public void onClick(View view) {
        this.tipsView.setVisibility(View.GONE);
        PreferenceHelper.putString(this.tipsView.context, "libui_tips_window_show_manager", this.tipsView.tipsKey, "tips_clicked");
    }
}
