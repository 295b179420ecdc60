/*
 * Builds a horizontal row of cells from a ResImageAdapter's item maps, each cell an image over an
 * optional caption, and swaps the selected cell's image for one decoded from assets. setAdapter
 * rebuilds the child views and then calls showImages to paint them. setSelectImageLocation, and
 * taps routed through ItemViewClickListener into onItemViewClick, change selectedIndex and
 * repaint. The layout owns only the decoded selected bitmap and recycles the previous one after
 * each repaint, while the items' own images stay with the adapter. showImages expects each child
 * to be a LinearLayout whose first child is the ImageView, as setAdapter builds them.
 */
package org.galmerix.lib.resource.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.galmerix.lib.resource.adapter.ResImageAdapter;

/**
 * A row of image items from a ResImageAdapter, each an image over its text. The selected item
 * shows the image named by its "imageSelAssetFile"; a tap selects the item and reports its "id".
 */
public class BMResImageLayout extends LinearLayout {

    /** Told the tapped item's view, its "id" and its "imageSelAssetFile". */
    public interface ItemClickListener {
        void onItemClick(View view, int id, String path);
    }

    public ItemClickListener itemClickListener;
    private ResImageAdapter adapter;
    /**
     * -1 selects nothing, and so does an index at or past the item count, because showImages never
     * reaches it.
     */
    private int selectedIndex = -1;
    /**
     * The decoded asset bitmap now shown in the selected cell, owned and recycled here; null when
     * nothing is selected or the asset failed to load.
     */
    private Bitmap selectedBitmap;

    public BMResImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(ResImageAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // The views that showed the old selected bitmap are gone, so it is recycled now;
        // selectedIndex is kept and applies to the new items.
        recycleSelectedBitmap();
        if (adapter == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < adapter.getCount(); i++) {
            Map<String, Object> item = adapter.getItem(i);
            LinearLayout itemView = new LinearLayout(getContext());
            itemView.setOrientation(VERTICAL);
            itemView.setGravity(Gravity.CENTER);
            ImageView imageView = new ImageView(getContext());
            LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (adapter.getImageWidth() > 0 && adapter.getImageHeight() > 0) {
                // Converts dp to pixels, rounding to the nearest pixel: 25 dp at density 1.5 gives
                // 37.5 + 0.5 = 38.
                imageParams.width = (int) (adapter.getImageWidth() * density + 0.5f);
                imageParams.height = (int) (adapter.getImageHeight() * density + 0.5f);
            }
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            itemView.addView(imageView, imageParams);
            Object text = item.get("text");
            if (text != null) {
                TextView textView = new TextView(getContext());
                textView.setText(text.toString());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                textView.setGravity(Gravity.CENTER);
                Object textColor = item.get("textColor");
                if (textColor instanceof Integer) {
                    textView.setTextColor((Integer) textColor);
                }
                itemView.addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            // The listener captures this cell's index at build time, and onItemViewClick resolves
            // the item from it.
            itemView.setOnClickListener(new ItemViewClickListener(this, i));
            // Weight 1 shares any leftover row width equally among the cells.
            addView(itemView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));
        }
        showImages();
    }

    /** Marks the item at index selected; any other index selects nothing. */
    public void setSelectImageLocation(int index) {
        this.selectedIndex = index;
        showImages();
    }

    void onItemViewClick(View view, int index) {
        setSelectImageLocation(index);
        if (this.itemClickListener != null) {
            Map<String, Object> item = this.adapter.getItem(index);
            Object id = item.get("id");
            Object path = item.get("imageSelAssetFile");
            // Falls back to the item's index when "id" is missing or not an Integer; the path is
            // null when the item names no asset.
            this.itemClickListener.onItemClick(view, id instanceof Integer ? (Integer) id : index,
                    path == null ? null : path.toString());
        }
    }

    private void showImages() {
        if (this.adapter == null) {
            return;
        }
        // The previous selected bitmap is recycled only after every ImageView has its new image,
        // so no view is left holding a recycled bitmap.
        Bitmap oldSelected = this.selectedBitmap;
        this.selectedBitmap = null;
        // The loop is bounded by both counts in case items were added or removed after setAdapter
        // built the children.
        for (int i = 0; i < getChildCount() && i < this.adapter.getCount(); i++) {
            Map<String, Object> item = this.adapter.getItem(i);
            ImageView imageView = (ImageView) ((LinearLayout) getChildAt(i)).getChildAt(0);
            Bitmap image = null;
            if (i == this.selectedIndex) {
                // The asset is decoded again on every repaint, even when the selection has not
                // changed.
                image = loadAsset(item.get("imageSelAssetFile"));
                this.selectedBitmap = image;
            }
            // Uses the item's own image when the asset is missing or cannot be decoded; a null
            // image clears the view.
            if (image == null && item.get("image") instanceof Bitmap) {
                image = (Bitmap) item.get("image");
            }
            imageView.setImageBitmap(image);
        }
        if (oldSelected != null && !oldSelected.isRecycled()) {
            oldSelected.recycle();
        }
    }

    private Bitmap loadAsset(Object path) {
        if (path == null) {
            return null;
        }
        try {
            InputStream in = getContext().getAssets().open(path.toString());
            try {
                // decodeStream returns null for undecodable data, which showImages treats as no
                // asset.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // A failure while opening, reading or closing the asset gives null.
            return null;
        }
    }

    private void recycleSelectedBitmap() {
        if (this.selectedBitmap != null && !this.selectedBitmap.isRecycled()) {
            this.selectedBitmap.recycle();
        }
        this.selectedBitmap = null;
    }
}
