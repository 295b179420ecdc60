/*
 * Routes top-bar clicks to the activity's save-and-exit or back handling; any other bar item type
 * is ignored.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.activity;

import com.dordetra.bcollage.view.widget.collage.TemplateTopBar;

class TopBarActionListener implements TemplateTopBar.TopBarListener {
    final TemplateCollageNewActivity activity;

    TopBarActionListener(TemplateCollageNewActivity activity) {
       this.activity = activity;
    }

    @Override
    public void onTopBarItemClicked(TemplateTopBar.TemplateTopBarType type) {
        // Share saves the collage and leaves; back asks before leaving.
        if (type == TemplateTopBar.TemplateTopBarType.TOP_SHARE) {
            activity.saveAndExit();
        } else if (type == TemplateTopBar.TemplateTopBarType.TOP_BACK) {
            // In CollageActivity, handleBack first closes an open sticker panel; only when none is
            // open does it show the confirm dialog.
            activity.handleBack();
        }
    }
}
