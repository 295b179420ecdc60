/*
 * Keeps one process-wide list of magazine materials. The list is built from a remote JSON feed
 * plus built-in asset entries, and Observers are told after each parse. load() asks a
 * RemoteConfigLoader whether the feed needs refreshing. If it does, the loader requests the feed
 * and delivers content through MaterialLoadCallback into parseMagazines. If not, the cached copy
 * is parsed directly. requestMags later sorts the list on a pool thread and hands it to a
 * LoadCallback on the main thread.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.content.Context;

import com.velrara.squaremaker.mag.res.mag.MagRes;
import com.bramerel.grid.collage.maker.piccollage.application.ThreadPoolProvider;
import com.bramerel.grid.collage.maker.piccollage.callback2.ResultCallback;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.RemoteConfigLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.galmerix.lib.resource.BMWBRes;

/**
 * 这里负责从服务端获取杂志素材数据
 */
public class MagDataManager extends Observable implements ResultCallback {
    /**
     * Created lazily by getInstance.
     */
    private static MagDataManager instance;
    /**
     * Package-visible so LoadMagsTask can sort and extend it in place. parseMagazines clears and
     * refills the same instance.
     */
    List<MagRes> magList = new ArrayList<>();

    /**
     * LoadMagsTask calls this through MagsLoadedTask on the main thread.
     */
    public interface LoadCallback {
        void onLoaded(List<MagRes> list);
    }

    /**
     * A missing key or a JSON null both yield "".
     */
    private String optString(JSONObject json, String key) throws JSONException {
        if (json.isNull(key)) {
            return "";
        }
        return json.getString(key);
    }

    public static MagDataManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (MagDataManager.class) {
                if (instance == null) {
                    instance = new MagDataManager();
                }
            }
        }
        return instance;
    }

    private MagDataManager() {
        // Observable only notifies while its changed flag is set.
        setChanged();
    }

    public void load(Context context) {

        RemoteConfigLoader configLoader = new RemoteConfigLoader(context);
        configLoader.setCallback(new MaterialLoadCallback(this, context));
        // When a refresh is due, request is passed 1 if a cache exists and 0 if not. The cache
        // lifetime is then set to 12 hours, which is 43,200,000 ms.
        if (configLoader.needsUpdate(context, "http://materials.example/Material_library/public/V1/PicCollagePro/getGroupMagazines?statue=2")) {
            if (configLoader.isCacheAvailable(context, "http://materials.example/Material_library/public/V1/PicCollagePro/getGroupMagazines?statue=2")) {
                configLoader.request("http://materials.example/Material_library/public/V1/PicCollagePro/getGroupMagazines?statue=2", 1);
            } else {
                configLoader.request("http://materials.example/Material_library/public/V1/PicCollagePro/getGroupMagazines?statue=2", 0);
            }
            configLoader.setCacheTime(context, "http://materials.example/Material_library/public/V1/PicCollagePro/getGroupMagazines?statue=2", 12*60*60*1000L);
        } else {
            // No refresh is needed, so the cached feed is parsed synchronously on the caller's
            // thread.
            parseMagazines(configLoader.getCachedData("http://materials.example/Material_library/public/V1/PicCollagePro/getGroupMagazines?statue=2"), context);
        }
    }

    void parseMagazines(String data, Context context) {
        // The two built-in entries are added first, so they stay at the front even when the feed
        // is missing or fails to parse.
        this.magList.clear();
        this.magList.add(createDefaultMag("1", String.valueOf(1) + "n", "1/" + String.valueOf(1) + "/"));
        this.magList.add(createDefaultMag("1", String.valueOf(2) + "n", "1/" + String.valueOf(2) + "/"));
        // This return is outside the try, so a null feed skips the finally block and observers are
        // not notified.
        if (data == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(data);

            // Any status other than 1 leaves only the built-in entries, but observers are still
            // notified.
            if (json.getInt("status") == 1) {
                JSONArray temp = json.getJSONArray("data");
                // Each group in "data" holds a "conf" array. Every conf becomes one MagRes, so
                // groups are flattened in feed order.
                for (int i = 0; i < temp.length(); i++) {
                    JSONArray jsonConfs = temp.getJSONObject(i).getJSONArray("conf");
                    for (int j = 0; j < jsonConfs.length(); j++) {
                        JSONObject jsonConf = jsonConfs.getJSONObject(j);
                        MagRes mag = new MagRes();
                        mag.setResId(optString(jsonConf, "uniqid"));
                        // A missing sort_num becomes -1.
                        mag.setSort_num(optInt(jsonConf, "sort_num"));

                        // A missing is_paid reads as -1, so only an explicit 1 marks a magazine as
                        // paid.
                        if (optInt(jsonConf, "is_paid") == 1) {
                            mag.setPay(true);
                        } else {
                            mag.setPay(false);
                        }
                        mag.setMin_version(optString(jsonConf, "min_version"));
                        mag.setMax_version(optString(jsonConf, "max_version"));

                        // A conf without a "material" object throws here. Entries already added
                        // stay in the list and the catch below runs.
                        JSONObject jsonConfmate = jsonConf.getJSONObject("material");
                        mag.setResName(optString(jsonConfmate, "name"));
                        mag.setIconUrl(optString(jsonConfmate, "icon"));
                        mag.setImage(optString(jsonConfmate, "image"));
                        mag.setBanner(optString(jsonConfmate, "banner"));
                        mag.setDataUrl(optString(jsonConfmate, "data_zip"));
                        // A missing data_number becomes the string "-1".
                        mag.setPhotoNum(String.valueOf(optInt(jsonConfmate, "data_number")));
                        mag.setDesc(optString(jsonConfmate, "desc"));
                        // Unlike the fields around it, is_h_banner is read from the conf object,
                        // not from material.
                        mag.setHomeBanner(optInt(jsonConf, "is_h_banner"));
                        this.magList.add(mag);
                    }
                }
            }
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            // After a failed parse, the feed URL's cache time is set to 0.
            new RemoteConfigLoader(context).setCacheTime(context, "http://materials.example/Material_library/public/V1/PicCollagePro/getGroupMagazines?statue=2", 0);
            return;
        } catch (Exception e2) {
            e2.printStackTrace();
            new RemoteConfigLoader(context).setCacheTime(context, "http://materials.example/Material_library/public/V1/PicCollagePro/getGroupMagazines?statue=2", 0);
            return;
        } catch (Throwable t) {
            t.printStackTrace();
            new RemoteConfigLoader(context).setCacheTime(context, "http://materials.example/Material_library/public/V1/PicCollagePro/getGroupMagazines?statue=2", 0);
            return;
        } finally {
            // This runs after both the success return and each catch, so observers hear about
            // partial lists too.
            setChanged();
            notifyObservers();
        }
    }

    /**
     * A missing key or a JSON null gives -1. A value that is not numeric makes getInt throw
     * JSONException.
     */
    private int optInt(JSONObject json, String key) throws JSONException {
        if (json.isNull(key)) {
            return -1;
        }
        return json.getInt(key);
    }

    /**
     * 创建内置的默认杂志素材
     */
    final MagRes createDefaultMag(String photoNum02, String res, String mediaDir) {

        // Builds a magazine that lives in app assets. For example, ("1", "1n", "1/1/") names it
        // "1n", reads files under "1/1/", and marks its content as present.
        MagRes mag = new MagRes();

        mag.setPhotoNum(photoNum02);
        mag.setResAddr(mediaDir);
        mag.setResName(res);
        mag.setIconType(BMWBRes.LocationType.ASSERT);
        mag.setResType(BMWBRes.LocationType.ASSERT);
        mag.setIsContentExit(true);
        return mag;
    }

    public void requestMags(LoadCallback callback) {
        // Returns at once. The sort and callback happen later via LoadMagsTask.
        ThreadPoolProvider.getExecutor().execute(new LoadMagsTask(this, callback));
    }
}
