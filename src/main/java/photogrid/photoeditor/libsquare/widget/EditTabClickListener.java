/*
 * Toggles the EDIT tab of the bottom bar: a click selects it, or returns the bar to NONE if the
 * tab was already active, and then refreshes the selection.
 */
package photogrid.photoeditor.libsquare.widget;

import android.view.View;

class EditTabClickListener implements View.OnClickListener {
	final LibSquareBottomBar bottomBar;

	EditTabClickListener(LibSquareBottomBar bottomBar) {
		super();
		this.bottomBar = bottomBar;
	}

	@Override
	public void onClick(View v) {
		if (bottomBar.state != LibSquareBottomBar.BottomBarState.EDIT) {
			bottomBar.state = LibSquareBottomBar.BottomBarState.EDIT;
			bottomBar.updateSelection(bottomBar.state);
		} else {
			bottomBar.state = LibSquareBottomBar.BottomBarState.NONE;
			bottomBar.updateSelection(bottomBar.state);
		}

		// Code 2 goes out on both select and deselect.
		if (bottomBar.listener != null) {
			bottomBar.listener.onBottomItemClicked(2);
		}
	}
}
