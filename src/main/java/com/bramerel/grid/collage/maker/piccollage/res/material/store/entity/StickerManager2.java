/*
 * Tracks which sticker groups are downloaded, in a JSON config file "sticker.config" inside the
 * app's sticker cache directory, and drives downloads and removals. downloadGroup records
 * currentGroup and starts StickerDownloadTask; once both its zip and icon finish, saveCurrentGroup
 * prepends an entry for that group to the config. loadStickers reads the config back into the
 * shared stickers list, fills in each entry's file names and banner, and reports to a LoadCallback
 * on the main thread. removeStickerItem deletes one group's files and rewrites the config from
 * that list.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bramerel.grid.collage.maker.piccollage.application.ThreadPoolProvider;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.FileCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.loader.ImageLoader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sticker Manager V2
 */

public class StickerManager2 extends FileCache {

    /**
     * Shared with LoadSuccessTask, which hands this same list to the callback, and refilled by
     * each loadStickers call.
     */
    List<StickerStoreEntity> stickers = new ArrayList<>();
    private String stickerDir;
    /**
     * Set once the zip finishes downloading; together with downloadFinished (icon done), it
     * decides whether IconDownloadListener or StickerFinishTask completes the group.
     */
    boolean downloading = false;
    boolean downloadFinished = false;
    /**
     * The group from the last downloadGroup call; saveCurrentGroup writes its entry, so starting a
     * second download before the first finishes changes which group is saved.
     */
    private StickerGroup currentGroup;

    public StickerManager2(Context context) {
        super(context,
                new File(FileCache.CACHE_ROOT + context.getPackageName() + "/sticker/"),
                "sticker.config");
        // Same directory as getStickerDir and the cache directory passed to super.
        stickerDir = FileCache.CACHE_ROOT + context.getPackageName() + "/sticker/";
    }

    /**
     * Name that removeStickerItem looks for. removeStickerAsync sets it before queuing the task,
     * and the task reads it only when it runs, so a newer call can replace it first.
     */
    private String removeTag;

    /**
     * Remove Sticker Item
     */
    protected void removeStickerItem() {
        // Re-reads the config without a callback so the list matches the file before an entry is
        // removed.
        loadStickers(null);
        for (int i = 0; i < stickers.size(); i++) {
            if (!TextUtils.isEmpty(removeTag)) {
                if (removeTag.equals(stickers.get(i).getName())) {
                    StickerStoreEntity entity = stickers.remove(i);
                    // Each entry stores a directory path plus file names, so these paths join that
                    // directory with the zip, icon and material names.
                    File fZip = new File(entity.getPath() + entity.getZip());
                    File fIcon = new File(entity.getPath() + entity.getIcon());
                    File fMateria = new File(entity.getPath() + entity.getMaterial());
                    // An empty zip name would make fZip the sticker directory itself, so it is
                    // deleted only when a name is present.
                    if (!TextUtils.isEmpty(entity.getZip())) {
                        deleteRecursively(fZip);
                    }
                    deleteRecursively(fIcon);
                    deleteRecursively(fMateria);
                    // If all three still exist, the config is left as it was, even though the
                    // entry is already gone from the in-memory list.
                    if (fZip.exists() && fIcon.exists() && fMateria.exists()) {
                        return;
                    }
                    try {
                        JSONObject jsonObject;
                        Map<String, Object> dataMap = new HashMap<>();
                        List<Map<String, String>> listMap = new ArrayList<>();
                        // Rebuilds the config from the remaining entries in the shape loadStickers
                        // reads, writing a null or empty zip as "".
                        for (StickerStoreEntity item : stickers) {
                            Map<String, String> entityMap = new HashMap<>();
                            entityMap.put("icon", item.getIcon());
                            entityMap.put("name", item.getName());
                            entityMap.put("path", item.getPath());
                            String zip = item.getZip();
                            if (TextUtils.isEmpty(zip)) {
                                entityMap.put("zip", "");
                            } else {
                                entityMap.put("zip", zip);
                            }
                            entityMap.put("material", item.getMaterial());
                            listMap.add(entityMap);

                        }
                        dataMap.put("sticker", listMap);
                        jsonObject = new JSONObject(dataMap);
                        // With no entries left, the config file is deleted rather than written as
                        // an empty array.
                        if (stickers.size() != 0) {
                            writeContent(jsonObject.toString());
                        } else {
                            cacheFile.delete();
                        }
                        Log.e("tag", jsonObject.toString());
                    } catch (Exception e) {
                    }
                    // Only the first entry with the matching name is removed.
                    break;
                }
            }
        }
    }

    public void removeStickerAsync(String removeTag) {
        this.removeTag = removeTag;
        FileCache.EXECUTOR.execute(new StickerCleanupTask(this));
    }

    /**
     * Save Current Group
     */
    public void saveCurrentGroup() {
        // Does nothing if downloadGroup has not set a group.
        if (currentGroup != null) {
            try {
                // The old config is read first because the writer below opens the file with append
                // set to false, which truncates it.
                String content = readContent();
                JSONObject jsonObject = new JSONObject();
                // Uses the same names as StickerDownloadTask: the md5 name of the icon, the zip
                // name after the last slash, and "<name>_material".
                jsonObject.put("icon", FileCache.md5(currentGroup.getIcon()));
                jsonObject.put("name", currentGroup.getName());
                jsonObject.put("path", stickerDir);
                String zip = currentGroup.getStickers_zip();
                if (TextUtils.isEmpty(zip)) {
                    jsonObject.put("zip", "");
                } else {
                    jsonObject.put("zip", zip.substring(zip.lastIndexOf("/") + 1));
                }
                jsonObject.put("material", currentGroup.getName() + "_material");

                // 8388608 is the buffer size in chars, 8 Mi.
                writer = new BufferedWriter(new FileWriter(cacheFile, false), 8388608);
                if (TextUtils.isEmpty(content)) {
                    content = "{\"sticker\":[" + jsonObject.toString() + "]}";
                } else {
                    // Inserts the new entry at the front of the array: {"sticker":[{old}]} splits
                    // into {"sticker": and {old}]} and is joined as {"sticker":[{new},{old}]}. If
                    // the text contains any other "[", the split does not give two parts, and the
                    // content is written back unchanged without the new entry.
                    String[] split = content.split("\\[");
                    if (split.length == 2) {
                        content = split[0] + "[" + jsonObject.toString() + "," + split[1];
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


    public interface LoadCallback {

        void onLoaded(List<StickerStoreEntity> stickers);

        void error();
    }

    /**
     * Replaces the list with the config's entries and skips any for which fromJson returns null.
     * An empty config posts LoadEmptyErrorTask and leaves the list as it was.
     */
    void loadStickers(LoadCallback callback) {
        String content = readContent();
        if (!TextUtils.isEmpty(content)) {
            try {

                stickers.clear();
                JSONObject jsonObject = new JSONObject(content);
                JSONArray jsonArray = jsonObject.getJSONArray("sticker");
                for (int i = 0; i < jsonArray.length(); i++) {
                    StickerStoreEntity stickerStoreEntity =
                            StickerStoreEntity.fromJson(jsonArray.getJSONObject(i).toString());
                    if (stickerStoreEntity != null) {
                        stickers.add(stickerStoreEntity);
                    }
                }
                for (StickerStoreEntity item : stickers) {
                    // Each entry's sticker file names come from listing its material directory; a
                    // missing directory leaves them unset.
                    File material = new File(item.getPath() + item.getMaterial());
                    if (material.exists() && material.isDirectory()) {
                        item.setStickers(material.list());
                    }
                }
                // The banner is the image of the first catalogue group with the same name, so
                // StickerGroupCache must already be parsed for banners to appear.
                List<StickerGroup> groups = StickerGroupCache.getInstance().getAllGroups();
                for (int i = 0; i < stickers.size(); i++) {
                    for (StickerGroup group : groups) {
                        if (group.getName().equals(stickers.get(i).getName())) {
                            stickers.get(i).setBanner(group.getImage());
                            break;
                        }
                    }
                }
                // A null callback, as passed by removeStickerItem, only refreshes the list.
                if (callback != null) {
                    ThreadPoolProvider.MainThreadExecutor.getInstance().execute(new LoadSuccessTask(this, callback));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // On malformed JSON, FileCache.clear() runs before the error is reported.
                clear();
                if (callback != null) {
                    ThreadPoolProvider.MainThreadExecutor.getInstance().execute(new LoadErrorTask(this, callback));
                }
            }
        } else {
            if (callback != null) {
                ThreadPoolProvider.MainThreadExecutor.getInstance().execute(new LoadEmptyErrorTask(this, callback));
            }
        }
    }


    /**
     * Get Sticker Directory
     *
     * @param context Context
     * @return Directory
     */
    public static String getStickerDir(Context context) {
        // Same directory that the constructor and downloadGroup use.
        return FileCache.CACHE_ROOT + context.getPackageName() + "/sticker/";
    }

    /**
     * Sticker Download Callback
     */
    public interface DownloadCallback {

        void onFinished();

        /**
         * Zip-download progress forwarded by ZipDownloadListener; icon downloads do not report
         * progress.
         */
        void onProgress(int current, int total);

        void error();
    }

    /**
     * Sync Sticker Group
     *
     * @param context  Context
     * @param callback Sticker Download Callback
     */
    public void downloadGroup(Context context, StickerGroup group, DownloadCallback callback) {
        // A null group is ignored, and no callback is told.
        if (group == null) {
            return;
        }
        currentGroup = group;
        ImageLoader downloader = new ImageLoader();
        // Each download gets its own ImageLoader whose cache directory is the sticker directory.
        downloader.setCacheDir(FileCache.CACHE_ROOT + context.getPackageName() + "/sticker/");

        // The callback is invoked later from the listeners, not from this call.
        ThreadPoolProvider.getExecutor().execute(new StickerDownloadTask(this, group, context, downloader, callback));
    }

    /**
     * Load Stickers Async
     *
     * @param callback Sticker Load Callback
     */
    public void loadStickersAsync(final LoadCallback callback) {
        ThreadPoolProvider.getExecutor().execute(new LoadStickersTask(this, callback));
    }

    /**
     * All StickerGroup Downloaded
     *
     * @param group siticker
     * @return yes(true) / no(false)
     */
    public boolean isGroupDownloaded(StickerGroup group) {
        // True only when the zip file and the icon exist and the material directory has at least
        // one entry; list() returns null for a missing directory, which the outer check turns into
        // false.
        if (group != null) {
            String zip = group.getStickers_zip();
            // An empty zip URL leaves zipFileName empty, so zippedPath is the sticker directory
            // itself, which exists.
            String zipFileName = zip.substring(zip.lastIndexOf("/") + 1);
            String materialDirName = group.getName();
            File zippedPath = new File(stickerDir + zipFileName);
            File materialFile = new File(stickerDir + materialDirName + "_material");
            String iconPath = stickerDir + FileCache.md5(group.getIcon());
            File iconFile = new File(iconPath);
            if (materialFile.list() != null) {
                if (zippedPath.exists()
                        && iconFile.exists()
                        && materialFile.exists()
                        && materialFile.list().length > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The analytics tag of the sticker store's events: "sticker—apply", "sticker—free". */
    public String getEventTag() {
        return "sticker";
    }
}
