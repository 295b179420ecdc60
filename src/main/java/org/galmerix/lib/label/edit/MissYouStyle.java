/*
 * Builds the "Miss you" style: a new drawer per call, with a background image from bitmap row 10
 * in the first drawable slot.
 */
package org.galmerix.lib.label.edit;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;

import org.galmerix.lib.text.draw.BMTextDrawer;
import org.galmerix.lib.text.draw.TextDrawEffects;

class MissYouStyle implements LabelStyleCatalog.DrawerFactory {
	MissYouStyle(LabelStyleCatalog pLabelStyleCatalog) {
		this.owner = pLabelStyleCatalog;
	}

	@Override
	public BMTextDrawer createDrawer() {
		BMTextDrawer localBMTextDrawer = new BMTextDrawer(this.owner.context,
				"Miss you");
		localBMTextDrawer.setDrawables(
				new TextDrawEffects.BackgroundImageDrawable(localBMTextDrawer,
						this.owner.bitmaps[10][0], new Rect(-35, -20, 35, 20)),
				null, null, null, null);
		// The text color is black and the typeface is entry 15; the cast throws ClassCastException
		// if that entry is not a Typeface.
		localBMTextDrawer.setTextColor(Color.BLACK);
		localBMTextDrawer.setTypeface((Typeface) this.owner.typefaces.get(15));
		// Editing is turned off before the drawer is handed out.
		localBMTextDrawer.setEditing(false);
		return localBMTextDrawer;
	}

	final LabelStyleCatalog owner;
}
