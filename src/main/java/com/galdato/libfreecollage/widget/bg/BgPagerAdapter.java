/*
 * Pager adapter that makes one background grid page for each entry of a background provider, for a
 * single group index fixed at construction. The provider is created on the first call to getCount,
 * getItem or getPageTitle, whichever comes first. Each page built by getItem gets its position,
 * the group and the current listener, and currentFragment keeps only the page built last.
 */
package com.galdato.libfreecollage.widget.bg;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

public class BgPagerAdapter extends FragmentStatePagerAdapter {

	BackgroundGridFragment currentFragment;

	protected Context context;
	BackgroundProvider pageSource;
	BackgroundGridFragment.OnBackgroundSelectedListener callback;
	protected int groupType = 0;
	public BgPagerAdapter(FragmentManager fm, Context context,
			int groupIndex) {

		super(fm);
		this.context = context;
		
		this.groupType = groupIndex;


	}

	public void setCallback(BackgroundGridFragment.OnBackgroundSelectedListener callback) {
		this.callback = callback;

	}

	@Override
	public int getCount() {
		if (pageSource == null) {
			pageSource = new BackgroundProvider(context, groupType);
		}
		return this.pageSource.getCount();
	}

	@Override
	public Fragment getItem(int index) {
		if (pageSource == null) {
			pageSource = new BackgroundProvider(context, groupType);
		}
		currentFragment = new BackgroundGridFragment();

		currentFragment.setSource(index, this.groupType);
		currentFragment.setListener(callback);

		return currentFragment;

	}

	/**
	 * A page the fragment manager restored is handed back without getItem, so its listener is set
	 * here too.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int index) {
		BackgroundGridFragment fragment = (BackgroundGridFragment) super.instantiateItem(container, index);
		fragment.setListener(callback);
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int index) {
		if (pageSource == null) {
			pageSource = new BackgroundProvider(context, groupType);
		}
		return this.pageSource.getLabel(index);
	}

	/**
	 * Only the most recently built page is cleared; restored pages and pages built before it are
	 * not touched.
	 */
	public void releaseCurrent() {
		if (this.currentFragment != null) {
			this.currentFragment.clearAdapter();
		}

	}

}
