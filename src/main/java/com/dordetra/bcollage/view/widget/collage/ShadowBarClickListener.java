/*
 * Click handler for the shadow bar that only writes a verbose log entry under the bar's tag and
 * changes no state.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.util.Log;
import android.view.View;

class ShadowBarClickListener implements View.OnClickListener {
    final ViewShadowBar shadowBar;

    ShadowBarClickListener(ViewShadowBar shadowbar)
    {
    	shadowBar = shadowbar;
        
    }

    public void onClick(View view)
    {
    	Log.v(ViewShadowBar.TAG, "resize_function_layout");
    }
}
