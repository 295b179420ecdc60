/*
 * Opens the tapped album in the photo grid and swaps the screen from album list to grid. The first
 * tap creates the PhotoGridFragment and adds it to the container. Later taps refill and show the
 * same fragment. It then shows the album name as the title and hides the list, which the
 * activity's back-key handling reverses.
 */
package com.belrovio.libphotoselector.photoselect;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.bramerel.grid.collage.maker.piccollage.R;

import java.util.List;

import org.galmerix.lib.service.BMImageMediaItem;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoSelectActivity activity;

    AlbumItemClickListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The album adapter's item is cast unchecked to the album's list of media items.
        List<BMImageMediaItem> data = (List<BMImageMediaItem>) activity.albumAdapter.getItem(position);
        if (activity.photoFragment == null) {
            // newInstance must come first because setPhotos reads the column count and spacing
            // back from the arguments bundle it sets.
            activity.photoFragment = PhotoGridFragment.newInstance(activity.columnCount, activity.adMode, activity.spacingPix);
            activity.photoFragment.setGridFlag(false);
            activity.photoFragment.setContext(activity);
            activity.photoFragment.setChooseListener(activity);
            activity.photoFragment.setAdView(activity.adView);
            // Refresh is false because the adapter is attached to the RecyclerView only later, in
            // onCreateView.
            activity.photoFragment.setPhotos(data, false);
            activity.getSupportFragmentManager().beginTransaction().add(R.id.container, activity.photoFragment).commitAllowingStateLoss();
        } else {
            // Images of the previous album are recycled first, and refresh is true because the
            // adapter is already attached and must redraw.
            activity.photoFragment.releaseAdapter();
            activity.photoFragment.setContext(activity);
            activity.photoFragment.setPhotos(data, true);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.show(activity.photoFragment);
            transaction.commitAllowingStateLoss();
        }
        String title = activity.albumAdapter.getAlbumName(position);
        activity.titleView.setText(title);
        // INVISIBLE keeps the list's layout space while the grid is shown.
        activity.photoListView.setVisibility(View.INVISIBLE);
    }
}
