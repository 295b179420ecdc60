/*
 * Builds a new, non-editable label drawer on each call, with the text "HOLIDAY CHEER" and one
 * image decorator from the manager's label images. It also sets an opaque RGB text color and a
 * typeface taken from the manager's list.
 */
package org.galmerix.instatextview.labelview;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;

import org.galmerix.lib.text.BMTextDrawer;
import org.galmerix.lib.text.decorate.ImageDecorator;

class HolidayLabelFactory implements LabelDrawerManager.LabelDrawerFactory {
	final LabelDrawerManager owner;

	HolidayLabelFactory(LabelDrawerManager owner) {
		this.owner = owner;
	}

	@Override
	public BMTextDrawer createDrawer() {
			BMTextDrawer diyLabelDrawer = new BMTextDrawer(owner.context, "HOLIDAY CHEER");
			
			diyLabelDrawer.setDecorators(null,
					null,
					null,
					new ImageDecorator(diyLabelDrawer,
							owner.labelImages[2][0],
							new RectF(0, -0.85f, 0.9f, 0.71f)),
					null);

			diyLabelDrawer.setTextColor(Color.rgb(73, 145, 87));
			// The cast needs index 3 of the manager's typefaces list to hold a Typeface, or it
			// throws ClassCastException.
			diyLabelDrawer.setTypeface((Typeface) owner.typefaces.get(3));
			diyLabelDrawer.setEditable(false);
			
            return diyLabelDrawer;
	}

}
