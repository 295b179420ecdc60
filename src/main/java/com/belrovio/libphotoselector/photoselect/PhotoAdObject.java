/*
 * Holds the data for one photo-screen ad. Each entry of the stored ad_promote array is parsed into
 * it by fastjson through its setters. loadAdConfig reads its id and its two image URLs to download
 * the images of the ad shown next. Its fields are only read and written through plain getters and
 * setters, and getFileName is the one method that does any work.
 */
package com.belrovio.libphotoselector.photoselect;

public class PhotoAdObject {
    private String adTarget;
    /**
     * Kept apart from adImageUrl and bannerImageUrl. Only those two are pre-downloaded in the
     * shown code.
     */
    private String imageUrl;
    private String bannerImageUrl;
    private String adImageUrl;
    private String iconUrl;
    private String country_name;
    private String app_name;
    private String adTitle;
    private String adBody;
    private String callAction;
    private String sourceType;
    /**
     * Like adStarRate, this stays 0 when the JSON entry leaves it out, since int fields start at
     * zero.
     */
    private int channelType;
    private int adStarRate;
    /**
     * Passed along with each pre-downloaded image URL and used as the prefix in getFileName.
     */
    private String adId;

    public String getAdBody() {
        return adBody;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public int getAdStarRate() {
        return adStarRate;
    }

    public String getAdTarget() {
        return adTarget;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public String getCallAction() {
        return callAction;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getCountry_name() {
        return country_name;
    }

    /**
     * Joins the ad id and the given text with an underscore. For example, id 7 with a.png gives
     * 7_a.png, and a null id gives null_a.png.
     */
    public String getFileName(String ImageUrl) {
        return getAdId() + "_" + ImageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setAdBody(String adBody) {
        this.adBody = adBody;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public void setAdStarRate(int adStarRate) {
        this.adStarRate = adStarRate;
    }

    public void setAdTarget(String adTarget) {
        this.adTarget = adTarget;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public void setCallAction(String callAction) {
        this.callAction = callAction;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }


}
