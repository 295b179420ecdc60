package com.dordetra.bcollage.frame.res;

import android.content.Context;

import com.galdato.libfreecollage.frame.manager.FreeFrameBorderManager;

/**
 * The template bar's frame list: the free collage's frames, filed under a collage type.
 */
public class FrameBorderManager extends FreeFrameBorderManager {

    /** The kind of collage the frames are listed for; its ordinal is the category. */
    public enum CollageType {
        BASIC
    }

    public FrameBorderManager(Context context, CollageType type) {
        // The category is the ordinal, so reordering this enum changes which frames are listed.
        super(context, type.ordinal());
    }
}
