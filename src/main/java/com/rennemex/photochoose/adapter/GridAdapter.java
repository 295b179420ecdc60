/*
 * Backs a GridView with one folder's items, drawing each as a StarPhotoItemView. setItems,
 * setItemSize and bindGridView configure the adapter, and getView applies them on every bind. When
 * a grid is bound, each cell's image view is tagged by photo path and the cell is given the grid.
 * The cell gets the item along with the size and load limit, and a badge shows the item's count
 * from the shared UsageCounter. Every cell created is also kept in itemViews, so clear can recycle
 * their bitmaps before emptying the data and notifying.
 */
package com.rennemex.photochoose.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.rennemex.loader.UsageCounter;
import com.rennemex.photochoose.item.StarImageMediaItem;
import com.rennemex.photochoose.view.StarPhotoItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of one folder in the tabbed picker; each cell shows how often its photo has been
 * picked.
 */
public class GridAdapter extends BaseAdapter {

    private final Context context;
    private final int mediaType;
    /**
     * Never null: setItems turns null into an empty list, so getCount is 0 instead of throwing.
     */
    private List<StarImageMediaItem> items = new ArrayList<StarImageMediaItem>();
    /**
     * Every cell this adapter has created, so clear can free their bitmaps.
     */
    private final List<StarPhotoItemView> itemViews = new ArrayList<StarPhotoItemView>();
    private GridView gridView;
    private int itemWidth;
    private int loadLimit;

    public GridAdapter(Context context, int mediaType) {
        this.context = context;
        this.mediaType = mediaType;
    }

    public void setItems(List<StarImageMediaItem> items) {
        // Does not notify, so a grid already on screen shows the new list only after
        // notifyDataSetChanged.
        this.items = items == null ? new ArrayList<StarImageMediaItem>() : items;
    }

    /**
     * Cells are itemWidth square; loadLimit is how many thumbnail loads may wait.
     */
    public void setItemSize(int itemWidth, int loadLimit) {
        this.itemWidth = itemWidth;
        this.loadLimit = loadLimit;
    }

    /**
     * The grid whose cells the thumbnail callbacks look up by tag.
     */
    public void bindGridView(GridView gridView) {
        this.gridView = gridView;
    }

    /**
     * Empties the grid and lets go of the cells' bitmaps.
     */
    public void clear() {
        for (StarPhotoItemView view : itemViews) {
            // The bitmaps are freed before the data change makes the grid rebind its cells.
            view.recycleBitmap();
        }
        // A new list rather than clearing the old one, which may be the caller's own from
        // setItems.
        items = new ArrayList<StarImageMediaItem>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StarImageMediaItem item = items.get(position);
        // The cast holds because this adapter hands out only StarPhotoItemView cells.
        StarPhotoItemView view = (StarPhotoItemView) convertView;
        if (view == null) {
            view = new StarPhotoItemView(context);
            // Only new views are added, so each cell is listed once however often it is reused.
            itemViews.add(view);
        }
        if (gridView != null) {
            // The tag is rewritten on every bind, for example GridViewImageView/sdcard/DCIM/a.jpg,
            // so a reused cell is found under its new photo's path, not its old one.
            view.findViewById(R.id.photoitem_imgView).setTag("GridViewImageView" + item.getPath());
            view.setGridView(gridView);
        }
        // Both values are 0 until setItemSize is called.
        view.setDataItem(item, itemWidth, loadLimit);
        // The count is read fresh on each bind, so a redrawn cell shows the latest number, and a
        // count of 0 hides the badge.
        int count = UsageCounter.getInstance().getCount(item.getId());
        view.setMultiSelectViewVisable(count > 0, count);
        return view;
    }
}
