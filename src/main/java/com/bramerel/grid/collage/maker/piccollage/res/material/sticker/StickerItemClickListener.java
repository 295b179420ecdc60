/*
 * Opens the detail page for the sticker group under a tapped list tile. The holder's current row
 * is turned into a category with findSectionIndex and the fragment's header positions, then into
 * an index inside that category's group list, the same arithmetic used when the tile was bound.
 * Taps on rows that map to no section or to an index outside the list do nothing.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.sticker;

import android.content.Intent;
import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.MaterialLibraryActivity;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.StickerMaterialDetail;

import java.util.List;

class StickerItemClickListener implements View.OnClickListener {
    final StickerListFragment.StickerAdapter.StickerItemHolder holder;
    final StickerListFragment.StickerAdapter adapter;

    StickerItemClickListener(StickerListFragment.StickerAdapter.StickerItemHolder item,
        StickerListFragment.StickerAdapter adapter) {
        this.holder = item;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Read at click time instead of being stored, so rows moved or rebound since creation
        // still resolve to their current group; a -1 position lies before every header and yields
        // no section.
        int position = holder.getAdapterPosition();
        int sectionIndex = holder.adapter.findSectionIndex(position);
        if (sectionIndex == -1) {
            return;
        }
        int itemIndex = position - holder.adapter.fragment.headerPositions[sectionIndex] - 1;
        List<StickerGroup> items = holder.adapter.fragment.stickersByCategory.get(holder.adapter.fragment.headerCategories.get(holder.adapter.fragment.headerPositions[sectionIndex]));
        Intent intent = new Intent(holder.adapter.fragment.getActivity(), StickerMaterialDetail.class);
        if (itemIndex >= 0 && itemIndex < items.size()) {
            intent.putExtra("sticker", items.get(itemIndex));
            intent.putExtra("from", "sticker");
            if (holder.adapter.fragment.fromEditor) {
                intent.putExtra(MaterialLibraryActivity.FOR_RESULT_KEY, true);
                holder.adapter.fragment.startActivityForResult(intent, 1639);
            } else {
                holder.adapter.fragment.startActivity(intent);
            }
        }
    }
}
