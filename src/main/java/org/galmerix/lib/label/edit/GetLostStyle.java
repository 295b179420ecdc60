/*
 * Builds the "GET LOST" style: a new drawer per call whose only drawable is an outline effect from
 * bitmap row 20, placed in the fourth of the five slots.
 */
package org.galmerix.lib.label.edit;

import android.graphics.RectF;
import android.graphics.Typeface;

import org.galmerix.lib.text.draw.BMTextDrawer;
import org.galmerix.lib.text.draw.TextDrawEffects;

class GetLostStyle implements LabelStyleCatalog.DrawerFactory {
	GetLostStyle(LabelStyleCatalog pLabelStyleCatalog) {
		this.owner = pLabelStyleCatalog;
	}

	@Override
	public BMTextDrawer createDrawer() {
		BMTextDrawer localBMTextDrawer = new BMTextDrawer(this.owner.context,
				"GET LOST");
		localBMTextDrawer.setDrawables(
				null,
				null,
				null,
				new TextDrawEffects.OutlineEffect(localBMTextDrawer,
						this.owner.bitmaps[20][0], new RectF(0.0F,
								-0.65F, 0.75F, 1.19F)), null);

		// Shadow alignment is set to RIGHT_BOTTOM and the typeface to entry 2; no text color is
		// set, so the drawer keeps its starting color.
		localBMTextDrawer.setShadowAlign(BMTextDrawer.SHADOWALIGN.RIGHT_BOTTOM);
		localBMTextDrawer.setTypeface((Typeface) this.owner.typefaces.get(2));
		// Editing is turned off before the drawer is handed out.
		localBMTextDrawer.setEditing(false);
		return localBMTextDrawer;
	}

	final LabelStyleCatalog owner;
}
