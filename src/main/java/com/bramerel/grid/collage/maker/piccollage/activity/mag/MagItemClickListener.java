/*
 * Handles a tap on a magazine row. It moves the adapter's selection to that row and redraws the
 * list. A magazine that is neither cached nor built from assets opens DownloadActivity for result
 * with request code 1. Any other magazine goes to the adapter's listener.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velrara.squaremaker.mag.res.mag.MagRes;

import org.galmerix.lib.resource.BMWBRes;

class MagItemClickListener implements View.OnClickListener {
    final MagListAdapter.MagViewHolder holder;
    final MagListAdapter adapter;

    MagItemClickListener(MagListAdapter.MagViewHolder holder1, MagListAdapter adapter) {
        this.holder = holder1;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int p = this.holder.getAdapterPosition();
        // -1 is RecyclerView's no-position value, given when the holder is not bound to an adapter
        // position, so the tap is ignored.
        if (p == -1) {
            return;
        }

        this.adapter.selectedPosition = p;
        // Redraws every row so the old selection background is cleared as well.
        this.adapter.notifyDataSetChanged();
        MagRes mag = (MagRes) this.adapter.items.get(p);
        if (!this.adapter.resChecker.isMagCached(mag) && mag.getResType() != BMWBRes.LocationType.ASSERT) {
            Intent intent = new Intent(this.adapter.context, DownloadActivity.class);
            intent.putExtra("magres", mag);
            ((Activity) this.adapter.context).startActivityForResult(intent.putExtra("theme_activity", true), 1);
        } else if (this.adapter.listener != null) {
            this.adapter.listener.onMagSelected(mag);
        }
    }
}
