/*
 * Supplies one page of sticker icons to a grid. initialize must run before loadPage or getView,
 * because both use the stored Context. loadPage asks a StickerProvider for the whole category list
 * and appends a ten-item slice of it to items. getView inflates a new cell or reuses an old one,
 * recycles the bitmap the reused cell last showed, and then shows the icon of the sticker at that
 * position. Every holder it creates is remembered, so clear can drop the list and release the
 * bitmaps of all cells at once.
 */
package com.dordetra.bcollage.view.widget.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dordetra.bcollage.view.BorderImageView;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.util.ScreenUtils;
import org.galmerix.lib.resource.BMWBRes;
import org.syneno.bcollage.R;

public class StickerGridAdapter extends BaseAdapter {

    private Context context;

    /**
     * Resources shown in the grid, in load order; getView, getItem and the click listener all
     * index into it by position. After clear it is null, and getCount then reports 0.
     */
    private List<BMWBRes> items = new ArrayList<BMWBRes>();
    /**
     * Stickers per page; loadPage sets it back to 10 before slicing.
     */
    private int pageSize = 10;

    /**
     * Cell height in pixels for image stickers: 65 dp, converted once by initialize.
     */
    int iconSize;

    /**
     * Per-cell state stored as the view's tag: the icon view, the bitmap it shows so that bitmap
     * can be recycled later, and the frame whose height is set.
     */
    public final class StickerGridViewHolder {
        public BorderImageView icon;
        public Bitmap bitmap;
        public View frame;
    }

    /**
     * Every holder getView has ever created, so clear can also reach cells that are no longer on
     * screen.
     */
    private List<StickerGridViewHolder> holders = new ArrayList<StickerGridViewHolder>();

    StickerProvider provider;

    public void initialize(Context context) {
        this.context = context;
        iconSize = ScreenUtils.dpToPx(context, 65);
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public Object getItem(int pos) {
        return this.items.get(pos);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StickerGridViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.c_view_template_icon_item, parent, false);
            holder = new StickerGridViewHolder();
            holder.icon = (BorderImageView) convertView.findViewById(R.id.img_icon);
            holder.frame = convertView.findViewById(R.id.FrameLayout1);
            convertView.setTag(holder);
            holders.add(holder);
        } else {
            holder = (StickerGridViewHolder) convertView.getTag();
            // The image is detached from the view before its bitmap is recycled, so the view never
            // draws a recycled bitmap.
            holder.icon.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }

        BMWBRes stickerRes = this.items.get(position);
        if (stickerRes instanceof StickerImageRes) {
            // Only StickerImageRes entries get the fixed height and an icon; any other resource
            // type leaves the cell's image cleared.
            holder.frame.getLayoutParams().height = iconSize;
            StickerImageRes sticker = (StickerImageRes) stickerRes;

            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
            holder.bitmap = sticker.getIconBitmap();

            holder.icon.setImageBitmap(holder.bitmap);
        }
        holder.icon.invalidate();
        return convertView;
    }

    public void loadPage(int page, int category) {
        if (this.provider == null) {
            this.provider = new StickerProvider(this.context);
        }

        // Each call fetches the category's full list afresh; the slicing below picks out the page.
        StickerResourceList list = provider.createStickerList(-1, category);
        if (list == null)
            return;

        this.pageSize = 10;

        // Example: page 2 of a 25-sticker list runs i from 20 to 24, because the count bound stops
        // the loop before 30; a page past the end adds nothing.
        for (int i = page * pageSize; i < pageSize + page * pageSize && i < list.getCount(); i++) {
            BMWBRes res = list.getRes(i);
            this.items.add(res);

        }
    }

    /**
     * Releases the items and every holder's bitmap; afterwards getCount returns 0.
     */
    public void clear() {

        if (this.items != null) {
            this.items.clear();
            this.items = null;
        }

        for (int i = 0; i < this.holders.size(); i++) {
            StickerGridViewHolder holder = this.holders.get(i);
            holder.icon.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }
        this.holders.clear();
    }
}
