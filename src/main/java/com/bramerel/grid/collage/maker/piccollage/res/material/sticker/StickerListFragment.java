/*
 * Builds a two-column sticker store list: row 0 is a swipeable banner of medium banner groups,
 * then each category shows as a full-width header row followed by one row per sticker group.
 * loadData reads the groups from the shared cache and computes the header positions, which the
 * adapter, the span lookup and the item click listener all use to map a row back to a category and
 * an index inside it. setTargetCategory must be called before the view is created for the list to
 * open at that category's header. Rows are rebound whenever the host activity reports a resume.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.sticker;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.ItemKey;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerGroupCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.entity.StickerManager2;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.MaterialLibraryActivity;
import com.bramerel.grid.collage.maker.piccollage.view.HomeTopViewPagerIndicator;
import com.bramerel.grid.collage.maker.piccollage.view.widget.MaterialItemImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.galmerix.lib.onlineImage.BMImageViewOnline;
import org.galmerix.lib.util.ScreenUtils;

/**
 * Shows sticker groups from {@link StickerGroupCache}.
 * Download state of each group comes from {@link StickerManager2}.
 *
 * @see StickerManager2
 */
public class StickerListFragment extends Fragment implements MaterialLibraryActivity.ResumeListener {
    /**
     * tells whether a sticker group is downloaded
     */
    private StickerManager2 store;
    /**
     * The target category after enter into this fragment.
     */
    private String targetCategory;
    /**
     * All medium banners
     */
    List<StickerGroup> stickers;
    /**
     * All stickers Group
     */
    private List<StickerGroup> extraStickers;
    /**
     * Sticker groups arranged by categories.
     */
    Map<ItemKey, List<StickerGroup>> stickersByCategory;
    /**
     * Created with the fragment, so it is never null; its rows read the data fields only when
     * bound, after loadData has filled them.
     */
    private StickerAdapter adapter = new StickerAdapter();
    /**
     * Store position of categories
     */
    int[] headerPositions;
    /**
     * Category of the header at each header position
     */
    Map<Integer, ItemKey> headerCategories = new HashMap<>();
    /**
     * Header position of the target category, or -1 when it is not found.
     */
    private int pendingScrollPosition = -1;
    /**
     * Copied from the host activity in onAttach; when true, detail pages are opened for a result
     * instead of being started plainly.
     */
    boolean fromEditor = false;

    @Override
    public void onAttach(Context context) {
        // Requires the host to be a MaterialLibraryActivity, since the cast fails otherwise;
        // registering as resume listener is what makes onResumed get called.
        super.onAttach(context);
        MaterialLibraryActivity act = (MaterialLibraryActivity) context;
        fromEditor = act.isForResultMode();
        act.setResumeListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = View.inflate(getContext(), R.layout.material_sticker, null);
        // Must run before initRecyclerView, because the span lookup, the adapter and the initial
        // scroll all read the header positions and pending scroll computed here.
        loadData();
        initRecyclerView(rootView);
        return rootView;
    }

    /**
     * remember the header position if the category is the target category
     */
    private void checkTargetCategory(int pos, ItemKey category) {
        // Matches on the category's key string; if several categories share that key, the last one
        // seen wins. A null or empty target leaves the pending scroll unchanged.
        if (!TextUtils.isEmpty(targetCategory) && targetCategory.equals(category.getKey())) {
            pendingScrollPosition = headerPositions[pos];
        }
    }

    /**
     * load all meta data for {@link RecyclerView.Adapter}.
     */
    private void loadData() {
        // The adapter asks this store for each group's download state every time a group row is
        // bound.
        store = new StickerManager2(getContext());
        stickers = StickerGroupCache.getInstance().getMediumBannerGroups();
        extraStickers = StickerGroupCache.getInstance().getAllGroups();
        stickersByCategory = StickerGroupCache.getInstance().getGroupMap();

        // Headers follow the key set's iteration order; every later lookup goes through the same
        // map, so rows and headers agree with each other.
        Set<ItemKey> categories = stickersByCategory.keySet();
        headerPositions = new int[categories.size()];
        ItemKey prevCate = null;
        int sectionIndex = 0;
        for (ItemKey category : categories) {
            if (sectionIndex == 0) {
                // position 0 holds the banner
                headerPositions[sectionIndex] = 1;
            } else {
                // Each header sits right after the previous header and its groups. With categories
                // of 3, 2 and 4 groups, headers land at rows 1, 5 and 8, so the groups fill rows
                // 2-4, 6-7 and 9-12.
                headerPositions[sectionIndex] = headerPositions[sectionIndex - 1] + stickersByCategory.get(prevCate).size() + 1;
            }
            // Keyed by row position so binding and clicks can go from a header row straight to its
            // category.
            headerCategories.put(headerPositions[sectionIndex], category);
            checkTargetCategory(sectionIndex, category);
            prevCate = category;
            sectionIndex++;
        }
        // An empty map leaves headerPositions empty, so the list has the banner and no headers;
        // the reload request refills the cache but does not rebuild these fields.
        if (stickersByCategory == null || stickersByCategory.size() == 0) {
            Log.i("devbug009", "Data Error stickerWithGroup");
            StickerGroupCache.getInstance().loadStickers(FacebookSdk.getApplicationContext());
        }
    }

    /**
     * assigns each item a {@link StickerSpanSizeLookup} so that it can be layouted correctly.
     */
    private void initRecyclerView(View rootView) {
        RecyclerView pipRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // Two spans per row: StickerSpanSizeLookup gives the banner and headers both spans and
        // each group tile one.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new StickerSpanSizeLookup(StickerListFragment.this));
        pipRecyclerView.setLayoutManager(layoutManager);
        pipRecyclerView.setAdapter(adapter);
        // -1 means no header matched the target category, so the list starts at the top.
        if (pendingScrollPosition != -1) {
            layoutManager.scrollToPosition(pendingScrollPosition);
        }
    }

    @Override
    public void onResumed() {
        if (adapter != null) {
            // Rebinds every row, so each group's download badge is checked against the store again
            // when the activity resumes.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * this value should be assigned explicitly by the caller
     * @param stringExtra the key of the category to scroll to
     */
    public void setTargetCategory(String stringExtra) {
        // Read only in loadData, so it must be set before onCreateView to affect the initial
        // scroll.
        targetCategory = stringExtra;
    }

    /**
     * Functions include:
     * 1. provide {@link RecyclerView.Adapter} for {@link RecyclerView}.
     * 2. Manage all internal items in {@link RecyclerView}.
     * internal items:
     *  1. {@link BannerHolder}
     *  2. {@link StickerItemHolder}
     *  3. {@link StickerHeaderHolder}
     */
    class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * host fragment
         */
        final StickerListFragment fragment = StickerListFragment.this;
        /**
         * View type ids returned by getItemViewType and dispatched on in onCreateViewHolder.
         */
        private int TYPE_BANNER = 0;
        private int TYPE_STICKER = 1;
        private int TYPE_HEADER = 2;

        /**
         * Get the sticker category at the specified position.
         * aka header of this category.
         * @param position the index
         * @return category index
         */
        final int findSectionIndex(int position) {
            int sectionIndex = -1;
            for (int i = 0; i < headerPositions.length; i++) {
                // A row belongs to section i when it lies strictly after header i and strictly
                // before header i+1, or anywhere after the last header. With headers at 1, 5 and
                // 8, row 6 gives section 1, while rows 0, 1, 5 and 8 match no section and return
                // -1, as does any row when there are no categories.
                if (position > headerPositions[i] && (i == headerPositions.length - 1 || position < headerPositions[i + 1])) {
                    sectionIndex = i;
                    break;
                }
            }
            return sectionIndex;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_BANNER) {
                View itemView = View.inflate(getContext(), R.layout.item_material_banner, null);
                return new BannerHolder(itemView);
            } else if (viewType == TYPE_STICKER) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_material, parent, false);
                return new StickerItemHolder(itemView);
            } else if (viewType == TYPE_HEADER) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_material_header, parent, false);
                return new StickerHeaderHolder(itemView);
            }
            // Only reached for a type id other than the three above, which getItemViewType never
            // returns.
            return null;
        }

        @Override
        public int getItemCount() {
            // One banner row, one header per category and one row per group in the full group
            // list; this matches the rows laid out by loadData only when that list holds exactly
            // the groups of all categories. With 9 groups in 3 categories the list has 13 rows, 0
            // through 12.
            return extraStickers.size() + 1 + stickersByCategory.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                if (holder instanceof StickerListFragment.StickerAdapter.BannerHolder) {
                    BannerHolder bannerHolder = (BannerHolder) holder;
                    // Makes the pager recount its pages from the current medium banner list, and
                    // the indicator is resized to one dot per such group.
                    bannerHolder.bannerAdapter.notifyDataSetChanged();
                    bannerHolder.indicator.setViewCount(stickers.size(), 8, ScreenUtils.dip2px(holder.itemView.getContext(), 10));
                }
            }
            else if (holder instanceof StickerItemHolder) {
                int sectionIndex = findSectionIndex(position);
                if (sectionIndex == -1) {
                    return;
                }
                // Index inside the category: with the header at row 5, row 6 gives index 0 and row
                // 7 gives index 1.
                int itemIndex = position - headerPositions[sectionIndex] - 1;
                List<StickerGroup> items = stickersByCategory.get(headerCategories.get(headerPositions[sectionIndex]));
                StickerItemHolder itemHolder = (StickerItemHolder) holder;
                // An index outside the category's list leaves the holder showing whatever it was
                // last bound to.
                if (itemIndex >= 0 && itemIndex < items.size()) {
                    StickerGroup item = items.get(itemIndex);
                    itemHolder.thumbnail.setImageBitmapFromUrl(item.getImage());
                    itemHolder.nameView.setText(item.getName());
                    // The badge background follows the store's download state, which is checked
                    // again on each bind.
                    if (store.isGroupDownloaded(item)) {
                        itemHolder.selectionBadge.setBackgroundResource(R.drawable.store_download_bg_green);
                    } else {
                        itemHolder.selectionBadge.setBackgroundResource(R.drawable.store_download_icon_selector);
                    }
                }
            }
            else if (holder instanceof StickerHeaderHolder) {
                StickerHeaderHolder headerHolder = (StickerHeaderHolder) holder;
                for (int headerPos : headerPositions) {
                    if (position == headerPos) {
                        // The title comes from the category key and the image is loaded from the
                        // label, which is passed as an image URL.
                        ItemKey itemKey = headerCategories.get(position);
                        headerHolder.title.setText(itemKey.getKey());
                        headerHolder.image.setImageBitmapFromUrl(itemKey.getLabel());
                    }
                }
            }
        }

        /**
         * @param position the index that tile starts to count
         * @return the type of the element at position, starts with 0
         */
        @Override
        public int getItemViewType(int position) {
            // Checked before the header scan, so row 0 is always the banner; rows that are neither
            // banner nor header are group tiles. The header scan is linear in the number of
            // categories.
            if (position == 0) {
                return TYPE_BANNER;
            }

            for (int headerPos : headerPositions) {
                if (position == headerPos) {
                    return TYPE_HEADER;
                }
            }

            return TYPE_STICKER;
        }

        /**
         * host all views that belong to a category
         */
        class StickerHeaderHolder extends RecyclerView.ViewHolder {
            private TextView title;
            private BMImageViewOnline image;

            public StickerHeaderHolder(View view) {
                super(view);
                title = (TextView) view.findViewById(R.id.title);
                image = (BMImageViewOnline)view.findViewById(R.id.header_image);
            }
        }

        /**
         * host banners
         */
        class BannerHolder extends RecyclerView.ViewHolder {
            /**
             * owning adapter
             */
            final StickerAdapter adapter = StickerAdapter.this;
            /**
             * provide banner image and corresponding click events
             */
            private PagerAdapter bannerAdapter = new BannerPagerAdapter(this);
            /**
             * manages banner
             */
            HomeTopViewPagerIndicator indicator;

            public BannerHolder(View itemView) {
                super(itemView);
                // The pager, its adapter, transformer and listener are set up once per holder in
                // the constructor; later binds only refresh the data.
                setupBanner(itemView);
            }

            /**
             * assign all meta data to banner
             */
            private void setupBanner(View item) {
                ViewPager bannerPager = (ViewPager) item.findViewById(R.id.pager);
                indicator = (HomeTopViewPagerIndicator)item.findViewById(R.id.indicator);
                final int count = 3;
                // Keeps up to three pages on each side of the current one attached, so the
                // neighbours shown by the carousel are already built.
                bannerPager.setOffscreenPageLimit(count);
                // Starts the indicator on the first dot, matching the pager's initial page.
                indicator.setSelected(0);

                ViewGroup.LayoutParams params = bannerPager.getLayoutParams();
                params.width = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(getContext(), 20);
                // The pager spans the screen width minus 20 dp, with a height of about 0.567 times
                // its width, truncated to an int: a 1020 px wide pager gets about 578 px.
                params.height = (int) (params.width * 0.56666666f);
                // The transformer scales and shifts pages within one page of the center and makes
                // pages further out fully transparent.
                bannerPager.setPageTransformer(true, new CarouselPageTransformer(this));
                bannerPager.setAdapter(bannerAdapter);
                bannerPager.addOnPageChangeListener(new BannerPageChangeListener(this));
            }
        }

        /**
         * host all views that belong to a sticker group item.
         */
        class StickerItemHolder extends RecyclerView.ViewHolder {
            /**
             * owning adapter
             */
            final StickerAdapter adapter = StickerAdapter.this;
            MaterialItemImageView thumbnail;
            TextView nameView;
            TextView selectionBadge;

            public StickerItemHolder(View itemView) {
                super(itemView);
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                // Each tile is a square half the screen width less 16 dp; on a 1080 px screen
                // where 16 dp is 48 px, that is 540 - 48 = 492 px.
                int size = ScreenUtils.getScreenWidth(getContext()) / 2 - ScreenUtils.dip2px(getContext(), 16);
                // Falls back to fresh params when the inflated view carries none, so the size
                // below is always applied.
                if (params == null) {
                    params = new ViewGroup.LayoutParams(size, size);
                }
                params.width = size;
                params.height = size;
                itemView.setLayoutParams(params);

                thumbnail = (MaterialItemImageView) itemView.findViewById(R.id.thumb);
                // The cast requires the thumbnail's parent in the item layout to be a
                // RelativeLayout.
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) thumbnail.getLayoutParams();
                p.width = size;
                p.height = size;
                thumbnail.setLayoutParams(p);
                nameView = (TextView) itemView.findViewById(R.id.name);
                selectionBadge = (TextView) itemView.findViewById(R.id.selection);
                // The listener reads the holder's adapter position on each click, so one listener
                // stays valid across rebinds.
                itemView.setOnClickListener(new StickerItemClickListener(this, adapter));
            }
        }
    }
}
