/*
 * Holds one downloadable resource's metadata: name, id, address, banner, image, description,
 * version bounds, sort order, icon ratio, photo count and URLs. It also carries UI state flags for
 * selection, downloading, home banner, content presence and payment. Almost every member is a
 * plain getter or setter. Two of them convert input: setHomeBanner turns an int flag into a
 * boolean, and getIcon_ratio parses a "w-h" string into a float. The public isSelected field is
 * also read and written by two getter and setter pairs, getIsSelected/setIsSelected and
 * isSelected/setSelected.
 */
package com.velrara.squaremaker.mag.res.mag;

import java.io.Serializable;

import org.galmerix.lib.resource.BMWBRes;

public class MagRes extends BMWBRes implements Serializable {
    boolean isHomeBanner = false;
    public boolean isSelected = false;
    private BMWBRes.LocationType ResType;
    private String resName;
    private String resId;
    private String resAddr;
    private String banner;
    private String image;
    private String desc;
    private int sort_num;
    private boolean isDownloading = false;
    private String max_version;
    private String min_version;
    /**
     * Stored as "width-height"; the default "3-4" makes getIcon_ratio() return 0.75.
     */
    private String icon_ratio = "3-4";
    private String photoNum = "1";
    private String iconUrl = "";
    private String dataUrl = "";
    private boolean isContentExit = false;
    private boolean isPay;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }


    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Reads the same field as isDownloading(), so both getters always agree.
     */
    public boolean getDownloading() {
        return isDownloading;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public boolean isHomeBanner() {
        return isHomeBanner;
    }

    /**
     * Only 1 maps to true; 0, 2 or any other value clears the flag.
     */
    public void setHomeBanner(int isBanner) {
        this.isHomeBanner = isBanner == 1 ? true : false;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String aBaseName) {
        iconUrl = aBaseName;
    }

    /**
     * Splits on "-" and divides the first part by the second in float arithmetic, so "16-9" gives
     * 16.0f/9 ≈ 1.78. A string without exactly two parts, such as "3-4-5", falls back to 0.75.
     * Non-numeric parts make Integer.parseInt throw NumberFormatException. A zero second part
     * gives Infinity rather than an exception, because the division is done on floats.
     */
    public float getIcon_ratio() {
        String[] d = icon_ratio.split("-");
        if (d.length == 2) {
            return Integer.parseInt(d[0]) * 1.0f / Integer.parseInt(d[1]);
        }
        return 0.75f;
    }

    /**
     * Values without a "-" are ignored and the previous ratio stays; a null argument throws
     * NullPointerException from contains.
     */
    public void setIcon_ratio(String icon_ratio) {
        if (icon_ratio.contains("-"))
            this.icon_ratio = icon_ratio;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isContentExit() {
        return isContentExit;
    }

    public void setIsContentExit(boolean isContentExit) {
        this.isContentExit = isContentExit;
    }

    public String getMax_version() {
        return max_version;
    }

    public void setMax_version(String max_version) {
        this.max_version = max_version;
    }

    public String getMin_version() {
        return min_version;
    }

    public void setMin_version(String min_version) {
        this.min_version = min_version;
    }

    public String getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(String num) {
        photoNum = num;
    }

    public String getResAddr() {
        return resAddr;
    }

    public void setResAddr(String resAddr) {
        this.resAddr = resAddr;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public BMWBRes.LocationType getResType() {
        return ResType;
    }

    public void setResType(BMWBRes.LocationType resType) {
        ResType = resType;
    }

    public int getSort_num() {
        return sort_num;
    }

    public void setSort_num(int sort_num) {
        this.sort_num = sort_num;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean isPay) {
        this.isPay = isPay;
    }
}
