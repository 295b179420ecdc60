package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bramerel.grid.collage.maker.piccollage.R;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;

/**
 * One grid page of the sticker panel: up to 8 stickers of a group, starting at an offset.
 */
public class GridStickerAdapter extends BaseAdapter {

    private final Context context;
    private StickerItemSource source;
    /** Every holder made, so recycle reaches the icons still shown. */
    private final List<CellHolder> holders = new ArrayList<CellHolder>();

    public GridStickerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows the stickers of the group from the offset on. Downloaded (CACHE) groups list their
     * files by name; the others are numbered from their prefix.
     */
    public void setData(StickerItem group, int offset) {
        // The old icons are freed before the new source is built, so a reused grid never keeps
        // bitmaps of the page it showed before.
        recycle();
        source = new StickerItemSource(context);
        // A null group leaves an empty source, so the page shows no cells.
        if (group != null && group.getIconType() == BMWBRes.LocationType.CACHE) {
            source.addIconItems(group, offset);
        } else if (group != null) {
            source.addNamedItems(group, offset);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return source != null ? source.getCount() : 0;
    }

    @Override
    public StickerItem getItem(int position) {
        return source != null ? source.getRes(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View item, ViewGroup parent) {
        CellHolder holder;
        if (item == null) {
            item = LayoutInflater.from(context).inflate(R.layout.ver_stick_grid_item, parent, false);
            holder = new CellHolder();
            holder.image = (ImageView) item.findViewById(R.id.list_item_image);
            item.setTag(holder);
            // Only new holders are listed; a reused cell is already in the list.
            holders.add(holder);
        } else {
            holder = (CellHolder) item.getTag();
            // A reused cell frees its old icon before the new one is bound, so a null icon leaves
            // it blank.
            holder.recycle();
        }
        StickerItem sticker = getItem(position);
        if (sticker != null) {
            // An ONLINE icon gives null here; the background fetch sets it into this same view
            // later.
            holder.image.setImageBitmap(sticker.getIconBitmap(holder.image, null));
        }
        return item;
    }

    /** Frees the icons shown by this page; the cells show nothing until bound again. */
    public void recycle() {
        for (CellHolder holder : holders) {
            holder.recycle();
        }
    }

    private static class CellHolder {
        ImageView image;

        void recycle() {
            // The drawable is taken before clearing, so its bitmap can be recycled once the view
            // no longer draws it.
            Drawable drawable = image.getDrawable();
            image.setImageBitmap(null);
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }
}
