package org.galmerix.lib.image.resource;

import android.content.Context;
import android.graphics.Bitmap;

import org.galmerix.lib.bitmap.BitmapUtil;

/**
 * Decodes drawable resources through a Context; see BitmapUtil.
 */
public class ResourceImageLoader {

    /** Decodes the drawable; null when it cannot be decoded. */
    public static Bitmap load(Context context, int drawableId) {
        // A null context yields null instead of throwing, just as an undecodable drawable does.
        return context == null ? null : BitmapUtil.decodeResource(context.getResources(), drawableId);
    }
}
