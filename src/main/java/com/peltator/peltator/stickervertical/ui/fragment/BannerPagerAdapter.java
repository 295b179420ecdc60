/*
 * Supplies the pages of the banner carousel at the top of the sticker library grid, one page for
 * each sticker group in the owning fragment's stickerGroups. Each page inflates a fresh view,
 * sizes its image to the screen width, starts a Glide load of that group's banner URL, and
 * attaches a click listener that opens the group. The page object is the inflated view itself,
 * which is why isViewFromObject compares by identity and destroyItem removes the object as a view.
 */
package com.peltator.peltator.stickervertical.ui.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peltator.peltator.R;

import org.galmerix.lib.util.ScreenUtils;

class BannerPagerAdapter extends PagerAdapter {

    final MaterialFragment.StickerGroupAdapter.BannerViewHolder holder;

    BannerPagerAdapter(MaterialFragment.StickerGroupAdapter.BannerViewHolder bannerViewHolder) {
        this.holder = bannerViewHolder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        // Reads the fragment's list on every call and keeps no copy, so the banner holder's
        // notifyDataSetChanged on bind picks up a changed list.
        return holder.adapter.fragment.stickerGroups.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(holder.adapter.fragment.getContext(), R.layout.sticker_carousel_item, null);
        ImageView mii_img = (ImageView) view.findViewById(R.id.mii_img);
        ViewGroup.LayoutParams params = mii_img.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth(holder.adapter.fragment.getContext());
        // Fixed 30:17 aspect ratio: on a 1080 px wide screen the height is 1080 * 17 / 30 = 612
        // px.
        params.height = (int) (params.width * (17.0f / 30.0f));
        String image_url = holder.adapter.fragment.stickerGroups.get(position).getBanner();
        Glide.with(holder.adapter.fragment.getActivity()).load(image_url).into(new BannerImageTarget(this, mii_img));
        container.addView(view);
        mii_img.setOnClickListener(new StickerClickListener(this, position));
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
