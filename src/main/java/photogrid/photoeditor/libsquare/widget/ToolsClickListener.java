/*
 * Click handler for one tool button; it sends the fixed tool index given at construction to the
 * tools view's listener, if one is set.
 */
package photogrid.photoeditor.libsquare.widget;

import android.view.View;

class ToolsClickListener implements View.OnClickListener {
	final ToolsView toolsView;
	final int index;

	ToolsClickListener(ToolsView toolsView, int index) {
		super();
		this.toolsView = toolsView;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		if (toolsView.toolsListener != null) {
			toolsView.toolsListener.onToolClicked(index);
		}
	}
}
