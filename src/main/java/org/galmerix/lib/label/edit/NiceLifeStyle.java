/*
 * Builds the "NICE LIFE" style: a new drawer per call, with a background image from bitmap row 15
 * in the first drawable slot and typeface 20.
 */
package org.galmerix.lib.label.edit;

import android.graphics.Rect;
import android.graphics.Typeface;

import org.galmerix.lib.text.draw.BMTextDrawer;
import org.galmerix.lib.text.draw.TextDrawEffects;

class NiceLifeStyle implements LabelStyleCatalog.DrawerFactory {
	NiceLifeStyle(LabelStyleCatalog pLabelStyleCatalog) {
		this.owner = pLabelStyleCatalog;
	}

	@Override
	public BMTextDrawer createDrawer() {
		BMTextDrawer localBMTextDrawer = new BMTextDrawer(this.owner.context,
				"NICE LIFE");
		localBMTextDrawer.setDrawables(
				new TextDrawEffects.BackgroundImageDrawable(localBMTextDrawer,
						this.owner.bitmaps[15][0], new Rect(-45, -20, 45, 20)),
				null, null, null, null);
		// The cast throws ClassCastException if entry 20 is not a Typeface.
		localBMTextDrawer.setTypeface((Typeface) this.owner.typefaces.get(20));
		// Editing is turned off before the drawer is handed out.
		localBMTextDrawer.setEditing(false);
		return localBMTextDrawer;
	}

	final LabelStyleCatalog owner;
}
