/*
 * Loads the home screen's group feed and keeps it in memory in one process-wide instance. loadHome
 * either parses cached feed content straight away, or records an update status and schedules a
 * refresh every 12 hours. Responses from the loader reach HomeConfigCallback, which parses them
 * and then calls dispatchLoaded. Parsing fills a TreeMap from each group to its item list; a
 * group's sort_num and name act as its key. getHomeGroups and getMaterials read that map, and
 * getMaterials sorts a group's items by count each time it is called.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.manager.home;

import android.content.Context;
import android.text.TextUtils;

import com.bramerel.grid.collage.maker.piccollage.util.MaterialUrls;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.RemoteConfigLoader;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.home.HomeGroup;
import com.bramerel.grid.collage.maker.piccollage.res.material.bean.home.HomeItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeGroupManager {
    /**
     * Keyed by HomeGroupSortComparator, so iteration runs from highest sort_num down.
     */
    private Map<HomeGroup, List<HomeItem>> homeGroups = new TreeMap<>(new HomeGroupSortComparator(this));

    private static HomeGroupManager instance;

    /** Told when a fetched home feed has been parsed; the home screen then shows it. */
    public interface OnHomeLoadedListener {
        void onHomeLoaded();
    }

    private OnHomeLoadedListener loadedListener;

    private HomeGroupManager() {}

    /**
     * Creates the instance on the first call. The second null check, inside the lock, stops a
     * thread that was waiting on the lock from creating a second instance.
     */
    public static HomeGroupManager getInstance() {
        if (instance == null) {
            synchronized (HomeGroupManager.class) {
                if (instance == null) {
                    instance = new HomeGroupManager();
                }
            }
        }
        return instance;
    }

    /**
     * Every step uses the same endpoint, "getHomeWaterfall?statue=2", so status, schedule and
     * cache all refer to one entry in the loader.
     */
    public void loadHome(Context context) {
        RemoteConfigLoader configLoader = new RemoteConfigLoader(context);
        configLoader.setCallback(new HomeConfigCallback(this, context));
        // When no refresh is needed, the cached content is parsed at once and no network step
        // happens here.
        boolean needsRefresh = configLoader.needsRefresh(context, MaterialUrls.getMaterialUrl("getHomeWaterfall?statue=2"));
        if (needsRefresh) {
            boolean hasUpdate = configLoader.hasUpdate(context, MaterialUrls.getMaterialUrl("getHomeWaterfall?statue=2"));
            if (hasUpdate) {
                // Status is stored as 1 when the loader reports an update and 0 otherwise, before
                // the refresh is scheduled.
                configLoader.saveStatus(MaterialUrls.getMaterialUrl("getHomeWaterfall?statue=2"), 1);
            } else {
                configLoader.saveStatus(MaterialUrls.getMaterialUrl("getHomeWaterfall?statue=2"), 0);
            }
            // 12 × 60 × 60 × 1000 = 43,200,000 ms. This fits in an int before it is widened to
            // long.
            long interval = 12 * 60 * 60 * 1000; // 12 hours
            configLoader.scheduleRefresh(context, MaterialUrls.getMaterialUrl("getHomeWaterfall?statue=2"), interval);
        } else {
            // This path fills the map from the cache but does not call dispatchLoaded; only
            // HomeConfigCallback does that.
            String cache = configLoader.getCachedContent( MaterialUrls.getMaterialUrl("getHomeWaterfall?statue=2"));
            parseHomeGroups(cache, context);
        }
    }

    /**
     * Used both for cached content and, through HomeConfigCallback, for fetched responses.
     */
    void parseHomeGroups(String response, Context context) {
        // A null or empty response leaves the map unchanged and schedules a refresh with a zero
        // interval.
        if (TextUtils.isEmpty(response)) {
            RemoteConfigLoader configLoader = new RemoteConfigLoader(context);
            configLoader.scheduleRefresh(context, MaterialUrls.getMaterialUrl("getHomeWaterfall?statue=2"), 0);
            return;
        }
        try {
            JSONObject root = new JSONObject(response);
            int status = root.getInt("status");
            // Any status other than 1 keeps the previously parsed groups.
            if (status == 1) {
                // The whole feed is replaced, so groups missing from the new response disappear.
                homeGroups.clear();
                JSONArray data = root.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject jsonObject = data.getJSONObject(i);
                    HomeGroup group = new HomeGroup();
                    group.setTitle_en(jsonObject.getString("title_en"));
                    group.setTitle_zh_en(jsonObject.getString("title_zh_cn"));
                    group.setTitle_zh_tw(jsonObject.getString("title_zh_tw"));
                    group.setName(jsonObject.getString("name"));
                    group.setIcon(jsonObject.getString("icon"));
                    group.setAction_type(jsonObject.getString("action_type"));
                    group.setAction_text(jsonObject.getString("action_text"));
                    group.setType(jsonObject.getString("type"));
                    group.setDisplay_type(jsonObject.getString("display_type"));
                    group.setMin_version(jsonObject.getString("min_version"));
                    group.setMax_version(jsonObject.getString("max_version"));
                    group.setSort_num(jsonObject.getInt("sort_num"));
                    group.setMaterial_num(jsonObject.getInt("material_num"));
                    // sort_num and name must be set before this call, because parseMaterials puts
                    // the group into the TreeMap, which orders it by those two fields. Changing
                    // either field later would leave the group unreachable by lookup.
                    parseMaterials(group, jsonObject);
                }
            }
        } catch (Exception e) {
            // The map was cleared before parsing began, so groups parsed before the failing entry
            // stay and later ones are lost. A refresh with a zero interval is then scheduled.
            e.printStackTrace();
            RemoteConfigLoader configLoader = new RemoteConfigLoader(context);
            configLoader.scheduleRefresh(context, MaterialUrls.getMaterialUrl("getHomeWaterfall?statue=2"), 0);
        }
    }

    /**
     * Builds one HomeItem per entry of the group's "material" array. A missing key throws
     * JSONException, and that group is never added to the map.
     */
    private void parseMaterials(HomeGroup homeGroup, JSONObject groupJson) throws JSONException {
        JSONArray data = groupJson.getJSONArray("material");
        List<HomeItem> items = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            HomeItem item = new HomeItem();
            JSONObject jsonObject = data.getJSONObject(i);
            item.setPreview(jsonObject.getString("uniqid"));
            item.setName(jsonObject.getString("name"));
            item.setIcon(jsonObject.getString("title_en"));
            item.setUrl(jsonObject.getString("title_zh_tw"));
            item.setDesc(jsonObject.getString("title_zh_cn"));
            item.setCover(jsonObject.getString("small_img"));
            item.setImage(jsonObject.getString("big_img"));
            item.setBanner(jsonObject.getString("type"));
            item.setLink(jsonObject.getString("display_type"));
            item.setDetail(jsonObject.getString("action_text"));
            item.setSummary(jsonObject.getString("action_type"));
            item.setExtra(jsonObject.getString("min_version"));
            item.setTag(jsonObject.getString("max_version"));
            // Each material's sort_num becomes the item's count, which HomeMaterialSortComparator
            // sorts by.
            item.setCount(jsonObject.getInt("sort_num"));
            items.add(item);
        }
        // If a group has the same sort_num and name as one already stored, the TreeMap keeps the
        // first key object and replaces its item list with this one.
        this.homeGroups.put(homeGroup, items);
    }

    /**
     * Returns null for a null group; a group with no entry yields an empty list.
     */
    public List<HomeItem> getMaterials(HomeGroup homeGroup) {
        if (homeGroup == null) {
            return null;
        }
        // The lookup uses the comparator, so a different HomeGroup object with the same sort_num
        // and name finds the same list.
        List<HomeItem> list = this.homeGroups.get(homeGroup);
        if (list == null) {
            return new ArrayList<>();
        }
        // Sorts the stored list in place and returns that list itself, so any change a caller
        // makes alters the manager's data.
        Collections.sort(list, new HomeMaterialSortComparator(this));
        return list;
    }

    /** The groups of the last parsed feed, in feed order (highest sort_num first). */
    public List<HomeGroup> getHomeGroups() {
        // A new list on each call; changing it does not touch the map.
        return new ArrayList<>(homeGroups.keySet());
    }

    /** At most one listener; null removes it. */
    public void setOnLoadedListener(OnHomeLoadedListener listener) {
        loadedListener = listener;
    }

    /**
     * Runs on whatever thread HomeConfigCallback.onLoaded is called on.
     */
    void dispatchLoaded() {
        if (loadedListener != null) {
            loadedListener.onHomeLoaded();
        }
    }
}
