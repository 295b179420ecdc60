/*
 * Applies a background resource the user picks to the collage view and records it on the host
 * activity. It first sets the background with the host's current scale type, then fits it to the
 * stored view width and height. When the resource has no foreground path, the fit uses BG_NOFG
 * instead of that scale type.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.free;

import com.galdato.libfreecollage.background.BgImageRes;
import com.galdato.libfreecollage.view.FreeView;
import com.galdato.libfreecollage.view.ViewBgImageBg;

/**
 * Applies the background the user picks.
 */
class BackgroundSelectListener implements ViewBgImageBg.ImageBgListener {

    final TemplateFreeCollageActivityNew host;

    BackgroundSelectListener(TemplateFreeCollageActivityNew host) {
        this.host = host;
    }

    @Override
    public void onImageSelected(BgImageRes source) {
        host.currentBackground = source;
        // Picking an image background turns blur off on the host.
        host.blurEnabled = false;

        // Any scale type other than BG_11 is treated as BG_54, both here and in the fit below.
        if (host.bgScaleType == FreeView.BgScaleType.BG_11) {

            host.freeView.setBackground(source, FreeView.BgScaleType.BG_11);


        } else {
            host.freeView.setBackground(source, FreeView.BgScaleType.BG_54);
        }

        // A null or empty foreground path counts as no foreground.
        if (source.getFgPath() != null && !"".equals(source.getFgPath())) {

            if (host.bgScaleType == FreeView.BgScaleType.BG_11) {
                host.freeView.fitBackground(source, host.viewWidth, host.viewHeight,
                        FreeView.BgScaleType.BG_11);
            } else {
                host.freeView.fitBackground(source, host.viewWidth, host.viewHeight,
                        FreeView.BgScaleType.BG_54);
            }
        } else {
            host.freeView.fitBackground(source, host.viewWidth, host.viewHeight,
                    FreeView.BgScaleType.BG_NOFG);
        }

    }

}
