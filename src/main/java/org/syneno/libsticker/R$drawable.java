/*
 * Maps drawable resource names to integer identifiers, in name order with values rising from
 * 2131230870 to 2131232095. The values differ from one another and from the IDs in the other
 * resource classes here, so a value points to exactly one resource of one kind. Each value is only
 * valid while it matches the drawable of the same name in the packaged resource table.
 */
package org.syneno.libsticker;

public final class R$drawable {
    public static final int blackimg = 2131230870;
    public static final int bm_btn_back_new_version = 2131230893;
    public static final int bm_custom_tab_indicator = 2131230911;
    public static final int bm_custom_tab_indicator_divider = 2131230912;
    public static final int bm_custom_tab_indicator_selected = 2131230913;
    public static final int bm_custom_tab_indicator_selected_focused = 2131230914;
    public static final int bm_custom_tab_indicator_selected_pressed = 2131230915;
    public static final int bm_custom_tab_indicator_unselected = 2131230916;
    public static final int bm_custom_tab_indicator_unselected_focused = 2131230917;
    public static final int bm_custom_tab_indicator_unselected_pressed = 2131230918;
    public static final int bm_download = 2131230920;
    public static final int bm_img_item_override_select = 2131230945;
    public static final int bm_img_item_select = 2131230946;
    public static final int bm_imglike = 2131230995;
    public static final int bm_imgnew = 2131230996;
    public static final int bm_process_dlg_anim = 2131231031;
    /**
     * The progress icons are ordered by name as text, not by number. After icon_1 (2131231033)
     * come icon_10 (2131231034) and icon_11 (2131231035), and icon_2 is 2131231036. Computing
     * bm_process_dlg_icon_0 plus n therefore gives the wrong frame for any n from 2 to 11, so an
     * animation that steps through frames must list the constants by name.
     */
    public static final int bm_process_dlg_icon_0 = 2131231032;
    public static final int bm_process_dlg_icon_1 = 2131231033;
    public static final int bm_process_dlg_icon_10 = 2131231034;
    public static final int bm_process_dlg_icon_11 = 2131231035;
    public static final int bm_process_dlg_icon_2 = 2131231036;
    public static final int bm_process_dlg_icon_3 = 2131231037;
    public static final int bm_process_dlg_icon_4 = 2131231038;
    public static final int bm_process_dlg_icon_5 = 2131231039;
    public static final int bm_process_dlg_icon_6 = 2131231040;
    public static final int bm_process_dlg_icon_7 = 2131231041;
    public static final int bm_process_dlg_icon_8 = 2131231042;
    public static final int bm_process_dlg_icon_9 = 2131231043;
    public static final int bm_progress_custom_bg = 2131231044;
    public static final int bm_res_tranparent = 2131231052;
    public static final int bm_scale_rotate = 2131231053;
    public static final int bm_vpi__tab_indicator = 2131231143;
    public static final int bm_vpi__tab_selected_focused_holo = 2131231144;
    public static final int bm_vpi__tab_selected_holo = 2131231145;
    public static final int bm_vpi__tab_selected_pressed_holo = 2131231146;
    public static final int bm_vpi__tab_unselected_focused_holo = 2131231147;
    public static final int bm_vpi__tab_unselected_holo = 2131231148;
    public static final int bm_vpi__tab_unselected_pressed_holo = 2131231149;
    public static final int bmback_new_version = 2131231157;
    public static final int bmback_new_version_press = 2131231158;
    public static final int bmbtn_editphoto = 2131231159;
    public static final int bmsticker_del = 2131231160;
    public static final int bmsticker_zoom = 2131231161;
    /**
     * The emoji IDs follow the spelled-out names, so their numeric order is five, four, one, six,
     * three, two, starting with five at 2131231419. Each plain icon is followed by its _select
     * twin at the next value, for example emoji_one at 2131231423 and emoji_one_select at
     * 2131231424.
     */
    public static final int emoji_five = 2131231419;
    public static final int emoji_five_select = 2131231420;
    public static final int emoji_four = 2131231421;
    public static final int emoji_four_select = 2131231422;
    public static final int emoji_one = 2131231423;
    public static final int emoji_one_select = 2131231424;
    public static final int emoji_six = 2131231425;
    public static final int emoji_six_select = 2131231426;
    public static final int emoji_three = 2131231427;
    public static final int emoji_three_select = 2131231428;
    public static final int emoji_two = 2131231430;
    public static final int emoji_two_select = 2131231431;
    public static final int img_leftmenu_btn = 2131231598;
    public static final int img_select_sticker = 2131231625;
    public static final int img_sticker_lock = 2131231637;
    /**
     * The twelve notification_* and notify_panel drawables run unbroken from 2131231736 to
     * 2131231747.
     */
    public static final int notification_action_background = 2131231736;
    public static final int notification_bg = 2131231737;
    public static final int notification_bg_low = 2131231738;
    public static final int notification_bg_low_normal = 2131231739;
    public static final int notification_bg_low_pressed = 2131231740;
    public static final int notification_bg_normal = 2131231741;
    public static final int notification_bg_normal_pressed = 2131231742;
    public static final int notification_icon_background = 2131231743;
    public static final int notification_template_icon_bg = 2131231744;
    public static final int notification_template_icon_low_bg = 2131231745;
    public static final int notification_tile_bg = 2131231746;
    public static final int notify_panel_notification_icon_bg = 2131231747;
    /**
     * square_back is 2131231886 and square_back_press is 2131231888, so a pressed variant is not
     * always the value right after its base.
     */
    public static final int square_back = 2131231886;
    public static final int square_back_press = 2131231888;
    public static final int sticker_group_icon_shape_press = 2131232020;
    public static final int sticker_new = 2131232022;
    public static final int top_back = 2131232036;
    public static final int translucent_background = 2131232039;
    public static final int xml_square_back = 2131232085;
    public static final int xml_sticker_border_shape = 2131232095;

    /**
     * The private constructor means the class is never instantiated, and the fields are used only
     * as static constants.
     */
    private R$drawable() {
    }
}
