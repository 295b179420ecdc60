/*
 * Custom RelativeLayout that shows one home-screen group: a title, an icon and a two-column grid
 * of that group's items. setDataSourceGroup fills the header and gets the group's items from
 * HomeGroupManager, which HomeMaterialAdapter then renders. setListener sends cell taps through
 * HomeItemClickListener and wires the separate "more" view. Each cell shows a Glide-loaded cover,
 * and its badge background depends on whether the item's sticker group is already downloaded. Cell
 * size comes from params passed to setItemLayoutParams or, failing that, from a half-screen-width
 * square computed when each holder is created.
 */
package com.bramerel.grid.collage.maker.piccollage.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.callback2.ProgressCallback;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.home.HomeGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.home.HomeItem;
import com.bramerel.grid.collage.maker.piccollage.res.material.manager.home.HomeGroupManager;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerGroupCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerManager2;
import com.bramerel.grid.collage.maker.piccollage.utils.display.ScreenUtils;

import java.util.List;

public class HomeMaterial extends RelativeLayout implements ProgressCallback {
    private Context context;
    private TextView titleView;
    private ImageView iconView;
    private View moreView;

    private RecyclerView recyclerView;
    private HomeMaterialAdapter adapter;

    public HomeMaterial(Context context) {
        this(context, null);
    }

    public HomeMaterial(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMaterial(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // inflate attaches the layout as children of this view, so initViews can find them with
        // findViewById right after.
        inflate(getContext(), R.layout.layout_home_new_item, this);
        initViews();
    }

    private void initViews() {
        titleView = (TextView) this.findViewById(R.id.group_title);
        iconView = (ImageView) this.findViewById(R.id.group_icon);
        moreView = this.findViewById(R.id.more);

        recyclerView = (RecyclerView) this.findViewById(R.id.home_recycler_view);
        // Two spans give two cells per row; this manager also turns off vertical scrolling of the
        // grid.
        HomeGridLayoutManager layoutManager = new HomeGridLayoutManager(this, getContext(), 2, GridLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeMaterialAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the group's English title and loads its icon asynchronously. It then replaces the
     * whole item list, which makes the adapter rebind every cell.
     */
    public void setDataSourceGroup(HomeGroup group) {
        titleView.setText(group.getTitle_en());
        Glide.with(getContext())
                .load(group.getIcon())
                .into(iconView);

        List<HomeItem> list = HomeGroupManager.getInstance().getMaterials(group);
        adapter.setData(list);
    }

    /**
     * Only holders created after this call use these params, because ItemViewHolder applies them
     * in its constructor; call it before the grid first lays out cells.
     */
    public void setItemLayoutParams(ViewGroup.LayoutParams params) {
        adapter.setLayoutParams(params);
    }

    /**
     * A null item listener makes cell taps do nothing.
     */
    public void setListener(HomeMaterialAdapter.OnItemClickListener itemClickListener, OnClickListener moreListener) {
        adapter.setOnItemClickListener(itemClickListener);
        moreView.setOnClickListener(moreListener);
    }

    /**
     * Adapter over a possibly null list of HomeItem; getItemCount treats null as empty. The list
     * and listener are package-visible so HomeItemClickListener can read them.
     */
    public static class HomeMaterialAdapter extends RecyclerView.Adapter<HomeMaterialAdapter.ItemViewHolder> {
        List<HomeItem> items;

        OnItemClickListener itemClickListener;
        private ViewGroup.LayoutParams layoutParams;

        private Context context;

        public HomeMaterialAdapter(Context context) {
            this.context = context;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        public void setLayoutParams(ViewGroup.LayoutParams lp) {
            this.layoutParams = lp;
        }

        /**
         * The list is kept by reference, not copied; changes made to it later only show after
         * another setData or notify call.
         */
        public void setData(List<HomeItem> list) {
            items = list;
            notifyDataSetChanged();
        }

        /**
         * Because View.inflate has no parent here, the layout's root params are dropped, so
         * ItemViewHolder always assigns params itself.
         */
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View view = View.inflate(parent.getContext(), R.layout.layout_home_material_item, null);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HomeMaterialAdapter.ItemViewHolder holder, int position) {
            // Out-of-range positions and null entries return early, leaving the recycled holder
            // with its previous image and text.
            if (position < 0 || position >= getItemCount()) return;

            HomeItem section = items.get(position);
            if (section == null) return;

            // centerCrop fills the square cell; the default sticker cover shows while the image
            // loads.
            Glide
                    .with(context)
                    .load(section.getCover())
                    .centerCrop()
                    .placeholder(com.bramerel.grid.collage.maker.piccollage.R.drawable.sticker_cover_default)
                    .into(holder.iconView);

            holder.titleView.setText(section.getName());
            // The item's preview value is used as the sticker group id. An unknown id counts as
            // not downloaded and gets the second background.
            StickerGroup group = StickerGroupCache.getInstance().findGroupById(section.getPreview());
            // A new StickerManager2 is built on every bind to check download state.
            if (group != null && new StickerManager2(context).isGroupDownloaded(group)) {
                holder.badgeView.setBackgroundResource(R.drawable.cover_stroke_small);
            } else {
                holder.badgeView.setBackgroundResource(R.drawable.cover_stroke_small_hires);
            }
        }

        @Override
        public int getItemCount() {
            if (items == null) {
                return 0;

            } else {
                return items.size();
            }
        }

        /**
         * Inner (non-static) class so its constructor can read the adapter's context and
         * layoutParams.
         */
        class ItemViewHolder extends RecyclerView.ViewHolder {
            private ImageView iconView;
            private TextView titleView;
            private TextView badgeView;

            public ItemViewHolder(View view) {
                super(view);

                // Params from setItemLayoutParams are the same object for every cell created
                // afterwards.
                if (layoutParams != null) {
                    view.setLayoutParams(layoutParams);

                } else {
                    int screenWidth = ScreenUtils.getScreenWidth(context);
                    // Example: on a 1080 px wide screen, if dpToPx returns 30 for 10 dp, each cell
                    // is 1080 / 2 - 30 = 510 px square.
                    int itemWidth = screenWidth / 2 - ScreenUtils.dpToPx(context, 10.0F);
                    // The same dimension becomes the margin on all four sides of the cell.
                    int padding = (int) view.getResources().getDimension(R.dimen.home_material_padding);
                    ViewGroup.MarginLayoutParams itemLayoutParams = new ViewGroup.MarginLayoutParams(itemWidth, itemWidth);
                    itemLayoutParams.setMargins(padding, padding, padding, padding);
                    view.setLayoutParams(itemLayoutParams);
                }

                iconView = (ImageView) view.findViewById(R.id.icon);
                titleView = (TextView) view.findViewById(R.id.title);
                badgeView = (TextView) view.findViewById(R.id.badge);

                // One listener per holder; it looks up the position at click time, so it stays
                // correct after items move.
                view.setOnClickListener(new HomeItemClickListener(this, HomeMaterialAdapter.this));
            }
        }

        public interface OnItemClickListener {
            public void onItemClick(int position, HomeItem item);
        }
    }
}
