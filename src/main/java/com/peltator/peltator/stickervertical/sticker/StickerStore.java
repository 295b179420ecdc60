/*
 * Tracks sticker groups downloaded into a per-package folder on external storage, each recorded as
 * an entry in the "sticker" array of the inherited JSON config. downloadGroup remembers the group
 * and runs GroupDownloadTask on the general pool; saveGroup adds the remembered group to the
 * config. loadEntities rebuilds the shared entities list from the config and adds each entity's
 * material file names and the image of the same-named StickerManager2 group. It then posts a
 * callback task to the main-thread executor. filterByGroup stores a name and queues a RefreshTask
 * serially; removeCurrentGroup deletes the files and entry of the group with that name.
 */
package com.peltator.peltator.stickervertical.sticker;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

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

import com.peltator.peltator.stickervertical.download.callbacks.AsyncImageLoader;

public class StickerStore extends FileBackedCache {

    /**
     * Computed once when the class loads; each sticker path below is this plus the package name
     * plus "/sticker/".
     */
    public static final String baseDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/picsjoin/";

    public interface StickerLoadCallback {
        void onLoaded(List<StickerStoreEntity> entities);

        void error();
    }

    public interface DownloadListener {
        void onSuccess();

        void onProgress(int cur, int total);

        void error();
    }

    boolean loaded = false;
    boolean updating = false;
    /**
     * Shared list replaced from the config by loadEntities and shortened by removeCurrentGroup; it
     * is left untouched when the config is empty or missing.
     */
    List<StickerStoreEntity> entities = new ArrayList<>();

    public StickerStore(Context c) {
        super(c, new File(baseDir + c.getPackageName() + "/sticker/"), "sticker.config");

        stickerDir = baseDir + c.getPackageName() + "/sticker/";
    }

    /**
     * Set by downloadGroup and read by saveGroup, so saveGroup records only the last group given
     * to downloadGroup and does nothing before the first call.
     */
    private StickerGroup group;

    /**
     * Same folder as the cache directory given to the superclass, ending in a slash so file names
     * can be appended directly.
     */
    private String stickerDir;

    public void saveGroup() {
        if (group == null) {
            return;
        }

        try {
            // Read before the FileWriter below opens the file in truncating mode, which would
            // otherwise erase the entries to keep.
            String json = readConfig();

            JSONObject sticker = new JSONObject();
            // The icon is stored as the MD5 hex of its URL, the same file name isGroupDownloaded
            // looks for.
            sticker.put("icon", FileBackedCache.md5(group.getIcon()));
            sticker.put("name", group.getName());
            sticker.put("path", stickerDir);
            String zip = group.getStickers_zip();
            String fileName;
            if (TextUtils.isEmpty(zip)) {
                sticker.put("zip", "");
            } else {
                // Keeps only the last path segment, e.g. a URL ending in "/cats.zip" gives
                // "cats.zip".
                fileName = zip.substring(zip.lastIndexOf("/") + 1);
                sticker.put("zip", fileName);
            }
            // The material folder is the group name plus "_material", matching the folder
            // isGroupDownloaded checks.
            sticker.put("material", group.getName() + "_material");

            writer = new BufferedWriter(new FileWriter(configFile, false), 8388608);
            if (TextUtils.isEmpty(json)) {
                json = "{\"sticker\":[" + sticker.toString() + "]}";
            } else {
                // Splitting at "[" inserts only when the text holds exactly one bracket:
                // {"sticker":[{A}]} becomes {"sticker":[{new},{A}]}, so the new entry comes first;
                // with any other count the old text is written back unchanged and the group is not
                // added.
                String[] split = json.split("\\[");
                if (split.length == 2) {
                    json = split[0] + "[" + sticker.toString() + "," + split[1];
                }
            }

            writer.write(json);
            writer.close();
            writer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除已下载的组
     */
    protected void removeCurrentGroup() {
        // Passing null reloads entities from the config without posting any callback.
        loadEntities(null);

        for (int i = 0; i < entities.size(); i++) {
            // Only the first entity whose name equals groupName is removed, since the loop breaks
            // after handling it; a null or empty groupName matches nothing.
            if (!TextUtils.isEmpty(groupName) && groupName.equals(entities.get(i).getName())) {
                StickerStoreEntity entity = entities.remove(i);
                File z = new File(entity.getPath() + entity.getZip());
                File icon = new File(entity.getPath() + entity.getIcon());
                File mate = new File(entity.getPath() + entity.getMaterial());
                // With an empty zip name this path would be the sticker folder itself, so deletion
                // is skipped to keep every other group's files.
                if (!TextUtils.isEmpty(entity.getZip())) {
                    deleteRecursively(z);
                }
                deleteRecursively(icon);
                deleteRecursively(mate);
                // If all three still exist after deleting, the method returns without rewriting
                // the config, though the entity is already gone from the in-memory list.
                if (z.exists() && icon.exists() && mate.exists()) {
                    return;
                }

                try {
                    // The config is rebuilt from the remaining entities rather than edited in
                    // place, using the five keys fromJson reads.
                    Map<String, Object> root = new HashMap<>();
                    List<Map<String, Object>> map = new ArrayList<>();
                    for (StickerStoreEntity e : entities) {
                        HashMap<String, Object> en = new HashMap<>();
                        en.put("icon", e.getIcon());
                        en.put("name", e.getName());
                        en.put("path", e.getPath());
                        String zip = e.getZip();
                        if (TextUtils.isEmpty(zip)) {
                            en.put("zip", "");
                        } else {
                            en.put("zip", zip);
                        }
                        en.put("material", e.getMaterial());
                        map.add(en);
                    }
                    root.put("sticker", map);

                    JSONObject object = new JSONObject(root);
                    // An empty list deletes the config file, so a later loadEntities finds no text
                    // and posts ErrorReportTask.
                    if (entities.size() != 0) {
                        writeConfig(object.toString());
                    } else {
                        configFile.delete();
                    }
                } catch (Exception ignore) {
                }

                break;
            }
        }
    }

    /**
     * Set by filterByGroup before queuing its task and compared against entity names in
     * removeCurrentGroup.
     */
    private String groupName;

    public void filterByGroup(String name) {
        groupName = name;
        // Queued on the shared serial executor, so it waits for any earlier queued cache task to
        // finish.
        serialExecutor.execute(new RefreshTask(this));
    }

    private void loadEntities(StickerLoadCallback callback) {
        String json = readConfig();
        if (!TextUtils.isEmpty(json)) {
            try {
                // Cleared only once the config text is non-empty; a parse failure part-way leaves
                // the entries added so far.
                entities.clear();

                JSONObject object = new JSONObject(json);
                JSONArray array = object.getJSONArray("sticker");
                for (int i = 0; i < array.length(); i++) {
                    String str = array.getJSONObject(i).toString();
                    // fromJson throws JSONException when a key is missing, which sends the whole
                    // load to the catch block below.
                    StickerStoreEntity e = StickerStoreEntity.fromJson(str);
                    if (e != null) {
                        entities.add(e);
                    }
                }
                for (StickerStoreEntity entity : entities) {
                    String path = entity.getPath() + entity.getMaterial();
                    File f = new File(path);
                    // Sticker names come from listing the material folder; entities without that
                    // folder keep a null list.
                    if (f.exists() && f.isDirectory()) {
                        entity.setStickers(f.list());
                    }
                }

                List<StickerGroup> groups = StickerManager2.getInstance().getGroups();
                for (int i = 0; i < entities.size(); i++) {
                    for (StickerGroup group : groups) {
                        // Images are copied by exact name match from the groups StickerManager2
                        // currently holds; the first match wins and unmatched entities keep a null
                        // image.
                        if (group.getName().equals(entities.get(i).getName())) {
                            entities.get(i).setImage(group.getImage());
                            break;
                        }
                    }
                }

                if (callback != null) {
                    TaskExecutors.MainThreadExecutor.getInstance().execute(new SuccessTask(this, callback));
                }

            } catch (JSONException jse) {
                jse.printStackTrace();
                // A config that cannot be parsed makes clear delete the whole cache directory,
                // downloaded files included.
                clear();
                if (callback != null) {
                    TaskExecutors.MainThreadExecutor.getInstance().execute(new ErrorNotifyTask(this, callback));
                }
            }
        } else if (callback != null) {
            // Missing or unreadable config text is reported through ErrorReportTask rather than
            // ErrorNotifyTask.
            TaskExecutors.MainThreadExecutor.getInstance().execute(new ErrorReportTask(this, callback));
        }
    }

    /**
     * Builds the same path as the constructor without needing an instance.
     */
    public static String getStickerDir(Context c) {
        return baseDir + c.getPackageName() + "/sticker/";
    }

    public void downloadGroup(final Context c, final StickerGroup group, DownloadListener listener) {
        // A null group returns at once without notifying the listener.
        if (group == null) {
            return;
        }
        this.group = group;

        AsyncImageLoader asyncImageLoader = new AsyncImageLoader();
        asyncImageLoader.setCacheDir(baseDir + c.getPackageName() + "/sticker/");
        // The download goes to the general pool, not the serial queue; the loader saves into the
        // same sticker folder.
        TaskExecutors.getExecutor().execute(new GroupDownloadTask(this, group, c, asyncImageLoader, listener));
    }

    public void loadStickers(StickerLoadCallback callback) {
        // Runs CallbackSuccessTask on the general pool rather than the serial executor.
        TaskExecutors.getExecutor().execute(new CallbackSuccessTask(this, callback));
    }

    /**
     * True only when the zip (if the group has one), the MD5-named icon and a non-empty material folder are all present
     * in stickerDir.
     */
    public boolean isGroupDownloaded(StickerGroup group) {
        if (group == null) {
            return false;
        }

        String zip = group.getStickers_zip();
        // The zip is taken from the group; a group without one, as saveGroup allows, checks only the folder.
        zip = TextUtils.isEmpty(zip) ? "" : zip.substring(zip.lastIndexOf("/") + 1);
        String name = group.getName();
        File z = new File(stickerDir + zip);
        File m = new File(stickerDir + name + "_material");

        String iconUrl = stickerDir + FileBackedCache.md5(group.getIcon());
        File i = new File(iconUrl);

        if (z.exists() && i.exists() && m.exists()) {
            String[] list = m.list();
            if (list.length > 0)
                return true;
            return false;
        }

        return false;
    }
}
