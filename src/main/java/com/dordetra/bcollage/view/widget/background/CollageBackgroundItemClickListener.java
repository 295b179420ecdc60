/*
 * Turns a tap on list position i into a call to the view's background listener with the adapter's
 * resource at that position. Nothing happens while the listener or the adapter is unset, as after
 * releaseAdapter.
 */
package com.dordetra.bcollage.view.widget.background;

import android.view.View;
import android.widget.AdapterView;

import org.galmerix.lib.resource.BMWBRes;

class CollageBackgroundItemClickListener implements AdapterView.OnItemClickListener {
    final CollageBackgroundView view;

    CollageBackgroundItemClickListener(CollageBackgroundView collageBackgroundView) {
        this.view = collageBackgroundView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (this.view.itemClickListener != null && this.view.adapter != null) {
            this.view.itemClickListener.onBgItemSelected((BMWBRes) this.view.adapter.getItem(i), i);
        }
    }
}
