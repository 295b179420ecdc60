/*
 * Builds the "ON THE WAY" style from text and typeface 12 only; it sets no drawables and no color,
 * so the drawer keeps its starting ones.
 */
package org.galmerix.lib.label.edit;

import android.graphics.Typeface;

import org.galmerix.lib.text.draw.BMTextDrawer;

class OnTheWayStyle implements LabelStyleCatalog.DrawerFactory {
	OnTheWayStyle(LabelStyleCatalog pLabelStyleCatalog) {
		this.owner = pLabelStyleCatalog;
	}

	@Override
	public BMTextDrawer createDrawer() {
		BMTextDrawer localBMTextDrawer = new BMTextDrawer(this.owner.context,
				"ON THE WAY");
		localBMTextDrawer.setTypeface((Typeface) this.owner.typefaces.get(12));
		// Editing is turned off before the drawer is handed out.
		localBMTextDrawer.setEditing(false);
		return localBMTextDrawer;
	}

	final LabelStyleCatalog owner;
}
