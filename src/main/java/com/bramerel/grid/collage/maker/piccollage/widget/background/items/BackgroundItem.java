/*
 * Base type for a background choice. It carries a display name, a selected flag and a numeric id,
 * and leaves loading its icon and full image into a view to subclasses.
 */
package com.bramerel.grid.collage.maker.piccollage.widget.background.items;

import android.graphics.Bitmap;
import android.view.View;

public abstract class BackgroundItem {
    private String name;
    private boolean selected = false;
    /**
     * -1 means no id yet; BackgroundCatalog.assignId replaces only that value.
     */
    private int index = -1;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Loads this item's icon into the given view.
     */
    public abstract void loadIcon(View view, int width, int height, Bitmap originalBitmap);

    /**
     * Loads this item's background image into the given view.
     */
    public abstract void loadImage(View view, int width, int height, Bitmap originalBitmap);


}
