/*
 * Click handler that ends an edit by passing the click to the draw view's listener as a touch
 * release.
 */
package com.velrara.squaremaker.mag.view;

import android.view.View;

class CommitEditClickListener implements View.OnClickListener {

    final DrawView drawView;

    CommitEditClickListener(DrawView view) {
        this.drawView = view;
    }

    @Override
    public void onClick(View view) {
        drawView.listener.onTouchRelease();
    }
}
