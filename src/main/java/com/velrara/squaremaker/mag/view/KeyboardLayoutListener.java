package com.velrara.squaremaker.mag.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import org.galmerix.lib.util.ScreenUtils;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final MagTextEditView editView;

    KeyboardLayoutListener(MagTextEditView textEdit) {
        this.editView = textEdit;
    }

    @Override
    public void onGlobalLayout() {
		Rect r = new Rect();
		// r will be populated with the coordinates of your view that area
		// still visible.
		((Activity) editView.getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

		int screenHeight = ScreenUtils.getScreenHeight(editView.context);
		// Height hidden under the visible frame; more than a fifth of the screen is taken as a
		// keyboard.
		int heightDiff = screenHeight - r.bottom;
		// if more than a fifth of the screen, it's probably a keyboard...
		if (Math.abs(heightDiff) > screenHeight / 5) {
			editView.keyboardShown = true;
			editView.keyboardHeight = heightDiff;
		} else {
			// keyboardHeight keeps its last value when the keyboard hides, so the content area
			// does not shrink back.
			editView.keyboardShown = false;
		}

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) editView.contentParent.getLayoutParams();
		// Set only on a change: setting the params asks for another layout, which calls this again.
		if (params.height != editView.keyboardHeight) {
			params.height = editView.keyboardHeight;
			editView.contentParent.setLayoutParams(params);
		}
    }
}
