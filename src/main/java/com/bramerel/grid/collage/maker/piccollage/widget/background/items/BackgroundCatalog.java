/*
 * Builds the fixed set of background choices the picker shows, grouped by category. getGroups
 * returns the top-level items in the order the constructor adds them: Photo, Blur, Gradient,
 * Cartoon, Memphis, Fresh, Emoji and Lovely, with Gradient left out when too few gradients exist.
 * Each group's header item is a key in groupMap whose list holds that group's backgrounds; Photo
 * and Blur are single items with no list. Every item built here gets a sequential id through
 * assignId. Each child is named with its group's letter and its place in the group, such as "C1".
 */
package com.bramerel.grid.collage.maker.piccollage.widget.background.items;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 整个背景的分类种类
 */
public class BackgroundCatalog {

    /**
     * BackgroundItem and AssetBackgroundItem do not override equals or hashCode, so for those
     * types a lookup needs the very header object, as returned by getGroups.
     */
    private Map<BackgroundItem, List<BackgroundItem>> groupMap = new HashMap<BackgroundItem, List<BackgroundItem>>();
    /**
     * Holds only top-level items; children live in groupMap.
     */
    private List<BackgroundItem> allItems = new ArrayList<BackgroundItem>();

    /**
     * Static, so every catalog shares it; each new catalog replaces it with a fresh counter.
     */
    public static AtomicInteger idCounter;

    /**
     * Each construction rebuilds the whole catalog and restarts ids, so items from an earlier
     * catalog can carry the same ids as the new one's.
     */
    public BackgroundCatalog() {
        groupMap.clear();
        allItems.clear();
        // Reset before any group is added, so Photo gets id 1 and Blur gets id 2.
        idCounter = new AtomicInteger(0);

        // Call order is display order, because each add method appends its header to allItems.
        addPhotoGroup();
        addBlurGroup();
        addGradientGroup();
        addCartoonGroup();
        addMemphisGroup();
        addFreshGroup();
        addEmojiGroup();
        addLovelyGroup();
    }

    private void labelGroup(String prefix, List<BackgroundItem> items) {
        int nameIndex = 0;
        for (BackgroundItem item : items) {
            // Pre-increment starts the count at 1, so seven cartoon items become C1 to C7.
            item.setName(prefix + (++nameIndex));
        }
    }

    private void addCartoonGroup() {
        List<BackgroundItem> items = new ArrayList<>();

        // AssetBackgroundItem takes paths relative to the assets folder; the header uses one
        // picture as both its image and its icon.
        BackgroundItem groupItem = new AssetBackgroundItem("common_bg/headerGroupicon/bg_select_cartoon.png",
                "common_bg/headerGroupicon/bg_select_cartoon.png");
        groupItem.setName("Cartoon");
        // The header gets its id before its children do, so its id is lower than theirs.
        assignId(groupItem);
        // This catalog marks the headers of Cartoon, Memphis, Fresh, Emoji and Lovely as selected;
        // it leaves Photo, Blur and Gradient alone.
        groupItem.setSelected(true);

        AssetBackgroundItem back1 = new AssetBackgroundItem("common_bg/cartoon/1.png", "common_bg/cartoon/icon/1.png");
        assignId(back1);
        items.add(back1);

        AssetBackgroundItem back2 = new AssetBackgroundItem("common_bg/cartoon/2.png", "common_bg/cartoon/icon/2.png");
        assignId(back2);
        items.add(back2);

        AssetBackgroundItem back3 = new AssetBackgroundItem("common_bg/cartoon/3.png", "common_bg/cartoon/icon/3.png");
        assignId(back3);
        items.add(back3);

        AssetBackgroundItem back4 = new AssetBackgroundItem("common_bg/cartoon/4.png", "common_bg/cartoon/icon/4.png");
        assignId(back4);
        items.add(back4);

        AssetBackgroundItem back5 = new AssetBackgroundItem("common_bg/cartoon/5.png", "common_bg/cartoon/icon/5.png");
        assignId(back5);
        items.add(back5);

        AssetBackgroundItem back6 = new AssetBackgroundItem("common_bg/cartoon/6.png", "common_bg/cartoon/icon/6.png");
        assignId(back6);
        items.add(back6);

        AssetBackgroundItem back7 = new AssetBackgroundItem("common_bg/cartoon/7.png", "common_bg/cartoon/icon/7.png");
        assignId(back7);
        items.add(back7);

        // The header joins allItems after its children are built. This does not change allItems'
        // order, since children never go there.
        groupMap.put(groupItem, items);
        allItems.add(groupItem);
        labelGroup("C", items);
    }

    private void addMemphisGroup() {
        List<BackgroundItem> items = new ArrayList<>();

        BackgroundItem groupItem = new AssetBackgroundItem("common_bg/headerGroupicon/bg_select_memphis.png",
                "common_bg/headerGroupicon/bg_select_memphis.png");
        groupItem.setName("Memphis");
        assignId(groupItem);
        groupItem.setSelected(true);

        AssetBackgroundItem back1 = new AssetBackgroundItem("common_bg/memphis/1.png", "common_bg/memphis/icon/1.png");
        assignId(back1);
        items.add(back1);

        AssetBackgroundItem back2 = new AssetBackgroundItem("common_bg/memphis/2.png", "common_bg/memphis/icon/2.png");
        assignId(back2);
        items.add(back2);

        AssetBackgroundItem back3 = new AssetBackgroundItem("common_bg/memphis/3.png", "common_bg/memphis/icon/3.png");
        assignId(back3);
        items.add(back3);

        AssetBackgroundItem back4 = new AssetBackgroundItem("common_bg/memphis/4.png", "common_bg/memphis/icon/4.png");
        assignId(back4);
        items.add(back4);

        AssetBackgroundItem back5 = new AssetBackgroundItem("common_bg/memphis/5.png", "common_bg/memphis/icon/5.png");
        assignId(back5);
        items.add(back5);

        AssetBackgroundItem back6 = new AssetBackgroundItem("common_bg/memphis/6.png", "common_bg/memphis/icon/6.png");
        assignId(back6);
        items.add(back6);

        groupMap.put(groupItem, items);
        allItems.add(groupItem);
        // Six items become M1 to M6.
        labelGroup("M", items);
    }

    private void addPhotoGroup() {
        // The camera picture is only this entry's icon; no child list is registered, so
        // getGroupItems returns null for it.
        BackgroundItem background = new UrlBackground("file:///android_asset/common_bg/headerGroupicon/bg_select_camera.png");
        background.setName("Photo");
        assignId(background);
        allItems.add(background);
    }

    private void addGradientGroup() {
        List<BackgroundItem> items = new ArrayList<BackgroundItem>();
        // The gradients come ready-made from GradientBackgrounds, and this method assigns them no
        // ids.
        items.addAll(GradientBackgrounds.createGradients());
        // The first gradient becomes the header and the rest become its children, so the group
        // needs at least two. For five gradients the header is followed by G1 to G4; with one or
        // none the whole group is left out.
        if (items.size() > 1) {
            BackgroundItem first = items.remove(0);
            first.setName("Gradient");
            groupMap.put(first, items);
            allItems.add(first);
            labelGroup("G", items);
        }

    }

    private void addBlurGroup() {
        // Like Photo, Blur is a single top-level entry with no child list.
        BackgroundItem background = new BlurredBackground("file:///android_asset/common_bg/headerGroupicon/bg_select_blur.png");
        background.setName("Blur");
        assignId(background);
        allItems.add(background);
    }

    private void addFreshGroup() {
        TiledBackground headerGroupIcon = new TiledBackground("file:///android_asset/common_bg/headerGroupicon/bg_select_fresh.png",
                "file:///android_asset/common_bg/headerGroupicon/bg_select_fresh.png");
        // Unlike Cartoon and Memphis, this header joins allItems before its children are built.
        headerGroupIcon.setSelected(true);
        headerGroupIcon.setName("Fresh");
        assignId(headerGroupIcon);
        allItems.add(headerGroupIcon);

        List<BackgroundItem> items = new ArrayList<BackgroundItem>();

        TiledBackground back1 = new TiledBackground("file:///android_asset/common_bg/fresh/1.png",
                "file:///android_asset/common_bg/fresh/icon/1.png");
        assignId(back1);
        items.add(back1);

        TiledBackground back2 = new TiledBackground("file:///android_asset/common_bg/fresh/2.png",
                "file:///android_asset/common_bg/fresh/icon/2.png");
        assignId(back2);
        items.add(back2);

        TiledBackground back3 = new TiledBackground("file:///android_asset/common_bg/fresh/3.png",
                "file:///android_asset/common_bg/fresh/icon/3.png");
        assignId(back3);
        items.add(back3);

        TiledBackground back4 = new TiledBackground("file:///android_asset/common_bg/fresh/4.png",
                "file:///android_asset/common_bg/fresh/icon/4.png");
        assignId(back4);
        items.add(back4);

        TiledBackground back5 = new TiledBackground("file:///android_asset/common_bg/fresh/5.png",
                "file:///android_asset/common_bg/fresh/icon/5.png");
        assignId(back5);
        items.add(back5);

        TiledBackground back6 = new TiledBackground("file:///android_asset/common_bg/fresh/6.png",
                "file:///android_asset/common_bg/fresh/icon/6.png");
        assignId(back6);
        items.add(back6);

        TiledBackground back7 = new TiledBackground("file:///android_asset/common_bg/fresh/7.png",
                "file:///android_asset/common_bg/fresh/icon/7.png");
        assignId(back7);
        items.add(back7);

        groupMap.put(headerGroupIcon, items);
        // Seven items become F1 to F7.
        labelGroup("F", items);
    }


    private void addEmojiGroup() {
        TiledBackground headerGroupIcon = new TiledBackground("file:///android_asset/common_bg/headerGroupicon/bg_select_emoji1.png",
                "file:///android_asset/common_bg/headerGroupicon/bg_select_emoji1.png");
        headerGroupIcon.setSelected(true);
        headerGroupIcon.setName("Emoji");
        assignId(headerGroupIcon);
        allItems.add(headerGroupIcon);

        List<BackgroundItem> items = new ArrayList<BackgroundItem>();

        // Emoji images are JPEG files while their icons are PNG.
        TiledBackground back1 = new TiledBackground("file:///android_asset/common_bg/emoji1/1.jpg",
                "file:///android_asset/common_bg/emoji1/icon/1.png");
        assignId(back1);
        items.add(back1);

        TiledBackground back2 = new TiledBackground("file:///android_asset/common_bg/emoji1/2.jpg",
                "file:///android_asset/common_bg/emoji1/icon/2.png");
        assignId(back2);
        items.add(back2);

        TiledBackground back3 = new TiledBackground("file:///android_asset/common_bg/emoji1/3.jpg",
                "file:///android_asset/common_bg/emoji1/icon/3.png");
        assignId(back3);
        items.add(back3);

        TiledBackground back4 = new TiledBackground("file:///android_asset/common_bg/emoji1/4.jpg",
                "file:///android_asset/common_bg/emoji1/icon/4.png");
        assignId(back4);
        items.add(back4);

        TiledBackground back5 = new TiledBackground("file:///android_asset/common_bg/emoji1/5.jpg",
                "file:///android_asset/common_bg/emoji1/icon/5.png");
        assignId(back5);
        items.add(back5);

        TiledBackground back6 = new TiledBackground("file:///android_asset/common_bg/emoji1/6.jpg",
                "file:///android_asset/common_bg/emoji1/icon/6.png");
        assignId(back6);
        items.add(back6);

        TiledBackground back7 = new TiledBackground("file:///android_asset/common_bg/emoji1/7.jpg",
                "file:///android_asset/common_bg/emoji1/icon/7.png");
        assignId(back7);
        items.add(back7);

        TiledBackground back8 = new TiledBackground("file:///android_asset/common_bg/emoji1/8.jpg",
                "file:///android_asset/common_bg/emoji1/icon/8.png");
        assignId(back8);
        items.add(back8);

        TiledBackground back9 = new TiledBackground("file:///android_asset/common_bg/emoji1/9.jpg",
                "file:///android_asset/common_bg/emoji1/icon/9.png");
        assignId(back9);
        items.add(back9);

        TiledBackground back10 = new TiledBackground("file:///android_asset/common_bg/emoji1/10.jpg",
                "file:///android_asset/common_bg/emoji1/icon/10.png");
        assignId(back10);
        items.add(back10);

        TiledBackground back11 = new TiledBackground("file:///android_asset/common_bg/emoji1/11.jpg",
                "file:///android_asset/common_bg/emoji1/icon/11.png");
        assignId(back11);
        items.add(back11);

        TiledBackground back12 = new TiledBackground("file:///android_asset/common_bg/emoji1/12.jpg",
                "file:///android_asset/common_bg/emoji1/icon/12.png");
        assignId(back12);
        items.add(back12);

        TiledBackground back13 = new TiledBackground("file:///android_asset/common_bg/emoji1/13.jpg",
                "file:///android_asset/common_bg/emoji1/icon/13.png");
        assignId(back13);
        items.add(back13);

        TiledBackground back14 = new TiledBackground("file:///android_asset/common_bg/emoji1/14.jpg",
                "file:///android_asset/common_bg/emoji1/icon/14.png");
        assignId(back14);
        items.add(back14);

        groupMap.put(headerGroupIcon, items);
        // Fourteen items become E1 to E14.
        labelGroup("E", items);
    }

    private void addLovelyGroup() {
        TiledBackground headerGroupIcon = new TiledBackground("file:///android_asset/common_bg/headerGroupicon/bg_select_emoji2.png",
                "file:///android_asset/common_bg/headerGroupicon/bg_select_emoji2.png");
        headerGroupIcon.setSelected(true);
        headerGroupIcon.setName("Lovely");
        assignId(headerGroupIcon);
        allItems.add(headerGroupIcon);

        List<BackgroundItem> items = new ArrayList<BackgroundItem>();

        TiledBackground back1 = new TiledBackground("file:///android_asset/common_bg/emoji2/1.jpg",
                "file:///android_asset/common_bg/emoji2/icon/1.png");
        assignId(back1);
        items.add(back1);

        TiledBackground back2 = new TiledBackground("file:///android_asset/common_bg/emoji2/2.jpg",
                "file:///android_asset/common_bg/emoji2/icon/2.png");
        assignId(back2);
        items.add(back2);

        TiledBackground back3 = new TiledBackground("file:///android_asset/common_bg/emoji2/3.jpg",
                "file:///android_asset/common_bg/emoji2/icon/3.png");
        assignId(back3);
        items.add(back3);

        TiledBackground back4 = new TiledBackground("file:///android_asset/common_bg/emoji2/4.jpg",
                "file:///android_asset/common_bg/emoji2/icon/4.png");
        assignId(back4);
        items.add(back4);

        TiledBackground back5 = new TiledBackground("file:///android_asset/common_bg/emoji2/5.jpg",
                "file:///android_asset/common_bg/emoji2/icon/5.png");
        assignId(back5);
        items.add(back5);

        TiledBackground back6 = new TiledBackground("file:///android_asset/common_bg/emoji2/6.jpg",
                "file:///android_asset/common_bg/emoji2/icon/6.png");
        assignId(back6);
        items.add(back6);

        TiledBackground back7 = new TiledBackground("file:///android_asset/common_bg/emoji2/7.jpg",
                "file:///android_asset/common_bg/emoji2/icon/7.png");
        assignId(back7);
        items.add(back7);

        TiledBackground back8 = new TiledBackground("file:///android_asset/common_bg/emoji2/8.jpg",
                "file:///android_asset/common_bg/emoji2/icon/8.png");
        assignId(back8);
        items.add(back8);

        groupMap.put(headerGroupIcon, items);
        // Eight items become L1 to L8.
        labelGroup("L", items);
    }

    public List<BackgroundItem> getGroupItems(BackgroundItem groupIcon) {
        // A null header gives null, and so does any item with no list, such as Photo or Blur.
        if (groupIcon == null) {
            return null;
        }
        return groupMap.get(groupIcon);
    }

    public List<BackgroundItem> getGroups() {

        // The list itself is returned, so a caller that changes it changes the catalog.
        return allItems;
    }

    /**
     * Gives an item the next id only while it still has the -1 default, so a second call keeps the
     * first id; null is passed through. idCounter exists only once a catalog has been constructed,
     * so this needs one built first. The item is returned so the call can wrap a constructor.
     */
    public static <T extends BackgroundItem> T assignId(T item) {
        if (item != null && item.getIndex() == -1) {
            item.setIndex(idCounter.incrementAndGet());
        }
        return item;
    }
}
