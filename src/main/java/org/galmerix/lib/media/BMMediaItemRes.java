package org.galmerix.lib.media;

import android.os.Parcel;

import com.rennemex.photochoose.item.StarImageMediaItem;

/**
 * The media item under the galmerix name; all of it is StarImageMediaItem.
 */
public class BMMediaItemRes extends StarImageMediaItem {

    public BMMediaItemRes() {
    }

    /**
     * Reads the item back from a Parcel; all fields are handled by the superclass.
     */
    protected BMMediaItemRes(Parcel in) {
        super(in);
    }
}
