/*
 * Click handler for the second of three tabs. It marks only the second tab selected and shows only
 * secondTabContent. The first and third contents are set INVISIBLE rather than GONE, so they keep
 * their space in the layout.
 */
package org.galmerix.instatextview.edit;

import android.view.View;
import android.widget.LinearLayout;

class FontTabClickListener implements View.OnClickListener {
	final LinearLayout firstTab;
	final LinearLayout secondTab;
	final LinearLayout thirdTab;

    final BMEditTextView3 editView;
	
	FontTabClickListener(BMEditTextView3 editView, LinearLayout firstTab, LinearLayout secondTab, LinearLayout thirdTab) {
		this.firstTab = firstTab;
		this.secondTab = secondTab;
		this.thirdTab = thirdTab;
		this.editView = editView;
	}

	public void onClick(View v) {
		firstTab.setSelected(false);
	    secondTab.setSelected(true);
		thirdTab.setSelected(false);
			
		editView.thirdTabContent.setVisibility(View.INVISIBLE);
		editView.firstTabContent.setVisibility(View.INVISIBLE);
		editView.secondTabContent.setVisibility(View.VISIBLE);
	}
}
