/*
 * Builds the list of sticker group icons shown in the bar and, alongside it, a static list of page
 * counts indexed by the same group position. Four built-in asset groups come first with fixed
 * counts. Each online group whose content exists on disk then adds one cached icon and a page
 * count, found by counting the all-digit file names in its folder at ten stickers per page.
 * Because the count list is static and cleared on every construction, the most recently built
 * provider decides what getPageCount returns for all callers.
 */
package photogrid.photoeditor.libsquare.widget.sticker;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.onlinestore.model.OnlineStickerGroup;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResourceManager;

public class StickerGroupProvider implements ResourceManager {
    private List<BMWBRes> resources;
    /**
     * Shared by all instances and read statically through StickerCatalog; index i matches the icon
     * at index i of resources.
     */
    private static List<Integer> pageCounts = new ArrayList<Integer>();
    private int type;
    private Context context;

    public StickerGroupProvider(Context cx, int type, List<OnlineStickerGroup> model) {
        this.resources = new ArrayList<BMWBRes>();
        this.context = cx;
        this.resources.clear();
        // Reset here, so counts from an earlier provider never mix with this one's.
        pageCounts.clear();
        pageCounts.add(6);
        pageCounts.add(6);
        pageCounts.add(4);
        pageCounts.add(3);
        // The field type is not assigned by the constructor, so it holds 0 and the four built-in
        // groups are always added, lining up with the four counts above.
        if (this.type == 0) {

            String path = "sticker/emoji/";
            this.resources.add(createGroupRes(this.context, "emoji_1", path + "emoji1.png", path + "emoji1.png"));
            this.resources.add(createGroupRes(this.context, "emoji_2", path + "emoji2.png", path + "emoji2.png"));
            this.resources.add(createGroupRes(this.context, "5tag", "sticker/5tag/tag1.png", "sticker/5tag/tag1.png"));
            this.resources.add(createGroupRes(this.context, "tag", "sticker/tag/tag2.png", "sticker/tag/tag2.png"));

        }

        if (model != null) {
            for (OnlineStickerGroup group : model) {
                if (!group.isContentExist()) {
                    continue;
                }
                addOnlineGroup(group);
                File rootFile = new File(group.getContentFilePath());
                // list() returns null when the folder is missing or unreadable; such a group gets
                // a page count of 0, so counts stay in step with the icons.
                String[] fileNames = rootFile.list();
                float max = 0;
                if (fileNames != null) {
                    for (String fileName : fileNames) {
                        if (isAllDigits(fileName)) { // 只统计文件名全为数字的文件
                            max++;
                        }
                    }
                }

                // This is the ceiling of max / 10: 23 files give 2.3, which truncates to 2 and is
                // then raised to 3; exactly 20 files give 2, and none give 0.
                int pageCount = (int) (max / 10);
                if (max / 10 > pageCount) {
                    pageCount++;
                }
                pageCounts.add(pageCount);

            }
        }

    }

    private void addOnlineGroup(OnlineStickerGroup group) {
        // Groups without content on disk get no icon; the caller skips them, so they get no page
        // count either.
        if (group.isContentExist()) {

            StickerImageRes imageRes = this.createGroupRes(this.context, group.getUniqueName() + "_group_icon", group.getContentFilePath() + "/group_icon.pdata", group.getContentFilePath() + "/group_icon.pdata");
            imageRes.setImageType(BMWBRes.LocationType.CACHE);
            imageRes.setIconType(BMWBRes.LocationType.CACHE);
            this.resources.add(imageRes);
        }


    }

    public static int getPageCount(int i) {
        if (pageCounts.size() > i) {
            return pageCounts.get(i);
        }
        // Any index past the list, including every index before a provider has been built, falls
        // back to 2 pages.
        return 2;
    }

    @Override
    public int getCount() {
        return this.resources.size();
    }

    /**
     * Scans from the last character back, and the first non-digit makes the result false.
     */
    private boolean isAllDigits(String s) {
        int len = s.length(); // 字符串长度
        while (--len >= 0) {
            if (!Character.isDigit(s.charAt(len))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Built-in groups load both icon and image from assets; addOnlineGroup switches both types to
     * CACHE afterwards.
     */
    protected StickerImageRes createGroupRes(Context cx, String grpName, String iconFile, String refFile) {
        StickerImageRes r = new StickerImageRes();
        r.setContext(this.context);
        r.setName(grpName);
        r.setIconFileName(iconFile);
        r.setIconType(BMWBRes.LocationType.ASSERT);
        r.setImageFileName(refFile);
        r.setImageType(BMWBRes.LocationType.ASSERT);
        return r;
    }


    @Override
    public BMWBRes getRes(int position) {
        return this.resources.get(position);
    }

}
