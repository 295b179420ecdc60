/*
 * RecyclerView adapter that shows magazine thumbnails with a selection background and a badge for
 * content not yet downloaded. Asset-based entries decode their thumbnail from app assets. Remote
 * entries load their image with Glide and ask MagResManager whether their content is cached.
 * selectedPosition is written by MagItemClickListener and read on each bind.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrara.squaremaker.mag.res.mag.MagRes;
import com.bramerel.grid.collage.maker.piccollage.R;

import java.io.IOException;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.util.ScreenUtils;

public class MagListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<MagRes> items;
    OnMagSelectListener listener;
    MagResManager resChecker;
    /**
     * -1 means no row is selected.
     */
    int selectedPosition = -1;

    /**
     * A non-static inner class so the constructor can read the adapter's context and listener.
     */
    class MagViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private ImageView statusIcon;
        private View selectionBackground;

        public MagViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.img);
            this.selectionBackground = itemView.findViewById(R.id.selectedBg);
            // Rows are forced to 90 dp square only when a select listener was supplied. Otherwise
            // the inflated layout's size stands.
            if (listener != null) {
                itemView.getLayoutParams().width = ScreenUtils.dip2px(context, 90.0f);
                itemView.getLayoutParams().height = ScreenUtils.dip2px(context, 90.0f);
            }

            this.statusIcon = (ImageView) itemView.findViewById(R.id.statusIcon);
            // One click listener per holder. It reads the adapter position at click time, so
            // recycling needs no rebinding.
            itemView.setOnClickListener(new MagItemClickListener(this, MagListAdapter.this));
        }
    }

    public interface OnMagSelectListener {
        void onMagSelected(MagRes magRes);
    }

    public MagListAdapter(Context context1, OnMagSelectListener listener1) {
        this.context = context1;
        this.listener = listener1;
        this.resChecker = new MagResManager(context1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MagViewHolder(LayoutInflater.from(this.context).inflate(2131493400, parent, false));
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it appear after the next
     * notify.
     */
    public void setItems(List<MagRes> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MagRes res = this.items.get(position);
        // For assets the thumbnail is "thumbnail.post" under resAddr, for example
        // "1/1/thumbnail.post". If it cannot be opened, the recycled holder keeps its previous
        // image and badge state.
        if (res.getResType() == BMWBRes.LocationType.ASSERT) {
            try {
                ((MagViewHolder) holder).thumbnail.setImageBitmap(BitmapFactory.decodeStream(this.context.getResources().getAssets().open(res.getResAddr() + "thumbnail.post")));
                ((MagViewHolder) holder).statusIcon.setVisibility(View.GONE);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (this.selectedPosition == position) {
                ((MagViewHolder) holder).selectionBackground.setBackgroundResource(2131230863);
            } else {
                ((MagViewHolder) holder).selectionBackground.setBackgroundResource(2131230862);
            }
        } else {
            Glide.with(this.context).load(res.getImage()).apply(new RequestOptions().placeholder(2131232021)).into(((MagViewHolder) holder).thumbnail);
            // The badge shows only for remote magazines whose content is not yet cached.
            if (this.resChecker.isMagCached(res)) {
                ((MagViewHolder) holder).statusIcon.setVisibility(View.GONE);
            } else {
                ((MagViewHolder) holder).statusIcon.setVisibility(View.VISIBLE);
                ((MagViewHolder) holder).statusIcon.setImageResource(2131230920);
            }
            if (this.selectedPosition == position) {
                ((MagViewHolder) holder).selectionBackground.setBackgroundResource(2131230863);
            } else {
                ((MagViewHolder) holder).selectionBackground.setBackgroundResource(2131230862);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty, so onBindViewHolder is never called before setItems.
        return this.items == null ? 0 : this.items.size();
    }
}
