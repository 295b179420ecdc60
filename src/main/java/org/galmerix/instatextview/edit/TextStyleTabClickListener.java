/*
 * Click handler for the second of three tabs on a BMEditTextView2. It marks only the second tab
 * selected and shows only secondTabContent. The other two contents are set INVISIBLE, so their
 * layout space is kept.
 */
package org.galmerix.instatextview.edit;

import android.view.View;
import android.widget.LinearLayout;

class TextStyleTabClickListener implements View.OnClickListener {
	final LinearLayout firstTab;
	final LinearLayout secondTab;
	final LinearLayout thirdTab;

    final BMEditTextView2 editView;
	
	TextStyleTabClickListener(BMEditTextView2 editView, LinearLayout firstTab, LinearLayout secondTab, LinearLayout thirdTab) {
		this.firstTab = firstTab;
		this.secondTab = secondTab;
		this.thirdTab = thirdTab;
		this.editView = editView;
	}

	@Override
	public void onClick(View v) {
		firstTab.setSelected(false);
	    secondTab.setSelected(true);
		thirdTab.setSelected(false);
			
		editView.firstTabContent.setVisibility(View.INVISIBLE);
		editView.thirdTabContent.setVisibility(View.INVISIBLE);
		editView.secondTabContent.setVisibility(View.VISIBLE);
	}
}
