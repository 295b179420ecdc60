/*
 * Builds the "Beautiful" label style, returning a new drawer on every call. It puts a shadow
 * effect in the second drawable slot and an outline effect in the fourth, both cut from bitmap row
 * 21, and then sets typeface 13 and a fixed RGB text color.
 */
package org.galmerix.lib.label.edit;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;

import org.galmerix.lib.text.draw.BMTextDrawer;
import org.galmerix.lib.text.draw.TextDrawEffects;

class BeautifulStyle implements LabelStyleCatalog.DrawerFactory {
	BeautifulStyle(LabelStyleCatalog pLabelStyleCatalog) {
		this.owner = pLabelStyleCatalog;
	}

	@Override
	public BMTextDrawer createDrawer() {
		BMTextDrawer localBMTextDrawer = new BMTextDrawer(this.owner.context,
				"Beautiful");
		localBMTextDrawer.setDrawables(null, new TextDrawEffects.ShadowEffect(
				localBMTextDrawer, owner.bitmaps[21][0], new RectF(5.0F,
						-0.35F, 1.0F, 1.05F)), null,
				new TextDrawEffects.OutlineEffect(localBMTextDrawer,
						owner.bitmaps[21][1], new RectF(0.0F, -1.0F,
								1.3F, 0.72F)), null);
		// The cast throws ClassCastException if entry 13 of typefaces is not a Typeface.
		localBMTextDrawer.setTypeface((Typeface) this.owner.typefaces.get(13));
		localBMTextDrawer.setTextColor(Color.rgb(249, 209, 250));
		// Editing is switched off last, so every drawer leaves this factory with editing off.
		localBMTextDrawer.setEditing(false);
		return localBMTextDrawer;
	}

	final LabelStyleCatalog owner;
}
