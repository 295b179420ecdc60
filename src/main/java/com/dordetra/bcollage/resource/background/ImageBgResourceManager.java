package com.dordetra.bcollage.resource.background;

import android.content.Context;

/**
 * The template bar's name for the free collage's background image group.
 */
public class ImageBgResourceManager extends com.galdato.libfreecollage.res.resource.background.mg.BgImageManager {

    public ImageBgResourceManager(Context context, int group) {
        // group is passed unchanged to the base manager.
        super(context, group);
    }
}
