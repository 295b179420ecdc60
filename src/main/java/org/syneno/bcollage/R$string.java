/*
 * Holds integer identifiers for the application's string resources, one public static final int
 * per entry. Code passes these to Android resource lookups such as getString instead of using
 * literal text. The class keeps no state beyond these constants. All but two fields are
 * compile-time constants, so a caller's compiled code carries the number itself. The two fields
 * set in the static initializer are read from this class at run time instead. Values rise with the
 * field names' sort order, and each name must keep a value distinct from every other, or two names
 * would reach the same entry.
 */
package org.syneno.bcollage;

/**
 * Declared final so it cannot be subclassed; together with the private constructor it serves only
 * as a holder for the constants.
 */
public final class R$string {
    /**
     * The values step by one through this first group, from 2131755019 here to 2131755032 at
     * UMUpdateTitle. The sequence is not contiguous overall: the next field jumps to 2131755034,
     * and similar gaps recur further down. A value therefore cannot be computed from a field's
     * position in this list.
     */
    public static final int UMAppUpdate = 2131755019;
    public static final int UMBreak_Network = 2131755020;
    public static final int UMDialog_InstallAPK = 2131755021;
    public static final int UMGprsCondition = 2131755022;
    public static final int UMIgnore = 2131755023;
    public static final int UMNewVersion = 2131755024;
    public static final int UMNotNow = 2131755025;
    public static final int UMTargetSize = 2131755026;
    public static final int UMToast_IsUpdating = 2131755027;
    public static final int UMUpdateCheck = 2131755028;
    public static final int UMUpdateContent = 2131755029;
    public static final int UMUpdateNow = 2131755030;
    public static final int UMUpdateSize = 2131755031;
    public static final int UMUpdateTitle = 2131755032;
    /**
     * Capitalised names sort before lowercase ones in character order, which is why this group
     * follows the UM entries and its values stay above theirs.
     */
    public static final int abc_action_bar_home_description = 2131755034;
    public static final int abc_action_bar_up_description = 2131755035;
    public static final int abc_action_menu_overflow_description = 2131755036;
    public static final int abc_action_mode_done = 2131755037;
    public static final int abc_activity_chooser_view_see_all = 2131755038;
    public static final int abc_activitychooserview_choose_application = 2131755039;
    public static final int abc_capital_off = 2131755040;
    public static final int abc_capital_on = 2131755041;
    public static final int abc_font_family_body_1_material = 2131755042;
    public static final int abc_font_family_body_2_material = 2131755043;
    public static final int abc_font_family_button_material = 2131755044;
    public static final int abc_font_family_caption_material = 2131755045;
    public static final int abc_font_family_display_1_material = 2131755046;
    public static final int abc_font_family_display_2_material = 2131755047;
    public static final int abc_font_family_display_3_material = 2131755048;
    public static final int abc_font_family_display_4_material = 2131755049;
    public static final int abc_font_family_headline_material = 2131755050;
    public static final int abc_font_family_menu_material = 2131755051;
    public static final int abc_font_family_subhead_material = 2131755052;
    public static final int abc_font_family_title_material = 2131755053;
    public static final int abc_menu_alt_shortcut_label = 2131755054;
    public static final int abc_menu_ctrl_shortcut_label = 2131755055;
    public static final int abc_menu_delete_shortcut_label = 2131755056;
    public static final int abc_menu_enter_shortcut_label = 2131755057;
    public static final int abc_menu_function_shortcut_label = 2131755058;
    public static final int abc_menu_meta_shortcut_label = 2131755059;
    public static final int abc_menu_shift_shortcut_label = 2131755060;
    public static final int abc_menu_space_shortcut_label = 2131755061;
    public static final int abc_menu_sym_shortcut_label = 2131755062;
    public static final int abc_prepend_shortcut_label = 2131755063;
    public static final int abc_search_hint = 2131755064;
    public static final int abc_searchview_description_clear = 2131755065;
    public static final int abc_searchview_description_query = 2131755066;
    public static final int abc_searchview_description_search = 2131755067;
    public static final int abc_searchview_description_submit = 2131755068;
    public static final int abc_searchview_description_voice = 2131755069;
    public static final int abc_shareactionprovider_share_with = 2131755070;
    public static final int abc_shareactionprovider_share_with_application = 2131755071;
    public static final int abc_toolbar_collapse_description = 2131755072;
    /**
     * Declared without an initializer, so Java requires this blank static final to be assigned
     * exactly once, which the static block below does. Because of that, it is not a constant
     * expression: it cannot label a switch case, and callers read it from this class rather than
     * inlining its value.
     */
    public static final int alert_dialog_cancel;
    /**
     * Follows the same rule as alert_dialog_cancel; the static block assigns it the value one
     * above that field's.
     */
    public static final int alert_dialog_ok;
    /**
     * The ascending order resumes here. The two blank finals are assigned 2131755086 and
     * 2131755087, which sit just below this 2131755088, so the static block keeps the overall
     * ordering intact.
     */
    public static final int app_name = 2131755088;
    public static final int back = 2131755093;
    public static final int basic_align = 2131755095;
    public static final int basic_shadow = 2131755096;
    public static final int basic_space = 2131755097;
    public static final int basic_stroke = 2131755098;
    public static final int basic_underline = 2131755099;
    public static final int bordersbar_corner = 2131755131;
    public static final int bordersbar_inner = 2131755132;
    public static final int bordersbar_outer = 2131755133;
    public static final int bordersbar_rotation = 2131755134;
    public static final int button_sure = 2131755138;
    public static final int click_change_color = 2131755149;
    public static final int com_back_canel = 2131755162;
    public static final int com_back_message = 2131755163;
    public static final int com_back_title = 2131755164;
    public static final int com_back_yes = 2131755165;
    public static final int common_blur = 2131755212;
    public static final int common_gradient = 2131755217;
    public static final int common_mosaic = 2131755219;
    public static final int common_reset = 2131755222;
    public static final int common_scale = 2131755223;
    public static final int common_scale_fill = 2131755224;
    public static final int common_scale_inside = 2131755225;
    public static final int common_shadow = 2131755227;
    public static final int common_shadow_color = 2131755228;
    public static final int common_shadow_value = 2131755229;
    public static final int common_straw = 2131755232;
    public static final int content = 2131755236;
    /**
     * A name such as crop_abao is only the key under which the text is stored; the int here
     * identifies that entry and carries none of the text itself.
     */
    public static final int crop_abao = 2131755237;
    public static final int crop_amaro = 2131755238;
    public static final int crop_brannan = 2131755239;
    public static final int crop_fennen = 2131755240;
    public static final int crop_heibai = 2131755243;
    public static final int crop_hudson = 2131755244;
    public static final int crop_kelvin = 2131755245;
    public static final int crop_landiao = 2131755246;
    public static final int crop_lofi = 2131755247;
    public static final int crop_lomo = 2131755248;
    public static final int crop_nofilter = 2131755249;
    public static final int crop_qingxin = 2131755251;
    public static final int crop_rixi = 2131755252;
    public static final int crop_weimei = 2131755253;
    public static final int crop_xiaozhen = 2131755254;
    public static final int crop_y1970 = 2131755255;
    public static final int cute = 2131755256;
    public static final int data_error = 2131755257;
    public static final int delete = 2131755258;
    public static final int dialog_cancel = 2131755260;
    public static final int dialog_message = 2131755261;
    public static final int dialog_ok = 2131755262;
    public static final int dialog_prompt = 2131755263;
    public static final int dialog_snap_message = 2131755264;
    public static final int dialog_tag_message = 2131755265;
    public static final int dlg_processing = 2131755266;
    public static final int download_failure = 2131755267;
    public static final int downloaded = 2131755268;
    public static final int edit = 2131755269;
    public static final int effect_manager = 2131755270;
    public static final int emoji = 2131755272;
    public static final int emoji2 = 2131755273;
    public static final int exchangeimage = 2131755274;
    public static final int facebook_Sponsored = 2131755286;
    public static final int feed_us = 2131755289;
    public static final int filter = 2131755290;
    public static final int grid_background = 2131755313;
    public static final int grid_border = 2131755316;
    public static final int grid_filter = 2131755317;
    public static final int grid_padding = 2131755318;
    public static final int grid_popular = 2131755319;
    public static final int grid_snap = 2131755320;
    public static final int grid_sticker = 2131755321;
    public static final int grid_template = 2131755322;
    public static final int grid_text = 2131755323;
    public static final int heart = 2131755325;
    public static final int heart2 = 2131755326;
    public static final int hello_world = 2131755327;
    public static final int icon_desc = 2131755354;
    public static final int image_desc = 2131755356;
    public static final int lens_blur_fragment_shader = 2131755361;
    public static final int lens_blur_vertex_shader = 2131755362;
    public static final int lib_album = 2131755363;
    public static final int lib_back = 2131755364;
    public static final int lib_confirm = 2131755365;
    public static final int longclickprompt = 2131755379;
    public static final int manager = 2131755390;
    /**
     * This is the identifier of a message, not a limit. The int is a resource handle above two
     * billion, so treating it as a count or an index would give nonsense.
     */
    public static final int max_selected_sticker_cnt = 2131755395;
    public static final int menu_settings = 2131755398;
    public static final int more = 2131755401;
    public static final int no = 2131755405;
    public static final int no_downloaded = 2131755406;
    public static final int no_gallery = 2131755407;
    public static final int no_network = 2131755408;
    public static final int no_new_material = 2131755409;
    public static final int no_sd_card = 2131755410;
    public static final int photo_selected = 2131755420;
    public static final int photoselector_common_photo_atleast = 2131755421;
    public static final int photoselector_common_photo_deleteall = 2131755422;
    public static final int photoselector_common_photo_max_number = 2131755423;
    public static final int photoselector_common_photo_selected_number = 2131755424;
    public static final int photoselector_common_select_photos = 2131755425;
    public static final int pic_not_exist = 2131755426;
    public static final int please_select = 2131755429;
    public static final int prompt_max_photo_count = 2131755433;
    public static final int quit_string = 2131755435;
    public static final int rate_5stars = 2131755436;
    public static final int rate_5stars_2 = 2131755437;
    public static final int rate_5stars_left = 2131755438;
    public static final int rate_5stars_right = 2131755439;
    public static final int rate_like = 2131755442;
    public static final int rate_suggest = 2131755445;
    public static final int rate_suggest_left = 2131755446;
    public static final int rate_suggest_right = 2131755447;
    public static final int rate_us = 2131755449;
    public static final int recommend_back = 2131755455;
    public static final int recommend_blendpic = 2131755456;
    public static final int recommend_instabox = 2131755458;
    public static final int recommend_install = 2131755459;
    public static final int recommend_instasquare = 2131755460;
    public static final int recommend_lidow = 2131755461;
    public static final int recommend_open = 2131755462;
    public static final int recommend_photomirror = 2131755463;
    public static final int recommend_title = 2131755464;
    public static final int save_share = 2131755472;
    public static final int search_menu_title = 2131755473;
    public static final int select_all = 2131755474;
    public static final int select_pic_doc = 2131755475;
    public static final int setting = 2131755477;
    public static final int share = 2131755480;
    public static final int shot = 2131755493;
    /**
     * Between square_com_text at 2131755511 and square_editor at 2131755530 the values skip
     * eighteen numbers, yet the ordering stays ascending.
     */
    public static final int square_background = 2131755502;
    public static final int square_blur = 2131755503;
    public static final int square_com_bg = 2131755506;
    public static final int square_com_edit = 2131755507;
    public static final int square_com_favorite = 2131755508;
    public static final int square_com_filter = 2131755509;
    public static final int square_com_sticker = 2131755510;
    public static final int square_com_text = 2131755511;
    public static final int square_editor = 2131755530;
    public static final int square_editor_fill = 2131755531;
    public static final int square_editor_horizontal = 2131755532;
    public static final int square_editor_inside = 2131755533;
    public static final int square_editor_left = 2131755534;
    public static final int square_editor_right = 2131755535;
    public static final int square_editor_vertical = 2131755536;
    public static final int square_filter = 2131755544;
    public static final int square_frame = 2131755545;
    public static final int square_save_share = 2131755556;
    public static final int square_sticker = 2131755557;
    public static final int square_text = 2131755558;
    public static final int star = 2131755561;
    public static final int status_bar_notification_info_overflow = 2131755564;
    public static final int sticker_top_label_text = 2131755566;
    public static final int stickers = 2131755567;
    public static final int tag_app_from = 2131755574;
    public static final int tag_made_with = 2131755575;
    public static final int take_pic_fail = 2131755576;
    public static final int tips = 2131755578;
    public static final int tool_adjust = 2131755581;
    public static final int tool_crop = 2131755582;
    public static final int tool_fliph = 2131755584;
    public static final int tool_flipv = 2131755585;
    public static final int tool_narrow = 2131755586;
    public static final int tool_rotate = 2131755587;
    public static final int tool_zoom = 2131755591;
    public static final int top_label_bar_back = 2131755592;
    /**
     * The entries with this prefix run from 2131755605 through 2131755633 with no gaps, one value
     * per field in name order.
     */
    public static final int umeng_common_action_cancel = 2131755605;
    public static final int umeng_common_action_continue = 2131755606;
    public static final int umeng_common_action_info_exist = 2131755607;
    public static final int umeng_common_action_pause = 2131755608;
    public static final int umeng_common_download_failed = 2131755609;
    public static final int umeng_common_download_finish = 2131755610;
    public static final int umeng_common_download_notification_prefix = 2131755611;
    public static final int umeng_common_icon = 2131755612;
    public static final int umeng_common_info_interrupt = 2131755613;
    public static final int umeng_common_network_break_alert = 2131755614;
    public static final int umeng_common_patch_finish = 2131755615;
    public static final int umeng_common_pause_notification_prefix = 2131755616;
    public static final int umeng_common_silent_download_finish = 2131755617;
    public static final int umeng_common_start_download_notification = 2131755618;
    public static final int umeng_common_start_patch_notification = 2131755619;
    public static final int umeng_fb_back = 2131755620;
    public static final int umeng_fb_contact_info = 2131755621;
    public static final int umeng_fb_contact_info_hint = 2131755622;
    public static final int umeng_fb_contact_title = 2131755623;
    public static final int umeng_fb_contact_update_at = 2131755624;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131755625;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131755626;
    public static final int umeng_fb_notification_ticker_text = 2131755627;
    public static final int umeng_fb_powered_by = 2131755628;
    public static final int umeng_fb_reply_content_default = 2131755629;
    public static final int umeng_fb_reply_content_hint = 2131755630;
    public static final int umeng_fb_reply_date_default = 2131755631;
    public static final int umeng_fb_send = 2131755632;
    public static final int umeng_fb_title = 2131755633;
    /**
     * After the prefixed block the values jump from 2131755633 to 2131755635, another number that
     * no field here holds.
     */
    public static final int warning_failed_connectnet = 2131755635;
    public static final int warning_failed_download = 2131755636;
    public static final int warning_failed_save = 2131755637;
    public static final int warning_failed_wallpaper = 2131755638;
    public static final int warning_no_camera = 2131755640;
    public static final int warning_no_gallery = 2131755641;
    public static final int warning_no_image = 2131755642;
    public static final int warning_no_installed = 2131755643;
    public static final int warning_no_memory = 2131755644;
    public static final int warning_no_sd = 2131755645;
    public static final int warning_no_sdmemory = 2131755646;
    public static final int warning_weichat_no_installed = 2131755647;
    /**
     * This is the largest value in the class. Every constant lies between 2131755019 and
     * 2131755652, well inside the positive range of a Java int, whose maximum is 2147483647.
     */
    public static final int yes = 2131755652;

    static {
        // Runs once when the class is initialised. Reading either blank final triggers that
        // initialisation, whereas reading a compile-time constant does not. Removing either
        // assignment would stop compilation, because a blank static final must be definitely
        // assigned.
        alert_dialog_cancel = 2131755086;
        alert_dialog_ok = 2131755087;
    }

    /**
     * Private and empty so no instance can be created; all access goes through the static fields.
     */
    private R$string() {
    }
}
