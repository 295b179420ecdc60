/*
 * Downloads one sticker group's zip archive and its icon into the sticker folder under
 * StickerStore.baseDir and the app's package name. Both downloads run one after the other on the
 * thread running this task, and each target path is first checked to stay inside that folder. Zip
 * completion goes to ZipDownloadCallback, which unzips, and icon completion goes to
 * IconDownloadCallback. Those two share the presenter's loaded and updating flags to decide which
 * of them saves the group and reports success.
 */
package com.peltator.peltator.stickervertical.sticker;

import android.content.Context;
import android.text.TextUtils;

import com.peltator.peltator.stickervertical.download.callbacks.AsyncImageLoader;

import java.io.File;
import java.io.IOException;

/**
 * 下载贴纸组的压缩包和图标
 */
class GroupDownloadTask implements Runnable {
    final AsyncImageLoader loader;
    final StickerStore presenter;
    final Context context;
    final StickerGroup group;
    final StickerStore.DownloadListener listener;

    GroupDownloadTask(StickerStore presenter, StickerGroup group, Context context, AsyncImageLoader loader, StickerStore.DownloadListener listener) {
        this.loader = loader;
        this.presenter = presenter;
        this.group = group;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        String stickersZipUrl = group.getStickers_zip();

        // sub zip
        if (!TextUtils.isEmpty(stickersZipUrl)) {
            try {
                // Takes the text after the last slash, so a/b/stickers.zip gives stickers.zip.
                // With no slash the whole string is used.
                String fileName = stickersZipUrl.substring(stickersZipUrl.lastIndexOf("/") + 1);
                String zipPath = StickerStore.baseDir + context.getPackageName() + "/sticker/" + fileName;

                String materialPath = StickerStore.baseDir + context.getPackageName() + "/sticker/" + group.getName() + "_material/";
                String stickerDir = StickerStore.baseDir + context.getPackageName() + "/sticker/";
                // A file name like ../x.zip, or a group name containing ../, resolves outside the
                // sticker folder and is rejected here.
                if (!isInsideDir(stickerDir, zipPath) || !isInsideDir(stickerDir, materialPath)) {
                    throw new IOException("Invalid sticker path");
                }
                loader.download(group.getStickers_zip(), zipPath, new ZipDownloadCallback(this, zipPath, materialPath));
            } catch (Exception e) {
                // Any zip failure, including a rejected path, reaches the listener's error on the
                // main thread. The icon download below still runs.
                TaskExecutors.MainThreadExecutor.getInstance().execute(new ZipErrorTask(this));
            }
        }

        // download icon
        try {
            String iconName = StickerUtils.getFileName(group.getIcon());
            String iconPath = StickerStore.baseDir + context.getPackageName() + "/sticker/" + iconName;
            if (!isInsideDir(StickerStore.baseDir + context.getPackageName() + "/sticker/", iconPath)) {
                throw new IOException("Invalid icon path");
            }
            loader.download(group.getIcon(), iconPath, new IconDownloadCallback(this));
        } catch (Exception e) {
            // Icon failures are only logged; the listener is not told about them.
            e.printStackTrace();
        }
    }

    private static boolean isInsideDir(String dir, String path) throws IOException {
        // The appended separator makes the folder itself, and sibling names such as sticker2, fail
        // the prefix test. Canonical paths resolve .. and symbolic links before the comparison.
        String base = new File(dir).getCanonicalPath() + File.separator;
        String target = new File(path).getCanonicalPath();
        return target.startsWith(base);
    }
}
