/*
 * Overlay for editing one label's text: it inflates a layout holding OK and back buttons around a
 * BMTextFixedView, and reports the outcome through EditListener. Both the OK button and the
 * keyboard's Done action end in confirmEdit, which hides the keyboard and hands the drawer out.
 * The back button hides the keyboard and this view, then reports a cancel. The helper listener
 * classes read the package-private fields directly, so initViews must have run before any of them
 * fires.
 */
package org.galmerix.lib.label.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import org.galmerix.lib.label.R;
import org.galmerix.lib.screen.ScreenUtils;
import org.galmerix.lib.text.BMTextDrawer;
import org.galmerix.lib.text.edit.BMTextFixedView;

public class BMEditLabelView extends FrameLayout {
	public interface EditListener {
		void onLabelConfirmed(BMTextDrawer pDrawer);

		void onLabelCancelled();

		void onSizeRestored();
	}

	public BMEditLabelView(Context pContext) {
		super(pContext);
		initViews(pContext);
	}

	public BMEditLabelView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
		initViews(pContext);
	}

	public void setEditingChangedListener(
			BMEditLabelView.EditListener pChangedListener) {
		editListener = pChangedListener;
	}

	private void initViews(Context paramContext) {
		LayoutInflater localLayoutInflater = (LayoutInflater) getContext()
				.getSystemService("layout_inflater");
		// Inflating with attachToRoot true places the layout's views under this FrameLayout, which
		// is what lets the findViewById calls below find them.
		localLayoutInflater.inflate(R.layout.bm_edit_label_view, this, true);

		this.findViewById(R.id.button_label_ok).setOnClickListener(
				new OkClickListener(this));

		this.findViewById(R.id.button_label_back).setOnClickListener(
				new BackClickListener(this));

		this.textView = ((BMTextFixedView) this
				.findViewById(R.id.label_fixed_view));

		this.inputMethodManager = ((InputMethodManager) this.textView
				.getContext().getSystemService("input_method"));

		this.textView.setOnEditorActionListener(new EditorActionListener(this));
	}

	/**
	 * Only the height is compared, so any later change whose new height equals the screen height
	 * notifies, whether or not the view was shorter before.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The first size change is skipped; later ones notify when the height equals the screen height.
		if (sizeReady && h == ScreenUtils.getScreenHeight(getContext())
				&& this.getVisibility() == View.VISIBLE && null != editListener) {
				editListener.onSizeRestored();
		}
		sizeReady = true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true whatever super reports consumes every touch, so touches on this overlay
		// do not reach views beneath it.
		super.onTouchEvent(event);
		return true;
	}

	final void confirmEdit() {
		if (this.inputMethodManager != null && this.textView != null) {
			this.inputMethodManager
					.hideSoftInputFromWindow(this.textView.getWindowToken(), 0);
		}
		// The drawer is read before the text view's reference is cleared, so the listener gets it
		// and the text view no longer holds it; unlike the back path, this view is not hidden
		// here.
		BMTextDrawer textDrawer = this.textView.getTextDrawer();
		this.textView.setTextDrawer(null);
		if (null != editListener) {
			editListener.onLabelConfirmed(textDrawer);
		}
	}

	/**
	 * Package-private so the click and editor listeners in this package can reach them.
	 */
	BMTextFixedView textView;
	InputMethodManager inputMethodManager;
	BMEditLabelView.EditListener editListener;

	private boolean sizeReady = false;
}
