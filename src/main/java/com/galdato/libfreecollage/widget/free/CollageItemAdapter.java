/*
 * Supplies the rows of a horizontal resource list, each showing a resource's icon, optional name
 * and highlight state. A row is inflated once and reused through the holder tagged on its view.
 * Every holder ever created is kept so release can recycle its bitmaps, and the last holder bound
 * to each position is remembered so setSelectPosition can move the highlight without rebinding. In
 * the default mode the selected row gets a theme-colored color filter, in image mode it shows the
 * resource's selected bitmap, and filter resources load their icons through BitmapLoadCallback.
 */
package com.galdato.libfreecollage.widget.free;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdato.libfreecollage.R;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.instafilter.res.FilterRes;
import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;

public class CollageItemAdapter extends org.galmerix.lib.resource.widget.ResListAdapter implements com.galdato.libfreecollage.flag.Flagged {
    /**
     * Package-visible so BitmapLoadCallback can hand it to the filter utility.
     */
    Context context;
    /**
     * Every holder created by getView, in creation order; only release empties it.
     */
    private List<CollageItemViewHolder> holders = new ArrayList<>();
    private BMWBRes[] itemResources;
    private LayoutInflater inflater;
    /**
     * Starts at 0, so the first row is drawn as selected until setSelectPosition moves it.
     */
    private int selectedIndex = 0;
    /**
     * Maps a position to the holder last bound for it; because rows are reused, one holder can sit
     * under several positions and only its latest binding is current.
     */
    private final SparseArray<CollageItemViewHolder> holderByPosition;
    /**
     * When true, getView casts the resource for the selected position to BMWBImageRes, so that
     * resource must be one or the cast throws.
     */
    private final boolean useImageResources;

    static class CollageItemViewHolder {
        public ImageView mainImage;
        public TextView nameText;
        public ImageView selectImage;
        public ImageView selectedImage;

        private CollageItemViewHolder() {
        }

        /**
         * The drawable must be a BitmapDrawable or the cast throws; the view is cleared before the
         * bitmap is recycled, so it no longer references the recycled bitmap.
         */
        private void recycleImage(ImageView iv) {
            if (iv != null) {
                Drawable d = iv.getDrawable();
                iv.setImageBitmap(null);
                if (d != null) {
                    BitmapDrawable bd = (BitmapDrawable) d;
                    bd.setCallback(null);
                    Bitmap bm = bd.getBitmap();
                    if (bm != null && !bm.isRecycled()) {
                        bm.recycle();
                    }
                }
            }
        }

        public void recycle() {
            recycleImage(this.mainImage);
            recycleImage(this.selectedImage);
        }
    }

    public CollageItemAdapter(Context c, BMWBRes[] resources) {
        // Default mode, where selection is shown with a color filter.
        this(c, resources, false);
    }

    @Override
    public void release() {
        // Recycles the bitmaps of every row ever inflated, including rows still attached, so those
        // rows show nothing until they are bound again.
        for (int index = 0; index < this.holders.size(); index++) {
            this.holders.get(index).recycle();
        }
        this.holders.clear();
        this.holderByPosition.clear();
    }

    @Override
    public int getCount() {
        if (this.itemResources != null) {
            return this.itemResources.length;
        }
        return 0;
    }

    @Override
    public BMWBRes getItem(int position) {
        if (this.itemResources != null) {
            return this.itemResources[position];
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollageItemViewHolder holder;
        // First use of a row: inflate it, collect its views into a new holder, tag the view with
        // it and keep the holder for release.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.collage_template_collage_item, parent, false);
            ViewGroup linearLayout = (ViewGroup) convertView.findViewById(R.id.ly_item);
            linearLayout.setLayoutParams(linearLayout.getLayoutParams());
            ImageView mainImage = (ImageView) convertView.findViewById(R.id.img_main);
            ImageView selectedImage = (ImageView) convertView.findViewById(R.id.img_select);
            ImageView selectImg = (ImageView) convertView.findViewById(R.id.img_selected);
            TextView mainTitleText = (TextView) convertView.findViewById(R.id.txt_name);
            CollageItemViewHolder tagHolder = new CollageItemViewHolder();
            tagHolder.mainImage = mainImage;
            tagHolder.selectImage = selectedImage;
            tagHolder.nameText = mainTitleText;
            tagHolder.selectedImage = selectImg;
            convertView.setTag(tagHolder);
            this.holders.add(tagHolder);
            holder = tagHolder;
        } else {
            holder = (CollageItemViewHolder) convertView.getTag();
        }
        if (holder == null) {
            return null;
        }
        if (this.itemResources != null) {
            // The row's previous bitmaps are recycled before the new resource's bitmaps are set.
            holder.recycle();
            BMWBRes res = this.itemResources[position];
            res.setContext(this.context);
            if (res instanceof FilterRes) {
                // Filter icons are loaded asynchronously
                res.getAsyncIconBitmap(new BitmapLoadCallback(this, res, holder));
            } else if (!this.useImageResources) {
                holder.mainImage.setImageBitmap(res.getIconBitmap());
                // With selectedIndex 2, row 2 gets the theme color filter and every other row has
                // its filter cleared, since a reused row may still carry one.
                if (position == this.selectedIndex) {
                    holder.mainImage.setColorFilter(this.context.getResources().getColor(R.color.app_theme_color));
                } else {
                    holder.mainImage.clearColorFilter();
                }
            } else if (position == this.selectedIndex) {
                holder.mainImage.setImageBitmap(((BMWBImageRes) res).getSelectedBitmap());
            } else {
                holder.mainImage.setImageBitmap(res.getIconBitmap());
            }
            if (res.getIsShowText()) {
                holder.nameText.setText(res.getShowText());
                holder.nameText.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setVisibility(View.GONE);
            }
            // This field holds the view with id img_selected and receives the icon as well.
            holder.selectedImage.setImageBitmap(res.getIconBitmap());
        }
        // Recorded even when no resource array is set, so setSelectPosition can still find the
        // holder.
        this.holderByPosition.put(position, holder);
        return convertView;
    }

    @Override
    public void setSelectPosition(int index) {
        // Moving from 0 to 3 clears the filter on the holder stored for 0 and sets it on the one
        // for 3; a position never bound has no holder and is styled on its next getView. The
        // current index is a no-op, and image mode gets the color filter here too.
        if (index != this.selectedIndex) {
            CollageItemViewHolder oldHolder = this.holderByPosition.get(this.selectedIndex);
            if (oldHolder != null) {
                oldHolder.mainImage.clearColorFilter();
            }
            this.selectedIndex = index;
            CollageItemViewHolder newHolder = this.holderByPosition.get(this.selectedIndex);
            if (newHolder != null) {
                newHolder.mainImage.setColorFilter(this.context.getResources().getColor(R.color.app_theme_color));
            }
        }
    }

    public CollageItemAdapter(Context context, BMWBRes[] itemResources, boolean useImageResources) {
        super(context, itemResources);
        this.context = context;
        this.itemResources = itemResources;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.useImageResources = useImageResources;
        this.holderByPosition = new SparseArray<>();
    }
}
