/*
 * Closes the activity when the album list is already showing; otherwise, if the photo fragment is
 * visible, it returns the screen to the album list.
 */
package com.belrovio.libphotoselector.photoselect;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.R;

class AlbumClickListener implements View.OnClickListener {
    final PhotoSelectActivity outer;

    AlbumClickListener(PhotoSelectActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.outer.photoListView.getVisibility() == View.VISIBLE) {
            this.outer.closeActivity();
        } else if (!this.outer.photoFragment.isHidden()) {
            this.outer.titleView.setText(this.outer.getResources().getString(R.string.lib_album));
            // The photo adapter is released before the fragment is hidden. commitAllowingStateLoss
            // lets the hide go through even after the activity's state has been saved.
            FragmentTransaction transaction = this.outer.getSupportFragmentManager().beginTransaction();
            this.outer.photoFragment.releaseAdapter();
            this.outer.photoFragment.setContext(this.outer);
            transaction.hide(this.outer.photoFragment);
            transaction.commitAllowingStateLoss();
            this.outer.photoListView.setVisibility(View.VISIBLE);
        }

    }
}
