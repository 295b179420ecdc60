/*
 * Runs on the main thread after UnzipTask has unzipped and loaded the materials. It acts only
 * while updating is still true, which is how IconDownloadCallback leaves it when the icon finished
 * before loaded was set. In that case it clears both flags, saves the group and reports success.
 */
package com.peltator.peltator.stickervertical.sticker;

/**
 * 解压完成后，若图标也已下载则保存并通知成功
 */
class MaterialReadyTask implements Runnable {
    final UnzipTask parent;

    MaterialReadyTask(UnzipTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.zipCallback.owner.presenter.updating) {
            parent.zipCallback.owner.presenter.loaded = false;
            parent.zipCallback.owner.presenter.updating = false;
            parent.zipCallback.owner.presenter.saveGroup();
            StickerStore.DownloadListener listener = parent.zipCallback.owner.listener;
            if (listener != null) {
                listener.onSuccess();
            }
        }
    }
}
