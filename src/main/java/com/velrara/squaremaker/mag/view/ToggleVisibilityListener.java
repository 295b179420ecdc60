/*
 * Click handler that flips the draw view's watermark close view between visible and gone; an
 * invisible view becomes visible too.
 */
package com.velrara.squaremaker.mag.view;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener {

    final DrawView drawView;

    ToggleVisibilityListener(DrawView view) {
        this.drawView = view;
    }

    @Override
    public void onClick(View view) {
        drawView.waterMarkCloseView.setVisibility(drawView.waterMarkCloseView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
