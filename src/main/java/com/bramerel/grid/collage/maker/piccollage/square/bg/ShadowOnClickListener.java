/*
 * Click handler for the shadow panel that calls onShadowOn on the panel's listener, and does
 * nothing when no listener is set.
 */
package com.bramerel.grid.collage.maker.piccollage.square.bg;

import android.view.View;

class ShadowOnClickListener implements View.OnClickListener {
    
    final SquareShadowView view;

    ShadowOnClickListener(SquareShadowView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.listener != null) {
            view.listener.onShadowOn();
        }
    }

}
