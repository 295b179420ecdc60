/*
 * Feeds the picker's bottom group bar. Each row shows one group item from the manager (icon, name,
 * and NEW and LOCK badges), and the selected row is shaded. Every holder created in getView is
 * remembered, so recycleHolders can free all the icon bitmaps at once. selectPosition does this
 * before asking for a redraw. Counts and items are read straight from the manager on each call, so
 * the bar shows whatever the manager holds when notifyDataSetChanged runs.
 */
package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper;
import photogrid.photoeditor.libsticker.config.prefs.StickerConfigKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴图一级界面：(组名)coolbar中加载items适配数据
 */
public class StickerAdapter extends BaseAdapter {

    private StickerManager2 manager;
    /**
     * Only freshly inflated rows are added here; a reused row keeps its one existing entry, so the
     * list stays at one holder per created view.
     */
    private List<StickerViewHolder> holders;
    private Context context;
    private int selectedPosition = 0;
    VerStickerView stickerView;

    public StickerAdapter(Context context, VerStickerView stickerView, StickerManager2 manager) {
        this.manager = manager;
        holders = new ArrayList<>();
        this.context = context;
        this.stickerView = stickerView;
    }

    public void recycleHolders() {
        for (StickerViewHolder avh : holders) {
            avh.recycle();
        }
        holders.clear();
    }

    /**
     * All icons are freed before the redraw, so every visible row fetches its icon again in
     * getView with the new highlight.
     */
    public void selectPosition(int position) {
        selectedPosition = position;
        recycleHolders();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return manager != null ? manager.getCount() : 0;
    }

    @Override
    public StickerItem getItem(int position) {
        return manager != null ? manager.getRes(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * @param position page index in the ViewPager
     * @return index of the group that contains this page
     */
    public int getGroupOf(int position) {
        return manager.getGroupOfPage(position);
    }

    /**
     * Eight stickers per page (2 × 4): with a start page of 3, page 5 gives (5 − 3) × 8 = 16, the
     * index of that page's first sticker.
     */
    public int computeOffset(StickerItem si, int position) {
        int offset = (position - si.getStartPage()) * 2 * 4;
        return offset;
    }

    public int indexOfName(String name) {
        // Empty or null names return −1 here, because the manager's lookup calls name.equals and
        // would fail on null.
        if (TextUtils.isEmpty(name)) {
            return -1;
        }

        return manager.indexOfName(name);
    }

    @Override
    public View getView(int position, View item, ViewGroup parent) {
        StickerViewHolder holder;
        // A new row is inflated and its child views are cached in a holder kept in the view's tag,
        // so later reuse skips findViewById.
        if (item == null) {
            item = LayoutInflater.from(context).inflate(R.layout.view_ver_stick_item, parent, false);
            holder = new StickerViewHolder();
            holder.icon = (ImageView) item.findViewById(R.id.sticker_coolbar_item_image_view);
            holder.nameText = (TextView) item.findViewById(R.id.sticker_coolbar_item_text_01);
            //右上角显示NEW标志
            holder.newBadge = (ImageView) item.findViewById(R.id.gl_item_notify_new_image_view);
            //右上角显示LOCK标志
            holder.lockBadge = (ImageView) item.findViewById(R.id.gl_item_notify_lock_image_view);
            holder.background = item.findViewById(R.id.sticker_root);

            item.setTag(holder);
            holders.add(holder);
        } else {
            holder = (StickerViewHolder) item.getTag();
            // A reused row still shows the previous group's icon bitmap, so it is recycled before
            // the new one is set.
            holder.recycle();
        }

        if (selectedPosition == position) {
            holder.background.setBackgroundColor(0xfff1f1f1);
        } else {
            holder.background.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        if (manager != null) {
            holder.icon.setImageBitmap(manager.getRes(position).getIconBitmap(holder.icon, holder.newBadge));
            holder.nameText.setText(manager.getRes(position).getName());
        }

        if (manager.getRes(position).isNew()) {
            holder.newBadge.setVisibility(View.VISIBLE);
        } else {
            holder.newBadge.setVisibility(View.GONE);
        }

        if (manager.getRes(position).isLocked()) {
            // The lock badge shows only while nothing is stored under the group name in the lock
            // preferences; any stored value counts as unlocked.
            Object isAvail = PrefsHelper.getValue(context, StickerConfigKeys.LOCK_PREFS_KEY, manager
                    .getRes(position).getName());
            if (isAvail == null) {
                holder.lockBadge.setVisibility(View.VISIBLE);
            } else {
                holder.lockBadge.setVisibility(View.GONE);
            }
        } else {
            holder.lockBadge.setVisibility(View.GONE);
        }

        return item;
    }

    private static class StickerViewHolder {
        public ImageView icon;
        public TextView nameText;
        public View background;
        public ImageView newBadge;
        public ImageView lockBadge;

        /**
         * The ImageView drops the drawable first, so it never draws a recycled bitmap. The
         * drawable must be a BitmapDrawable, because any other type throws ClassCastException at
         * the cast.
         */
        private void recycleImage(ImageView img) {
            if (img != null) {
                Drawable dl = img.getDrawable();
                img.setImageBitmap(null);
                if (dl != null) {
                    BitmapDrawable bd = (BitmapDrawable) dl;
                    bd.setCallback(null);
                    Bitmap bmp = bd.getBitmap();
                    if (bmp != null && !bmp.isRecycled()) {
                        bmp.recycle();
                    }
                }
            }
        }

        /**
         * Only the icon is freed; the badge images come from layout resources and are left alone.
         */
        public void recycle() {
            recycleImage(icon);
        }
    }


}
