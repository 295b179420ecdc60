/*
 * Adapter for the horizontal strip of curve presets. Each row shows the item's title and, for
 * CurveResource items, a preview made by filtering one shared scaled bitmap. Previews arrive
 * through ThumbnailLoadCallback, which drops a result meant for a row that has since been rebound.
 * selectedPosition marks the highlighted row; ItemClickListener updates it and notifies the select
 * listener.
 */
package com.bramerel.grid.collage.maker.piccollage.square.curve;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.galmerix.lib.bitmap.BitmapUtil;
import org.galmerix.lib.resource.BMWBRes;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.listener.ErrorListener;

public class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.ItemViewHolder> implements
        ErrorListener {

    /**
     * The list is kept as passed, and positions into it are the ones reported to
     * OnItemSelectListener.
     */
    List<BMWBRes> items;

    OnItemSelectListener listener;
    /**
     * Starts at 0, so the first preset is highlighted before any tap. This is separate from
     * CurveAdjustBar.selectedIndex, which starts at -1.
     */
    int selectedPosition = 0;
    private Bitmap thumbnailBitmap;
    private Context context;

    public ResourceAdapter(Context context, List<BMWBRes> items,
                           Bitmap targetBitmap) {
        this.context = context;
        this.items = items;
        // One bitmap from scaleBitmap, made once with the size argument 160, is the input for
        // every row's preview.
        this.thumbnailBitmap = BitmapUtil.scaleBitmap(targetBitmap, 160);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int arg1) {
        holder.bind(items, arg1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int arg1) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(
                R.layout.curve_thumbnail_item, parent, false));
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position, BMWBRes dataItem);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView titleView;
        View selectedIndicator;

        public ItemViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            titleView = (TextView) itemView.findViewById(R.id.title);
            selectedIndicator = itemView.findViewById(R.id.selected_indicator);
            titleView.setBackgroundResource(R.drawable.gpuimage_name_background);
            // The listener reads the holder's position when tapped, so it stays right as rows are
            // recycled and bound to other items.
            itemView.setOnClickListener(new ItemClickListener(this, ResourceAdapter.this));
        }

        public void bind(List<BMWBRes> list, int position) {
            final BMWBRes item = list.get(position);
            titleView.setText(item.getShowText());
            // The thumbnail stays hidden until its preview arrives, so a recycled row does not
            // show the previous item's image in the meantime. Items that are not CurveResource
            // keep it hidden.
            thumbnail.setVisibility(View.INVISIBLE);
            if (item instanceof CurveResource) {
                CurveResource curveResource = (CurveResource) item;
                // When the resource already holds a cached result, the callback runs during this
                // call and the thumbnail shows at once.
                curveResource.applyToBitmap(thumbnailBitmap, new ThumbnailLoadCallback(this));
            }
            if (position == selectedPosition) {
                selectedIndicator.setVisibility(View.VISIBLE);
            } else {
                selectedIndicator.setVisibility(View.GONE);
            }
        }
    }
}
