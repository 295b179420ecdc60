/*
 * Builds a "FONT OVER" drawer that differs from FontOverStyle only in its data: the background
 * image comes from bitmap row 13 with its own rect, and the typeface is entry 18.
 */
package org.galmerix.lib.label.edit;

import android.graphics.Rect;
import android.graphics.Typeface;

import org.galmerix.lib.text.draw.BMTextDrawer;
import org.galmerix.lib.text.draw.TextDrawEffects;

class FontOverLightStyle implements LabelStyleCatalog.DrawerFactory {
	FontOverLightStyle(LabelStyleCatalog pLabelStyleCatalog) {
		this.owner = pLabelStyleCatalog;
	}

	@Override
	public BMTextDrawer createDrawer() {
		BMTextDrawer localBMTextDrawer = new BMTextDrawer(this.owner.context,
				"FONT OVER");
		localBMTextDrawer.setDrawables(
				new TextDrawEffects.BackgroundImageDrawable(localBMTextDrawer,
						this.owner.bitmaps[13][0], new Rect(-25, -20, 10, 20)),
				null, null, null, null);
		// The cast throws ClassCastException if entry 18 is not a Typeface.
		localBMTextDrawer.setTypeface((Typeface) this.owner.typefaces.get(18));
		// Editing is turned off before the drawer is handed out.
		localBMTextDrawer.setEditing(false);
		return localBMTextDrawer;
	}

	final LabelStyleCatalog owner;
}
