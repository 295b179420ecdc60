/*
 * Feeds a horizontal list of background thumbnails. Resources come from a
 * BackgroundResourceProvider, and getView builds or reuses a row and then styles it by kind: image
 * resources show their icon bitmap, colour resources get a ColorDrawable background, and gradient
 * resources get a copy of their gradient, or the separate none icon when named white. Every
 * created holder is kept so clearResources can recycle the bitmaps it holds.
 */
package com.dordetra.bcollage.view.widget.background;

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

import com.dordetra.bcollage.resource.background.BackgroundGradientRes;
import com.dordetra.bcollage.resource.background.ImageBackgroundRes;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.ColorBackgroundRes;
import org.galmerix.lib.util.ScreenUtils;
import org.galmerix.lib.view.image.BMBorderImageView;
import org.syneno.bcollage.R;

public class BackgroundAdapter extends BaseAdapter {

    private List<BMWBRes> resources = new ArrayList<BMWBRes>();

    /**
     * Every holder created by getView, kept so clearResources can release its bitmaps; a reused
     * row is not added again.
     */
    private List<ViewHolder> holders = new ArrayList<BackgroundAdapter.ViewHolder>();

    private Context context;

    /**
     * Sizes in pixels, converted from dp by the constructor and setSizes; iconWidth stays 0 until
     * setSizes is called.
     */
    int iconWidth;
    int iconHeight;
    int extraSpacing;

    public BackgroundAdapter(Context c, int type) {
        context = c;
        iconHeight = ScreenUtils.dip2px(context, 50);

        loadResources(type);
    }

    /**
     * Arguments are in dp, in the order height, width, spacing. A row already inflated keeps its
     * outer size, which is set only on first inflation, but its container and icon sizes are set
     * again on the next getView.
     */
    public void setSizes(int h, int w, int sp) {
        iconHeight = ScreenUtils.dip2px(context, h);
        iconWidth = ScreenUtils.dip2px(context, w);
        extraSpacing = ScreenUtils.dip2px(context, sp);
    }

    @Override
    public int getCount() {
        if (resources == null) {
            return 0;
        }
        return resources.size();
    }

    @Override
    public Object getItem(int position) {
        return resources.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is sized to the icon, given a holder stored as its tag, and recorded in
        // holders.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.c_view_image_bg_icon_item, parent, false);

            ViewGroup.LayoutParams params = convertView.getLayoutParams();
            params.height = iconHeight;
            params.width = iconWidth;

            holder = new ViewHolder();
            holder.icon = (BMBorderImageView) convertView.findViewById(R.id.img_icon);
            holder.noneIcon = (ImageView) convertView.findViewById(R.id.none_icon);
            holder.container = convertView.findViewById(R.id.FrameLayout1);

            holder.textView = (TextView) convertView.findViewById(R.id.img_text);

            convertView.setTag(holder);

            holders.add(holder);
        } else {
            // A reused row first drops its old icon bitmap; the image is cleared before the bitmap
            // is recycled so the view no longer refers to it.
            holder = (ViewHolder) convertView.getTag();
            holder.icon.setImageBitmap(null);
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }
            holder.iconBitmap = null;
        }

        // The none icon starts hidden and is shown again only for the gradient named white below.
        holder.noneIcon.setVisibility(View.GONE);

        BMWBRes res = resources.get(position);

        // Text and its optional background strip are applied only when the resource shows text;
        // the strip is stretched to the icon width.
        if (res.getIsShowText()) {
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(res.getShowText());
            holder.textView.setTextColor(res.getTextColor());
            if (res.isSetTextBgColor()) {
                convertView.findViewById(R.id.img_text_container).getLayoutParams().width = iconWidth;
                convertView.findViewById(R.id.img_text_container).setBackgroundColor(res.getTextBgColor());
            }
        }

        if (res instanceof ImageBackgroundRes) {
            ImageBackgroundRes imgbgRes = (ImageBackgroundRes) res;
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }

            // The container is the icon width plus the spacing, and the icon gets half the spacing
            // as a margin on each side: width 96 px with spacing 16 px gives a 112 px container
            // and 8 px margins, while an odd spacing of 15 px gives 7 px margins.
            holder.container.getLayoutParams().height = (iconHeight);
            holder.container.getLayoutParams().width = (iconWidth + extraSpacing);

            FrameLayout.LayoutParams tmpParams = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
            if (tmpParams == null) {
                tmpParams = new FrameLayout.LayoutParams(iconWidth, iconHeight);
            } else {
                tmpParams.width = iconWidth;
                tmpParams.height = (iconHeight);
            }

            tmpParams.leftMargin = extraSpacing / 2;
            tmpParams.rightMargin = extraSpacing / 2;

            holder.icon.setLayoutParams(tmpParams);

            holder.icon.setScaleType(ImageView.ScaleType.CENTER_CROP);

            holder.iconBitmap = null;


            // The resource's bitmap is stored in the holder, so the holder's later recycle calls
            // act on it when the row is reused or cleared.
            holder.iconBitmap = imgbgRes.getIconBitmap();
            holder.icon.setImageBitmap(holder.iconBitmap);

        } else if (res instanceof ColorBackgroundRes) {

            ColorBackgroundRes cbgRes = (ColorBackgroundRes) res;

            holder.icon.setImageBitmap(null);
            holder.container.getLayoutParams().height = (iconHeight);
            holder.container.getLayoutParams().width = (iconWidth + extraSpacing);

            FrameLayout.LayoutParams tmpParams = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
            if (tmpParams == null) {
                tmpParams = new FrameLayout.LayoutParams(iconWidth, iconHeight);
            } else {
                tmpParams.width = iconWidth;
                tmpParams.height = (iconHeight);
            }

            tmpParams.leftMargin = extraSpacing / 2;
            tmpParams.rightMargin = extraSpacing / 2;
            holder.icon.setLayoutParams(tmpParams);

            holder.icon.setImageBitmap(null);

            // A colour equal to the white resource gets a 1 dp black border; other colours leave
            // the border settings as they were.
            if (context.getResources().getColor(R.color.white) == cbgRes.getColorValue()) {
                holder.icon.setShowBorder(true);
                holder.icon.setBorderColor(context.getResources().getColor(R.color.black));
                holder.icon.setBorderWidth(ScreenUtils.dip2px(context, 1));
            }

            ColorDrawable cd = new ColorDrawable(cbgRes.getColorValue());
            // The bounds use the icon's current size, which is 0 by 0 before the view has been
            // laid out.
            cd.setBounds(0, 0, holder.icon.getWidth(), holder.icon.getHeight());

            // setBackground is used above API 16 and setBackgroundDrawable on 16 and below.
            if (android.os.Build.VERSION.SDK_INT > 16) {
                holder.icon.setBackground(cd);
            } else {
                holder.icon.setBackgroundDrawable(cd);
            }
            holder.icon.invalidate();

            // Colour rows hold no bitmap, so any icon bitmap left from an earlier use is released.
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }
            holder.iconBitmap = null;

        } else if (res instanceof BackgroundGradientRes) {

            BackgroundGradientRes cbgRes = (BackgroundGradientRes) res;

            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }

            holder.container.getLayoutParams().height = (iconHeight);
            holder.container.getLayoutParams().width = (iconWidth + extraSpacing);

            FrameLayout.LayoutParams tmpParams = (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
            if (tmpParams == null) {
                tmpParams = new FrameLayout.LayoutParams(iconWidth, iconHeight);
            } else {
                tmpParams.width = iconWidth;
                tmpParams.height = (iconHeight);
            }

            tmpParams.leftMargin = extraSpacing / 2;
            tmpParams.rightMargin = extraSpacing / 2;
            holder.icon.setLayoutParams(tmpParams);

            // The background is cleared first, so the white gradient, which sets none, shows only
            // the none icon.
            holder.icon.setBackground(null);

            String name = res.getName();

            if ("white".equals(name)) {

                holder.noneIcon.setVisibility(View.VISIBLE);

            } else {
                GradientDrawable md = cbgRes.getGradientDrawable();
                md.setBounds(0, 0, holder.icon.getWidth(), holder.icon.getHeight());

                // Each row receives a separate drawable built from the gradient's shared state
                // rather than the resource's own instance.
                GradientDrawable md2 = (GradientDrawable) md.getConstantState().newDrawable();

                if (android.os.Build.VERSION.SDK_INT > 16) {
                    holder.icon.setBackground(md2);
                } else {
                    holder.icon.setBackgroundDrawable(md2);
                }
            }
        }
        holder.icon.invalidate();

        return convertView;
    }

    /**
     * Replaces the list with the provider's items for the type, and through clearResources also
     * releases the bitmaps of every tracked holder. It does not call notifyDataSetChanged, so an
     * attached list has to be refreshed by the caller.
     */
    public void loadResources(int type) {
        clearResources();

        BackgroundResourceProvider provider = new BackgroundResourceProvider(context, type, null);
        int count = provider.getCount();
        for (int i = 0; i < count; i++) {
            BMWBRes res = provider.getRes(i);
            resources.add(res);
        }
    }

    /**
     * Empties the resource list and, for each holder created so far, detaches and recycles the
     * bitmap behind its image drawable and its stored icon bitmap, then forgets all holders.
     */
    public void clearResources() {
        if(resources != null) {
            resources.clear();
        }
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            // The cast expects the icon's drawable, if there is one, to be a BitmapDrawable.
            BitmapDrawable iconDrawable = (BitmapDrawable) holder.icon.getDrawable();
            if (iconDrawable != null) {
                holder.icon.setBackgroundResource(0);
                iconDrawable.setCallback(null);
                Bitmap bitmap = iconDrawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            holder.icon.setImageBitmap(null);
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }
            holder.iconBitmap = null;
        }

        holders.clear();
    }

    /**
     * The views of one row plus the icon bitmap the row currently owns; stored as the row's tag.
     */
    public final class ViewHolder {
        public BMBorderImageView icon;
        public TextView textView;
        public Bitmap iconBitmap;

        public ImageView noneIcon;

        public View container;
    }
}
