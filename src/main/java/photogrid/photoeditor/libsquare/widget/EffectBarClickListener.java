/*
 * Click handler that makes the effect bar show its filter bar on every click.
 */
package photogrid.photoeditor.libsquare.widget;

import android.view.View;

class EffectBarClickListener implements View.OnClickListener {
	final EffectBarView effectBar;

	EffectBarClickListener(EffectBarView effectBar) {
		super();
		this.effectBar = effectBar;
	}

	@Override
	public void onClick(View v) {
			effectBar.showFilterBar();
	}

}
