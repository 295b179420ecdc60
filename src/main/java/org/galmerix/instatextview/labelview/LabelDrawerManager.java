package org.galmerix.instatextview.labelview;

import android.content.Context;
import android.graphics.Bitmap;

import org.galmerix.lib.label.edit.LabelStyleCatalog;

/**
 * The label list's catalog: the preset label styles plus this tool's "HOLIDAY CHEER" and
 * "Love you" labels.
 */
public class LabelDrawerManager extends LabelStyleCatalog {

    /** Builds a fresh drawer for one of this tool's labels. */
    public interface LabelDrawerFactory extends LabelStyleCatalog.DrawerFactory {
    }

    /** The catalog's decoration images, by row. */
    final Bitmap[][] labelImages;

    public LabelDrawerManager(Context context) {
        super(context);
        // Refers to the superclass's bitmaps array itself, so rows are shared, not copied.
        labelImages = bitmaps;
        // Each factory gets this manager so it can build drawers from the catalog's state.
        addStyle(PAGE_NEW_YEAR, new HolidayLabelFactory(this));
        addStyle(PAGE_LOVE, new LoveLabelFactory(this));
    }
}
