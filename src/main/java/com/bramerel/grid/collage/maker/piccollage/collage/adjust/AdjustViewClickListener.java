/*
 * Binds a View.OnClickListener to one ViewTemplateAdjust instance, which is stored in a final
 * field when the listener is constructed.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.adjust;

import android.view.View;

import com.dordetra.bcollage.view.widget.collage.ViewTemplateAdjust;

class AdjustViewClickListener implements View.OnClickListener {
    final ViewTemplateAdjust adjustView;

    AdjustViewClickListener(ViewTemplateAdjust adjustView) {
        this.adjustView = adjustView;
    }

    public void onClick(View view) {
    }
}
