/*
 * Builds a new, non-editable label drawer on each call, with the text "Love you" and one image
 * decorator from the manager's label images. It also takes a typeface from the manager's list and
 * sets an opaque RGB text color.
 */
package org.galmerix.instatextview.labelview;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;

import org.galmerix.lib.text.BMTextDrawer;
import org.galmerix.lib.text.decorate.ImageDecorator;

class LoveLabelFactory implements LabelDrawerManager.LabelDrawerFactory {
	final LabelDrawerManager owner;

	LoveLabelFactory(LabelDrawerManager owner) {
		this.owner = owner;
	}

	@Override
	public BMTextDrawer createDrawer() {
			BMTextDrawer diyLabelDrawer = new BMTextDrawer(owner.context, "Love you");
			
			diyLabelDrawer.setDecorators(null,
					null,
					null,
					new ImageDecorator(diyLabelDrawer,
							owner.labelImages[16][0],
							new RectF(5, -0.7f, 0.9f, 0.5f)),
					null);
			
			// The cast needs index 7 of the manager's typefaces list to hold a Typeface, or it
			// throws ClassCastException.
			diyLabelDrawer.setTypeface((Typeface) owner.typefaces.get(7));

			diyLabelDrawer.setTextColor(Color.rgb(230, 0, 18));
			diyLabelDrawer.setEditable(false);
			
            return diyLabelDrawer;
	}

}
