/*
 * Backs a list widget with an array of BMWBRes items, inflating one row per item with an icon, an
 * optional caption and a selection marker. Each inflated row keeps its views in an ItemHolder
 * stored as the view tag and added to a holders list. Before a row is rebound, or when
 * recycleHolders is called, the holder recycles the bitmaps in its main and selected images.
 * setSelectedPosition changes which row shows the marker and invalidates the data set so the rows
 * are rebuilt.
 */
package com.galdato.libfreecollage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdato.libfreecollage.R;
import com.galdato.libfreecollage.contracts.Recyclable;
import com.galdato.libfreecollage.markers.ItemSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.galmerix.lib.util.ScreenUtils;
import org.galmerix.lib.resource.BMWBRes;

public class CollageItemAdapter extends BaseAdapter implements Recyclable, ItemSource {


    private BMWBRes[] items;
    private LayoutInflater inflater;
    private List<ItemHolder> holders = new ArrayList<ItemHolder>();
    private Context context;
    /**
     * Row height in pixels, never less than ScreenUtils.dpToPx(context, 100).
     */
    private int itemHeight;
    private int selectedPosition = 0;

    public CollageItemAdapter(Context c, BMWBRes[] items, int height) {
        this.context = c;
        this.itemHeight = height;
        this.items = items;
        // For example, a height of 80 when dpToPx returns 200 is raised to 200.
        if (this.itemHeight < ScreenUtils.dpToPx(c, 100.0f)) {
            this.itemHeight = ScreenUtils.dpToPx(c, 100.0f);
        }
        this.inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * notifyDataSetInvalidated makes the list rebuild its rows, so the marker moves to the new
     * position.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return items != null ? items.length : 0;
    }

    @Override
    public Object getItem(int i) {
        return items != null ? items[i] : null;
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    /**
     * Marker view of the row last bound at selectedPosition.
     */
    ImageView selectedView;
    /**
     * Maps each position to the row view last returned for it; a reused row view can be stored
     * under several positions.
     */
    HashMap<Integer, View> viewCache = new HashMap<Integer, View>();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        // Only a newly inflated row gets the height applied and a new holder; a reused row keeps
        // both from when it was inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.collage_template_collage_item, parent, false);
            ViewGroup item = (ViewGroup) convertView.findViewById(R.id.ly_item);
            ViewGroup.LayoutParams params = item.getLayoutParams();
            params.height = itemHeight;
            item.setLayoutParams(params);
            ImageView mainImage = (ImageView) convertView.findViewById(R.id.img_main);
            ImageView selectImage = (ImageView) convertView.findViewById(R.id.img_select);
            ImageView selectedImage = (ImageView) convertView.findViewById(R.id.img_selected);
            TextView nameText = (TextView) convertView.findViewById(R.id.txt_name);
            holder = new ItemHolder();
            holder.mainImage = mainImage;
            holder.selectImage = selectImage;
            holder.nameText = nameText;
            holder.selectedImage = selectedImage;
            convertView.setTag(holder);
            // Every holder is kept here so recycleHolders can free their bitmaps later.
            holders.add(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        if (holder == null) {
            return null;
        }
        if (items != null) {
            // Recycles the bitmaps the reused row showed for its previous item before new ones are
            // set.
            holder.recycleAll();
            BMWBRes res = items[position];
            res.setContext(context);
            holder.mainImage.setImageBitmap(res.getIconBitmap());
            if (((BMWBRes) res).getIsShowText()) {
                holder.nameText.setText(((BMWBRes) res).getShowText());
                holder.nameText.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setVisibility(View.INVISIBLE);
            }
            // The main and selected images each get the result of a separate getIconBitmap call.
            holder.selectedImage.setImageBitmap(res.getIconBitmap());
            // Only the row at selectedPosition shows its marker; the others hide it while keeping
            // its space.
            if (position == selectedPosition) {
                holder.selectImage.setVisibility(View.VISIBLE);
                selectedView = holder.selectImage;
            } else {
                holder.selectImage.setVisibility(View.INVISIBLE);
            }
        }
        viewCache.put(position, convertView);
        return convertView;
    }

    /**
     * Frees the bitmaps of every holder created so far and empties the list.
     */
    public void recycleHolders() {
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).recycleAll();
        }
        holders.clear();
    }

    private static class ItemHolder {
        public ImageView mainImage;
        public ImageView selectImage;
        public ImageView selectedImage;
        public TextView nameText;
        
        /**
         * Clears the image first, then recycles the old bitmap; the drawable is cast to
         * BitmapDrawable, so a view showing any other drawable type throws ClassCastException
         * here.
         */
        private void recycleImage(ImageView iv) {
            if (iv != null) {
                Drawable d = iv.getDrawable();
                iv.setImageBitmap(null);
                if (d != null) {
                    BitmapDrawable bd = (BitmapDrawable) d;
                    bd.setCallback(null);
                    Bitmap b = bd.getBitmap();
                    if (b != null && !b.isRecycled()) {
                        b.recycle();
                    }
                }
            }
        }

        /**
         * Only the main and selected images are recycled; the select marker and text are left as
         * they are.
         */
        public void recycleAll() {
            recycleImage(mainImage);
            recycleImage(selectedImage);
        }

    }

}
