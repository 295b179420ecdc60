/*
 * Runs on the background executor once the zip download completes. It unzips the archive into the
 * group's material folder and passes that folder to clearSubdirectoriesOf. Then it posts
 * MakeupFinishTask to the main thread, where the zip is marked ready.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.manager.sticker;

import com.bramerel.grid.collage.maker.piccollage.application.ThreadPoolProvider;

import org.galmerix.lib.zip.ZipUtils;

class MakeupDownloadTask implements Runnable {
    final MakeupDownloadCallback callback;

    MakeupDownloadTask(MakeupDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ZipUtils.unzip(callback.sourcePath, callback.targetPath);
        callback.task.manager.clearSubdirectoriesOf(callback.targetPath);
        ThreadPoolProvider.MainThreadExecutor.getInstance().execute(new MakeupFinishTask(this));
    }
}
