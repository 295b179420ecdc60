/*
 * Feeds the sticker pager one StickerGridFragment per page of a category. The page count and
 * titles come from a StickerProvider that is built on first need by whichever of getCount, getItem
 * or getPageTitle runs first. Each new fragment receives its position as its page, this adapter's
 * category and the current listener. setListener must therefore be called before pages are
 * created, or those pages will not report selections.
 */
package com.dordetra.bcollage.view.widget.sticker;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class StickerPagerAdapter extends FragmentStatePagerAdapter {

    protected int category = 0;
    protected Context context;

    StickerProvider provider;
    StickerGridFragment.OnStickerSelectedListener listener;

    /**
     * The fragment most recently created by getItem, which the pager may have made for a
     * neighbouring page rather than the visible one; clearCurrentFragment releases only this
     * fragment's adapter.
     */
    StickerGridFragment currentFragment;

    public StickerPagerAdapter(FragmentManager fragmentManager, Context context, int category) {
        super(fragmentManager);
        this.context = context;
        this.category = category;
    }

    public void setListener(StickerGridFragment.OnStickerSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        if (this.provider == null) {
            this.provider = new StickerProvider(this.context, this.category);
        }
        return provider.getCategoryCount();
    }

    @Override
    public Fragment getItem(int position) {
        if (this.provider == null) {
            this.provider = new StickerProvider(this.context, this.category);
        }

        currentFragment = new StickerGridFragment();
        currentFragment.setPageAndCategory(position, category);
        currentFragment.setOnStickerSelectedListener(this.listener);

        return currentFragment;
    }

    @Override
    public CharSequence getPageTitle(int pageTitle) {
        if (this.provider == null) {
            this.provider = new StickerProvider(this.context, this.category);
        }

        return provider.getPageTitle(pageTitle);
    }

    public void clearCurrentFragment() {
        if (currentFragment != null) {
            currentFragment.releaseAdapter();
        }
    }

}
