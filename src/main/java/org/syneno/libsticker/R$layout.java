/*
 * Gives integer identifiers for layout resources, one per name, rising in name order from
 * 2131492921 to 2131493356. Each value is what an inflater or a setContentView call takes to pick
 * a layout. It stays correct only while it matches the layout of the same name in the packaged
 * resources.
 */
package org.syneno.libsticker;

public final class R$layout {
    public static final int activity_main_bmsticker = 2131492921;
    public static final int bm_progress_custom = 2131492987;
    public static final int bm_res_view_image_item = 2131492989;
    public static final int bm_res_view_widget_selectitem = 2131492990;
    public static final int bmsticker_grid_fragment = 2131493081;
    public static final int notification_action = 2131493222;
    public static final int notification_action_tombstone = 2131493223;
    public static final int notification_media_action = 2131493224;
    public static final int notification_media_cancel_action = 2131493225;
    /**
     * The fifteen notification_* layouts run unbroken from 2131493222 to 2131493236.
     */
    public static final int notification_template_big_media = 2131493226;
    public static final int notification_template_big_media_custom = 2131493227;
    public static final int notification_template_big_media_narrow = 2131493228;
    public static final int notification_template_big_media_narrow_custom = 2131493229;
    public static final int notification_template_custom_big = 2131493230;
    public static final int notification_template_icon_group = 2131493231;
    public static final int notification_template_lines_media = 2131493232;
    public static final int notification_template_media = 2131493233;
    public static final int notification_template_media_custom = 2131493234;
    public static final int notification_template_part_chronometer = 2131493235;
    public static final int notification_template_part_time = 2131493236;
    public static final int st2_icon_item = 2131493285;
    public static final int st_gridview = 2131493286;
    public static final int st_lib_choose_view = 2131493287;
    public static final int st_lib_icon_grid_item = 2131493288;
    public static final int st_list_item = 2131493289;
    public static final int st_view_selector_sticker = 2131493290;
    public static final int st_view_sticker_group_item = 2131493291;
    public static final int st_view_sticker_group_item_new = 2131493292;
    /**
     * st_view_tool_sticker is 2131493294, two above st_view_sticker_group_item_new at 2131493292,
     * so neighbouring names do not always differ by one.
     */
    public static final int st_view_tool_sticker = 2131493294;
    public static final int st_view_tool_sticker2 = 2131493295;
    public static final int st_view_tool_sticker_new = 2131493296;
    public static final int view_bmsticker_icon_item = 2131493356;

    /**
     * The private constructor stops instantiation, so reach the constants through the class name.
     */
    private R$layout() {
    }
}
