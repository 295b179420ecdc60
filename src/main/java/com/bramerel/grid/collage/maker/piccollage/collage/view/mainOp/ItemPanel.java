/*
 * Lists background items in a horizontal RecyclerView for the item tab; some entries are groups
 * that expand in place to show their members. createView inflates the layout once but builds a new
 * layout manager and ItemAdapter on every show. Each show therefore starts from the catalog's
 * groups with every group collapsed, and reloads the selected id from the ItemSource.
 * ItemClickListener reads and writes the package-level source, expanded and selectedId fields, and
 * the adapter reads the filter string when binding.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.view.mainOp;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.widget.background.items.BackgroundCatalog;
import com.bramerel.grid.collage.maker.piccollage.widget.background.items.BackgroundItem;
import com.bramerel.grid.collage.maker.piccollage.widget.background.items.BlurredBackground;
import com.bramerel.grid.collage.maker.piccollage.widget.background.items.UrlBackground;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays the available items in a horizontal recycler view.
 */
public class ItemPanel {

    private RecyclerView recyclerView;
    private View rootView;
    private LinearLayoutManager layoutManager;
    private ItemAdapter adapter;
    CollageMainOpView.ItemSource source;
    /**
     * Blur state flipped by taps on a BlurredBackground; it survives re-shows because the panel
     * object is kept.
     */
    boolean expanded = false;
    /**
     * -1 until a source supplies a value; the row whose item index equals it shows the badge.
     */
    int selectedId = -1;
    private String filter;

    ItemPanel(CollageMainOpView.ItemSource source) {
        this.source = source;
    }

    private void inflateView(Context ctx, ViewGroup parent) {
        if (ctx == null) {
            return;
        }

        rootView = LayoutInflater.from(ctx).inflate(R.layout.view_item_tool_bar, parent, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.th_recycler_item);
    }

    View createView(Context ctx, ViewGroup parent) {
        if (rootView == null) {
            inflateView(ctx, parent);
        }

        if (rootView.getParent() != null) {
            ViewGroup group = (ViewGroup) rootView.getParent();
            group.removeView(rootView);
        }

        if (source != null) {
            selectedId = source.getSelectedId();
        }

        // A new layout manager is required on each show because detachView drops the old one.
        layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ItemAdapter();
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    public void detachView() {
        if (rootView != null && rootView.getParent() != null) {
            ViewGroup group = (ViewGroup) rootView.getParent();
            group.removeView(rootView);
            // Clearing the adapter releases the rows while hidden; createView sets a new one on
            // the next show.
            recyclerView.setAdapter(null);
            layoutManager = null;
        }
    }

    /**
     * Rebinding every row lets UrlBackground items pick up the new value.
     */
    public void setFilter(String filter) {
        this.filter = filter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Aims past the last visible row by the clicked row's distance from the first visible row,
     * capped at the last item. With rows 3 to 7 visible and index 5, the target is 7 + 2 = 9.
     */
    private void scrollToItem(int index) {
        if (layoutManager != null && recyclerView != null && adapter != null) {
            int first = layoutManager.findFirstVisibleItemPosition();
            int visible = layoutManager.findLastVisibleItemPosition();
            int targetIndex = visible + Math.abs(index - first);

            if (targetIndex > adapter.getItemCount() - 1) {
                targetIndex = adapter.getItemCount() - 1;
            }

            recyclerView.smoothScrollToPosition(targetIndex);
        }
    }

    class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
        final ItemPanel panel = ItemPanel.this;
        List<BackgroundItem> items = new ArrayList<>();
        /**
         * Each adapter gets its own catalog, and its list starts with the top-level groups only.
         */
        BackgroundCatalog provider = new BackgroundCatalog();

        ItemAdapter() {
            items.addAll(provider.getGroups());
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbnail;
            TextView title;
            View badge;

            public ItemViewHolder(View v) {
                super(v);
                thumbnail = (ImageView) v.findViewById(R.id.th_item_icon);
                title = (TextView) v.findViewById(R.id.th_item_tv);
                badge = v.findViewById(R.id.itemLogoRp);
                v.setOnClickListener(new ItemClickListener(this, ItemAdapter.this));
            }

            /**
             * Expands or collapses the group of the given item; returns false if it is not a group.
             */
            boolean toggleGroup(BackgroundItem item, int pos) {
                // An item whose isSelected is false is not toggled, and the caller treats the tap
                // as a pick.
                if (!item.isSelected()) {
                    return false;
                }

                List<BackgroundItem> groupItems = provider.getGroupItems(item);
                if (groupItems != null && groupItems.size() > 0) {
                    // If the first member is already listed, the group is open and all members are
                    // removed; otherwise they go right after the tapped item. For [A, B, C] with
                    // B's members [m1, m2], expanding gives [A, B, m1, m2, C] with an insert at 2
                    // of size 2.
                    int groupStart = items.indexOf(groupItems.get(0));
                    if (groupStart != -1) {
                        items.removeAll(groupItems);
                        ItemAdapter.this.notifyItemRangeRemoved(groupStart, groupItems.size());
                    } else {
                        groupStart = items.indexOf(item) + 1;
                        items.addAll(groupStart, groupItems);
                        ItemAdapter.this.notifyItemRangeInserted(groupStart, groupItems.size());
                        scrollToItem(pos);
                    }
                }

                // True even for a group with no members, so such a tap selects nothing.
                return true;
            }
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int pos) {
            // Reset first because holders are reused.
            holder.badge.setVisibility(View.GONE);

            if (pos >= 0 && pos < items.size()) {
                BackgroundItem item = items.get(pos);
                boolean isDefault = item instanceof UrlBackground;
                // A non-empty filter is written into UrlBackground items as their URL before the
                // icon loads.
                if (isDefault && !TextUtils.isEmpty(filter)) {
                    ((UrlBackground) item).setUrl(filter);
                }

                item.loadIcon(holder.thumbnail, 100, 100, null);
                holder.title.setText(item.getName());
                // Blurred and UrlBackground items never show the badge.
                if (selectedId == item.getIndex() && !(item instanceof BlurredBackground) && !isDefault) {
                    holder.badge.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.view_collage_item_tool, parent, false)
            );
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
