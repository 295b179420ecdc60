/*
 * Finishes a group download when the icon arrives. If zip completion has already set loaded, it
 * clears both flags, saves the group and reports success. Otherwise it leaves updating set for
 * MaterialReadyTask to act on.
 */
package com.peltator.peltator.stickervertical.sticker;

import com.peltator.peltator.stickervertical.download.callbacks.AsyncImageLoader;

/**
 * 回调：下载图标
 */
class IconDownloadCallback extends AsyncImageLoader.DownloadCallback {
    final GroupDownloadTask owner;

    IconDownloadCallback(GroupDownloadTask task) {
        this.owner = task;
    }

    @Override
    public void onComplete() {
        owner.presenter.updating = true;
        if (owner.presenter.loaded) {
            owner.presenter.loaded = false;
            owner.presenter.updating = false;
            owner.presenter.saveGroup();
            StickerStore.DownloadListener listener = owner.listener;
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }

}
