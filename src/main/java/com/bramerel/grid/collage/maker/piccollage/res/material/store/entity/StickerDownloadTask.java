/*
 * Downloads one sticker group's zip archive and icon into the app's sticker cache directory on a
 * background thread. The zip download continues through ZipDownloadListener, which unzips it into
 * a "<name>_material" folder, and the icon download continues through IconDownloadListener. The
 * two meet through the manager's flags before saveCurrentGroup runs and the callback is told.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

import android.content.Context;
import android.text.TextUtils;

import com.bramerel.grid.collage.maker.piccollage.application.ThreadPoolProvider;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.FileCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.loader.ImageLoader;

import java.io.File;
import java.io.IOException;

/**
 * Sticker Download Task
 */

class StickerDownloadTask implements Runnable {

    final StickerManager2 manager;
    final StickerGroup group;
    final Context context;
    final ImageLoader downloader;
    final StickerManager2.DownloadCallback callback;

    StickerDownloadTask(StickerManager2 manager, StickerGroup group,
                        Context context, ImageLoader downloader,
                        StickerManager2.DownloadCallback callback) {
        this.manager = manager;
        this.group = group;
        this.context = context;
        this.downloader = downloader;
        this.callback = callback;
    }

    @Override
    public void run() {
        String zip = group.getStickers_zip();
        // A null or empty zip URL skips the archive, but the icon is still fetched.
        if (!TextUtils.isEmpty(zip)) {
            try {
                // Keeps the text after the last slash, so "packs/flowers.zip" gives "flowers.zip";
                // with no slash, lastIndexOf returns -1 and the whole string is used.
                String zipFileName = zip.substring(zip.lastIndexOf("/") + 1);
                String localZip = FileCache.CACHE_ROOT + context.getPackageName()
                        + "/sticker/" + zipFileName;
                String materialDir = FileCache.CACHE_ROOT + context.getPackageName()
                        + "/sticker/" + group.getName() + "_material/";
                File stickerRoot = new File(FileCache.CACHE_ROOT + context.getPackageName() + "/sticker/");
                // Both paths include names taken from the parsed group data, so each is checked to
                // resolve within the sticker directory before any download starts.
                if (!isInside(stickerRoot, new File(localZip))
                        || !isInside(stickerRoot, new File(materialDir))) {
                    throw new IOException("Sticker path outside sticker directory");
                }
                downloader.download(group.getStickers_zip(), localZip,
                        new ZipDownloadListener(this, localZip, materialDir));
            } catch (Exception e) {
                // Any failure here, including the path check, is reported to the callback on the
                // main thread, and the icon download below still runs.
                ThreadPoolProvider.MainThreadExecutor.getInstance().execute(new ErrorNotifyTask(this));
            }
        }
        try {
            // The icon is stored under the FileCache.md5 name of its URL, the same name that
            // saveCurrentGroup records and isGroupDownloaded checks.
            String iconPath = FileCache.CACHE_ROOT + context.getPackageName() + "/sticker/"
                    + FileCache.md5(group.getIcon());
            downloader.download(group.getIcon(), iconPath,
                    new IconDownloadListener(this));
        } catch (Exception e) {
            // Icon failures are only printed, and no callback is told.
            e.printStackTrace();
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symlinks, so "…/sticker/../x.zip" resolves
     * outside and returns false. The trailing separator keeps a sibling directory such as
     * "sticker2" from passing as inside "sticker".
     */
    private static boolean isInside(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(basePath);
    }
}
