/*
 * Starts one group's downloads from a background thread, using the same makeup-folder paths that
 * MakeupManager uses to save and check the group.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.manager.sticker;

import android.content.Context;
import android.text.TextUtils;

import com.bramerel.grid.collage.maker.piccollage.application.ThreadPoolProvider;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.FileCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.loader.ImageLoader;

import java.io.File;
import java.io.IOException;

/**
 * Runs in the background: starts the zip download when a zip URL exists (without one the zip
 * counts as ready), then always starts the icon download.
 */
class MakeupStartTask implements Runnable {
    final MakeupManager manager;
    final StickerGroup group;
    final Context context;
    final ImageLoader downloader;
    final MakeupManager.MakeupListener listener;

    MakeupStartTask(MakeupManager manager, StickerGroup group, Context context, ImageLoader downloader, MakeupManager.MakeupListener listener) {
        this.manager = manager;
        this.group = group;
        this.context = context;
        this.downloader = downloader;
        this.listener = listener;
    }

    @Override
    public void run() {
        // A null or empty zip URL skips the zip download; zipReady is set instead, so the icon
        // alone completes the job.
        String zipUrl = group.getStickers_zip();
        if (!TextUtils.isEmpty(zipUrl)) {
            try {
                String fileName = zipUrl.substring(zipUrl.lastIndexOf("/") + 1);
                String sourcePath = FileCache.CACHE_ROOT + context.getPackageName() + "/makeup/" + fileName;
                // The unzip target is the "<name>_material" folder that saveConfig and
                // isDownloaded expect.
                String targetPath = FileCache.CACHE_ROOT + context.getPackageName() + "/makeup/" + group.getName() + "_material/";
                String baseDir = FileCache.CACHE_ROOT + context.getPackageName() + "/makeup/";
                // Both paths are checked before downloading. A file name or group name holding
                // ".." that resolves outside the makeup folder throws here, and the catch below
                // posts the error task.
                if (!isInsideDir(baseDir, sourcePath) || !isInsideDir(baseDir, targetPath)) {
                    throw new IOException("Path outside of makeup folder");
                }
                downloader.download(group.getStickers_zip(), sourcePath, new MakeupDownloadCallback(this, sourcePath, targetPath));
            } catch (Exception e) {
                // The error goes to the listener on the main thread. The icon download below still
                // starts.
                ThreadPoolProvider.MainThreadExecutor.getInstance().execute(new MakeupErrorTask(this));
            }
        } else {
            manager.zipReady = true;
        }
        // download icon
        try {
            // The icon's file name is the md5 of its URL, the same name saveConfig records and
            // isDownloaded checks.
            String path = FileCache.CACHE_ROOT + context.getPackageName() + "/makeup/" +
                    FileCache.md5(group.getIcon());
            downloader.download(group.getIcon(), path, new MakeupIconCallback(this));
        } catch (Exception e) {
            // An icon failure is only printed; no error task is posted for it.
            e.printStackTrace();
        }
    }

    /**
     * Compares canonical paths, so ".." and links are resolved first. The base gets a trailing
     * separator so that "/c/makeup" does not accept "/c/makeupX/…". A target folder such as
     * "…/makeup/a_material/" canonicalises to "…/makeup/a_material" and passes.
     */
    private static boolean isInsideDir(String baseDir, String path) throws IOException {
        String base = new File(baseDir).getCanonicalPath() + File.separator;
        String target = new File(path).getCanonicalPath();
        return target.startsWith(base);
    }
}
