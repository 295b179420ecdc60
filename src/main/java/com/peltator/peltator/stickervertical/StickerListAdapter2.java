/*
 * Backs a vertical list of sticker thumbnails. setData builds a fresh CacheStickerAdapter from one
 * StickerEntry, and the list reads its count, items and row images through that provider. getView
 * inflates new rows or reuses old ones, and it keeps every holder it creates in holders.
 * recycleHolders can then free all their bitmaps before the next data set replaces the current
 * one. Until setData is first called the list is empty.
 */
package com.peltator.peltator.stickervertical;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.peltator.peltator.R;
import com.peltator.peltator.stickervertical.callback.ImageSource;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;

/**
 * 竖向贴纸列表适配器
 */
public class StickerListAdapter2 extends BaseAdapter implements ImageSource {

    /**
     * Null until setData runs; getCount, getItem and getView each check for that before using it.
     */
    private CacheStickerAdapter dataProvider;
    private Context context;
    private Handler mainHandler = new Handler();
    /**
     * Every ViewHolder that getView has inflated since the last recycleHolders, so their bitmaps
     * can be freed together.
     */
    private List<ViewHolder> holders;

    public StickerListAdapter2(Context context) {
        this.context = context;
        holders = new ArrayList<>();
    }

    public void setData(StickerEntry entry, int index) {
        // Frees the bitmaps of rows still showing the previous data before the provider is
        // replaced.
        recycleHolders();
        dataProvider = new CacheStickerAdapter(context);
        // A null entry falls to the online branch, so addOnlineItems receives null in that case.
        if (entry != null && entry.getIconType() == BMWBRes.LocationType.CACHE) {
            dataProvider.addCachedItems(entry, index);
        } else {
            dataProvider.addOnlineItems(entry, index);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataProvider != null ? dataProvider.getCount() : 0;
    }

    @Override
    public StickerEntry getItem(int position) {
        return dataProvider != null ? dataProvider.getEntry(position) : null;
    }

    /**
     * Recycles the bitmap of each tracked holder and forgets them all. Rows already on screen
     * still hold their holders as view tags, and getView sets a new bitmap on them when they are
     * next bound.
     */
    public void recycleHolders() {
        for (ViewHolder h : holders) {
            h.recycle();
        }
        holders.clear();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions when the data set changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ver_list_item, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.list_item_image);
            holder.selectImage = (ImageView) convertView.findViewById(R.id.list_item_select_img);
            convertView.setTag(holder);
            // Only newly inflated rows are added, so each holder appears in the list once.
            holders.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A reused row frees its old bitmap before it is given the one for the new position.
            holder.recycle();
        }
        if (dataProvider != null) {
            StickerEntry sticker = dataProvider.getEntry(position);
            // The entry builds the bitmap for this ImageView. With no provider, a reused row keeps
            // the empty image left by recycle.
            holder.image.setImageBitmap(sticker.getIconBitmap(holder.image));
        }
        // The selection marker is hidden on every bind, whether the row is new or reused.
        holder.selectImage.setVisibility(View.INVISIBLE);
        return convertView;
    }

    private static class ViewHolder {
        public ImageView image;
        public ImageView selectImage;

        /**
         * Expects BitmapDrawable content. The view is cleared before the bitmap is recycled, so it
         * never draws a freed bitmap.
         */
        private void recycleImage(ImageView img) {
            if (img != null) {
                Drawable d = img.getDrawable();
                img.setImageBitmap(null);
                if (d != null) {
                    BitmapDrawable bmd = (BitmapDrawable) d;
                    // Detaches the drawable from its view before the bitmap underneath is freed.
                    bmd.setCallback(null);
                    Bitmap bm = bmd.getBitmap();
                    // A bitmap that is already recycled is skipped, so recycling the same bitmap
                    // twice is harmless.
                    if (bm != null && !bm.isRecycled()) {
                        bm.recycle();
                    }
                }
            }
        }

        /**
         * Only the sticker image is freed; selectImage keeps its drawable.
         */
        public void recycle() {
            recycleImage(image);
        }
    }
}
