/*
 * Sticker library screen: a two-column grid with a banner carousel at position 0, then a
 * full-width title row for each category followed by that category's sticker groups.
 * loadStickerData reads all data from StickerManager2 when the view is created. It builds
 * sectionStarts, the adapter position of each category title, and sectionCategories, which maps
 * that position back to its category key. The adapter, the span-size lookup and the click
 * listeners all turn adapter positions into groups through these two tables, so the tables must
 * exist before the RecyclerView is set up. In pick mode, taken from the hosting activity, opening
 * a group starts the detail screen for a result.
 */
package com.peltator.peltator.stickervertical.ui.fragment;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peltator.peltator.R;
import com.peltator.peltator.stickervertical.callback.Singleton;
import com.peltator.peltator.stickervertical.sticker.StickerGroup;
import com.peltator.peltator.stickervertical.sticker.StickerKey;
import com.peltator.peltator.stickervertical.sticker.StickerManager2;
import com.peltator.peltator.stickervertical.sticker.StickerStore;
import com.peltator.peltator.stickervertical.ui.HomeTopViewPagerIndicator;
import com.peltator.peltator.stickervertical.ui.MaterialLibraryActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.galmerix.lib.util.ScreenUtils;
import org.galmerix.lib.onlineImage.BMImageViewOnline;

public class MaterialFragment extends Fragment implements MaterialLibraryActivity.ResumeListener,
        Singleton {
    /**
     * All groups in the order StickerManager2 returns them; the banner shows one page for each
     * entry.
     */
    List<StickerGroup> stickerGroups;
    /**
     * Adapter position of each category's title row, in key iteration order; the values rise,
     * since each start adds the previous category's size plus one.
     */
    int[] sectionStarts;
    /**
     * Category key to its groups; the map's key iteration order decides the order of sections on
     * screen.
     */
    Map<StickerKey, List<StickerGroup>> groupsByCategory;
    /**
     * Reverse lookup of sectionStarts: title position to category key.
     */
    Map<Integer, StickerKey> sectionCategories = new HashMap<>();
    private List<StickerGroup> topGroups;
    /**
     * Category name to scroll to; it is read only during onCreateView, so it has an effect only if
     * set before the view is built.
     */
    private String selectedCategory;
    /**
     * Stays -1 when no scroll is wanted; otherwise it holds the title position that
     * restoreSelection found.
     */
    private int pendingScrollPosition = -1;
    private StickerGroupAdapter adapter = new StickerGroupAdapter();
    private StickerStore stickerChecker;
    boolean pickMode = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can attach only to a MaterialLibraryActivity; registering
        // as its resume listener lets the activity call onResumed.
        MaterialLibraryActivity activity = (MaterialLibraryActivity) context;
        pickMode = activity.isForResult();
        activity.setResumeListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_material, null);
        // Must run before initRecyclerView, which reads sectionStarts and pendingScrollPosition.
        loadStickerData();
        initRecyclerView(view);
        return view;
    }

    /**
     * Records the title position of the section whose category name equals selectedCategory, for
     * initRecyclerView to scroll to; does nothing when no category was selected.
     */
    private void restoreSelection(int sectionIndex, StickerKey sticker) {
        if (TextUtils.isEmpty(selectedCategory)) return;
        if (selectedCategory.equals(sticker.getName())) {
            pendingScrollPosition = sectionStarts[sectionIndex];
        }
    }

    /**
     * Worked example: a category A with 3 groups and a category B with 2 give sectionStarts {1,
     * 5}. A's title is at 1 and its items at 2 to 4. B's title is at 1 + 3 + 1 = 5 and its items
     * at 6 and 7.
     */
    private void loadStickerData() {
        stickerChecker = new StickerStore(getContext());
        stickerGroups = StickerManager2.getInstance().getAllGroups();
        topGroups = StickerManager2.getInstance().getGroups();
        groupsByCategory = StickerManager2.getInstance().getGroupsByPriority();
        // On empty data this returns with sectionStarts and groupsByCategory set empty, so the
        // list shows no sections.
        if (groupsByCategory == null || groupsByCategory.size() == 0) {
            Log.i("devbug009", "Data Error");
            Toast.makeText(getContext(), "Data Error", Toast.LENGTH_SHORT).show();
            sectionStarts = new int[0];
            groupsByCategory = new HashMap<>();
            return;
        }
        Set<StickerKey> keys = groupsByCategory.keySet();
        sectionStarts = new int[keys.size()];
        StickerKey lastSticker = null;
        int section = 0;
        // Each category title follows the banner (position 0) or the previous category's items.
        for (StickerKey sticker : keys) {
            if (section == 0) {
                sectionStarts[section] = 1;
            } else {
                int nextSectionPos = sectionStarts[section - 1] + groupsByCategory.get(lastSticker).size() + 1;
                sectionStarts[section] = nextSectionPos;
            }
            // Keyed by title position, so later lookups need only sectionStarts[i] to find the
            // category.
            sectionCategories.put(sectionStarts[section], sticker);

            // Called after sectionStarts[section] is filled, because restoreSelection reads that
            // entry.
            restoreSelection(section, sticker);
            lastSticker = sticker;
            section++;
        }

    }

    private void initRecyclerView(View rootView) {
        RecyclerView fm_rv = (RecyclerView) rootView.findViewById(R.id.fm_rv);
        // Two spans: an item takes one, while the banner and the titles take both through
        // StickerSpanSizeLookup.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new StickerSpanSizeLookup(this));
        fm_rv.setLayoutManager(layoutManager);
        fm_rv.setAdapter(adapter);
        if (pendingScrollPosition != -1) {
            layoutManager.h(pendingScrollPosition);
        }
    }


    /**
     * Rebinds every row when the activity resumes, so each item's downloaded or not-downloaded
     * label is checked again against StickerStore.
     */
    @Override
    public void onResumed() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The value is read only in loadStickerData, so calling this after the view exists does not
     * scroll the grid.
     */
    public void setSelectedCategory(String categoryName) {
        this.selectedCategory = categoryName;
    }

    /**
     * Adapter over one flat position space. Position 0 is the banner and each sectionStarts value
     * is a title. Every other position is an item, whose category and index come from the nearest
     * earlier title.
     */
    class StickerGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        final MaterialFragment fragment = MaterialFragment.this;

        /**
         * View type codes that getItemViewType returns and onCreateViewHolder matches.
         */
        private int bannerType = 0;
        private int itemType = 1;
        private int titleType = 2;

        private StickerGroupAdapter() {
        }

        /**
         * Finds the section whose items contain position: the position must come after that
         * section's title and before the next title, and the last section has no upper bound. With
         * starts {1, 5}, position 3 gives 0 and 6 gives 1, while 0, 1 and 5 (the banner and the
         * titles) give -1.
         */
        final int findSectionIndex(int position) {
            for (int i = 0; i < sectionStarts.length; i++) {
                if (position > sectionStarts[i] && (i == sectionStarts.length - 1 || position < sectionStarts[i + 1])) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == bannerType) {
                return new BannerViewHolder(View.inflate(getContext(), R.layout.sticker_item_carousel, null));
            } else if (viewType == itemType) {
                return new StickerItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_matrial_item, parent, false));
            } else if (viewType == titleType) {
                return new GroupTitleViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.sticker_group_title_layout, parent, false));
            } else {
                // getItemViewType produces only the three codes above, so this branch returns null
                // only for an unknown type.
                return null;
            }
        }

        @Override
        public int getItemCount() {
            return 1 + topGroups.size() + groupsByCategory.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                if (holder instanceof BannerViewHolder) {
                    BannerViewHolder mBannerViewHolder = (BannerViewHolder) holder;
                    // Refreshing the pager and the indicator count on each bind keeps the carousel
                    // in line with the current stickerGroups.
                    mBannerViewHolder.bannerAdapter.notifyDataSetChanged();
                    mBannerViewHolder.indicator.setViewCount(stickerGroups.size());
                }
            } else {
                if (holder instanceof StickerItemViewHolder) {
                    int sectionIndex = findSectionIndex(position);
                    // -1 means the position is not inside any section's items, so nothing is
                    // bound.
                    if (sectionIndex == -1) return;
                    // Index within the category: with starts {1, 5}, position 7 falls in section 1
                    // and gives 7 - 5 - 1 = 1, the second group of B.
                    int pos = position - sectionStarts[sectionIndex] - 1;

                    StickerKey stickerKey = sectionCategories.get(sectionStarts[sectionIndex]);
                    List<StickerGroup> categoryGroups = groupsByCategory.get(stickerKey);

                    StickerItemViewHolder stickerItemViewHolder = (StickerItemViewHolder) holder;
                    StickerGroup stickerGroup = categoryGroups.get(pos);
                    String imgUrl = stickerGroup.getImage();
                    Glide.with(getActivity())
                            .load(imgUrl)
                            .apply(new RequestOptions().a(R.drawable.sticker_banner_default))
                            .into(stickerItemViewHolder.icon);

                    stickerItemViewHolder.nameText.setText(stickerGroup.getName());
                    // A downloaded group gets a filled "apply" label with its name centred. Any
                    // other group gets an outlined "free" label, the hint image, and its name
                    // placed 8 dp from the left and centred vertically.
                    if (stickerChecker.isGroupDownloaded(stickerGroup)) {
                        // The padding is read before setBackgroundResource and restored after it,
                        // because setting a background drawable can replace the view's padding
                        // with the drawable's own.
                        int leftPadding = stickerItemViewHolder.hintText.getPaddingLeft();
                        int rightPadding = stickerItemViewHolder.hintText.getPaddingRight();
                        stickerItemViewHolder.hintText.setTextColor(getResources().getColor
                                (R.color.white));
                        stickerItemViewHolder.hintText.setBackgroundResource(R.drawable
                                .solid_not_normal_usually);
                        stickerItemViewHolder.hintText.setText(getString(R.string
                                .material_apply));
                        stickerItemViewHolder.hintText.setPadding(leftPadding, 0,
                                rightPadding, 0);
                        stickerItemViewHolder.hintImage.setVisibility(View.GONE);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                                stickerItemViewHolder.nameText.getLayoutParams();
                        params.leftMargin = 0;
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                        stickerItemViewHolder.nameText.setLayoutParams(params);
                    } else {
                        int leftPadding = stickerItemViewHolder.hintText.getPaddingLeft();
                        int rightPadding = stickerItemViewHolder.hintText.getPaddingRight();
                        stickerItemViewHolder.hintText.setTextColor(0xffffbb44);
                        stickerItemViewHolder.hintText.setBackgroundResource(R.drawable.stroke_not_normal_usually);
                        stickerItemViewHolder.hintText.setText(getString(R.string.material_free));
                        stickerItemViewHolder.hintImage.setVisibility(View.VISIBLE);
                        stickerItemViewHolder.hintText.setPadding(leftPadding, 0, rightPadding, 0);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                                stickerItemViewHolder.nameText.getLayoutParams();
                        params.leftMargin = ScreenUtils.dpToPx(getActivity(), 8);
                        // CENTER_IN_PARENT is cleared because a recycled view may still carry it
                        // from binding a downloaded group.
                        params.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
                        params.addRule(RelativeLayout.CENTER_VERTICAL);
                        stickerItemViewHolder.nameText.setLayoutParams(params);
                    }


                } else if (holder instanceof GroupTitleViewHolder) {
                    GroupTitleViewHolder groupTitleViewHolder = (GroupTitleViewHolder) holder;
                    // The title text is set only when the position equals one of the section
                    // starts.
                    for (int section : sectionStarts) {
                        if (position == section) {
                            StickerKey stickerKey = sectionCategories.get(position);
                            groupTitleViewHolder.groupName.setText(stickerKey.getName());
                        }
                    }

                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the banner, a position equal to any section start is a title, and
            // every other position is an item.
            if (position == 0) {
                return bannerType;
            } else {
                for (int section : sectionStarts) {
                    if (position == section) {
                        return titleType;
                    }
                }
                return itemType;
            }

        }

        /**
         * Holder for one sticker-group cell of the grid.
         */
        class StickerItemViewHolder extends RecyclerView.ViewHolder {

            final StickerGroupAdapter adapter = StickerGroupAdapter.this;

            RoundedCornerImageView icon;
            TextView hintText;
            ImageView hintImage;
            TextView nameText;


            public StickerItemViewHolder(View itemView) {
                super(itemView);
                // The cell is sized square at half the screen width, for example 540 x 540 px on a
                // 1080 px wide screen.
                itemView.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth(getActivity()) / 2.0f -
                        ScreenUtils.dpToPx(getActivity(), 0));
                itemView.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth(getActivity()) / 2.0f -
                        ScreenUtils.dpToPx(getActivity(), 0));
                icon = (RoundedCornerImageView) itemView.findViewById(R.id.iv_group_icon);
                // The radius 4 goes to RoundedCornerImageView as a raw value, and that view
                // applies it only to bitmaps passed to setImageBitmap.
                icon.setCornerRadius(4);
                hintImage = (ImageView) itemView.findViewById(R.id.item_tv_hint_img);
                nameText = (TextView) itemView.findViewById(R.id.sticker_g_name);
                hintText = (TextView) itemView.findViewById(R.id.item_tv_hint);
                // StickerItemClickListener maps this holder back to its category and group when
                // the cell is clicked.
                itemView.setOnClickListener(new StickerItemClickListener(this, StickerGroupAdapter.this));
            }
        }


        /**
         * Holder for the banner row; it owns the carousel's pager adapter and indicator, which
         * BannerPagerAdapter and BannerPageChangeListener reach back through.
         */
        class BannerViewHolder extends RecyclerView.ViewHolder {

            final StickerGroupAdapter adapter = StickerGroupAdapter.this;

            private PagerAdapter bannerAdapter;
            HomeTopViewPagerIndicator indicator;

            public BannerViewHolder(View itemView) {
                super(itemView);
                // Created before initBanner, because initBanner hands it to the ViewPager.
                bannerAdapter = new BannerPagerAdapter(this);
                initBanner(itemView);
            }

            private void initBanner(View convertView) {
                ViewPager sticker_view_pager = (ViewPager) convertView.findViewById(R.id
                        .sticker_view_pager);
                indicator = (HomeTopViewPagerIndicator) convertView.findViewById(R.id
                        .indicator_viewpager);
                // Keeps three pages on each side of the current page alive, so nearby banners are
                // not inflated and loaded again while swiping.
                sticker_view_pager.setOffscreenPageLimit(3);
                indicator.setSelected(0);
                ViewGroup.LayoutParams params = sticker_view_pager.getLayoutParams();
                params.width = ScreenUtils.getScreenWidth(getContext());
                // Same 30:17 ratio that BannerPagerAdapter uses for each page image.
                params.height = (int) (params.width * (17.0f / 30.0f));
                sticker_view_pager.setPageTransformer(true, new BannerPageTransformer(this));
                sticker_view_pager.setAdapter(bannerAdapter);
                sticker_view_pager.addOnPageChangeListener(new BannerPageChangeListener(this));
            }

        }

        /**
         * Title row; on bind only groupName is set.
         */
        class GroupTitleViewHolder extends RecyclerView.ViewHolder {

            private BMImageViewOnline groupIcon;
            private TextView groupName;

            public GroupTitleViewHolder(View itemView) {
                super(itemView);
                groupName = (TextView) itemView.findViewById(R.id.group_name);
                groupIcon = (BMImageViewOnline) itemView.findViewById(R.id.sticker_group_icon);
            }
        }
    }

}
