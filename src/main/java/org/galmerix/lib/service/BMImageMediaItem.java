/*
 * Adds only a typed Parcelable CREATOR to BMMediaItemRes, so unparceling yields this type rather
 * than the parent.
 */
package org.galmerix.lib.service;

import android.os.Parcel;
import android.os.Parcelable;

import org.galmerix.lib.media.BMMediaItemRes;

/**
 * One MediaStore image as the galmerix pickers and the MediaStore scan hand it around.
 */
public class BMImageMediaItem extends BMMediaItemRes {

    public BMImageMediaItem() {
    }

    protected BMImageMediaItem(Parcel in) {
        super(in);
    }

    /**
     * Android finds this through the public static field named CREATOR; reading is left wholly to
     * the parent's Parcel constructor.
     */
    public static final Parcelable.Creator<BMImageMediaItem> CREATOR = new Parcelable.Creator<BMImageMediaItem>() {
        @Override
        public BMImageMediaItem createFromParcel(Parcel source) {
            return new BMImageMediaItem(source);
        }

        @Override
        public BMImageMediaItem[] newArray(int size) {
            return new BMImageMediaItem[size];
        }
    };
}
