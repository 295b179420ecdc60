/*
 * Supplies the banner pages of the sticker store header, one page per medium banner group held by
 * the fragment. Each page is inflated from a layout, shows its group's banner image and gets a
 * click listener that opens that group's detail page. The object handed back to the pager is the
 * inflated root view itself, which is what isViewFromObject compares by identity and destroyItem
 * removes from the container.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.sticker;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.view.widget.MaterialItemImageView;

/**
 * provide counts, creation, destruction of banner.
 * Also provide click listeners for each banner.
 */
class BannerPagerAdapter extends PagerAdapter {
    /**
     * provide actual implementation
     */
    final StickerListFragment.StickerAdapter.BannerHolder holder;

    BannerPagerAdapter(StickerListFragment.StickerAdapter.BannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        // Read from the live list on every call, so after notifyDataSetChanged the pager recounts
        // pages against the current list.
        return holder.adapter.fragment.stickers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = View.inflate(holder.adapter.fragment.getContext(), R.layout.material_pager_banner, null);
        MaterialItemImageView banner = (MaterialItemImageView) itemView.findViewById(R.id.banner);
        banner.setImageBitmapFromUrl(holder.adapter.fragment.stickers.get(position).getBanner());
        container.addView(itemView);
        // The listener keeps this page's position, so a tap opens the group that was shown when
        // the page was created.
        banner.setOnClickListener(new StickerDetailClickListener(this, position));
        return itemView;
    }
}
