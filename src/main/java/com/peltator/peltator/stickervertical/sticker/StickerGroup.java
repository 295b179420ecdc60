/*
 * A plain serializable record for one sticker group: text fields, int flags and counters, and a
 * last-update time. Each field has a getter and setter that store and return the value unchanged.
 * Elsewhere in this package, StickerManager2.findGroupById matches the id. GroupDownloadTask
 * builds its download and material paths from the zip address, the icon address and the name.
 */
package com.peltator.peltator.stickervertical.sticker;

import java.io.Serializable;

import com.peltator.peltator.stickervertical.callback.StickerItem;

/**
 * 贴纸组实体类
 */
public class StickerGroup implements Serializable, StickerItem {

    /**
     * Text fields stay null until set. stickers_zip and icon are used as download addresses, and
     * GroupDownloadTask skips the zip when stickers_zip is empty.
     */
    private String id, name, icon, desc, banner, image, thumbs, max_version, min_version, stickers_zip;
    /**
     * Int fields default to 0. The flag-like ones are stored exactly as given, with no range
     * checks.
     */
    private int sticker_number, groupId, is_hot, is_new, is_rec, is_h_banner, is_m_banner, is_h_cell, position;
    private long last_update;

    /**
     * Read and written only through getIsLock and setIsLock; this class holds no locking logic.
     */
    private int isLock;

    /**
     * An empty hook; calling it changes nothing.
     */
    public void onUICreate() {
    }

    public String getBanner() {
        return this.banner;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getGroupId() {
        return this.groupId;
    }

    public String getIcon() {
        return this.icon;
    }

    /**
     * Compared with equals in findGroupById, so a group whose id is null never matches.
     */
    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public int getIsLock() {
        return this.isLock;
    }

    public int getIs_h_banner() {
        return this.is_h_banner;
    }

    public int getIs_h_cell() {
        return this.is_h_cell;
    }

    public int getIs_hot() {
        return this.is_hot;
    }

    public int getIs_m_banner() {
        return this.is_m_banner;
    }

    public int getIs_new() {
        return this.is_new;
    }

    public int getIs_rec() {
        return this.is_rec;
    }

    public long getLast_update() {
        return this.last_update;
    }

    public String getMax_version() {
        return this.max_version;
    }

    public String getMin_version() {
        return this.min_version;
    }

    /**
     * Used in the material folder name as name followed by _material. Names that resolve outside
     * the sticker folder are rejected there.
     */
    public String getName() {
        return this.name;
    }

    public int getPosition() {
        return this.position;
    }

    public int getSticker_number() {
        return this.sticker_number;
    }

    /**
     * A null or empty value makes GroupDownloadTask skip the zip and fetch only the icon.
     */
    public String getStickers_zip() {
        return this.stickers_zip;
    }

    public String getThumbs() {
        return thumbs;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setIs_h_banner(int is_h_banner) {
        this.is_h_banner = is_h_banner;
    }

    public void setIs_h_cell(int is_h_cell) {
        this.is_h_cell = is_h_cell;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public void setIs_m_banner(int is_m_banner) {
        this.is_m_banner = is_m_banner;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_rec(int is_rec) {
        this.is_rec = is_rec;
    }

    public void setLast_update(long last_update) {
        this.last_update = last_update;
    }

    public void setMax_version(String max_version) {
        this.max_version = max_version;
    }

    public void setMin_version(String min_version) {
        this.min_version = min_version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSticker_number(int sticker_number) {
        this.sticker_number = sticker_number;
    }

    public void setStickers_zip(String stickers_zip) {
        this.stickers_zip = stickers_zip;
    }

    public void setThumbs(String thumbs) {
        this.thumbs = thumbs;
    }
}
