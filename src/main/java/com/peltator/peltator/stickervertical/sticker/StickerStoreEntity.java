/*
 * Holds one entry of the sticker config: five strings parsed from a JSON object, plus sticker file
 * names and an image that the loader fills in afterwards. path is a folder to which zip, icon and
 * material names are joined by plain concatenation to build file paths.
 */
package com.peltator.peltator.stickervertical.sticker;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import com.peltator.peltator.stickervertical.callback.StickerItem;

public class StickerStoreEntity implements StickerItem {

    private String name;
    private String icon;
    private String path;
    private String zip;
    private String material;

    /**
     * File names inside the material folder, as returned by File.list, without the folder path;
     * null until set.
     */
    private String[] stickers;
    /**
     * Image taken from the same-named group; it is not part of the JSON and toString leaves it
     * out.
     */
    private String image;

    public void setStickers(String[] stickers) {
        this.stickers = stickers;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public static StickerStoreEntity fromJson(String json) throws JSONException {

        JSONObject o = new JSONObject(json);
        StickerStoreEntity entity = new StickerStoreEntity();
        // getString throws JSONException when a key is missing, so every entry needs all five
        // keys; the method returns an entity or throws, never null.
        entity.setIcon(o.getString("icon"));
        entity.setName(o.getString("name"));
        entity.setMaterial(o.getString("material"));
        entity.setPath(o.getString("path"));
        // zip may be an empty string for a group saved without a zip.
        entity.setZip(o.getString("zip"));

        return entity;
    }
}
