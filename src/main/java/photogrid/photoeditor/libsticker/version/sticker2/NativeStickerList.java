/*
 * Keeps one shared list of sticker sets. It is built once in the constructor from two sources: the
 * bundled asset JSON, then the downloaded config JSON stored in preferences. Each source's entries
 * are inserted at their position field, clamped to the current list size. Both sources can mark
 * entries as NEW. Asset entries use a per-name preference flag. Config entries are compared
 * against the previous config snapshot, and that snapshot is then overwritten. Once built, the
 * list is read through getCount and getRes. As created by getInstance no provider is set, so the
 * download request and the prompt do nothing.
 */
package photogrid.photoeditor.libsticker.version.sticker2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.galmerix.lib.preference.PreferenceHelper;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResManager;
import photogrid.photoeditor.libsticker.online.config.StickerConfigKeys;
import photogrid.photoeditor.libsticker.online.config.StickerProvider;

public class NativeStickerList implements ResManager {
    private Context context;
    /**
     * Cleared by requestDownload after it initialises the provider once, so later entries in
     * either loop skip the request.
     */
    private boolean firstRun = true;
    private List<StickerItem> stickers = new ArrayList<StickerItem>();
    private NativeStickerList.StickerListener listener;
    private StickerProvider provider;
    /**
     * Shared instance. The context of the first getInstance call is kept for its whole life.
     */
    private static NativeStickerList instance;

    private NativeStickerList(Context context, StickerProvider spr) {
        this.context = context;

        if (spr != null) {
            this.provider = spr;
        }
        // If reading or parsing fails, the catch below swallows the error. Entries added before
        // the failure stay in the list.
        String json = readAssetJson(context);
        if (json != null) {
            try {
                JSONObject obj = new JSONObject(json);
                JSONArray jsonArray = obj.getJSONArray("stickers_data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject stickerObj = jsonArray.getJSONObject(i);
                    String iconFileName = stickerObj.getString("icon");
                    String name = stickerObj.getString("name");
                    // The value is ignored, but getString throws when the key is missing, which
                    // ends the loop for this and all later entries.
                    stickerObj.getString("image");
                    String filePrefix = stickerObj.getString("stickers");
                    int modeValue = stickerObj.getInt("position");
                    int itemCount = stickerObj.getInt("sticker_number");
                    int version = stickerObj.getInt("version");
                    int isLock = 0;
                    if (stickerObj.has("isLock")) {
                        isLock = stickerObj.getInt("isLock");
                    }
                    if(firstRun) {
                        requestDownload(isLock==1, name);
                    }
                    // An entry whose version is at least the installed versionCode can get the NEW
                    // tag, but only once. For example, with versionCode 20, an entry with version
                    // 20 and no stored flag is marked new and its flag is saved. The next
                    // construction, in a later process, finds the flag and leaves the entry
                    // unmarked.
                    if (version >= getVersionCode(context)) {
                        String nativeStickerShowNewTagKey = "sticker_native_newtag";
                        if (PreferenceHelper.getValue(this.context, nativeStickerShowNewTagKey, name) == null) {
                            // The index is min(position, size). With two items already present,
                            // position 5 appends at index 2 and position 0 inserts at the front. A
                            // negative position throws and ends the loop.
                            stickers.add(modeValue > stickers.size() ? stickers.size() : modeValue, createSticker(name, iconFileName, iconFileName, filePrefix, modeValue, itemCount, isLock, true, true));
                            PreferenceHelper.setValue(this.context, nativeStickerShowNewTagKey, name, name);
                        } else {
                            stickers.add(modeValue > stickers.size() ? stickers.size() : modeValue, createSticker(name, iconFileName, iconFileName, filePrefix, modeValue, itemCount, isLock, false, true));
                        }

                    } else {
                        stickers.add(modeValue > stickers.size() ? stickers.size() : modeValue, createSticker(name, iconFileName, iconFileName, filePrefix, modeValue, itemCount, isLock, false, true));
                    }
                }
            } catch (Exception exception) {
            }
        }
        // Snapshot of the config seen on the previous construction. Config entries whose names are
        // absent from it are tagged NEW.
        String stickerConfigOldKey = "stickerconfigold";
        JSONArray oldJsonArray = null;
        String stickerConfigOldJson = PreferenceHelper.getValue(this.context,
                "config", stickerConfigOldKey);
        if (stickerConfigOldJson != null) {
            try {
                JSONObject obj = new JSONObject(stickerConfigOldJson);
                oldJsonArray = obj.getJSONArray("stickers_data");
            } catch (Exception e) {
            }
        }

        // Config entries are added with downloadByUrl false, unlike asset entries.
        String newStickerConfigJson = PreferenceHelper.getValue(
                this.context, StickerConfigKeys.PREFS_CATEGORY, StickerConfigKeys.CONFIG_KEY);

        if (newStickerConfigJson != null) {
            try {
                JSONObject obj = new JSONObject(newStickerConfigJson);
                JSONArray jsonArray = obj.getJSONArray("stickers_data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject stickerObj = jsonArray.getJSONObject(i);
                    String iconFileName = stickerObj.getString("icon");
                    String name = stickerObj.getString("name");
                    stickerObj.getString("image");
                    String filePrefix = stickerObj.getString("stickers");
                    int modeValue = stickerObj.getInt("position");
                    int itemCount = stickerObj.getInt("sticker_number");
                    int isLock = 0;
                    if (stickerObj.has("isLock")) {
                        isLock = stickerObj.getInt("isLock");
                    }
                    if(firstRun) {
                        requestDownload(isLock==1, name);
                    }
                    //旧配置中没有的item标记为NEW
                    if (oldJsonArray != null) {
                        // After the scan, tempName holds the matched name after a break. Otherwise
                        // it holds the last old name, or null when the old array is empty. A
                        // mismatch therefore means the name was not found.
                        String tempName = null;
                        for (int k = 0; k < oldJsonArray.length(); k++) {
                            JSONObject oldObj = oldJsonArray.getJSONObject(k);
                            tempName = oldObj.getString("name");

                            if (name.equals(tempName)) {
                                stickers.add(
                                        modeValue > stickers.size() ? stickers.size() : modeValue,
                                        createSticker(name, iconFileName, iconFileName, filePrefix, modeValue, itemCount, isLock, false, false)
                                );
                                Log.e("initsticker", "1");
                                break;
                            }
                        }
                        if (!name.equals(tempName)) {
                            stickers.add(modeValue > stickers.size() ? stickers.size() : modeValue, createSticker(name, iconFileName, iconFileName, filePrefix, modeValue, itemCount, isLock, true, false));
                            Log.e("initsticker", "2");
                        }
                    } else {
                        stickers.add(modeValue > stickers.size() ? stickers.size() : modeValue, createSticker(name, iconFileName, iconFileName, filePrefix, modeValue, itemCount, isLock, true, false));
                        Log.e("initsticker", "3");
                    }
                }
                // The snapshot is replaced only after the whole loop succeeds. The next
                // construction then treats these entries as old, and none are NEW unless the
                // stored config changes.
                PreferenceHelper.setValue(this.context, "config", stickerConfigOldKey, newStickerConfigJson);

            } catch (Exception e) {
                Log.e("initsticker fail", e.toString());
            }
        }
    }


    /**
     * Not synchronized, and later contexts are ignored once the instance exists.
     */
    public static NativeStickerList getInstance(Context context) {
        if (instance == null) {
            instance = new NativeStickerList(context, null);
        }
        return instance;
    }

    /**
     * Copies the asset in 4 KB chunks until read reports no more bytes. On an IOException it
     * returns whatever was copied so far, possibly nothing, decoded with the platform default
     * charset.
     */
    private static String readAssetJson(Context context) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024 * 4];
        BufferedInputStream is = null;

        try {
            is = new BufferedInputStream(context.getAssets().open("native_sticker_json.json"));
            while (true) {
                int count = is.read(buffer);
                if (count <= 0) {
                    break;
                }
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            Log.e("", "IOException :" + e.getMessage());
        } finally {
            closeQuietly(is);
        }

        return out.toString();
    }

    /**
     * Used from finally so that a close failure cannot replace the result or an earlier exception.
     */
    private static void closeQuietly(Closeable c) {
        try {
            if (c != null)
                c.close();
        } catch (IOException e) {
            // do nothing
        }
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo4(context).versionCode;
    }

    /**
     * If the lookup fails, pi stays null and getVersionCode then throws a NullPointerException.
     */
    private static PackageInfo getPackageInfo4(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    @Override
    public int getCount() {
        if (stickers != null) {
            return stickers.size();
        } else {
            return 0;
        }
    }

    @Override
    public StickerItem getRes(int index) {
        // Empty list gives null. An out-of-range index on a non-empty list throws.
        if (stickers != null && stickers.size() > 0) {
            return stickers.get(index);
        }
        return null;
    }

    protected StickerItem createSticker(String name, String icon, String iconPath,
                                        String filenamePrefix, int modeValue, int itemCount,
                                        int isLock, boolean isNew, boolean downloadByUrl) {
        StickerItem item = new StickerItem();
        item.setContext(context);
        item.setName(name);
        item.setIconType(BMWBRes.LocationType.ONLINE);
        item.setDownloadByUrl(downloadByUrl);
        item.setIconFileName(icon);
        item.setIconPath(iconPath);
        item.setFilePrefix(filenamePrefix);
        item.setItemCount(itemCount);
        item.setModeValue(modeValue);
        // Only the value 1 means locked; any other value leaves the item unlocked.
        item.setLock(isLock == 1);
        item.setNew(isNew);
        return item;
    }

    /**
     * Starts the provider only when one is set, the entry is locked, and no value is stored for
     * its name under the config category. It also registers a callback bound to this list.
     */
    private void requestDownload(boolean isLock, String name) {
        if (provider != null) {
            String profileHeadId = PreferenceHelper.getValue(context,
                    StickerConfigKeys.PREFS_CATEGORY, name);
            if (profileHeadId == null && isLock) {
                firstRun = false;
                provider.init(context);
                provider.setCallback(new StickerProviderCallback(this));
            }
        }
    }

    /**
     * Returns false when there is no provider. Otherwise it returns whatever the provider reports.
     */
    public boolean promptOn(Activity activity) {
        if (provider == null) {
            return false;
        }
        return provider.showPrompt(activity);
    }


    public void setListener(NativeStickerList.StickerListener listener) {
        this.listener = listener;
    }

    public interface StickerListener {
    }
}
