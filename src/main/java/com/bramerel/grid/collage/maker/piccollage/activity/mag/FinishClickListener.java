/*
 * Closes the MagMaterialLib activity on click.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MagMaterialLib activity;

    FinishClickListener(MagMaterialLib magMaterialLib) {
        this.activity = magMaterialLib;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
