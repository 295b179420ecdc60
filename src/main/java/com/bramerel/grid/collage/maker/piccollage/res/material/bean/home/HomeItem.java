/*
 * Mutable holder for one item's texts, image references, link and count, filled entirely through
 * setters. It is not Serializable and defines no equals or hashCode, so comparisons are by
 * identity.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.bean.home;

public class HomeItem {
    /**
     * Every String field starts null; nothing here checks or normalizes the values passed to
     * setters.
     */
    private String banner;
    private String cover;
    private String desc;
    /**
     * 0 until setCount is called.
     */
    private int count;
    private String detail;
    private String extra;
    private String icon;
    private String image;
    private String link;
    private String name;
    private String preview;
    private String summary;
    private String tag;
    private String url;

    /**
     * Only image, name, cover, preview and count can be read back through getters; the remaining
     * fields are written through setters only.
     */
    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getPreview() {
        return preview;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCount() {
        return count;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }
}
