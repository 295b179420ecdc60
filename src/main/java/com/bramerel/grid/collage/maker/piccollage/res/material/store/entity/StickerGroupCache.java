/*
 * Holds the sticker store catalogue in one shared instance. loadStickers either parses the cached
 * group-list response or asks RemoteConfigLoader to fetch it, and StickerDataCallback passes the
 * fetched text back to parseJson. parseJson rebuilds the full group list, four flag-filtered lists
 * and a map from category key to that category's groups, ordered by SortNumComparator. The getters
 * return the live collections, so callers see later rebuilds, and any change a caller makes lands
 * in the cache.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bramerel.grid.collage.maker.piccollage.util.MaterialUrls;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.RemoteConfigLoader;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.ItemKey;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.StickerGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sticker Group Cache
 */

public class StickerGroupCache {

    /**
     * Created lazily by getInstance.
     */
    private static StickerGroupCache instance;

    /**
     * Each filtered list holds the same StickerGroup objects as allGroups, selected by a conf flag
     * equal to 1.
     */
    private List<StickerGroup> mediumBannerGroups = new ArrayList<>();
    private List<StickerGroup> allGroups = new ArrayList<>();

    private List<StickerGroup> recommendGroups = new ArrayList<>();
    private List<StickerGroup> headBannerGroups = new ArrayList<>();
    private List<StickerGroup> cellGroups = new ArrayList<>();

    /**
     * Keys are ordered by SortNumComparator, so two keys that it compares as equal share one
     * entry, and the later put wins.
     */
    private Map<ItemKey, List<StickerGroup>> groupMap = new TreeMap<>(new SortNumComparator(this));

    private StickerGroupCache() {

    }

    /**
     * The second null check inside the lock means two threads racing past the first check still
     * build only one instance.
     */
    public static StickerGroupCache getInstance() {
        if (instance == null) {
            synchronized (StickerGroupCache.class) {
                if (instance == null) {
                    instance = new StickerGroupCache();
                }
            }
        }
        return instance;
    }

    public List<StickerGroup> getRecommendGroups() {
        return recommendGroups;
    }

    public Map<ItemKey, List<StickerGroup>> getGroupMap() {
        return groupMap;
    }

    public List<StickerGroup> getAllGroups() {
        return allGroups;
    }

    /**
     * Fetches over the network only when the cached response has expired; otherwise it parses the
     * cached text synchronously on the calling thread.
     */
    public void loadStickers(Context context) {
        Log.i("stickerbug009", "sticker getData");

        RemoteConfigLoader resourceCache = new RemoteConfigLoader(context);
        StickerDataCallback resourceCachedData = new StickerDataCallback(this, context, resourceCache);
        resourceCache.setLoadCallback(resourceCachedData);

        if (resourceCache.isExpired(context, MaterialUrls.getMaterialUrl("getGroupStickers?statue=2"))) {
            Log.i("stickerbug009", "cache isExpires");
            // With an expired cache, requestData gets 1 when a stale copy exists and 0 when none
            // does.
            if (resourceCache.hasCache(context, MaterialUrls.getMaterialUrl("getGroupStickers?statue=2"))) {
                resourceCache.requestData(MaterialUrls.getMaterialUrl("getGroupStickers?statue=2"), 1);
            } else {
                resourceCache.requestData(MaterialUrls.getMaterialUrl("getGroupStickers?statue=2"), 0);
            }
        } else {
            Log.i("stickerbug009", "cache not isExpires");
            parseJson(resourceCache.getCachedData(MaterialUrls.getMaterialUrl("getGroupStickers?statue=2")), context);
        }
    }

    /**
     * Returns "" for a missing or JSON-null key, so the setters below never receive null from it.
     */
    private String getStringOrEmpty(JSONObject object, String key) throws JSONException {
        if (object.isNull(key)) {
            return "";
        }
        return object.getString(key);
    }

    /**
     * Expects a response of the form {status, data:[{id, name, icon, sort_num, conf:[{flags,
     * uniqid, g_id, material:{…}}]}]}, and rebuilds every list and the map only when status is 1.
     */
    void parseJson(String json, Context context) {
        Log.i("stickerbug009", "sticker data wrapper parseJson");
        if (json != null) {
            Log.i("stickerbug009", "sticker data wrapper parseJson:" + json.length());
        } else {
            Log.i("stickerbug009", "sticker data wrapper parseJson:null");
        }

        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                int status = object.getInt("status");
                // Any other status leaves the previous lists and map untouched and does not reset
                // the cache duration.
                if (status == 1) {
                    JSONArray jsonArray = object.getJSONArray("data");
                    // Everything is cleared before the loop, so a JSONException partway through
                    // leaves the lists holding only the items parsed before it.
                    allGroups.clear();
                    mediumBannerGroups.clear();
                    headBannerGroups.clear();
                    cellGroups.clear();
                    recommendGroups.clear();
                    Log.i("stickerbug009", "stickerWithGroup.clear()");
                    groupMap.clear();
                    StickerGroup group;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemObj = jsonArray.getJSONObject(i);
                        // Missing numbers become -1 through getIntOrDefault.
                        int id = getIntOrDefault(itemObj, "id");
                        String name = getStringOrEmpty(itemObj, "name");
                        String icon = getStringOrEmpty(itemObj, "icon");
                        int sortNum = getIntOrDefault(itemObj, "sort_num");


                        // One key per top-level category, and its label carries the category icon
                        // URL.
                        ItemKey key = new ItemKey(name, id, sortNum);
                        key.setLabel(icon);
                        // This list is the map value for the category and keeps growing as the
                        // inner loop adds the category's conf entries.
                        List<StickerGroup> groups = new ArrayList<>();

                        // A missing conf array or material object throws JSONException, which ends
                        // the whole parse.
                        JSONArray conf = itemObj.getJSONArray("conf");
                        for (int q = 0; q < conf.length(); q++) {
                            group = new StickerGroup();
                            JSONObject obj = conf.getJSONObject(q);
                            int is_m_banner = getIntOrDefault(obj, "is_m_banner");
                            int is_h_banner = getIntOrDefault(obj, "is_h_banner");
                            int is_h_cell = getIntOrDefault(obj, "is_h_cell");
                            int is_rec = getIntOrDefault(obj, "is_rec");
                            group.setIs_h_banner(is_h_banner);
                            group.setIs_m_banner(is_m_banner);
                            group.setIs_h_cell(is_h_cell);
                            group.setIs_rec(is_rec);
                            group.setIsLock(getIntOrDefault(obj, "is_lock"));
                            group.setId(getStringOrEmpty(obj, "uniqid"));

                            group.setGroupId(getIntOrDefault(obj, "g_id"));

                            JSONObject material = obj.getJSONObject("material");
                            group.setIcon(getStringOrEmpty(material, "icon"));
                            group.setBanner(getStringOrEmpty(material, "banner"));
                            group.setImage(getStringOrEmpty(material, "image"));

                            group.setDesc(getStringOrEmpty(material, "desc"));
                            group.setName(getStringOrEmpty(material, "name"));
                            // data_zip is the archive URL that StickerDownloadTask downloads and
                            // uses to name the local zip.
                            group.setStickers_zip(getStringOrEmpty(material, "data_zip"));

                            group.setSticker_number(getIntOrDefault(material, "data_number"));
                            group.setThumbs(getStringOrEmpty(material, "thumbs"));

                            groups.add(group);
                            allGroups.add(group);

                            // Only a flag of exactly 1 selects a list; 0 and the -1 default for a
                            // missing flag do not, and one group may land in several lists.
                            if (is_m_banner == 1) {
                                mediumBannerGroups.add(group);
                            }
                            if (is_h_banner == 1) {
                                headBannerGroups.add(group);
                            }
                            if (is_h_cell == 1) {
                                cellGroups.add(group);
                            }
                            if (is_rec == 1) {
                                recommendGroups.add(group);

                            }

                            // The same key and list are put again for every conf entry, so a
                            // category with an empty conf array never enters the map.
                            groupMap.put(key, groups);
                            Log.i("stickerbug009", "stickerWithGroup.put");
                        }
                    }
                }
            } catch (JSONException e) {

                e.printStackTrace();

                Log.i("stickerbug009", "JSONException");
                Log.i("stickerbug009", "Data Error e:" + e.toString());

                // On malformed JSON, the stored duration for the group-list URL is set to 0, the
                // same as for an empty response below.
                RemoteConfigLoader resourceCache = new RemoteConfigLoader(context);
                resourceCache.setCacheDuration(context,
                        MaterialUrls.getMaterialUrl("getGroupStickers?statue=2"), 0);
            }
        } else {
            RemoteConfigLoader resourceCache = new RemoteConfigLoader(context);
            resourceCache.setCacheDuration(context, MaterialUrls.getMaterialUrl("getGroupStickers?statue=2"), 0);
        }
    }


    /**
     * Returns -1 for a missing or JSON-null key; a value that cannot be read as an int still
     * throws JSONException.
     */
    public int getIntOrDefault(JSONObject obj, String key) throws JSONException {
        if (obj.isNull(key)) {
            return -1;
        }
        return obj.getInt(key);
    }

    public List<StickerGroup> getMediumBannerGroups() {
        return mediumBannerGroups;
    }

    /**
     * Linear scan of allGroups comparing uniqid values; returns the first match, or null for a
     * null or empty id or when nothing matches.
     */
    public StickerGroup findGroupById(String id) {
        if (!TextUtils.isEmpty(id)) {
            for (StickerGroup g : allGroups) {
                if (id.equals(g.getId())) {
                    return g;
                }
            }
        }
        return null;
    }
}
