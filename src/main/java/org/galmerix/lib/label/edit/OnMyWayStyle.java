/*
 * Builds the "ON MY WAY" style: a new drawer per call, with a fixed RGB text color and typeface 0.
 */
package org.galmerix.lib.label.edit;

import android.graphics.Color;
import android.graphics.Typeface;

import org.galmerix.lib.text.draw.BMTextDrawer;

class OnMyWayStyle implements LabelStyleCatalog.DrawerFactory {
	OnMyWayStyle(LabelStyleCatalog pLabelStyleCatalog) {
		this.owner = pLabelStyleCatalog;
	}

	@Override
	public BMTextDrawer createDrawer() {
		BMTextDrawer localBMTextDrawer = new BMTextDrawer(this.owner.context,
				"ON MY WAY");
		// All five drawable slots are passed as null.
		localBMTextDrawer.setDrawables(null, null, null, null, null);
		localBMTextDrawer.setTextColor(Color.rgb(248, 182, 77));
		localBMTextDrawer.setTypeface((Typeface) this.owner.typefaces.get(0));
		// Editing is turned off before the drawer is handed out.
		localBMTextDrawer.setEditing(false);
		return localBMTextDrawer;
	}

	final LabelStyleCatalog owner;
}
