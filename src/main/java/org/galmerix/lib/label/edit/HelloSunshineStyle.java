/*
 * Builds the "Hello Sunshine" style from text and typeface 11 alone; setDrawables is never called,
 * so the drawer keeps whatever drawables it starts with.
 */
package org.galmerix.lib.label.edit;

import android.graphics.Typeface;

import org.galmerix.lib.text.draw.BMTextDrawer;

class HelloSunshineStyle implements LabelStyleCatalog.DrawerFactory {
	HelloSunshineStyle(LabelStyleCatalog pLabelStyleCatalog) {
		this.owner = pLabelStyleCatalog;
	}

	@Override
	public BMTextDrawer createDrawer() {
		BMTextDrawer localBMTextDrawer = new BMTextDrawer(this.owner.context,
				"Hello Sunshine");
		localBMTextDrawer.setTypeface((Typeface) this.owner.typefaces.get(11));
		// Editing is turned off before the drawer is handed out.
		localBMTextDrawer.setEditing(false);
		return localBMTextDrawer;
	}

	final LabelStyleCatalog owner;
}
