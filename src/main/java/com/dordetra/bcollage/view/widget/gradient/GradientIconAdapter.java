/*
 * List adapter that draws each gradient resource as a rounded square icon. getView inflates a row
 * or reuses one, sets the row frame to a fixed item height, fits the icon to the screen width
 * within that height, and sets a drawable built from the item's GradientDrawable as the icon's
 * background. Each ViewHolder created is kept in holders so that recycle can free bitmaps and drop
 * the item list. After recycle, getCount reports zero.
 */
package com.dordetra.bcollage.view.widget.gradient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.dordetra.bcollage.resource.background.BackgroundGradientRes;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.util.ScreenUtils;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.view.image.BMBorderImageView;
import org.syneno.bcollage.R;

public class GradientIconAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this with the caller's list without copying it, so the clear in
     * recycle empties the caller's list too.
     */
    private List<BMWBRes> items = new ArrayList();
    /**
     * Tracks every holder built by getView, so recycle can reach all inflated rows and not just
     * the visible ones.
     */
    private List<GradientIconAdapter.ViewHolder> holders = new ArrayList();
    /**
     * Row height in pixels: 50dp converted by ScreenUtils.dip2px when the adapter is created.
     */
    int itemHeight;

    public GradientIconAdapter(Context context, List<BMWBRes> items) {
        this.context = context;
        this.items = items;
        this.itemHeight = ScreenUtils.dip2px(context, 50.0F);
    }

    public void recycle() {
        // The null check lets recycle run a second time harmlessly: the list is skipped and
        // holders is already empty.
        if(this.items != null) {
            this.items.clear();
            this.items = null;
        }

        int i;
        for(i = 0; i < this.holders.size(); ++i) {
            GradientIconAdapter.ViewHolder holder = (GradientIconAdapter.ViewHolder)this.holders.get(i);
            // Any bitmap drawable still on the image is first detached from its callback and its
            // bitmap freed, and only then is the image cleared.
            BitmapDrawable drawable = (BitmapDrawable)holder.image.getDrawable();
            if(drawable != null) {
                holder.image.setBackgroundResource(0);
                drawable.setCallback((Drawable.Callback)null);
                Bitmap bitmap = drawable.getBitmap();
                if(bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }

            holder.image.setImageBitmap((Bitmap)null);
            // The isRecycled guards stop a bitmap that was already freed from being recycled
            // again.
            if(holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }

            holder.bitmap = null;
        }

        // After this, a row whose view is reused by getView is not added again; only newly
        // inflated rows enter holders.
        this.holders.clear();
    }

    public int getCount() {
        // Returns 0 once recycle has nulled items, so the list shows no rows.
        return this.items == null?0:this.items.size();
    }

    public BMWBRes getItem(int position) {
        // No null or bounds check here: after recycle, items is null, so callers must check
        // getCount first.
        return (BMWBRes)this.items.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable if the list contents change.
        return (long)position;
    }

    @SuppressLint({"NewApi"})
    public View getView(int position, View convertView, ViewGroup parent) {
        GradientIconAdapter.ViewHolder holder;
        // New rows get a circular, radius-20 border image and are registered in holders. Reused
        // rows get their holder back from the tag, and any old bitmap is freed.
        if(convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.c_view_gradient_icon_item, parent, false);
            holder = new GradientIconAdapter.ViewHolder();
            holder.image = (BMBorderImageView)convertView.findViewById(R.id.img_icon);
            holder.image.setCircleState(true);
            holder.image.setRadius(20);
            holder.frame = convertView.findViewById(R.id.FrameLayout1);
            convertView.setTag(holder);
            this.holders.add(holder);
        } else {
            holder = (GradientIconAdapter.ViewHolder)convertView.getTag();
            holder.image.setImageBitmap((Bitmap)null);
            if(holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }

            holder.bitmap = null;
        }

        BMWBRes res = (BMWBRes)this.items.get(position);
        // Only the frame height is set, to itemHeight; the width keeps whatever the inflated
        // layout declared.
        holder.frame.getLayoutParams().height = this.itemHeight;
        BackgroundGradientRes gradientRes = (BackgroundGradientRes)res;
        if(holder.bitmap != null && !holder.bitmap.isRecycled()) {
            holder.bitmap.recycle();
        }

        // icon size: a sixth of the screen width less 30dp, capped to the item height less 8dp
        int iconWidth = ScreenUtils.dip2px(this.context, ScreenUtils.getScreenWidthDp(this.context) - 30) / 6;
        int iconSize = iconWidth;
        // Worked example at density 2 on a 360dp-wide screen: (360 − 30)dp is 660px, and 660 / 6
        // is 110px. itemHeight of 100px minus 16px gives 84px, so the icon is capped at 84px.
        if(iconWidth > this.itemHeight - ScreenUtils.dip2px(this.context, 8.0F)) {
            iconSize = this.itemHeight - ScreenUtils.dip2px(this.context, 8.0F);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)holder.image.getLayoutParams();
        // Existing params are resized in place, and new ones are created only when the image has
        // none. The cast assumes the image sits in a RelativeLayout.
        if(layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        } else {
            layoutParams.width = iconSize;
            layoutParams.height = iconSize;
        }

        holder.image.setLayoutParams(layoutParams);
        holder.image.setImageBitmap((Bitmap)null);
        GradientDrawable gradient = gradientRes.getGradientDrawable();
        // On a newly inflated row the image has not been laid out yet, so getWidth and getHeight
        // return 0 here.
        gradient.setBounds(0, 0, holder.image.getWidth(), holder.image.getHeight());
        GradientDrawable background = (GradientDrawable)gradient.getConstantState().newDrawable();
        this.recycleDrawable(gradient);
        // The corner radius is in pixels and is set on the drawable built from the constant state,
        // which becomes the icon background.
        background.setCornerRadius(20.0F);
        // setBackground was added in API 16. This branch uses it only above 16 and falls back to
        // setBackgroundDrawable on 16 and below.
        if(Build.VERSION.SDK_INT > 16) {
            holder.image.setBackground(background);
        } else {
            holder.image.setBackgroundDrawable(background);
        }

        holder.image.invalidate();
        return convertView;
    }

    public void recycleDrawable(Drawable drawable) {
        // Only a BitmapDrawable has a bitmap to free; any other drawable type passes through
        // unchanged.
        if(drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            if(bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

    }

    /**
     * Per-row state stored as the row view's tag: the bordered icon, an optional bitmap to free
     * when the row is reused or the adapter is recycled, and the frame whose height is set.
     */
    public final class ViewHolder {
        public BMBorderImageView image;
        public Bitmap bitmap;
        public View frame;
    }
}
