package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import com.dordetra.bcollage.view.widget.collage.TemplateTopBar;

class TopBarActionListener implements TemplateTopBar.TopBarListener {
    final TemplateCollageNewActivity activity;

    TopBarActionListener(TemplateCollageNewActivity activity) {
       this.activity = activity;
    }

    @Override
    public void onTopBarItemClicked(TemplateTopBar.TemplateTopBarType type) {
        // Only the share item reacts; it saves the collage and leaves.
        if (type == TemplateTopBar.TemplateTopBarType.TOP_SHARE) {
            activity.saveAndExit();
        }
    }
}
