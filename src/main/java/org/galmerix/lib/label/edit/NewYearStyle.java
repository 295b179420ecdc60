/*
 * Builds the "NEW YEAR" style: a new drawer per call, with a background image from bitmap row 12
 * in the first drawable slot and typeface 17.
 */
package org.galmerix.lib.label.edit;

import android.graphics.Rect;
import android.graphics.Typeface;

import org.galmerix.lib.text.draw.BMTextDrawer;
import org.galmerix.lib.text.draw.TextDrawEffects;

class NewYearStyle implements LabelStyleCatalog.DrawerFactory {
	NewYearStyle(LabelStyleCatalog pLabelStyleCatalog) {
		this.owner = pLabelStyleCatalog;
	}

	@Override
	public BMTextDrawer createDrawer() {
		BMTextDrawer localBMTextDrawer = new BMTextDrawer(this.owner.context,
				"NEW YEAR");
		localBMTextDrawer.setDrawables(
				new TextDrawEffects.BackgroundImageDrawable(localBMTextDrawer,
						this.owner.bitmaps[12][0], new Rect(-45, -10, 45, 20)),
				null, null, null, null);
		// The cast throws ClassCastException if entry 17 is not a Typeface.
		localBMTextDrawer.setTypeface((Typeface) this.owner.typefaces.get(17));
		// Editing is turned off before the drawer is handed out.
		localBMTextDrawer.setEditing(false);
		return localBMTextDrawer;
	}

	final LabelStyleCatalog owner;
}
