/*
 * Click handler that switches the picker between the photo grid fragment and the group list.
 * Hiding the fragment shows the list and the photoselect_hide icon. Showing it hides the list and
 * restores the photoselect_show_groups icon that showGroup also sets.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.R;

class PanelToggleClickListener implements View.OnClickListener {
	final ThemePhotoSelectView view;

	PanelToggleClickListener(ThemePhotoSelectView view) {
		this.view = view;
	}

	@Override
	public void onClick(View paramView) {
		FragmentTransaction transaction = this.view.activity.getSupportFragmentManager().beginTransaction();

		// Until showGroup has created the fragment the click does nothing, and the transaction
		// begun above is left uncommitted.
		if (this.view.photoSelectFragment == null) {
			return;
		}
		if (!this.view.photoSelectFragment.isHidden()) {
			transaction.hide(this.view.photoSelectFragment);
			transaction.commitAllowingStateLoss();
			this.view.listView.setVisibility(View.VISIBLE);
			this.view.toggleButton.setBackgroundResource(R.drawable.photoselect_hide);
		} else {
			transaction.show(this.view.photoSelectFragment);
			transaction.commitAllowingStateLoss();
			this.view.listView.setVisibility(View.GONE);
			this.view.toggleButton.setBackgroundResource(R.drawable.photoselect_show_groups);
		}
	}
}
