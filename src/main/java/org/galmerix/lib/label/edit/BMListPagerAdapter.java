package org.galmerix.lib.label.edit;

import android.content.Context;

import org.galmerix.instatextview.labelview.LabelPagerAdapter;
import org.galmerix.lib.text.BMTextDrawer;

/**
 * The label pages of this package's list: the preset styles only, a tapped one reported to the
 * list's listener.
 */
class BMListPagerAdapter extends LabelPagerAdapter {

    final BMListLabelView view;

    BMListPagerAdapter(BMListLabelView view) {
        super(view.getContext());
        this.view = view;
    }

    @Override
    protected LabelStyleCatalog createCatalog(Context context) {
        // Each call builds a new catalog, which draws its 44 decoration bitmaps and loads the font
        // list.
        return new LabelStyleCatalog(context);
    }

    @Override
    protected void onLabelPicked(BMTextDrawer drawer) {
        view.notifyDrawerSelected(drawer);
    }

    /**
     * These package-private bridges let the list view reach the protected onShow and onHide.
     */
    void onShown() {
        onShow();
    }

    void onHidden() {
        onHide();
    }
}
