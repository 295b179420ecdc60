package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.view.View;
import android.widget.AdapterView;

import com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper;

/**
 * A tap in the group bar clears the group's NEW badge; then a store group opens its store page,
 * any other group turns the pages to its first one.
 */
class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final VerStickerView view;

    GroupItemClickListener(VerStickerView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        StickerItem group = view.stickerAdapter.getItem(position);
        if (group == null) {
            return;
        }
        if (group.isNew()) {
            // seen once, the group loses its NEW badge for good
            PrefsHelper.putString(view.getContext(), "sticker_native_newtag", group.getName(), "1");
            group.setNew(false);
            // Redraws the group bar so the badge disappears at once.
            view.stickerAdapter.notifyDataSetChanged();
        }
        // A store group has only a download page, so it opens the store instead of turning pages.
        if (group.isStoreGroup()) {
            StoreGroupClickListener.openStoreGroup(view, group.getName());
        } else {
            view.scrollToGroup(position, false);
        }
    }
}
