package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.os.Handler;

import com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper;

/**
 * Once the groups are loaded: shows them, builds the pages, and turns to the group last applied
 * from the store (prefs sp_smd/key_smd_apply) when it is in the list.
 */
class StickersLoadedListener implements StickerManager2.OnLoadedListener {
    final VerStickerView view;

    StickersLoadedListener(VerStickerView view) {
        this.view = view;
    }

    @Override
    public void onLoaded() {
        // Without a group adapter there is nothing to show, so the result is dropped.
        if (view.stickerAdapter == null) {
            return;
        }
        view.stickerAdapter.notifyDataSetChanged();
        // Pages are built after the group bar is refreshed, since they map pages through its
        // groups.
        view.initPages();
        String name = PrefsHelper.getString(view.getContext(), "sp_smd", "key_smd_apply");
        int index = view.stickerAdapter.indexOfName(name);
        if (index != -1) {
            // Delayed 300 ms so the new pages exist before the pager turns to the group.
            new Handler().postDelayed(new GroupScrollRunnable(view, index), 300);
        }
    }
}
