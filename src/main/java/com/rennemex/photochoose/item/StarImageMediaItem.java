package com.rennemex.photochoose.item;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.rennemex.StarMediaItemRes;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * One image of the MediaStore: its row id, file path, album (bucket) and date, with the thumbnail
 * decoding the pickers use. The galmerix names BMMediaItemRes and BMImageMediaItem extend it.
 */
public class StarImageMediaItem extends StarMediaItemRes {

    private String id;
    private String bucketId;
    private String bucketDisplayName;
    private String folderPath;
    private long dateAdded;
    private int orientation;
    private boolean cameraItem;

    public StarImageMediaItem() {
    }

    protected StarImageMediaItem(Parcel in) {
        super(in);
        this.id = in.readString();
        this.bucketId = in.readString();
        this.bucketDisplayName = in.readString();
        this.folderPath = in.readString();
        this.dateAdded = in.readLong();
        this.orientation = in.readInt();
        this.cameraItem = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.bucketId);
        dest.writeString(this.bucketDisplayName);
        dest.writeString(this.folderPath);
        dest.writeLong(this.dateAdded);
        dest.writeInt(this.orientation);
        dest.writeByte(this.cameraItem ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<StarImageMediaItem> CREATOR = new Parcelable.Creator<StarImageMediaItem>() {
        @Override
        public StarImageMediaItem createFromParcel(Parcel source) {
            return new StarImageMediaItem(source);
        }

        @Override
        public StarImageMediaItem[] newArray(int size) {
            return new StarImageMediaItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The file path, the MediaStore DATA column.
     */
    public String getImagePath() {
        return path;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    /**
     * The album the image sits in, e.g. "Camera".
     */
    public String getBucketName() {
        return bucketDisplayName;
    }

    public void setBucketDisplayName(String bucketDisplayName) {
        this.bucketDisplayName = bucketDisplayName;
        setFolderName(bucketDisplayName);
    }

    /**
     * The directory of the file, e.g. "/sdcard/DCIM/Camera" for "/sdcard/DCIM/Camera/a.jpg".
     */
    public String getFolderPath() {
        if (folderPath == null && path != null && path.lastIndexOf('/') > 0) {
            return path.substring(0, path.lastIndexOf('/'));
        }
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * True for the "take a photo" tile a grid may show in front of the photos.
     */
    public boolean isCameraItem() {
        return cameraItem;
    }

    public void setCameraItem(boolean cameraItem) {
        this.cameraItem = cameraItem;
    }

    /**
     * The MediaStore Uri of the image, or null when the item has no row id.
     */
    public Uri getContentUri() {
        if (id == null) {
            return null;
        }
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
    }

    /**
     * The Uri the editors open: the MediaStore Uri, or the file Uri when there is no row id.
     */
    public Uri getUri() {
        Uri uri = getContentUri();
        if (uri == null && path != null) {
            uri = Uri.fromFile(new File(path));
        }
        return uri;
    }

    /**
     * The original image, which the square editor blurs for its background.
     */
    public Uri getBlurUri() {
        return getUri();
    }

    /**
     * Resolves a content Uri string to its file path through the DATA column; any other string is
     * taken as a file path already.
     */
    public String queryFilePath(ContentResolver resolver, String path) {
        if (path == null || !path.startsWith(ContentResolver.SCHEME_CONTENT + ":")) {
            return path;
        }
        Cursor cursor = null;
        try {
            cursor = resolver.query(Uri.parse(path), new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * A square-ish thumbnail about size pixels wide, for the chosen-photo strip.
     */
    public Bitmap getThumbnail(Context context, int size) {
        return loadThumbnail(context, size, Bitmap.Config.ARGB_8888);
    }

    /**
     * Decodes the file at no less than targetWidth pixels wide (halving while it stays wider) and
     * turns it upright by its orientation; null when the file cannot be read.
     */
    public Bitmap loadThumbnail(Context context, int targetWidth, Bitmap.Config config) {
        String file = queryFilePath(context.getContentResolver(), path);
        if (file == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(file, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        int shorter = Math.min(options.outWidth, options.outHeight);
        while (targetWidth > 0 && shorter / (sample * 2) >= targetWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inPreferredConfig = config;
        Bitmap bitmap = decode(file, options);
        if (bitmap != null && orientation % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            bitmap = rotated;
        }
        return bitmap;
    }

    private static Bitmap decode(String file, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
