/*
 * Shows background swatches in a list: the constructor loads the resources for a type code from
 * BackgroundResList into items, and getView binds one resource per row. Each row's image is drawn
 * according to the resource kind: a CacheImageRes shows its icon bitmap cropped to fill, a
 * ColorBackgroundRes becomes a solid colour background, and a GradientResource becomes a copy of
 * its gradient drawable as background. Every holder created is kept in holders so that clear(),
 * which loadItems runs first, can recycle bitmaps still held by rows. itemWidth and spacing stay 0
 * until setSizes is called, so it should run before rows are bound.
 */
package photogrid.photoeditor.libsquare.manager.background;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.util.ScreenUtils;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.ColorBackgroundRes;
import org.syneno.libsquare.R;

import photogrid.photoeditor.libsquare.manager.gradient.GradientResource;
import photogrid.photoeditor.libsquare.view.custome.BorderImageView;

public class BackgroundAdapter extends BaseAdapter {
    private List<BMWBRes> items = new ArrayList<>();


    /**
     * Holds every holder getView has inflated, including rows scrolled off screen, so that clear()
     * can reach and recycle their bitmaps.
     */
    private List<ViewHolder> holders = new ArrayList<>();
    private Context context;
    /**
     * Pixel sizes: itemHeight starts at 50dp from the constructor, while itemWidth and spacing are
     * 0 until setSizes.
     */
    int itemHeight;
    int itemWidth;
    int spacing;

    /**
     * Arguments are dp and come height first, then width; at density 2, setSizes(50, 60, 10) gives
     * 100px high, 120px wide and 20px spacing. Only rows bound afterwards pick up the new values.
     */
    public void setSizes(int mItemHeight, int mItemWidth, int spacing) {
        this.itemHeight = ScreenUtils.dpToPx(context, mItemHeight);
        this.itemWidth = ScreenUtils.dpToPx(context, mItemWidth);
        this.spacing = ScreenUtils.dpToPx(context, spacing);
    }

    public BackgroundAdapter(Context cxt, int type) {
        this.context = cxt;
        itemHeight = ScreenUtils.dpToPx(cxt, 50F);

        // Needs context, which is set first, because BackgroundResList resolves colour resources
        // through it.
        loadItems(type);
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            // Inflating against parent without attaching gives the root view LayoutParams, which
            // the next lines resize. Those params are set only here, not when a view is reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.square_view_image_bg_icon_item, parent, false);

            ViewGroup.LayoutParams lp = convertView.getLayoutParams();
            lp.height = itemHeight;
            lp.width = itemWidth;

            holder = new ViewHolder();
            holder.image = (BorderImageView) convertView.findViewById(R.id.img_icon);
            holder.container = convertView.findViewById(R.id.FrameLayout1);
            holder.text = (TextView) convertView.findViewById(R.id.img_text);
            convertView.setTag(holder);

            // Recorded for clear(). The list only grows until clear() empties it.
            holders.add(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

            // A reused row still holds the previous item's bitmap, so it is detached from the view
            // and recycled before the new item is bound.
            holder.image.setImageBitmap(null);

            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;


        }


        BMWBRes res = items.get(position);
        // The label is shown only when the resource asks for it. Its container gets the item width
        // only when a text background colour is set.
        if (res.getIsShowText()) {
            holder.text.setVisibility(View.VISIBLE);
            holder.text.setText(res.getShowText());
            holder.text.setTextColor(res.getTextColor());
            if (res.isSetTextBgColor()) {
                convertView.findViewById(R.id.img_text_container).getLayoutParams().width = itemWidth;
                convertView.findViewById(R.id.img_text_container).setBackgroundColor(res.getTextBgColor());
            }
        }

        // Each of the three branches sizes the container to itemWidth + spacing and gives the
        // image spacing / 2 on each side. With spacing 21, integer division gives margins of 10,
        // so 1px of the container stays unused.
        if (res instanceof CacheImageRes) {

            CacheImageRes imgRes = (CacheImageRes) res;

            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }

            holder.container.getLayoutParams().height = itemHeight;
            holder.container.getLayoutParams().width = itemWidth + spacing;

            FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
            if (lp1 == null) {
                lp1 = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            } else {
                lp1.width = itemWidth;
                lp1.height = itemHeight;
            }
            lp1.leftMargin = spacing / 2;
            lp1.rightMargin = spacing / 2;


            holder.image.setLayoutParams(lp1);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.bitmap = null;
            // Kept in the holder so the next rebind or clear() can recycle it.
            holder.bitmap = imgRes.getIconBitmap();
            holder.image.setImageBitmap(holder.bitmap);

        } else if (res instanceof ColorBackgroundRes) {
            ColorBackgroundRes colorRes = (ColorBackgroundRes) res;
            holder.image.setImageBitmap(null);
            holder.container.getLayoutParams().height = itemHeight;
            holder.container.getLayoutParams().width = itemWidth + spacing;
            FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
            if (lp1 == null) {
                lp1 = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            } else {
                lp1.width = itemWidth;
                lp1.height = itemHeight;
            }
            lp1.leftMargin = spacing / 2;
            lp1.rightMargin = spacing / 2;
            holder.image.setLayoutParams(lp1);
            holder.image.setImageBitmap(null);

            ColorDrawable colorDraw = new ColorDrawable(colorRes.getColor());
            // These bounds use the view's current size, which is 0 before its first layout. The
            // view resizes its background to its own size when it draws.
            colorDraw.setBounds(0, 0, holder.image.getWidth(), holder.image.getHeight());


            // setBackground needs API 16. Devices at 16 or below take the older
            // setBackgroundDrawable path.
            if (Build.VERSION.SDK_INT > 16) {
                holder.image.setBackground(colorDraw);
            } else {
                holder.image.setBackgroundDrawable(colorDraw);
            }
            holder.image.invalidate();

            // A colour row shows no bitmap, so any bitmap left from an earlier binding is released
            // here.
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        } else if (res instanceof GradientResource) {

            GradientResource reegd = (GradientResource) res;
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.container.getLayoutParams().height = itemHeight;
            holder.container.getLayoutParams().width = itemWidth + spacing;


            FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
            if (lp1 == null) {
                lp1 = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            } else {
                lp1.width = itemWidth;
                lp1.height = itemHeight;
            }
            lp1.leftMargin = spacing / 2;
            lp1.rightMargin = spacing / 2;
            holder.image.setLayoutParams(lp1);
            holder.image.setImageBitmap(null);

            GradientDrawable gdb = reegd.getGradientDrawable();
            // Bounds are set on the resource's own drawable, not on the copy made below.
            gdb.setBounds(0, 0, holder.image.getWidth(), holder.image.getHeight());

            // Use a copy so the resource's own drawable is not shared between views
            GradientDrawable colorDraw = (GradientDrawable) gdb.getConstantState().newDrawable();

            if (Build.VERSION.SDK_INT > 16) {
                holder.image.setBackground(colorDraw);
            } else {
                holder.image.setBackgroundDrawable(colorDraw);
            }

        }
        holder.image.invalidate();


        return convertView;
    }


    /**
     * Replaces the whole list: releases every tracked holder through clear(), then copies
     * resources in index order. It does not notify observers itself.
     */
    public void loadItems(int type) {
        clear();
        BackgroundResList mBackgroundResList = new BackgroundResList(context, type);
        int count = mBackgroundResList.getCount();
        for (int i = 0; i < count; i++) {
            items.add(mBackgroundResList.getRes(i));
        }
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }

        // The BitmapDrawable cast holds because getView sets the image only with setImageBitmap. A
        // null drawable, meaning no bitmap was shown, skips straight to the holder's own bitmap.
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            BitmapDrawable d = (BitmapDrawable) holder.image.getDrawable();
            if (d != null) {
                holder.image.setBackgroundResource(0);
                d.setCallback(null);
                Bitmap bit = d.getBitmap();
                if (bit != null && !bit.isRecycled()) {
                    bit.recycle();
                }
            }

            holder.image.setImageBitmap(null);

            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;

        }
        // Rows still on screen keep their holders through the view tag, but they are no longer
        // tracked, and their bitmaps have been recycled.
        holders.clear();
    }

    /**
     * View references cached through the row's tag, plus the bitmap last shown, so it can be
     * recycled on reuse or clear.
     */
    public final class ViewHolder {
        public TextView text;
        public BorderImageView image;
        public Bitmap bitmap;
        public View container;
    }
}
