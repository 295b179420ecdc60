/*
 * Holds the metadata of one media file (paths, names, date taken, MIME type, ordering values and
 * two flags) and carries it across Android Parcels. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order. CREATOR hands decoding to StarMediaItemResCreator,
 * which calls that constructor. In this class, thumbnailPath, selected and deleted get values only
 * from a Parcel.
 */
package com.rennemex;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Media item of one file
 */
public class StarMediaItemRes implements Parcelable, java.io.Serializable {

    protected String path;
    private String thumbnailPath;
    private boolean selected;
    private String displayName;

    private String folderName;
    private String albumName;
    private int sortOrder;
    private int index;
    private long dateTaken;
    /**
     * Stays null until setMimeType is called. A null string is written to and read back from a
     * Parcel as null.
     */
    private String mimeType = null;
    private boolean deleted = false;


    /**
     * For subclasses; every field keeps its default value of null, false or 0.
     */
    protected StarMediaItemRes() {
    }

    public String getFolderName() {
        return folderName;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getAlbumName() {
        return this.albumName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * @return the sortOrder
     */
    public int getSortOrder() {
        return sortOrder;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. The Parcel constructor reads the same eleven values
        // in this order, so adding, removing or reordering a field means changing both. Each
        // boolean goes as a single byte, 1 or 0.
        dest.writeString(this.path);
        dest.writeString(this.thumbnailPath);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.displayName);
        dest.writeString(this.folderName);
        dest.writeString(this.albumName);
        dest.writeLong(this.dateTaken);
        dest.writeString(this.mimeType);
        dest.writeInt(this.index);
        dest.writeInt(this.sortOrder);
        dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
    }

    /**
     * @param folderName the folderName to set
     */
    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /**
     * @param displayName the displayName to set
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * @param albumName the albumName to set
     */
    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public long getDateTaken() {
        return this.dateTaken;
    }

    public String getPath() {
        return this.path;
    }

    /**
     * @param index the index to set
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * @param sortOrder the sortOrder to set
     */
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    protected StarMediaItemRes(Parcel in) {
        this.path = in.readString();
        this.thumbnailPath = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written for this field.
        this.selected = in.readByte() != 0;
        this.displayName = in.readString();
        this.folderName = in.readString();
        this.albumName = in.readString();
        this.dateTaken = in.readLong();
        this.mimeType = in.readString();
        this.index = in.readInt();
        this.sortOrder = in.readInt();
        this.deleted = in.readByte() != 0;
    }

    /**
     * Parcelable needs this to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<StarMediaItemRes> CREATOR = new StarMediaItemResCreator();

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }
}
