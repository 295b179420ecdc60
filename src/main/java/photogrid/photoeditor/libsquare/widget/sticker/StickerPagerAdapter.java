/*
 * Pages through one sticker group. The page count comes from the catalog for that group, and each
 * page is a new StickerGridFragment that is told its page index and group and given the shared
 * selection listener. Only the most recently created fragment is remembered, so releaseFragment
 * frees that page's bitmaps alone.
 */
package photogrid.photoeditor.libsquare.widget.sticker;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class StickerPagerAdapter extends FragmentStatePagerAdapter {

	protected Context context;
	protected int stickerType = 0;
	StickerCatalog catalog;
	StickerGridFragment fragment;
	StickerGridFragment.OnStickerSelectedListener listener;
	public StickerPagerAdapter(FragmentManager fm, Context cx, int type) {
		super(fm);
		this.context = cx;
		this.stickerType = type;
	}
	
	public void setSelectionListener(StickerGridFragment.OnStickerSelectedListener l){
		this.listener = l;
	}

	@Override
	public int getCount() {
		// The catalog is created lazily by whichever of the three pager callbacks runs first.
		if ( this.catalog == null ){
			this.catalog = new StickerCatalog( this.context, this.stickerType );
		}
		return this.catalog.getGroupCount();
	}

	@Override
	public Fragment getItem(int position) {
		if ( this.catalog == null ){
			this.catalog = new StickerCatalog( this.context, this.stickerType );
		}
		this.fragment = new StickerGridFragment();
		this.fragment.setGroupAndType( position, this.stickerType );
		// The listener must be set before getItem runs, because pages created earlier keep the old
		// listener.
		this.fragment.setOnStickerSelectedListener( this.listener );
		return this.fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		if ( this.catalog == null ){
			this.catalog = new StickerCatalog( this.context, this.stickerType );
		}
		return this.catalog.getGroupTitle( position );
	}
	
	public void releaseFragment(){
		if ( this.fragment != null ){
			this.fragment.releaseAdapter();
		}

	}

}
