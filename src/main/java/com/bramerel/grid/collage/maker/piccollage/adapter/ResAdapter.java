/*
 * Fills a grid of square theme cells from a list of MagRes entries. Entries stored in assets show
 * a thumbnail decoded from the asset folder and never show a lock. Other entries load their image
 * by URL through Glide and show a lock until MagResManager reports them cached. ThemeClickListener
 * reads this adapter's fields directly, and each view holder gets one such listener when it is
 * created. The Context must be an Activity, because the constructor reads the launching intent
 * from it.
 */
package com.bramerel.grid.collage.maker.piccollage.adapter;

import android.app.Activity;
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
import com.bramerel.grid.collage.maker.piccollage.activity.mag.MagResManager;
import com.bramerel.grid.collage.maker.piccollage.contracts.ItemMarker;

import java.io.IOException;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.util.ScreenUtils;

public class ResAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMarker {
    Context context;
    /**
     * Copied from the launching intent's "theme_activity" extra and false when the extra is
     * absent; it switches ThemeClickListener between returning a result and starting a new screen.
     */
    boolean fromThemeActivity;
    MagResManager unlockChecker;
    List<MagRes> resList;

    public ResAdapter(Context context) {
        this.context = context;
        unlockChecker = new MagResManager(context);
        fromThemeActivity = ((Activity) this.context).getIntent().getBooleanExtra("theme_activity", false);
    }

    public void setResList(List<MagRes> resList) {
        this.resList = resList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MagRes res = resList.get(position);
        // Asset entries are bundled with the app, so their lock icon is always hidden.
        if (res.getResType() == BMWBRes.LocationType.ASSERT) {
            // The thumbnail file is the resource address with "thumbnail.post" appended; a read
            // failure only prints the stack trace.
            try {
                ((ResViewHolder) holder).thumbnail.setImageBitmap(BitmapFactory.decodeStream(context.getResources().getAssets().open(res.getResAddr() + "thumbnail.post")));
            } catch (IOException e) {
                e.printStackTrace();
            }
            ((ResViewHolder) holder).lockIcon.setVisibility(View.GONE);
        } else {
            String url = res.getImage();
            Glide.with(context).load(url).apply(new RequestOptions().placeholder(R.drawable.public_image)).into(((ResViewHolder) holder).thumbnail);
            // Lock state is checked again on every bind, so a cell shows a download that finished
            // since it was last drawn.
            if (unlockChecker.isMagCached(res)) {
                ((ResViewHolder) holder).lockIcon.setVisibility(View.GONE);
            } else {
                ((ResViewHolder) holder).lockIcon.setVisibility(View.VISIBLE);
                ((ResViewHolder) holder).lockIcon.setImageResource(R.drawable.lock);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty instead of failing.
        return resList == null ? 0 : resList.size();
    }

    class ResViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private ImageView lockIcon;

        public ResViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            lockIcon = (ImageView) view.findViewById(R.id.lockIcon);
            // Both sides are half the screen width, so each cell is square; on a 1080 px wide
            // screen that is 540 by 540.
            view.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth(context) / 2.0F);
            view.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth(context) / 2.0F);
            // The listener looks up its position when tapped, not when created, so a recycled
            // holder does not point at an old item.
            view.setOnClickListener(new ThemeClickListener(this, ResAdapter.this));
        }
    }
}
