/*
 * Holds one sticker pack entry from a store listing, built from a JSON object by fromJson or
 * filled through setters.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.store.entity;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class StickerStoreEntity {
    private String name ;
    private String icon ;
    private String path ;
    private String zip ;
    private String material ;
    /**
     * fromJson does not fill this; it stays null until setStickers is called, and toString then
     * prints null.
     */
    private String[] stickers ;

    /**
     * Set only through setBanner and left out of toString.
     */
    private String banner;

    public void setStickers(String[] stickers) {
        this.stickers = stickers;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getStickers() {
        return stickers;
    }

    public String getZip() {
        return zip;
    }

    @Override
    public String toString() {
        return "StickerStoreEntity{" +
                "name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", path='" + path + '\'' +
                ", zip='" + zip + '\'' +
                ", material='" + material + '\'' +
                ", stickers=" + Arrays.toString(stickers) +
                '}';
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Reads icon, name, material, path and zip with getString, which throws JSONException when a
     * key is missing, so a partial object yields no entity; stickers and banner stay null on the
     * result.
     */
    public static StickerStoreEntity fromJson(String json) throws JSONException {
        // Malformed JSON text fails here with JSONException before any field is read.
        JSONObject jsonObject = new JSONObject(json);
        StickerStoreEntity entity = new StickerStoreEntity();
        entity.setIcon(jsonObject.getString("icon"));
        entity.setName(jsonObject.getString("name"));
        entity.setMaterial(jsonObject.getString("material"));
        entity.setPath(jsonObject.getString("path"));
        entity.setZip(jsonObject.getString("zip"));
        return entity;
    }
}
