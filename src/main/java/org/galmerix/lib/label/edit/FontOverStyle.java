/*
 * Builds the "FONT OVER" style: a new drawer per call, with a background image from bitmap row 11
 * in the first drawable slot and typeface 16.
 */
package org.galmerix.lib.label.edit;

import android.graphics.Rect;
import android.graphics.Typeface;

import org.galmerix.lib.text.draw.BMTextDrawer;
import org.galmerix.lib.text.draw.TextDrawEffects;

class FontOverStyle implements LabelStyleCatalog.DrawerFactory {
	FontOverStyle(LabelStyleCatalog pLabelStyleCatalog) {
		this.owner = pLabelStyleCatalog;
	}

	@Override
	public BMTextDrawer createDrawer() {
		BMTextDrawer localBMTextDrawer = new BMTextDrawer(this.owner.context,
				"FONT OVER");
		localBMTextDrawer.setDrawables(
				new TextDrawEffects.BackgroundImageDrawable(localBMTextDrawer,
						this.owner.bitmaps[11][0], new Rect(-10, -15, 10, 15)),
				null, null, null, null);
		localBMTextDrawer.setTypeface((Typeface) this.owner.typefaces.get(16));
		// Of the two FONT OVER factories, only this one sets a shadow alignment, RIGHT_BOTTOM.
		localBMTextDrawer.setShadowAlign(BMTextDrawer.SHADOWALIGN.RIGHT_BOTTOM);
		// Editing is turned off before the drawer is handed out.
		localBMTextDrawer.setEditing(false);
		return localBMTextDrawer;
	}

	final LabelStyleCatalog owner;
}
