/*
 * Builds the ordered list of sticker groups for the vertical sticker panel and maps them onto one
 * continuous run of pager pages. load clears the list, resets the page counter and hands a
 * callback holding this adapter to a StickerStore. loadNativeStickers reads groups from a bundled
 * JSON asset, and loadIconGroups adds recommended groups that are not yet downloaded. Every group
 * is made by createItem, which gives it a page count and the next free block of page indexes. As a
 * result, the order in which groups are added decides their page ranges and getTotalPages.
 */
package com.peltator.peltator.stickervertical;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.peltator.peltator.stickervertical.download.callbacks.AsyncImageLoader;
import com.peltator.peltator.stickervertical.sticker.FileBackedCache;
import com.peltator.peltator.stickervertical.sticker.StickerGroup;
import com.peltator.peltator.stickervertical.sticker.StickerManager2;
import com.peltator.peltator.stickervertical.sticker.StickerStore;
import com.peltator.peltator.stickervertical.sticker.TaskExecutors;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ListSource;
import org.galmerix.lib.util.PreferenceHelper;

public class StickerListAdapter implements ListSource {

    /**
     * Groups in display order; a group's position here is the index that findPageIndex and
     * indexOfName return.
     */
    List<StickerRes> stickers = new ArrayList<StickerRes>();

    private Context context;
    /**
     * Running total of pages handed out by createItem; it is reset to zero when a load starts.
     */
    private int pageOffset = 0;
    /**
     * Used by loadIconGroups to skip recommended groups whose stickers are already downloaded.
     */
    StickerStore cacheStore;

    public StickerListAdapter(Context context) {
        this.context = context;
        cacheStore = new StickerStore(context);
    }

    /**
     * Returns null when the package manager lookup throws, after printing the stack trace.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * Each stickers_data entry must hold icon, name, image, stickers, position, sticker_number and
     * version; isLock is optional and defaults to 0. A missing key or bad JSON throws, which ends
     * the loop but keeps the groups already added.
     */
    final void loadNativeStickers(Context context) {
        String readJsonValue = readNativeJson(context);
        if (readJsonValue != null) {
            try {
                JSONObject rootJson = new JSONObject(readJsonValue);
                JSONArray stickerData = rootJson.getJSONArray("stickers_data");
                for (int i = 0; i < stickerData.length(); i++) {
                    JSONObject jObject = stickerData.getJSONObject(i);
                    String iconFileName = jObject.getString("icon");
                    String stickerName = jObject.getString("name");
                    jObject.getString("image");
                    String subNative = jObject.getString("stickers");
                    int position = jObject.getInt("position");
                    int number = jObject.getInt("sticker_number");
                    int versionCode = jObject.getInt("version");
                    int islock = 0;
                    if (jObject.has("isLock")) {
                        islock = jObject.getInt("isLock");
                    }
                    // The new tag is cleared when the entry's version is below the app's version
                    // code, or when a preference under sticker_native_newtag exists for this name.
                    // Otherwise the group is marked new. Example: version 5 with app version 7
                    // gives no tag.
                    if (versionCode < getVersionCode(context)
                            || PreferenceHelper.getValue(this.context,
                            "sticker_native_newtag", stickerName) != null) {
                        // The icon name fills both the icon and online-folder arguments, and the
                        // stickers field becomes the local folder. position and sticker_number
                        // become x and y.
                        stickers.add(createItem(stickerName, iconFileName, iconFileName, subNative, position, number, islock, false, true, BMWBRes.LocationType.ONLINE));
                    } else {
                        stickers.add(createItem(stickerName, iconFileName, iconFileName, subNative, position, number, islock, true, true, BMWBRes.LocationType.ONLINE));
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reads the whole asset in 4096-byte chunks. On an IOException it logs the error and returns
     * whatever was read so far, decoded with the platform default charset.
     */
    private static String readNativeJson(Context ctx) {
        String json = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(ctx.getAssets().open("native_sticker_json.json"));
            byte[] buffer = new byte[4096];
            int n = 0;
            while ((n = bis.read(buffer)) > 0) {
                baos.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("", "IOException :" + e.getMessage());
        } finally {
            // Closing in finally releases the asset stream on both success and failure.
            closeQuietly(bis);
        }
        json = baos.toString();

        return json;
    }

    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo.versionCode;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (IOException e) {
            // do nothing
        }
    }

    @Override
    public int getCount() {
        return stickers != null ? stickers.size() : 0;
    }

    @Override
    public StickerRes getItem(int position) {
        return stickers != null && stickers.size() > 0 ? stickers.get(position)
                : null;
    }

    /**
     * x is stored as the position, y as the sticker count, and isVip 1 means locked. Example: y=20
     * gives 20%8=4, so 2+1=3 pages; with pageOffset 5 the group covers pages 5 to 7 and pageOffset
     * becomes 8. y=0 gives zero pages, but the group still records the current offset as its
     * start.
     */
    protected StickerRes createItem(String name, String iconFileName,
                                    String onlineFolder, String localPath, int x, int y,
                                    int isVip, boolean bNewTag, boolean bUseMask, BMWBRes.LocationType type) {
        StickerRes resource = new StickerRes();
        resource.setContext(context);
        resource.setName(name);
        resource.setIconType(type);
        resource.setUseMask(bUseMask);
        resource.setIconFileName(iconFileName);
        resource.setOnlineFolder(onlineFolder);
        resource.setStickerFolder(localPath);
        resource.setStickerCount(y);
        resource.setPosition(x);
        resource.setLocked(isVip == 1);
        resource.setNewTag(bNewTag);
        // 8 stickers per page, rounded up
        int pageCount = y % 8 > 0? y / 8 + 1:y / 8;
        resource.setGroupPageCount(pageCount);
        resource.setGroupPageStart(pageOffset);
        pageOffset += pageCount;
        return resource;
    }

    /**
     * Returns the index of the first group whose page range contains page; if none matches, the
     * result equals the group count. A zero-page group has end below start and never matches.
     * Example: groups of 3 and 2 pages starting at 0 and 3 map page 4 to index 1.
     */
    public int findPageIndex(int page) {
        int i = 0;
        for (StickerRes s: stickers) {
            int start = s.getGroupPageStart();
            int end = s.getGroupPageStart() + s.getGroupPageCount() - 1;
            if (page >= start && page <= end) {
                break;
            }
            i++;
        }
        return i;
    }

    /**
     * Linear search by exact name where the first match wins; name must be non-null because equals
     * is called on it.
     */
    public int indexOfName(String name) {
        int i = -1;
        for (StickerRes s: stickers) {
            i++;
            if (name.equals(s.getName()))
                return i;
        }
        return -1;
    }

    /**
     * Each recommended group not yet in the cache gets an icon download and a one-page entry. The
     * entry's icon path is the sticker directory plus the MD5 of the icon URL, which is the same
     * file downloadIcon writes.
     */
    final void loadIconGroups() {
        List<StickerGroup> groups = StickerManager2.getInstance().getRecommendedGroups();
        for (StickerGroup group: groups) {
            if (!cacheStore.isGroupDownloaded(group)) {
                downloadIcon(group);
                StickerRes res = createItem(group.getName(), StickerStore.getStickerDir(context) + FileBackedCache.md5(group.getIcon()),
                        StickerStore.getStickerDir(context) + FileBackedCache.md5(group.getIcon()), "", 0,
                        1, 0, false, false, BMWBRes.LocationType.CACHE);
                // The recommend flag makes the pager show a banner page for this group and hides
                // the page indicator.
                res.setRecommend(true);
                stickers.add(res);
            }
        }
    }

    interface LoadListener {
        void onLoaded();
    }

    /**
     * Sum of all groups' page counts since the last load, used by the pager as its page count.
     */
    public int getTotalPages() {
        return pageOffset;
    }

    public void load(LoadListener listener) {
        loadStickers(context, listener);
    }

    /**
     * The list and the counter are reset together; otherwise page starts from an earlier load
     * would carry over into the new groups.
     */
    private void loadStickers(Context context, LoadListener listener) {
        if (this.stickers != null) {
            this.stickers.clear();
        }
        pageOffset = 0;
        // A fresh store, separate from cacheStore, does the loading, and its callback receives
        // this adapter, the context and the listener.
        StickerStore stickerStore = new StickerStore(context);
        stickerStore.loadStickers(new StickersLoadedCallback(this, context,
                listener));
    }

    /**
     * Skips the download when the target file already exists. Otherwise an icon task is queued on
     * the shared executor, so the file may appear only after the entry has been added.
     */
    private void downloadIcon(StickerGroup group) {
        String iconPath = StickerStore.getStickerDir(
                context) + FileBackedCache.md5(
                group.getIcon());
        if (!new File(iconPath).exists()) {
            AsyncImageLoader callback = new AsyncImageLoader();
            TaskExecutors.getExecutor().execute(new StickerIconTask(this, callback,
                    group, iconPath));
        }
    }
}
