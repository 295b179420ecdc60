/*
 * Opens the detail screen for the sticker group on one banner page and passes that group as the
 * "sticker" extra. In pick mode it adds a for_result flag and starts the screen for a result with
 * request code 1639, so the fragment receives the outcome; otherwise it starts the screen
 * normally.
 */
package com.peltator.peltator.stickervertical.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.peltator.peltator.stickervertical.ui.StickerMaterialDetailActivity;

class StickerClickListener implements View.OnClickListener {

    final int position;
    final BannerPagerAdapter adapter;

    StickerClickListener(BannerPagerAdapter mBannerPagerAdapter, int position) {
        this.adapter = mBannerPagerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.holder.adapter.fragment.getActivity(), StickerMaterialDetailActivity.class);
        // The position was fixed when the page was instantiated and indexes the fragment's
        // stickerGroups list.
        intent.putExtra("sticker", adapter.holder.adapter.fragment.stickerGroups.get(position));
        if (adapter.holder.adapter.fragment.pickMode) {
            intent.putExtra("for_result", true);
            adapter.holder.adapter.fragment.startActivityForResult(intent, 1639);
        } else {
            adapter.holder.adapter.fragment.startActivity(intent);
        }
    }

}
