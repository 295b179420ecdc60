/*
 * Decides what tapping a theme cell does, using the holder's current position to find its MagRes
 * in the adapter's list. An entry that is neither cached nor stored in assets is sent to
 * DownloadActivity. Any other entry is applied, either by handing it back as this screen's result
 * or by opening ThemeActivity.
 */
package com.bramerel.grid.collage.maker.piccollage.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velrara.squaremaker.mag.res.mag.MagRes;
import com.bramerel.grid.collage.maker.piccollage.activity.mag.DownloadActivity;
import com.bramerel.grid.collage.maker.piccollage.activity.mag.ThemeActivity;

import org.galmerix.lib.resource.BMWBRes;

class ThemeClickListener implements View.OnClickListener {
    final ResAdapter.ResViewHolder holder;
    final ResAdapter adapter;

    ThemeClickListener(ResAdapter.ResViewHolder holder, ResAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        // NO_POSITION is reported while the item is being removed or the list rebound; the tap is
        // then dropped rather than reading a wrong index.
        if (position == RecyclerView.NO_POSITION) return;
        MagRes res = adapter.resList.get(position);
        if (!adapter.unlockChecker.isMagCached(res) && res.getResType() != BMWBRes.LocationType.ASSERT) {//未缓存
            // Started for a result with request code 1, so the calling screen can recognise the
            // download's answer when it returns.
            if (adapter.fromThemeActivity) {
                Intent intent = new Intent(adapter.context, DownloadActivity.class);
                intent.putExtra("magres", res);
                intent.putExtra("theme_activity", true);
                ((Activity) adapter.context).startActivityForResult(intent, 1);
            } else {
                Intent intent = new Intent(adapter.context, DownloadActivity.class);
                intent.putExtra("magres", res);
                intent.putExtra("theme_activity", false);
                adapter.context.startActivity(intent);
            }
        } else {

            // The entry goes back under "magres" with RESULT_OK, and finishing this screen
            // delivers it to the caller.
            if (adapter.fromThemeActivity) {
                Intent intent = new Intent();
                intent.putExtra("magres", res);
                ((Activity) adapter.context).setResult(Activity.RESULT_OK, intent);
                ((Activity) adapter.context).finish();
            } else {
                Intent intent = new Intent(adapter.context, ThemeActivity.class);
                // If a ThemeActivity is already in the task, the screens above it are closed
                // instead of another copy being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("magres", res);
                adapter.context.startActivity(intent);
            }
        }
    }
}
