/*
 * Top bar handler that reacts only to the share action, which makes the host export the collage;
 * every other top bar action is ignored.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import com.galdato.libfreecollage.widget.collage.TemplateTopBar;

class TopBarClickListener implements TemplateTopBar.OnTopBarClickListener {

    final TemplateFreeCollageActivityNew host;

    TopBarClickListener(TemplateFreeCollageActivityNew host) {
        this.host = host;
    }

    @Override
    public void onTopBarAction(TemplateTopBar.TemplateTopBarType action) {
        if (action == TemplateTopBar.TemplateTopBarType.TOP_SHARE) {
            host.exportCollage();
        }
    }

}
