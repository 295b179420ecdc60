/*
 * Builds the "Candy time" label style, returning a new drawer on every call. It puts a shadow
 * effect in the second drawable slot and an outline effect in the fourth, taken from columns 0 and
 * 1 of bitmap row 18, and sets typeface 9 with a fixed RGB text color.
 */
package org.galmerix.lib.label.edit;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;

import org.galmerix.lib.text.draw.BMTextDrawer;
import org.galmerix.lib.text.draw.TextDrawEffects;

class CandyTimeStyle implements LabelStyleCatalog.DrawerFactory {
	CandyTimeStyle(LabelStyleCatalog pLabelStyleCatalog) {
		this.owner = pLabelStyleCatalog;
	}

	@Override
	public BMTextDrawer createDrawer() {
		BMTextDrawer localBMTextDrawer = new BMTextDrawer(this.owner.context,
				"Candy time");
		localBMTextDrawer.setDrawables(null, new TextDrawEffects.ShadowEffect(
				localBMTextDrawer, owner.bitmaps[18][0], new RectF(0.0F,
						-0.7F, 0.45F, 0.98F)), null,
				new TextDrawEffects.OutlineEffect(localBMTextDrawer,
						owner.bitmaps[18][1], new RectF(0.0F, -0.9F,
								1.0F, 0.89F)), null);
		// The cast throws ClassCastException if entry 9 of typefaces is not a Typeface.
		localBMTextDrawer.setTypeface((Typeface) this.owner.typefaces.get(9));
		localBMTextDrawer.setTextColor(Color.rgb(0, 153, 204));
		// Editing is turned off before the drawer is handed out.
		localBMTextDrawer.setEditing(false);
		return localBMTextDrawer;
	}

	final LabelStyleCatalog owner;
}
