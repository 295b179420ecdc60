/*
 * Handles a tap on an album in the list. It takes that album's photo list and may put a camera
 * tile at its front. It shows the photos in the activity's PhotoGridFragment, creating the
 * fragment on first use. It then sets the title to the album name and plays the disappear
 * animation, whose end is handled by ListHideAnimListener.
 */
package com.belrovio.libphotoselector.photoselect;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.bramerel.grid.collage.maker.piccollage.R;

import java.util.List;

import org.galmerix.lib.media.BMMediaItemRes;
import org.galmerix.lib.service.BMImageMediaItem;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final BaseSinglePhotoActivity activity;

    ListItemClickListener(BaseSinglePhotoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no album adapter loaded, the tap is passed on as a click on the folder selector
        // container instead.
        if (activity.adapter == null) {
            activity.findViewById(R.id.selectDoc_container).performClick();
            return;
        }
        // The adapter item is the album's own list, so the camera entry is inserted in place.
        // Checking the first element keeps repeated taps on the same album from adding a second
        // camera tile.
        List<BMImageMediaItem> mlist = (List<BMImageMediaItem>) activity.adapter.getItem(position);
        // Put a camera entry in front of the album's items when it is missing
        if (activity.showCameraItem &&  mlist.size() > 0 && !((BMImageMediaItem) mlist.get(0)).isCameraItem()) {
            BMImageMediaItem item = new BMImageMediaItem();
            item.setCameraItem(true);
            mlist.add(0, item);
        }
        activity.selectedIndex = position;
        // The first tap creates the fragment and sets it up right after queuing the add. Later
        // taps release its old adapter and reuse it, passing true to setPhotos.
        if (activity.photoFragment == null) {
            activity.photoFragment = PhotoGridFragment.newInstance(activity.columnCount, activity.adViewType,activity.rowCount);
            activity.getSupportFragmentManager().beginTransaction().add(R.id.container, activity.photoFragment).commitAllowingStateLoss();
            activity.photoFragment.setGridFlag(true);
            activity.photoFragment.setContext(activity);
            activity.photoFragment.setChooseListener(activity);
            activity.photoFragment.setPhotos(mlist, false);
        } else {
            activity.photoFragment.releaseAdapter();
            activity.photoFragment.setContext(activity);
            activity.photoFragment.setPhotos(mlist, true);
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.show(activity.photoFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        String title = activity.adapter.getAlbumName(position);
        activity.titleView.setText(title);
        Animation disappearAnim = AnimationUtils.loadAnimation(activity, R.anim.bm_disappear);
        activity.photoList.startAnimation(disappearAnim);
        disappearAnim.setAnimationListener(new ListHideAnimListener(this));
    }
}
