/*
 * Click handler for one item of a common bar: it keeps the item's index and passes it to the bar's
 * click listener.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.view.View;

class CommonBarItemClickListener implements View.OnClickListener {
    final CommonBarView commonBar;
    final int index;

    CommonBarItemClickListener(CommonBarView commonbarview, int i)
    {
        commonBar = commonbarview;
        index = i;
        
    }

    public void onClick(View view)
    {
    	// The listener is read at click time, so one registered after construction still gets
    	// clicks, and a null listener drops them.
    	CommonBarView.CommonClickListener listener = this.commonBar.clickListener;
    	
        if (listener != null)
        {
            listener.onItemClicked(index);
        }
    }
}
