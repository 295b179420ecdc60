/*
 * Builds the "HELLO 2015" style: a new drawer per call, with a background image from bitmap row 9
 * in the first drawable slot and typeface 14.
 */
package org.galmerix.lib.label.edit;

import android.graphics.Rect;
import android.graphics.Typeface;

import org.galmerix.lib.text.draw.BMTextDrawer;
import org.galmerix.lib.text.draw.TextDrawEffects;

class Hello2015Style implements LabelStyleCatalog.DrawerFactory {
	Hello2015Style(LabelStyleCatalog pLabelStyleCatalog) {
		this.owner = pLabelStyleCatalog;
	}

	@Override
	public BMTextDrawer createDrawer() {
		BMTextDrawer localBMTextDrawer = new BMTextDrawer(this.owner.context,
				"HELLO 2015");
		localBMTextDrawer.setDrawables(
				new TextDrawEffects.BackgroundImageDrawable(localBMTextDrawer,
						this.owner.bitmaps[9][0], new Rect(-35, -20, 35, 20)),
				null, null, null, null);
		// The cast throws ClassCastException if entry 14 is not a Typeface.
		localBMTextDrawer.setTypeface((Typeface) this.owner.typefaces.get(14));
		// Editing is turned off before the drawer is handed out.
		localBMTextDrawer.setEditing(false);
		return localBMTextDrawer;
	}

	final LabelStyleCatalog owner;
}
