/*
 * Click listener for a ViewTemplateAdjust that only writes a verbose log entry under that class's
 * TAG when clicked and changes no state.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

class ResizeLayoutClickListener implements OnClickListener {
    final ViewTemplateAdjust adjust;

    ResizeLayoutClickListener(ViewTemplateAdjust adjust) {
        this.adjust = adjust;
    }

    public void onClick(View view) {
        Log.v(ViewTemplateAdjust.TAG, "resize_function_layout");
    }
}
