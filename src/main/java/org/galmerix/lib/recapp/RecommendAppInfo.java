/*
 * Holds one recommended app's scheme, market URL, texts and image URLs, which fromJson parses from
 * a JSON response. fromJson reads only the first element of the "data" array. It copies each
 * optional key that is present and not JSON null. Getters exist for the description, icon, image,
 * market URL and scheme. The method returns null when the array is empty or when any read throws,
 * so callers get either a filled object or null.
 */
package org.galmerix.lib.recapp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance holds its own set of values. A setter changes only the instance it is called
 * on.
 */
public class RecommendAppInfo {
    /**
     * Stored as the decimal string of the JSON integer recid, e.g. 7 becomes "7".
     */
    private String recId;

    private String scheme;

    /**
     * BMRecommendAppView.bindData checks this value, and a null here collapses its ad area.
     */
    private String imageUrl;

    private String marketUrl;

    private String desc;

    private String okText;

    private String appId;

    private String giveUpText;

    public void setGiveUpText(String giveUpText) {
        this.giveUpText = giveUpText;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private String iconUrl;

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setRecId(String id) {
        this.recId = id;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setMarketUrl(String url) {
        this.marketUrl = url;
    }

    public String getMarketUrl() {
        return marketUrl;
    }

    public String getScheme() {
        return scheme;
    }

    /**
     * 从消息得到数据
     */
    public static RecommendAppInfo fromJson(JSONObject jsonObject) {

        RecommendAppInfo data = new RecommendAppInfo();
        try {
            // A missing or non-array "data" throws here, and the catch turns that into null.
            JSONArray arr = jsonObject.getJSONArray("data");
            if (arr != null) {
                // An empty array yields null rather than an empty object.
                if (arr.length() == 0) {
                    return null;
                }

                // Only the first entry is read and later entries are ignored. Example:
                // {"data":[{"recid":7,"desc":"Hi"}]} gives recId "7", desc "Hi" and every other
                // field null.
                JSONObject obj = arr.getJSONObject(0);
                // recid is required and must be numeric. Otherwise the result is null.
                data.setRecId(String.valueOf(obj.getInt("recid")));// 推荐ID

                // isNull is true for a missing key or JSON null. Such fields stay null.
                if (!obj.isNull("recScheme")) {
                    String scheme = obj.getString("recScheme");// APP的Scheme
                    data.setScheme(scheme);
                }

                if (!obj.isNull("marketUrl")) {
                    String marketUrl = obj.getString("marketUrl");
                    data.setMarketUrl(marketUrl);
                }
                if (!obj.isNull("recAppId")) {
                    String appId = obj.getString("recAppId");
                    data.setAppId(appId);
                }
                if (!obj.isNull("desc")) {
                    String desc = obj.getString("desc");
                    data.setDesc(desc);
                }
                if (!obj.isNull("okText")) {
                    String ok = obj.getString("okText");
                    data.setOkText(ok);
                }
                if (!obj.isNull("recAppIconUrl")) {
                    String recUrlIcon = obj.getString("recAppIconUrl");
                    data.setIconUrl(recUrlIcon);
                }
                if (!obj.isNull("recAppImageUrl")) {
                    String url = obj.getString("recAppImageUrl");
                    data.setImageUrl(url);
                }
                if (!obj.isNull("giveUpText")) {
                    String gu = obj.getString("giveUpText");
                    data.setGiveUpText(gu);
                }

            } else {
                return null;
            }
        } catch (Exception e) {
            data = null;
        }
        return data;

    }


}
