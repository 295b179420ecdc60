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
        // The mapping does not follow the names: Template opens the third option, Adjust the first
        // and Background the second.
        if (item == TemplateBottomItem.Template) {
            activity.showThirdOption();
        } else if (item == TemplateBottomItem.Adjust) {
            activity.showFirstOption();
        } else if (item == TemplateBottomItem.Background) {
            activity.showSecondOption();
        } else if (item == TemplateBottomItem.label) {
            activity.showLabelText();
        } else if (item == TemplateBottomItem.Frame) {
            activity.toggleFrameBar();
        } else if (item == TemplateBottomItem.Sticker) {
            activity.showEffectPanel();
        } else if (item == TemplateBottomItem.Common) {
            activity.toggleFashion();
        } else if (item == TemplateBottomItem.Snap) {
            activity.showTagBar(false);
        } else if (item == TemplateBottomItem.Filter) {
            // Filter is opened through the static access method, not a direct call.
            TemplateCollageNewActivity.access$4600(activity);
        }
    }
}
