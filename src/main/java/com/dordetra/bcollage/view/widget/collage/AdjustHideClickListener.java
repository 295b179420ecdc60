/*
 * Click handler that hides the adjust view it was built with, using INVISIBLE so that view keeps
 * its layout space.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.view.View;

class AdjustHideClickListener implements View.OnClickListener {
    final ViewTemplateAdjust adjustView;

    AdjustHideClickListener(ViewTemplateAdjust viewtemplateadjust)
    {
    	adjustView = viewtemplateadjust;
        
    }

    public void onClick(View view)
    {
    	adjustView.setVisibility(View.INVISIBLE);
    }
}
