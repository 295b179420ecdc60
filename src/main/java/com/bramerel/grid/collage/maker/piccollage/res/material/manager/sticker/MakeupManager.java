/*
 * Downloads makeup sticker groups into a makeup folder under the cache root and records the
 * finished ones in "makeup.config". startDownload remembers the group and hands the work to
 * MakeupStartTask on the background executor. The zip and icon downloads each set their own ready
 * flag; whichever finishes second resets both flags, calls saveConfig and tells the listener.
 * isDownloaded checks the same file names that saveConfig records.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.manager.sticker;

import android.content.Context;
import android.text.TextUtils;

import com.bramerel.grid.collage.maker.piccollage.application.ThreadPoolProvider;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.FileCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.manager.items.MaterialItem;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.loader.ImageLoader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MakeupManager extends FileCache{
    // the config is saved only once both the zip and the icon are downloaded
    boolean zipReady = false;

    /**
     * Set by MakeupIconCallback; read and reset by MakeupFinishTask as well.
     */
    boolean iconReady = false;

    /**
     * Ends with "/", so file names are appended to it directly.
     */
    private String basePath;

    private List<MaterialItem> items = new ArrayList<>();

    /**
     * The group from the latest startDownload. saveConfig writes this group, so a second
     * startDownload before the first completes changes what is saved.
     */
    private StickerGroup currentGroup;

    public MakeupManager(Context context) {
        super(context, new File(FileCache.CACHE_ROOT + context.getPackageName() + "/makeup/"), "makeup.config");
        basePath = FileCache.CACHE_ROOT + context.getPackageName() + "/makeup/";
    }

    /**
     * Adds one entry for currentGroup to the front of the config's "makeup" array. It does nothing
     * until startDownload has set a group.
     */
    public void saveConfig() {
        if (currentGroup != null) {
            try {
                // Read before the writer below opens the file with append set to false, which
                // empties it.
                String content = readContent();
                JSONObject item = new JSONObject();
                item.put("icon", FileCache.md5(currentGroup.getIcon()));
                item.put("name", currentGroup.getName());
                item.put("path", basePath);
                String zipUrl = currentGroup.getStickers_zip();
                if (TextUtils.isEmpty(zipUrl)) {
                    item.put("zip", "");
                } else {
                    // For "…/packs/lips.zip" this gives "lips.zip". A URL without "/" gives
                    // lastIndexOf −1, so the whole string is used.
                    String fileName = zipUrl.substring(zipUrl.lastIndexOf("/") + 1);
                    item.put("zip", fileName);
                }
                item.put("material", currentGroup.getName() + "_material");
                // The buffer is 8 × 1024 × 1024 = 8,388,608 chars.
                writer = new BufferedWriter(new FileWriter(cacheFile, false), 8 * 1024 * 1024);
                if (TextUtils.isEmpty(content)) {
                    content = "{\"makeup\":[" + item.toString() + "]}";
                } else {
                    // "{\"makeup\":[{a}]}" splits into "{\"makeup\":" and "{a}]}", giving
                    // "{\"makeup\":[{new},{a}]}". If any "[" appears elsewhere there are more than
                    // two parts, and the old content is written back unchanged.
                    String[] array = content.split("\\[");
                    if (array.length == 2) {
                        content = array[0] + "[" + item.toString() + "," + array[1];
                    }
                }
                writer.write(content);
                writer.close();
                writer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns at once for a null group; otherwise progress and results reach the listener through
     * the task's callbacks.
     */
    public void startDownload(Context context, StickerGroup group, MakeupListener listener) {
        if (group == null)
            return;
        currentGroup = group;
        ImageLoader downloader = new ImageLoader();
        downloader.setCacheDir(FileCache.CACHE_ROOT + context.getPackageName() + "/makeup/");
        ThreadPoolProvider.getExecutor().execute(new MakeupStartTask(this, group, context, downloader, listener));
    }

    /**
     * Counts as downloaded only when the zip, the icon and a non-empty material folder all exist;
     * a group without a zip URL is checked with an empty zip file name, as saveConfig records it.
     */
    public boolean isDownloaded(StickerGroup group) {
        if (group != null) {
            String zipUrl = group.getStickers_zip();
            String fileName = TextUtils.isEmpty(zipUrl) ? "" : zipUrl.substring(zipUrl.lastIndexOf("/") + 1);
            String name = group.getName();
            File zipFile = new File(basePath + fileName);
            File materialFolder = new File(basePath + name + "_material");
            File icon = new File(basePath + FileCache.md5(group.getIcon()));
            // All three must exist, and the material folder must list at least one entry.
            return zipFile.exists() && icon.exists() && materialFolder.exists() && materialFolder.list().length > 0;
        }
        return false;
    }

    public interface MakeupListener {
        void onProgress(int currentSize, int totalSize);
        void onComplete();
        void error();
    }

    /** The analytics tag of the makeup store's events: "makeup—apply", "makeup—free". */
    public String getEventTag() {
        // The analytics tag of this store's events.
        return "makeup";
    }
}
