/*
 * A data holder for recommended apps, with a parser that builds a list of them from JSON.
 * parseList walks every element of the "data" array in order and creates one item for each. It
 * copies every listed key that is present and not JSON null into the matching field, so absent
 * keys leave the field null. Only the name, package, icon path, image path and app text have
 * getters. BMRecommendAppView_Dynamic2.bindData reads the name, the text and both paths.
 */
package org.galmerix.lib.recapp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推荐APP条目
 */

public class RecommendItem {
    private String appName = null;
    private String packageName = null;
    private String startActivity = null;
    private String iconPath = null;
    private String imagePath = null;
    private String appText = null;
    private String okText = null;
    private String cancelText = null;
    private String idFlag = null;
    /**
     * Kept as the raw string from beRecOrder; nothing here sorts by it.
     */
    private String order = null;
    private String backup1 = null;
    private String backup2 = null;
    private String backup3 = null;
    private String backup4 = null;

    public void setStartActivity(String startActivity) {
        this.startActivity = startActivity;
    }

    public void setAppText(String appText) {
        this.appText = appText;
    }

    public String getAppText() {
        return appText;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBackup1(String backup1) {
        this.backup1 = backup1;
    }

    public void setBackup2(String backup2) {
        this.backup2 = backup2;
    }

    public void setBackup3(String backup3) {
        this.backup3 = backup3;
    }

    public void setBackup4(String backup4) {
        this.backup4 = backup4;
    }

    public String getAppName() {
        return appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setIdFlag(String idFlag) {
        this.idFlag = idFlag;
    }


    public void setOrder(String order) {
        this.order = order;
    }

    public static List<RecommendItem> parseList(JSONObject jsonObject) {
        // Stays null on an empty array or on any exception; a list is returned only after every
        // element has parsed.
        List<RecommendItem> result = null;
        try {
            // A missing or non-array "data" throws and ends in the catch, giving null.
            JSONArray arr = jsonObject.getJSONArray("data");
            if (arr != null) {
                // An empty array returns null, not an empty list, so callers must check for null
                // in both cases.
                if (arr.length() <= 0)
                    return null;
                result = new ArrayList<RecommendItem>();
                // The result order matches the array order, and duplicate entries are kept as
                // separate items.
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject json = arr.getJSONObject(i);
                    RecommendItem item = new RecommendItem();
                    // JSON keys differ from field names: beRecAppName, beRecAppPackageName and
                    // beRecAppStartActivity fill appName, packageName and startActivity.
                    if (!json.isNull("beRecAppName")) {
                        item.setAppName(json.getString("beRecAppName"));
                    }
                    if (!json.isNull("beRecAppPackageName")) {
                        item.setPackageName(json.getString("beRecAppPackageName"));
                    }
                    if (!json.isNull("beRecAppStartActivity")) {
                        item.setStartActivity(json.getString("beRecAppStartActivity"));
                    }
                    if (!json.isNull("iconPath")) {
                        item.setIconPath(json.getString("iconPath"));
                    }
                    if (!json.isNull("imagePath")) {
                        item.setImagePath(json.getString("imagePath"));
                    }
                    if (!json.isNull("appText")) {
                        item.setAppText(json.getString("appText"));
                    }
                    // okBtnText and cancelBtnText fill okText and cancelText.
                    if (!json.isNull("okBtnText")) {
                        item.setOkText(json.getString("okBtnText"));
                    }
                    if (!json.isNull("cancelBtnText")) {
                        item.setCancelText(json.getString("cancelBtnText"));
                    }
                    if (!json.isNull("idFlag")) {
                        item.setIdFlag(json.getString("idFlag"));
                    }
                    if (!json.isNull("beRecOrder")) {
                        item.setOrder(json.getString("beRecOrder"));
                    }

                    // backup1 to backup4 are copied under the same names.
                    if (!json.isNull("backup1")) {
                        item.setBackup1(json.getString("backup1"));
                    }

                    if (!json.isNull("backup2")) {
                        item.setBackup2(json.getString("backup2"));
                    }

                    if (!json.isNull("backup3")) {
                        item.setBackup3(json.getString("backup3"));
                    }

                    if (!json.isNull("backup4")) {
                        item.setBackup4(json.getString("backup4"));
                    }
                    // Example: two entries, the second lacking iconPath, give two items, and the
                    // second has a null icon path.
                    result.add(item);
                }
            }
        } catch (Exception e) {
            // One bad element, e.g. an entry that is not an object, drops the whole list instead
            // of returning the items parsed so far.
            result = null;
        }
        return result;
    }
}
