/*
 * Serializable description of one group whose identity is the combination of id, sort_num,
 * title_en and type. The other fields (texts, icon, counts, version bounds, localized titles) are
 * carried along but ignored by equals and hashCode.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.bean.home;

import java.io.Serializable;

public class HomeGroup implements Serializable {
    private String action_text;
    private String action_type;
    private String display_type;
    private String icon;
    /**
     * id alone does not decide identity; two groups with the same id but different sort_num are
     * unequal.
     */
    private int id;
    private int material_num;
    private String max_version;
    private String min_version;
    private String name;
    private int sort_num;
    private String title_en;
    private String title_zh_cn;
    private String title_zh_tw;
    private String type;

    /**
     * This object's title_en and type must be non-null because both are dereferenced; null values
     * on the other object simply compare unequal. An exact class match is required, so a subclass
     * instance never equals a HomeGroup.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && HomeGroup.class == obj.getClass()) {
            HomeGroup group = (HomeGroup) obj;
            if (id != group.id) {
                return false;
            }
            if (sort_num != group.sort_num) {
                return false;
            }
            if (!title_en.equals(group.title_en)) {
                return false;
            }
            return type.equals(group.type);
        }
        return false;
    }

    public String getAction_text() {
        return action_text;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getMaterial_num() {
        return material_num;
    }

    public String getMax_version() {
        return max_version;
    }

    public String getMin_version() {
        return min_version;
    }

    public String getName() {
        return name;
    }

    public int getSort_num() {
        return sort_num;
    }

    public String getTitle_en() {
        return title_en;
    }

    /**
     * Returns the title_zh_cn field, which setTitle_zh_en writes.
     */
    public String getTitle_zh_en() {
        return title_zh_cn;
    }

    public String getTitle_zh_tw() {
        return title_zh_tw;
    }

    public String getType() {
        return type;
    }

    /**
     * Hashes the same four fields as equals, so equal groups share a hash; e.g. id 1, title_en "a"
     * (97), type "b" (98) and sort_num 2 give ((1*31+97)*31+98)*31+2 = 126048. These fields are
     * mutable, so changing one while the object is in a hash-based collection makes it unfindable
     * there.
     */
    @Override
    public int hashCode() {
        int result;
        result = id;
        result = 31 * result + title_en.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + sort_num;
        return result;
    }

    public void setAction_text(String action_text) {
        this.action_text = action_text;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaterial_num(int material_num) {
        this.material_num = material_num;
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

    public void setSort_num(int sort_num) {
        this.sort_num = sort_num;
    }

    public void setTitle_en(String title_en) {
        this.title_en = title_en;
    }

    public void setTitle_zh_en(String title_zh_cn) {
        this.title_zh_cn = title_zh_cn;
    }

    public void setTitle_zh_tw(String title_zh_tw) {
        this.title_zh_tw = title_zh_tw;
    }

    public void setType(String type) {
        this.type = type;
    }
}
