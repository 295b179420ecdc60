/*
 * Reacts to the end of a sticker load by refreshing the group list and the group bar, then
 * scrolling to a group. With no target set, it uses the group name saved under key_smd_apply;
 * otherwise it uses the pending target group, only once. The scroll is posted through a Handler
 * with a 300 or 200 millisecond delay, and is skipped when the name is not found.
 */
package com.peltator.peltator.stickervertical;

import android.os.Handler;

import org.galmerix.lib.util.PreferenceHelper;

class StickerLoadListener implements StickerListAdapter.LoadListener {
    final VerStickerView view;

    StickerLoadListener(VerStickerView view) {
        this.view = view;
    }

    @Override
    public void onLoaded() {
        view.groupAdapter.notifyDataSetChanged();
        view.refreshGroupBar();

        if (!view.hasTargetGroup) {// 恢复记录的位置
            String name = PreferenceHelper.getValue(view.context, "sp_smd", "key_smd_apply");
            int index = view.groupAdapter.findGroupByName(name);
            if (index != -1) {
                new Handler().postDelayed(new ScrollToPageRunnable(this, index), 300);
            }
        } else {
            if (view.scrollToTargetPending) {
                view.scrollToTargetPending = false;
                int index = view.groupAdapter.findGroupByName(view.targetGroup.getName());
                if (index != -1) {
                    new Handler().postDelayed(new ScrollToItemRunnable(this, index), 200);
                }
            }
        }
    }
}
