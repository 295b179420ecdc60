/*
 * Rebuilds StarMediaItemRes objects from a Parcel through its protected constructor, and creates
 * typed arrays for the framework.
 */
package com.rennemex;

import android.os.Parcel;
import android.os.Parcelable;

final class StarMediaItemResCreator implements Parcelable.Creator<StarMediaItemRes> {
    @Override
    public StarMediaItemRes createFromParcel(Parcel source) {
        return new StarMediaItemRes(source);
    }

    @Override
    public StarMediaItemRes[] newArray(int size) {
        return new StarMediaItemRes[size];
    }
}
