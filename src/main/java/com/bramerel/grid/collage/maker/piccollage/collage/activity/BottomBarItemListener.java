/*
 * Maps each bottom-bar item to one action on TemplateCollageNewActivity. This makes the listener
 * the single dispatch point between the template bottom bar and the activity's panels. An item
 * that matches none of the checks does nothing.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import com.dordetra.bcollage.view.widget.collage.ViewTemplateBottomBar;
import com.dordetra.bcollage.view.widget.collage.ViewTemplateBottomBar.TemplateBottomItem;

class BottomBarItemListener implements ViewTemplateBottomBar.OnBottomBarItemClickListener {
    final TemplateCollageNewActivity activity;

    BottomBarItemListener(TemplateCollageNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(TemplateBottomItem item) {
        if (item == TemplateBottomItem.Template) {
            activity.showFirstOption();
        } else if (item == TemplateBottomItem.Adjust) {
            activity.showSecondOption();
        } else if (item == TemplateBottomItem.Background) {
            activity.showThirdOption();
        } else if (item == TemplateBottomItem.label) {
            activity.showLabelText();
        } else if (item == TemplateBottomItem.Frame) {
            activity.toggleFrameBar();
        } else if (item == TemplateBottomItem.Sticker) {
            activity.showEffectPanel();
        } else if (item == TemplateBottomItem.Common) {
            activity.toggleFashion();
        } else if (item == TemplateBottomItem.Snap) {
            // Snap opens the tag bar and passes false as its argument.
            activity.showTagBar(false);
        } else if (item == TemplateBottomItem.Filter) {
            // Filter goes through a static method on the activity class rather than an instance
            // method.
            TemplateCollageNewActivity.openFilterBar(activity);
        }
    }
}
