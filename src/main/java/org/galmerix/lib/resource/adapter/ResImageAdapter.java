package org.galmerix.lib.resource.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The items of an image bar, each a map with the keys "image" (Bitmap), "text" (String),
 * "textColor" (Integer), "imageSelAssetFile" (asset path of the selected image) and "id"
 * (Integer), plus the size their images are shown at.
 */
public class ResImageAdapter {
    protected Context context;
    private final List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
    private int imageWidth = 0;
    private int imageHeight = 0;

    public ResImageAdapter(Context context) {
        this.context = context;
    }

    public void addItem(Map<String, Object> item) {
        this.items.add(item);
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * A position outside 0 to getCount() - 1 throws IndexOutOfBoundsException.
     */
    public Map<String, Object> getItem(int position) {
        return this.items.get(position);
    }

    /** Size of the item images in dp; 0 keeps each image's own size. */
    public void setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
    }

    public int getImageWidth() {
        return this.imageWidth;
    }

    public int getImageHeight() {
        return this.imageHeight;
    }

    /** Recycles the items' images and empties the list. */
    public void dispose() {
        // Only Bitmaps under "image" are recycled. Views still showing them must be cleared first,
        // since drawing a recycled bitmap throws.
        for (Map<String, Object> item : this.items) {
            Object image = item.get("image");
            if (image instanceof Bitmap && !((Bitmap) image).isRecycled()) {
                ((Bitmap) image).recycle();
            }
        }
        this.items.clear();
    }
}
