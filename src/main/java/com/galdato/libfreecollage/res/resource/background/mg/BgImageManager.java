package com.galdato.libfreecollage.res.resource.background.mg;

import android.content.Context;

import photogrid.photoeditor.libsquare.manager.BackgroundImageProvider;

/**
 * The background bar's image group for a group code (0xff00 to 0xff05); it lists the same
 * images as the grid editor's provider, and a code that provider has no images for gives an
 * empty group.
 */
public class BgImageManager extends BackgroundImageProvider
        implements org.galmerix.lib.resource.manager.BgImageManager {

    /**
     * group is passed unchanged to the grid editor's provider and should be a code from 0xff00 to
     * 0xff05.
     */
    public BgImageManager(Context context, int group) {
        super(context, group);
    }
}
