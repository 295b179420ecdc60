/*
 * Click handler that tells the gradient bar's listener the background panel was closed, if a
 * listener is set.
 */
package photogrid.photoeditor.libsquare.widget;

import android.view.View;

class GradientBarClickListener implements View.OnClickListener {
	final GradientBarView gradientBar;

	GradientBarClickListener(GradientBarView gradientBar) {
		super();
		this.gradientBar = gradientBar;
	}

	@Override
	public void onClick(View v) {
		if (gradientBar.listener != null) {
			gradientBar.listener.onBgClosed();
		}
	}
}
