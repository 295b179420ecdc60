/*
 * Click listener tied to a size edit bar; its onClick body is empty, so clicks do nothing.
 */
package photogrid.photoeditor.libsquare.widget;

import android.view.View;

class SizeEditBarClickListener implements View.OnClickListener {
	final SizeEditBarView sizeEditBar;

	SizeEditBarClickListener(SizeEditBarView view) {
		super();
		this.sizeEditBar = view;
	}

	@Override
	public void onClick(View v) {
	}
}
