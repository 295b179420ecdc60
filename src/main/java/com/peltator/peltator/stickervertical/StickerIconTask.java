/*
 * Background task that downloads a group's icon URL to a given cache path through an image loader.
 * StickerListAdapter.downloadIcon submits it to the shared executor. Any exception is printed
 * rather than passed on.
 */
package com.peltator.peltator.stickervertical;

import com.peltator.peltator.stickervertical.download.callbacks.AsyncImageLoader;
import com.peltator.peltator.stickervertical.sticker.StickerGroup;

class StickerIconTask implements Runnable {
    final AsyncImageLoader callback;
    final StickerListAdapter owner;

    final StickerGroup group;
    final String iconPath;

    StickerIconTask(StickerListAdapter owner, AsyncImageLoader imageLoadCallback, StickerGroup stickerGroup, String iconPath) {
        this.owner = owner;
        this.callback = imageLoadCallback;
        this.group = stickerGroup;
        this.iconPath = iconPath;
    }

    @Override
    public void run() {
        try {
            callback.download(group.getIcon(), iconPath, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
