/*
 * Custom RelativeLayout that shows one home-screen group in an alternate style: a coloured title
 * band and a two-column grid of the group's items. Each instance takes the next ColorPalette
 * colour when built, so successive instances cycle through the palette. setDataSourceGroup loads
 * the items through HomeGroupManager into HomeMaterialAltAdapter. With five or more items, the
 * adapter turns the first one into a banner, and HomeAltSpanSizeLookup reads its view type to give
 * it both columns. Taps go through NormalItemClickListener or SpecialItemClickListener to the
 * listener given to setListener.
 */
package com.bramerel.grid.collage.maker.piccollage.home.alt;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.home.HomeGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.home.HomeItem;
import com.bramerel.grid.collage.maker.piccollage.res.material.manager.home.HomeGroupManager;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerGroupCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerManager2;
import com.bramerel.grid.collage.maker.piccollage.utils.display.ScreenUtils;

import java.util.List;

public class HomeMaterialA extends RelativeLayout {
    private Context context;
    private ColorTextView titleView;
    private View moreView;

    private RecyclerView recyclerView;
    /**
     * Package-visible so HomeAltSpanSizeLookup can ask it for view types.
     */
    HomeMaterialAltAdapter adapter;

    public HomeMaterialA(Context context) {
        this(context, null);
    }

    public HomeMaterialA(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMaterialA(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        inflate(getContext(), R.layout.layout_home_new_material_item, this);
        initViews();
    }

    private void initViews() {
        titleView = (ColorTextView) this.findViewById(R.id.group_title);
        // The colour is taken once per instance at construction, so the order in which sections
        // are created decides their colours.
        titleView.setColor(ColorPalette.getInstance().nextColor());
        moreView = this.findViewById(R.id.more);

        recyclerView = (RecyclerView) this.findViewById(R.id.home_recycler_view);

        // Typed as GridLayoutManager so setSpanSizeLookup applies. The lookup null-checks adapter
        // because that field is only assigned a few lines below.
        GridLayoutManager layoutManager = new HomeAltGridLayoutManager(this, getContext(), 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new HomeAltSpanSizeLookup(this));

        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeMaterialAltAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Unlike HomeMaterial, no icon is loaded; only the title text and the item list change.
     */
    public void setDataSourceGroup(HomeGroup group) {
        titleView.setText(group.getTitle_en());

        List<HomeItem> list = HomeGroupManager.getInstance().getMaterials(group);
        adapter.setData(list);
    }

    /**
     * A null item listener makes cell taps do nothing.
     */
    public void setListener(HomeMaterialAltAdapter.OnItemClickListener itemClickListener, OnClickListener moreListener) {
        adapter.setOnItemClickListener(itemClickListener);
        moreView.setOnClickListener(moreListener);
    }


    /**
     * Raw RecyclerView.Adapter so it can create two holder types; binding picks the path by the
     * holder's class.
     */
    public static class HomeMaterialAltAdapter extends RecyclerView.Adapter {
        /**
         * Instance constants compared against getItemViewType results, also by
         * HomeAltSpanSizeLookup.
         */
        public final int normalType = 0;
        public final int specialType = 1;
        List<HomeItem> items;
        private Context context;
        OnItemClickListener itemClickListener;

        /**
         * Recomputed on every setData; decides whether position 0 is shown as the banner.
         */
        private boolean hasSpecialItem = false;

        public HomeMaterialAltAdapter(Context context) {
            this.context = context;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        @Override
        public int getItemViewType(int position) {
            if (hasSpecialItem) {
                if (position == 0) {
                    return specialType;
                }
            }

            return normalType;
        }

        public void setData(List<HomeItem> list) {
            items = list;
            // Example: 6 items make item 0 a banner across both columns, with items 1 to 5 below
            // in rows of two; 4 items give a plain 2x2 grid with no banner.
            hasSpecialItem = items != null && items.size() >= 5;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent and attachToRoot false keeps each layout's own root
            // params, so no sizing is done in code.
            if (viewType == specialType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_material_alt_item, parent, false);
                return new SpecialViewHolder(itemView);

            } else {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_material_alt_item_normal, parent, false);
                return new NormalViewHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Out-of-range positions and null entries return early, leaving the recycled holder
            // with its previous content.
            if (position < 0 || position >= getItemCount()) return;

            HomeItem section = items.get(position);
            if (section == null) return;

            // The holder class was chosen in onCreateViewHolder from the view type, so it matches
            // the banner or normal layout.
            if (holder instanceof NormalViewHolder) {
                bindNormal(section, (NormalViewHolder) holder);

            } else if (holder instanceof SpecialViewHolder) {
                bindSpecial(section, (SpecialViewHolder) holder);
            }
        }

        /**
         * The banner loads the item's image rather than its cover, uses the banner placeholder,
         * and rounds the corners by 6 dp through a bitmap transform.
         */
        private void bindSpecial(HomeItem section, SpecialViewHolder holder) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dpToPx(holder.itemView.getContext(), 6.0F)));
            Glide
                    .with(context)
                    .load(section.getImage())
                    .placeholder(com.bramerel.grid.collage.maker.piccollage.R.drawable.sticker_banner_default)
                    .apply(options)
                    .into(holder.iconView);

            holder.titleView.setText(section.getName());
            StickerGroup group = StickerGroupCache.getInstance().findGroupById(section.getPreview());
            // Exactly one of tag and check ends up visible. Unknown ids and groups not yet
            // downloaded show the tag; downloaded groups show the check.
            if (group != null && new StickerManager2(context).isGroupDownloaded(group)) {
                //已下载
                holder.tagView.setVisibility(View.GONE);
                holder.checkView.setVisibility(View.VISIBLE);

            } else {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.checkView.setVisibility(View.GONE);
            }
        }

        /**
         * Same download-state logic as bindSpecial, but it loads the cover into a normal cell with
         * the cover placeholder.
         */
        private void bindNormal(HomeItem section, NormalViewHolder holder) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dpToPx(holder.itemView.getContext(), 6.0F)));
            Glide
                    .with(context)
                    .load(section.getCover())
                    .placeholder(com.bramerel.grid.collage.maker.piccollage.R.drawable.sticker_cover_default)
                    .apply(options)
                    .into(holder.iconView);

            holder.titleView.setText(section.getName());
            StickerGroup group = StickerGroupCache.getInstance().findGroupById(section.getPreview());
            if (group != null && new StickerManager2(context).isGroupDownloaded(group)) {
                //已下载
                holder.tagView.setVisibility(View.GONE);
                holder.checkView.setVisibility(View.VISIBLE);

            } else {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.checkView.setVisibility(View.GONE);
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
         * Both holder types look up the same view ids; they differ only in the inflated layout and
         * the click listener class.
         */
        class SpecialViewHolder extends RecyclerView.ViewHolder {
            private ImageView iconView;
            private TextView titleView;
            private TextView tagView;
            private TextView checkView;

            public SpecialViewHolder(View view) {
                super(view);

                iconView = (ImageView) view.findViewById(R.id.icon);
                titleView = (TextView) view.findViewById(R.id.title);
                tagView = (TextView) view.findViewById(R.id.badge);
                checkView = (TextView) view.findViewById(R.id.check);

                view.setOnClickListener(new SpecialItemClickListener(this, HomeMaterialAltAdapter.this));
            }
        }

        class NormalViewHolder extends RecyclerView.ViewHolder {
            private ImageView iconView;
            private TextView titleView;
            private TextView tagView;
            private TextView checkView;

            public NormalViewHolder(View view) {
                super(view);

                iconView = (ImageView) view.findViewById(R.id.icon);
                titleView = (TextView) view.findViewById(R.id.title);
                tagView = (TextView) view.findViewById(R.id.badge);
                checkView = (TextView) view.findViewById(R.id.check);

                view.setOnClickListener(new NormalItemClickListener(this, HomeMaterialAltAdapter.this));
            }
        }

        /**
         * Receives the adapter position and its HomeItem; position 0 is the banner when the list
         * has five or more items.
         */
        public interface OnItemClickListener {
            public void onItemClick(int position, HomeItem item);
        }
    }
}
