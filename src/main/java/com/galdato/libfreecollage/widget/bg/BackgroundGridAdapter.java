/*
 * Supplies the cells of a background picker grid from one page of presets. loadItems asks a
 * BackgroundProvider for the preset source and appends up to pageSize of its resources to items.
 * getView then binds each resource by its runtime type: a decoded icon for CacheImageRes, a solid
 * color swatch for ColorBackgroundRes, or a generated gradient swatch for GradientImageRes. Every
 * holder created is kept in holders, so clear() can later release the bitmaps the cells own.
 */
package com.galdato.libfreecollage.widget.bg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.galdato.libfreecollage.R;
import com.galdato.libfreecollage.common.CollageComponent;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.ColorBackgroundRes;
import org.galmerix.lib.view.image.BMBorderImageView;

public class BackgroundGridAdapter extends BaseAdapter implements CollageComponent {

    private Context context;

    /**
     * Position in getView and getItem indexes straight into this list. clear() sets it to null.
     */
    private List<BMWBRes> items = new ArrayList<BMWBRes>();
    private int pageSize = 12;
    /**
     * Every ViewHolder ever inflated, so clear() can recycle bitmaps even of cells no longer on
     * screen.
     */
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();
    BackgroundProvider provider;
    /**
     * Cell frame height in pixels, derived from 60 dp in setContext. It also caps the swatch size.
     */
    int iconSize;

    /**
     * Must be called before loadItems and getView, which both rely on the context and iconSize.
     */
    public void setContext(Context context) {
        this.context = context;
        this.iconSize = org.galmerix.lib.util.ScreenUtils.dpToPx(context, 60);
    }


    /**
     * Handles the null left by clear(), so a grid still attached after clearing shows no cells.
     */
    public int getCount() {
        if (items == null)
            return 0;
        return items.size();
    }


    public Object getItem(int pos) {


        return items.get(pos);
    }


    public long getItemId(int pos) {
        return pos;
    }

    @SuppressLint("NewApi")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.view_template_icon_item, parent, false);
            holder = new ViewHolder();
            holder.iconView = (org.galmerix.lib.view.image.BMBorderImageView) convertView.findViewById(R.id.img_icon);
            holder.frame = convertView.findViewById(R.id.FrameLayout1);

            convertView.setTag(holder);
            holders.add(holder);

        } else {
            // A recycled cell still holds the previous item's bitmap. It is detached from the view
            // before recycling, so the view never draws a recycled bitmap.
            holder = (ViewHolder) convertView.getTag();

            holder.iconView.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled())
                holder.bitmap.recycle();
            holder.bitmap = null;
        }
        final BMWBRes res = items.get(position);

        // Each branch sets the frame to iconSize; only the color and gradient branches also resize
        // the image view to a square swatch.
        if (res instanceof CacheImageRes) {
            holder.frame.getLayoutParams().height = iconSize;

            CacheImageRes ires = (CacheImageRes) res;

            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
            // The decoded icon is now owned by the holder and is recycled when the cell is rebound
            // or the adapter is cleared. A null icon leaves the view empty.
            holder.bitmap = ires.getIconBitmap();
            holder.iconView.setImageBitmap(holder.bitmap);

        } else if (res instanceof ColorBackgroundRes) {
            holder.frame.getLayoutParams().height = iconSize;


            ColorBackgroundRes cres = (ColorBackgroundRes) res;


            holder.iconView.setImageBitmap(null);

            holder.iconView.setBackgroundColor(cres.getColor());


            // The swatch side is one sixth of the screen width less 30 dp, matching the fragment's
            // six columns, capped at iconSize minus 8 dp. For example, if the conversion gives 660
            // px, iconSize is 120 px and 8 dp is 16 px, then 660/6 = 110 exceeds 104, so 104 is
            // used.
            int viewWidth = org.galmerix.lib.util.ScreenUtils.dpToPx(context, org.galmerix.lib.util.ScreenUtils.getScreenWidthDp(context) - 30) / 6;

            if (viewWidth > iconSize - org.galmerix.lib.util.ScreenUtils.dpToPx(context, 8))
                viewWidth = iconSize - org.galmerix.lib.util.ScreenUtils.dpToPx(context, 8);
            // Existing params are reused when present, which keeps other FrameLayout settings on
            // the view.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.iconView.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(viewWidth,
                        viewWidth);

            } else {
                params.width = viewWidth;
                params.height = viewWidth;
            }
            holder.iconView.setLayoutParams(params);
            holder.iconView.invalidate();

            if (holder.bitmap != null && !holder.bitmap.isRecycled())
                holder.bitmap.recycle();
            holder.bitmap = null;

        } else if (res instanceof GradientImageRes) {
            holder.frame.getLayoutParams().height = iconSize;

            GradientImageRes cres = (GradientImageRes) res;
            if (holder.bitmap != null && !holder.bitmap.isRecycled())
                holder.bitmap.recycle();

            int viewWidth = org.galmerix.lib.util.ScreenUtils.dpToPx(context, org.galmerix.lib.util.ScreenUtils.getScreenWidthDp(context) - 30) / 6;

            if (viewWidth > iconSize - org.galmerix.lib.util.ScreenUtils.dpToPx(context, 8))
                viewWidth = iconSize - org.galmerix.lib.util.ScreenUtils.dpToPx(context, 8);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.iconView.getLayoutParams();
            if (params == null) {
                params = new FrameLayout.LayoutParams(viewWidth,
                        viewWidth);

            } else {
                params.width = viewWidth;
                params.height = viewWidth;
            }
            holder.iconView.setLayoutParams(params);

            // The gradient is drawn as the view background, so the image bitmap is cleared to keep
            // it from covering the gradient.
            holder.iconView.setImageBitmap(null);
            Drawable drawable = cres.createDrawable();
            drawable.setBounds(0, 0, holder.iconView.getWidth(), holder.iconView.getHeight());
            // setBackground is used on SDK 17 and above, and setBackgroundDrawable on older
            // versions.
            if (Build.VERSION.SDK_INT > 16) {
                holder.iconView.setBackground(drawable);
            } else
                holder.iconView.setBackgroundDrawable(drawable);

        }


        holder.iconView.invalidate();

        return convertView;
    }

    /**
     * Per-cell references stored as the convertView tag. Of its fields, only the bitmap's lifetime
     * is managed by the adapter.
     */
    public final class ViewHolder {
        public BMBorderImageView iconView;
        public Bitmap bitmap;
        public View frame;
    }

    /**
     * Appends page category of the source chosen by sourceId, with pageSize items per page,
     * stopping at the source's end. For category 2 and a 30-item source, indexes 24 to 29 are
     * added, which is six items. Repeated calls add to what is already in the list.
     */
    public void loadItems(int category, int sourceId) {
        if (provider == null)
            provider = new BackgroundProvider(context);


        // The provider ignores the -1 and builds the source from sourceId.
        BgPresetSource source = provider.loadSource(-1, sourceId);
        if (source == null)
            return;


        pageSize = 12;

        // loads the page with index "category", pageSize items per page
        for (int j = category * pageSize; j < pageSize + category * pageSize; j++) {
            if (j >= source.getCount())
                break;
            BMWBRes item = source.getRes(j);
            items.add(item);
        }
    }

    /**
     * Releases every bitmap the cells hold and drops the item list, after which the grid reports
     * zero cells.
     */
    public void clear() {
        if (items != null) {
            items.clear();
            items = null;
        }
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder viewHolder = holders.get(i);
            // The bitmap is detached from the view before it is recycled, so no later draw touches
            // it.
            viewHolder.iconView.setImageBitmap(null);
            if (viewHolder.bitmap != null && !viewHolder.bitmap.isRecycled())
                viewHolder.bitmap.recycle();
            viewHolder.bitmap = null;
        }
        holders.clear();

    }


}
