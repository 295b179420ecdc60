/*
 * Turns the selected gradient's direction one step on each click and reapplies it through the
 * gradient bar's listener.
 */
package photogrid.photoeditor.libsquare.widget;

import android.view.View;

import org.galmerix.lib.resource.BMWBRes;

import photogrid.photoeditor.libsquare.manager.GradientManager;
import photogrid.photoeditor.libsquare.manager.gradient.GradientResource;

class GradientItemClickListener implements View.OnClickListener {
	final GradientBarView gradientBar;

	GradientItemClickListener(GradientBarView gradientBar) {
		super();
		this.gradientBar = gradientBar;
	}
	@Override
	public void onClick(View v) {
		// The manager is created lazily from the bar's context on the first click.
		if (gradientBar.gradientManager == null) {
			gradientBar.gradientManager = new GradientManager( gradientBar.context);
		}
		BMWBRes res =gradientBar.gradientManager.getRes(gradientBar.selectedIndex);
		if (res == null) {
			return;
		}
		GradientResource gradientRes = (GradientResource) res;
		int dire = gradientRes.getDirection();
		// Direction cycles through 0 to 7: 7 plus 1 is 8, which wraps to 0.
		dire += 1;
		if (dire > 7)
			dire = 0;
		gradientRes.setDirection(dire);
		
		// The resource is changed in place, so it stays turned even when no listener is set.
		if (gradientBar.listener != null) {
			gradientBar.listener.onGradientApplied(res);
		}

	}
}
