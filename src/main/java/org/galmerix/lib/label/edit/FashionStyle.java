/*
 * Builds the "FASHION" style: a new drawer per call, with a background image from bitmap row 14 in
 * the first of the five drawable slots and typeface 19.
 */
package org.galmerix.lib.label.edit;

import android.graphics.Rect;
import android.graphics.Typeface;

import org.galmerix.lib.text.draw.BMTextDrawer;
import org.galmerix.lib.text.draw.TextDrawEffects;

class FashionStyle implements LabelStyleCatalog.DrawerFactory {
	FashionStyle(LabelStyleCatalog pLabelStyleCatalog) {
		this.owner = pLabelStyleCatalog;
	}

	@Override
	public BMTextDrawer createDrawer() {
		BMTextDrawer localBMTextDrawer = new BMTextDrawer(this.owner.context,
				"FASHION");
		localBMTextDrawer.setDrawables(
				new TextDrawEffects.BackgroundImageDrawable(localBMTextDrawer,
						this.owner.bitmaps[14][0], new Rect(-35, -25, 35, 25)),
				null, null, null, null);
		// No text color is set, so the drawer keeps whatever color it starts with.
		localBMTextDrawer.setTypeface((Typeface) this.owner.typefaces.get(19));
		// Editing is turned off before the drawer is handed out.
		localBMTextDrawer.setEditing(false);
		return localBMTextDrawer;
	}

	final LabelStyleCatalog owner;
}
