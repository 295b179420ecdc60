package com.bramerel.grid.collage.maker.piccollage.res.material.sticker;

import android.content.Intent;
import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.res.material.ui.MaterialLibraryActivity;
import com.bramerel.grid.collage.maker.piccollage.res.material.ui.StickerMaterialDetail;

/**
 * Invoked when user clicked on the banner to get more information.
 * Opens the detail page of the sticker group shown on the banner.
 */
class StickerDetailClickListener implements View.OnClickListener {
    /**
     * pager adapter that created the banner
     */
    final BannerPagerAdapter adapter;
    /**
     * index of this banner, or position
     */
    final int position;

    StickerDetailClickListener(BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Reaches the fragment through holder and adapter, so the banner must be shown while the
        // fragment is attached to an activity.
        Intent intent = new Intent(adapter.holder.adapter.fragment.getActivity(), StickerMaterialDetail.class);
        // Position indexes the medium banner list, the same list whose size getCount returns.
        intent.putExtra("sticker", adapter.holder.adapter.fragment.stickers.get(position));
        intent.putExtra("from", "sticker");
        // In editor mode the detail opens for a result so the choice can flow back; 1639 is the
        // request code the result handler has to match.
        if (adapter.holder.adapter.fragment.fromEditor) {
            intent.putExtra(MaterialLibraryActivity.FOR_RESULT_KEY, true);
            adapter.holder.adapter.fragment.startActivityForResult(intent, 1639);
        } else {
            adapter.holder.adapter.fragment.startActivity(intent);
        }
    }
}
