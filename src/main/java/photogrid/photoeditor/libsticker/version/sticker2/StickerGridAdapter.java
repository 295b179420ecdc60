/*
 * Adapter for one grid of sticker icons. Item count and icons come from a ModeStickerList fetched
 * from StickerModeManager for the current mode, or for one sticker set. The separate StickerData
 * list, filled by the filter methods, decides only which positions show the selection marker.
 * Every inflated view holder is tracked so its bitmap can be recycled when the grid is refiltered
 * or its page destroyed.
 */
package photogrid.photoeditor.libsticker.version.sticker2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.syneno.libsticker.R;
import photogrid.photoeditor.libsticker.version.sticker.StickerData;

public class StickerGridAdapter extends BaseAdapter {

    private Context context;
    private List<StickerData> stickers;
    private List<StickerViewHolder> holders;
    private Handler handler = new Handler();
    private StickerModeManager.StickerMode mode = StickerModeManager.StickerMode.STICKER1;
    private String selectedName;
    private ModeStickerList items;

    public StickerGridAdapter(Context context) {
        this.context = context;
        holders = new ArrayList<StickerViewHolder>();
        stickers = new ArrayList<StickerData>();
        // Starts in STICKER1 mode until setMode or showStickerSet replaces the list.
        items = StickerModeManager.getStickerList(this.context, mode);
    }

    public StickerGridAdapter(Context context, String modeName, StickerItem sticker) {
        this.context = context;
        holders = new ArrayList<StickerViewHolder>();
        stickers = new ArrayList<StickerData>();
        items = StickerModeManager.getStickerSetList(this.context, StickerModeManager.parseMode(modeName), sticker);
    }

    public void setMode(StickerModeManager.StickerMode mode) {
        this.mode = mode;
        items = StickerModeManager.getStickerList(this.context, mode);
    }


    @Override
    public int getCount() {
        if (this.items != null) {
            return this.items.getCount();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns no object, so click handlers must work from the position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StickerViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.st_list_item, parent, false);
            holder = new StickerViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.list_item_image);
            holder.selectView = (ImageView) convertView.findViewById(R.id.list_item_select_img);
            convertView.setTag(holder);
            // Holders are recorded only when a view is inflated, which lets recycleHolders reach
            // every holder this adapter created.
            holders.add(holder);
        } else {
            holder = (StickerViewHolder) convertView.getTag();
            // Frees the bitmap of the reused row before binding the new position.
            holder.recycle();
        }

        if (this.items != null) {
            // loadIcon also receives the view, so the image may be replaced later. The returned
            // bitmap is shown at once.
            Bitmap bitmap = items.getRes(position).loadIcon(holder.imageView);
            holder.imageView.setImageBitmap(bitmap);
        }

        if (isSelected(position)) {
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            holder.selectView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * selectedName is the set's name. isSelected compares it with category in ONLINE mode. No
     * notifyDataSetChanged call is made here.
     */
    public void showStickerSet(StickerModeManager.StickerMode mode, StickerItem sticker) {
        String name = sticker.getName();
        this.mode = mode;
        this.selectedName = name;
        this.items = StickerModeManager.getStickerSetList(this.context, this.mode, sticker);
    }

    private static class StickerViewHolder {

        public ImageView imageView;
        public ImageView selectView;

        private void recycleImage(ImageView imageView) {
            if (imageView != null) {
                Drawable btd = imageView.getDrawable();
                // The view is cleared before the bitmap is recycled, so it never draws a recycled
                // bitmap.
                imageView.setImageBitmap(null);
                if (btd != null) {
                    // Assumes the drawable is a BitmapDrawable; any other drawable type throws
                    // ClassCastException here.
                    BitmapDrawable bd = (BitmapDrawable) btd;
                    bd.setCallback(null);
                    Bitmap bmp = bd.getBitmap();
                    if (bmp != null && !bmp.isRecycled()) {
                        bmp.recycle();
                    }
                }
            }
        }

        public void recycle() {
            recycleImage(imageView);
        }
    }

    public void recycleHolders() {
        for (StickerViewHolder holder : holders) {
            holder.recycle();
        }
        // After clearing, holders of views still on screen are no longer tracked. Only newly
        // inflated holders will be recycled later.
        holders.clear();
    }

    public void filterByModeCategory(List<StickerData> sets, StickerModeManager.StickerMode mode, String newCategory) {
        // Recycles every tracked bitmap before notifyDataSetChanged makes the grid rebind and
        // reload icons.
        recycleHolders();
        stickers.clear();

        for (StickerData set : sets) {
            // Matches by string content, so equal category names pass.
            if (TextUtils.equals(set.category, newCategory)) {
                stickers.add(set);
            }
        }

        notifyDataSetChanged();
    }


    /**
     * Same filtering as filterByModeCategory: it keeps the sets whose category equals newCategory.
     */
    public void filterByCategory(List<StickerData> sets, String newCategory) {
        recycleHolders();
        stickers.clear();

        for (StickerData set : sets) {
            if (TextUtils.equals(set.category, newCategory)) {
                stickers.add(set);
            }
        }


        notifyDataSetChanged();
    }

    /**
     * In ONLINE mode a position counts as selected only when its category equals
     * selectedName.
     */
    private boolean isSelected(int position) {
        // Outside ONLINE mode, a position match alone counts. The scan is linear over stickers for
        // each getView call.
        boolean isSelected = false;

        for (StickerData sticker : stickers) {
            if (mode == StickerModeManager.StickerMode.ONLINE) {
                if (sticker.position == position) {
                    if (TextUtils.equals(sticker.category, selectedName)) {
                        isSelected = true;
                        break;
                    }
                }
            } else {
                if (sticker.position == position) {
                    isSelected = true;
                    break;
                }
            }

        }

        return isSelected;
    }


}
