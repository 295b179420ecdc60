/*
 * Opens the detail screen for the sticker group in one grid cell. findSectionIndex turns the
 * clicked cell's position into a section. Subtracting that section's title position and one gives
 * the index within the category's list, the same mapping onBindViewHolder uses. The group found is
 * sent as the "sticker" extra, and in pick mode the screen is started for a result with code 1639.
 */
package com.peltator.peltator.stickervertical.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.peltator.peltator.stickervertical.sticker.StickerGroup;
import com.peltator.peltator.stickervertical.sticker.StickerKey;
import com.peltator.peltator.stickervertical.ui.StickerMaterialDetailActivity;

import java.util.List;

class StickerItemClickListener implements View.OnClickListener {

    final MaterialFragment.StickerGroupAdapter.StickerItemViewHolder holder;
    final MaterialFragment.StickerGroupAdapter adapter;

    StickerItemClickListener(MaterialFragment.StickerGroupAdapter.StickerItemViewHolder holder, MaterialFragment.StickerGroupAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int itemPos = holder.f();
        int sectionIndex = holder.adapter.findSectionIndex(itemPos);
        // A position outside any section's items gives -1, and the click is ignored.
        if (sectionIndex == -1) return;
        // With starts {1, 5}, position 3 gives 3 - 1 - 1 = 1, the second group of the first
        // category.
        int pos = itemPos - holder.adapter.fragment.sectionStarts[sectionIndex] - 1;
        StickerKey stickerKey = holder.adapter.fragment.sectionCategories.get(holder.adapter.fragment.sectionStarts[sectionIndex]);
        List<StickerGroup> categoryGroups = holder.adapter.fragment.groupsByCategory.get(stickerKey);

        Intent intent = new Intent(holder.adapter.fragment.getActivity(), StickerMaterialDetailActivity.class);
        StickerGroup stickerGroup = categoryGroups.get(pos);
        intent.putExtra("sticker", stickerGroup);
        if (holder.adapter.fragment.pickMode) {
            intent.putExtra("for_result", true);
            holder.adapter.fragment.startActivityForResult(intent, 1639);
        } else {
            holder.adapter.fragment.startActivity(intent);
        }
    }
}
