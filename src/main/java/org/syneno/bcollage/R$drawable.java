/*
 * Gives fixed int values to named entries as static final fields of one class that cannot be
 * instantiated. Other code reads a value by name (for example R$drawable.ic_launcher) and passes
 * the int on. Nothing here computes or changes anything: each field is a compile-time constant,
 * and the class needs no setup, state or call order. Values rise in the same order as the names
 * are listed, so no two names share a number and a name's place in the list hints at its value.
 */
package org.syneno.bcollage;

/**
 * The class is final and has only static int fields, so there is no instance state and nothing to
 * subclass or override; its whole behaviour is the set of numbers below. Each field is a static
 * final int set from a literal, so it is a constant expression. The Java compiler copies such
 * values into every class that reads them, so a number changed here reaches an already compiled
 * caller only after that caller is recompiled too.
 */
public final class R$drawable {
    /**
     * From here through abc_vector_test the declarations form one unbroken run of 84 fields whose
     * values step by exactly one, from 2131230726 to 2131230809. Inside the run, the entry at
     * zero-based position k holds 2131230726 + k. For example, abc_btn_check_material sits at
     * position 3 and holds 2131230729, and abc_list_pressed_holo_light sits at position 45 and
     * holds 2131230771. The rule holds only inside this run, not across the whole class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * The suffixes 000 and 015 are ordered as text, and here that matches numeric order, so the
     * check pair is 2131230730 then 2131230731. The radio pair below holds 2131230735 and
     * 2131230736, and the switch pair with suffixes 00001 and 00012 holds 2131230737 and
     * 2131230738. Each is still a separate constant: adding one to a field reaches its neighbour
     * only because of where the two sit in this run.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    /**
     * The star fields run 2131230757 to 2131230762 in text order: black_16dp, 36dp and 48dp, then
     * the half_black variants in the same sizes. All the size suffixes have two digits, so text
     * order and numeric order agree here. Longer suffixes in other groups below do not keep that
     * agreement.
     */
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_material = 2131230766;
    public static final int abc_list_divider_mtrl_alpha = 2131230767;
    public static final int abc_list_focused_holo = 2131230768;
    public static final int abc_list_longpressed_holo = 2131230769;
    public static final int abc_list_pressed_holo_dark = 2131230770;
    public static final int abc_list_pressed_holo_light = 2131230771;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
    public static final int abc_list_selector_background_transition_holo_light = 2131230773;
    public static final int abc_list_selector_disabled_holo_dark = 2131230774;
    public static final int abc_list_selector_disabled_holo_light = 2131230775;
    public static final int abc_list_selector_holo_dark = 2131230776;
    public static final int abc_list_selector_holo_light = 2131230777;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public static final int abc_popup_background_mtrl_mult = 2131230779;
    public static final int abc_ratingbar_indicator_material = 2131230780;
    public static final int abc_ratingbar_material = 2131230781;
    public static final int abc_ratingbar_small_material = 2131230782;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
    public static final int abc_seekbar_thumb_material = 2131230788;
    public static final int abc_seekbar_tick_mark_material = 2131230789;
    public static final int abc_seekbar_track_material = 2131230790;
    public static final int abc_spinner_mtrl_am_alpha = 2131230791;
    public static final int abc_spinner_textfield_background_material = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    /**
     * Neighbouring declarations are not always one apart. This field is 2131230809 and back_normal
     * below is 2131230825, a difference of 16. So the numbers between two fields do not list
     * fields, and a loop stepping by one from one constant to another would produce values that no
     * name in this class carries.
     */
    public static final int abc_vector_test = 2131230809;

    /**
     * back_normal (2131230825) and back_pressed (2131230826) are adjacent only because the pressed
     * name sorts right after the base name. Nothing in the code ties one to the other. A caller
     * that wants both must name both, because the class offers no lookup from one value to the
     * other.
     */
    public static final int back_normal = 2131230825;
    public static final int back_pressed = 2131230826;

    /**
     * basic_mian_bg_color (2131230827) and bm_basic_mian_bg_color (2131230889) are distinct fields
     * with distinct values despite the shared spelling. The same holds for basic_selector_color
     * (2131230828) and bm_basic_selector_color (2131230890). Swapping one name for its look-alike
     * compiles without complaint but hands the caller a different number.
     */
    public static final int basic_mian_bg_color = 2131230827;
    public static final int basic_selector_color = 2131230828;
    public static final int bj_1 = 2131230868;
    public static final int bj_2 = 2131230869;
    public static final int blackimg = 2131230870;
    public static final int bm_album_com_top_back = 2131230883;
    public static final int bm_album_list_divider = 2131230884;

    public static final int bm_back_new_version_new = 2131230886;
    public static final int bm_back_new_version_press_new = 2131230887;
    public static final int bm_basic_main_color = 2131230888;
    public static final int bm_basic_mian_bg_color = 2131230889;
    public static final int bm_basic_selector_color = 2131230890;
    public static final int bm_bg_pop = 2131230891;
    public static final int bm_btn_back_card_recommend = 2131230892;
    public static final int bm_btn_back_new_version = 2131230893;
    public static final int bm_btn_back_version = 2131230894;
    /**
     * bm_btn_gift_color is 2131230899 while the field above it is 2131230894, a step of five. That
     * is another place where declaration neighbours are not one apart, so a value cannot be worked
     * out from its position once you leave a known unbroken run.
     */
    public static final int bm_btn_gift_color = 2131230899;
    public static final int bm_btn_label_label = 2131230900;
    public static final int bm_btn_label_love = 2131230901;
    public static final int bm_btn_label_new_year = 2131230902;
    public static final int bm_btn_single_picture_select_camera = 2131230903;
    public static final int bm_btn_single_picture_select_gallery = 2131230904;
    public static final int bm_btn_text_done = 2131230905;
    public static final int bm_button_selector_basic_switch = 2131230906;
    public static final int bm_button_selector_basic_toor = 2131230907;
    public static final int bm_button_selector_ll_back = 2131230908;
    public static final int bm_button_selector_ll_ok = 2131230909;
    public static final int bm_confirm_btn_color = 2131230910;
    public static final int bm_custom_tab_indicator = 2131230911;
    public static final int bm_custom_tab_indicator_divider = 2131230912;
    public static final int bm_custom_tab_indicator_selected = 2131230913;
    public static final int bm_custom_tab_indicator_selected_focused = 2131230914;
    public static final int bm_custom_tab_indicator_selected_pressed = 2131230915;
    public static final int bm_custom_tab_indicator_unselected = 2131230916;
    public static final int bm_custom_tab_indicator_unselected_focused = 2131230917;
    public static final int bm_custom_tab_indicator_unselected_pressed = 2131230918;
    public static final int bm_del = 2131230919;
    public static final int bm_download = 2131230920;
    public static final int bm_edit_ok_btn = 2131230921;
    public static final int bm_filter_pop = 2131230934;
    public static final int bm_fivestars = 2131230935;
    public static final int bm_heart_rate = 2131230936;
    public static final int bm_heartbreak_rate = 2131230937;
    public static final int bm_ic_action_previous_item = 2131230938;
    public static final int bm_ic_select_dir = 2131230939;
    public static final int bm_ic_select_dir_hide = 2131230940;
    public static final int bm_img_bg_del = 2131230941;
    public static final int bm_img_bg_downlaod = 2131230942;
    public static final int bm_img_camera = 2131230943;
    public static final int bm_img_confirm_bg = 2131230944;
    public static final int bm_img_item_override_select = 2131230945;
    public static final int bm_img_item_select = 2131230946;
    /**
     * Numeric parts of these names sort as text, not as numbers. bm_img_label_10 (2131230947)
     * comes first, and bm_img_label_2 (2131230959) falls between bm_img_label_19 (2131230958) and
     * bm_img_label_20 (2131230960). The _2 variants such as bm_img_label_10_2 (2131230948) sit
     * directly after their base name. Code that picks a label by building or adding to a number
     * must map each number to its field explicitly.
     */
    public static final int bm_img_label_10 = 2131230947;
    public static final int bm_img_label_10_2 = 2131230948;
    public static final int bm_img_label_11 = 2131230949;
    public static final int bm_img_label_11_2 = 2131230950;
    public static final int bm_img_label_12 = 2131230951;
    public static final int bm_img_label_14 = 2131230952;
    public static final int bm_img_label_14_2 = 2131230953;
    public static final int bm_img_label_15 = 2131230954;
    public static final int bm_img_label_16 = 2131230955;
    public static final int bm_img_label_17 = 2131230956;
    public static final int bm_img_label_18 = 2131230957;
    public static final int bm_img_label_19 = 2131230958;
    public static final int bm_img_label_2 = 2131230959;
    public static final int bm_img_label_20 = 2131230960;
    public static final int bm_img_label_21 = 2131230961;
    public static final int bm_img_label_3 = 2131230962;
    public static final int bm_img_label_4 = 2131230963;
    public static final int bm_img_label_7 = 2131230964;
    public static final int bm_img_label_8 = 2131230965;
    public static final int bm_img_label_9 = 2131230966;
    public static final int bm_img_label_9_2 = 2131230967;
    public static final int bm_img_label_label = 2131230968;
    public static final int bm_img_label_list_top = 2131230969;
    public static final int bm_img_label_love = 2131230970;
    public static final int bm_img_label_new_year = 2131230971;
    public static final int bm_img_label_top_bar_back = 2131230972;

    public static final int bm_img_online_bg_top_back = 2131230974;
    public static final int bm_img_online_bg_top_back_pressed = 2131230975;
    public static final int bm_img_photoselector_common_camera = 2131230976;
    public static final int bm_img_photoselector_common_camera_press = 2131230977;
    public static final int bm_img_photoselector_common_deleteitem = 2131230978;
    public static final int bm_img_photoselector_common_deleteitem_press = 2131230979;
    public static final int bm_img_photoselector_common_go = 2131230980;
    public static final int bm_img_photoselector_common_go_press = 2131230981;
    public static final int bm_img_photoselector_common_remove = 2131230982;
    public static final int bm_img_photoselector_common_remove_press = 2131230983;
    public static final int bm_img_photoselector_common_selected_corner = 2131230984;
    public static final int bm_img_photoselector_common_top_bg = 2131230985;
    public static final int bm_img_picture_sticker = 2131230986;
    public static final int bm_img_picture_sticker_pressed = 2131230987;
    public static final int bm_img_right = 2131230988;

    public static final int bm_img_sticker_delete = 2131230990;
    public static final int bm_img_sticker_download = 2131230991;

    public static final int bm_img_text_sticker = 2131230993;
    public static final int bm_img_text_sticker_pressed = 2131230994;
    /**
     * bm_imglike (2131230995) and bm_like (2131231007) are separate constants twelve apart. The
     * shared word in their names gives no link between them in this class.
     */
    public static final int bm_imglike = 2131230995;
    public static final int bm_imgnew = 2131230996;
    public static final int bm_insta_text_done = 2131230997;
    public static final int bm_insta_text_done1 = 2131230998;
    public static final int bm_insta_text_text = 2131230999;
    public static final int bm_insta_text_text1 = 2131231000;
    public static final int bm_kiss = 2131231001;
    /**
     * A shorter name sorts before a longer name that starts with it, so each base entry here
     * directly precedes its _pressed form. bm_label_back is 2131231002 and bm_label_back_pressed
     * is 2131231003; bm_label_ok is 2131231004 and bm_label_ok_pressed is 2131231005.
     */
    public static final int bm_label_back = 2131231002;
    public static final int bm_label_back_pressed = 2131231003;
    public static final int bm_label_ok = 2131231004;
    public static final int bm_label_ok_pressed = 2131231005;
    public static final int bm_label_pager_bottom_flag = 2131231006;
    public static final int bm_like = 2131231007;
    public static final int bm_list_item = 2131231008;

    public static final int bm_main_instasquare_temp = 2131231010;
    public static final int bm_mutil_picture_selector_mark = 2131231011;
    public static final int bm_none = 2131231012;
    /**
     * bm_off (2131231013) and bm_on (2131231014) are a different pair from bm_pager_off
     * (2131231025) and bm_pager_on (2131231026). Each value is unique, so code that compares a
     * stored int against these can tell all four apart.
     */
    public static final int bm_off = 2131231013;
    public static final int bm_on = 2131231014;
    public static final int bm_online_basic_selector_color = 2131231015;
    public static final int bm_online_border_line = 2131231016;
    public static final int bm_online_font_download = 2131231017;
    public static final int bm_online_seekbar_black_color = 2131231018;
    public static final int bm_online_shadow_alpha_seekbar = 2131231019;
    public static final int bm_online_shadow_alpha_seekbar_color = 2131231020;
    public static final int bm_online_text_seekbar_button = 2131231021;
    public static final int bm_online_text_tool_bar_shape = 2131231022;
    public static final int bm_online_underline_buttom_offset = 2131231023;
    public static final int bm_online_underline_top_offset = 2131231024;
    public static final int bm_pager_off = 2131231025;
    public static final int bm_pager_on = 2131231026;
    public static final int bm_photoselector_common_back = 2131231027;
    public static final int bm_photoselector_common_back_press = 2131231028;
    public static final int bm_photoselector_common_line = 2131231029;
    public static final int bm_pic_thumb = 2131231030;
    /**
     * bm_process_dlg_anim is 2131231031, and the icons follow in text order, not numeric order:
     * icon_0 2131231032, icon_1 2131231033, icon_10 2131231034, icon_11 2131231035, icon_2
     * 2131231036, up to icon_9 2131231043. Adding 2 to icon_0 therefore gives icon_10, not icon_2.
     * A sequence of frames must be listed field by field rather than computed from icon_0.
     */
    public static final int bm_process_dlg_anim = 2131231031;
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
    public static final int bm_ps_ic_select_dir = 2131231045;
    public static final int bm_ps_ic_select_dir_hide = 2131231046;
    public static final int bm_psts_background_tab = 2131231047;

    public static final int bm_res_tranparent = 2131231052;
    public static final int bm_scale_rotate = 2131231053;
    public static final int bm_seekbar_white_color = 2131231054;
    public static final int bm_selected_border = 2131231055;
    public static final int bm_selecter_store_m_select = 2131231056;

    public static final int bm_shadow_alpha_seekbar = 2131231058;
    public static final int bm_shadow_alpha_seekbar_color = 2131231059;
    public static final int bm_share_item_color = 2131231060;
    public static final int bm_single_picture_selector_camera = 2131231061;
    public static final int bm_single_picture_selector_camera_press = 2131231062;
    public static final int bm_single_picture_selector_gallery = 2131231063;
    public static final int bm_single_picture_selector_gallery_press = 2131231064;
    public static final int bm_sorry = 2131231065;

    public static final int bm_store_button_bar_bg_shape = 2131231071;
    public static final int bm_store_button_bg_top_back_selector = 2131231072;
    public static final int bm_store_button_text_bg_shape = 2131231073;
    public static final int bm_store_list_item_bg_shape = 2131231074;
    public static final int bm_text_edit_bg = 2131231075;
    public static final int bm_text_edit_btn_nor = 2131231076;
    public static final int bm_text_edit_btn_pressed = 2131231077;
    public static final int bm_text_edit_normal = 2131231078;
    public static final int bm_text_seekbar_button = 2131231079;
    public static final int bm_text_tool_bar_shape = 2131231080;
    public static final int bm_textcolorbg = 2131231081;

    /**
     * From here through bm_xml_photoselector_common_remove_all runs a second unbroken block of 72
     * fields, 2131231083 to 2131231154, each one above the last. For example,
     * bm_umeng_fb_submit_selector is 25 entries in and holds 2131231108, and
     * bm_underline_buttom_offset is 55 in and holds 2131231138. Names such as buttom and downlaod
     * elsewhere are real field names and must be written exactly as declared.
     */
    public static final int bm_umeng_common_gradient_green = 2131231083;
    public static final int bm_umeng_common_gradient_orange = 2131231084;
    public static final int bm_umeng_common_gradient_red = 2131231085;
    public static final int bm_umeng_fb_arrow_right = 2131231086;
    public static final int bm_umeng_fb_back_normal = 2131231087;
    public static final int bm_umeng_fb_back_selected = 2131231088;
    public static final int bm_umeng_fb_back_selector = 2131231089;
    public static final int bm_umeng_fb_bar_bg = 2131231090;
    public static final int bm_umeng_fb_btn_bg_selector = 2131231091;
    public static final int bm_umeng_fb_conversation_bg = 2131231092;
    public static final int bm_umeng_fb_gradient_green = 2131231093;
    public static final int bm_umeng_fb_gradient_orange = 2131231094;
    public static final int bm_umeng_fb_gray_frame = 2131231095;
    public static final int bm_umeng_fb_list_item = 2131231096;
    public static final int bm_umeng_fb_list_item_pressed = 2131231097;
    public static final int bm_umeng_fb_list_item_selector = 2131231098;
    public static final int bm_umeng_fb_logo = 2131231099;
    public static final int bm_umeng_fb_point_new = 2131231100;
    public static final int bm_umeng_fb_point_normal = 2131231101;
    public static final int bm_umeng_fb_reply_left_bg = 2131231102;
    public static final int bm_umeng_fb_reply_right_bg = 2131231103;
    public static final int bm_umeng_fb_see_list_normal = 2131231104;
    public static final int bm_umeng_fb_see_list_pressed = 2131231105;
    public static final int bm_umeng_fb_see_list_selector = 2131231106;
    public static final int bm_umeng_fb_statusbar_icon = 2131231107;
    public static final int bm_umeng_fb_submit_selector = 2131231108;
    public static final int bm_umeng_fb_tick_normal = 2131231109;
    public static final int bm_umeng_fb_tick_selected = 2131231110;
    public static final int bm_umeng_fb_tick_selector = 2131231111;
    public static final int bm_umeng_fb_top_banner = 2131231112;
    public static final int bm_umeng_fb_user_bubble = 2131231113;
    public static final int bm_umeng_fb_write_normal = 2131231114;
    public static final int bm_umeng_fb_write_pressed = 2131231115;
    public static final int bm_umeng_fb_write_selector = 2131231116;
    public static final int bm_umeng_update_btn_check_off_focused_holo_light = 2131231117;
    public static final int bm_umeng_update_btn_check_off_holo_light = 2131231118;
    public static final int bm_umeng_update_btn_check_off_pressed_holo_light = 2131231119;
    public static final int bm_umeng_update_btn_check_on_focused_holo_light = 2131231120;
    public static final int bm_umeng_update_btn_check_on_holo_light = 2131231121;
    public static final int bm_umeng_update_btn_check_on_pressed_holo_light = 2131231122;
    public static final int bm_umeng_update_button_cancel_bg_focused = 2131231123;
    public static final int bm_umeng_update_button_cancel_bg_normal = 2131231124;
    public static final int bm_umeng_update_button_cancel_bg_selector = 2131231125;
    public static final int bm_umeng_update_button_cancel_bg_tap = 2131231126;
    public static final int bm_umeng_update_button_check_selector = 2131231127;
    public static final int bm_umeng_update_button_close_bg_selector = 2131231128;
    public static final int bm_umeng_update_button_ok_bg_focused = 2131231129;
    public static final int bm_umeng_update_button_ok_bg_normal = 2131231130;
    public static final int bm_umeng_update_button_ok_bg_selector = 2131231131;
    public static final int bm_umeng_update_button_ok_bg_tap = 2131231132;
    public static final int bm_umeng_update_close_bg_normal = 2131231133;
    public static final int bm_umeng_update_close_bg_tap = 2131231134;
    public static final int bm_umeng_update_dialog_bg = 2131231135;
    public static final int bm_umeng_update_title_bg = 2131231136;
    public static final int bm_umeng_update_wifi_disable = 2131231137;
    public static final int bm_underline_buttom_offset = 2131231138;
    public static final int bm_underline_top_offset = 2131231139;
    public static final int bm_v_title_go = 2131231140;
    public static final int bm_v_title_like = 2131231141;
    public static final int bm_v_title_suggest = 2131231142;
    public static final int bm_vpi__tab_indicator = 2131231143;
    public static final int bm_vpi__tab_selected_focused_holo = 2131231144;
    public static final int bm_vpi__tab_selected_holo = 2131231145;
    public static final int bm_vpi__tab_selected_pressed_holo = 2131231146;
    public static final int bm_vpi__tab_unselected_focused_holo = 2131231147;
    public static final int bm_vpi__tab_unselected_holo = 2131231148;
    public static final int bm_vpi__tab_unselected_pressed_holo = 2131231149;
    public static final int bm_xml_photoselector_common_back = 2131231150;
    public static final int bm_xml_photoselector_common_camera = 2131231151;
    public static final int bm_xml_photoselector_common_deleteitem = 2131231152;
    public static final int bm_xml_photoselector_common_go = 2131231153;
    public static final int bm_xml_photoselector_common_remove_all = 2131231154;

    /**
     * bmback_new_version (2131231157) sorts after every bm_ field because the underscore character
     * comes before lowercase letters. So it sits far from bm_back_new_version_new (2131230886)
     * even though the two names look close. Search by exact name rather than by scanning the
     * bm_back area.
     */
    public static final int bmback_new_version = 2131231157;
    public static final int bmback_new_version_press = 2131231158;
    public static final int bmbtn_editphoto = 2131231159;

    public static final int bmsticker_del = 2131231160;
    public static final int bmsticker_zoom = 2131231161;
    /**
     * The collage_ fields start at 2131231253 and keep the rising order. Each one is independent
     * of the like-named square_ and com_ fields further down, such as collage_reset (2131231276)
     * versus square_reset (2131231977).
     */
    public static final int collage_bg_pop = 2131231253;
    public static final int collage_btn_bottom_back = 2131231254;
    public static final int collage_filter_pop = 2131231269;
    public static final int collage_img_blur_add = 2131231270;
    public static final int collage_img_bottom_back = 2131231271;
    public static final int collage_img_drop_leftright = 2131231272;
    public static final int collage_img_drop_updown = 2131231273;
    public static final int collage_img_shadow = 2131231274;

    public static final int collage_reset = 2131231276;
    public static final int collage_right90_new_version = 2131231277;
    public static final int collage_right90_press_new_version = 2131231278;

    public static final int collage_seekpoint = 2131231306;
    public static final int collage_seekpointselect = 2131231307;
    /**
     * The collage_selector_ entries occupy 2131231308 through 2131231316 one step apart, nine
     * fields in a row. collage_shadowseekpart follows at 2131231317, so the step-by-one rule runs
     * on past the selector names until collage_tranparent at 2131231326.
     */
    public static final int collage_selector_collage_padding = 2131231308;
    public static final int collage_selector_collage_snap = 2131231309;
    public static final int collage_selector_collage_star = 2131231310;
    public static final int collage_selector_collage_template = 2131231311;
    public static final int collage_selector_com_bg = 2131231312;
    public static final int collage_selector_com_border = 2131231313;
    public static final int collage_selector_com_sticker = 2131231314;
    public static final int collage_selector_com_text = 2131231315;
    public static final int collage_selector_tool_right90_new_version = 2131231316;
    public static final int collage_shadowseekpart = 2131231317;
    public static final int collage_shadowseekpoint = 2131231318;
    public static final int collage_shadowvalueseekpart = 2131231319;
    public static final int collage_tool_padding = 2131231320;
    public static final int collage_tool_padding_press = 2131231321;
    public static final int collage_tool_star = 2131231322;
    public static final int collage_tool_star_press = 2131231323;
    public static final int collage_tool_template = 2131231324;
    public static final int collage_tool_template_press = 2131231325;
    public static final int collage_tranparent = 2131231326;

    public static final int collage_xml_seekbar = 2131231328;
    public static final int collage_xml_seekthumb = 2131231329;
    public static final int collage_xml_shadowseekbar = 2131231330;
    public static final int collage_xml_shadowseekthumb = 2131231331;
    public static final int collage_xml_shadowvalueseekbar = 2131231332;
    public static final int collage_xml_shadowvalueseekthumb = 2131231333;

    /**
     * Each com_tool base field is followed by its _press field exactly one higher: bg
     * 2131231364/2131231365, border 2131231368/2131231369, sticker 2131231376/2131231377, text
     * 2131231378/2131231379. The gaps between the pairs mean that only the +1 step within a pair
     * can be relied on from these values.
     */
    public static final int com_tool_bg = 2131231364;
    public static final int com_tool_bg_press = 2131231365;

    public static final int com_tool_border = 2131231368;
    public static final int com_tool_border_press = 2131231369;

    public static final int com_tool_sticker = 2131231376;
    public static final int com_tool_sticker_press = 2131231377;
    public static final int com_tool_text = 2131231378;
    public static final int com_tool_text_press = 2131231379;
    public static final int common_collage_seekbar_background = 2131231381;
    public static final int common_collage_seekbar_selected_background = 2131231382;

    /**
     * The effect_frosted_glass fields are 2131231406, 2131231408, 2131231409, 2131231411,
     * 2131231413 and 2131231415. Steps of one and two are mixed, a compact example of why position
     * within a group does not predict a value.
     */
    public static final int effect_frosted_glass_seekbar = 2131231406;

    public static final int effect_frosted_glass_seekpart = 2131231408;
    public static final int effect_frosted_glass_seekpoint = 2131231409;

    public static final int effect_frosted_glass_seekpointselect = 2131231411;

    public static final int effect_frosted_glass_seekthumb = 2131231413;

    public static final int effect_frosted_glass_seektotal = 2131231415;
    public static final int effect_img_selector = 2131231417;
    /**
     * The emoji names sort by the spelled-out word, so emoji_five (2131231419) has the smallest
     * value and emoji_one (2131231423) falls between emoji_four_select and emoji_six. Each _select
     * entry is one above its base, for example emoji_three 2131231427 and emoji_three_select
     * 2131231428. Ordering by number word needs an explicit list of fields.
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

    public static final int go_share_new_version = 2131231464;
    /**
     * Every value is fixed only as written in this class. Any int saved outside the running
     * program, such as in preferences or a file, ties the saved data to these exact numbers, so a
     * saved value should be checked against the current constants before use.
     */
    public static final int ic_launcher = 2131231489;
    public static final int image_bg_download_bitmap = 2131231508;

    public static final int img_blur_close = 2131231517;

    public static final int img_bottom_back_pressed = 2131231521;
    public static final int img_bottom_item_bg = 2131231522;
    public static final int img_bottom_item_select = 2131231523;
    public static final int img_bottom_more = 2131231524;

    public static final int img_bottom_new = 2131231526;

    public static final int img_collage_scale = 2131231535;

    public static final int img_editor_close = 2131231555;
    public static final int img_editor_filter = 2131231556;
    public static final int img_editor_horizontal = 2131231557;
    public static final int img_editor_left = 2131231558;
    public static final int img_editor_right = 2131231559;
    public static final int img_editor_vertical = 2131231560;

    public static final int img_gradient = 2131231573;
    public static final int img_gradient_change = 2131231574;

    public static final int img_label_return = 2131231594;

    public static final int img_label_text = 2131231596;

    public static final int img_leftmenu_btn = 2131231598;

    public static final int img_select_sticker = 2131231625;

    public static final int img_sticker_lock = 2131231637;

    /**
     * insta_text_done (2131231650) and insta_text_done1 (2131231651) are different from
     * bm_insta_text_done (2131230997) and bm_insta_text_done1 (2131230998). The bm_ prefix makes
     * them separate fields with values more than 650 apart.
     */
    public static final int insta_text_done = 2131231650;
    public static final int insta_text_done1 = 2131231651;

    public static final int light_line = 2131231661;

    public static final int mirror_pop = 2131231727;
    /**
     * The notification fields form a third unbroken run of 12 entries, 2131231736 through
     * 2131231747. notification_bg_low_normal sits at offset 3 and holds 2131231739.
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
    public static final int rotate_pop = 2131231794;

    public static final int seekpart = 2131231818;
    public static final int seekpoint = 2131231819;
    public static final int seekpointselect = 2131231820;
    public static final int seektotal = 2131231821;
    /**
     * square_back (2131231886), square_back_new_version_new (2131231887) and square_back_press
     * (2131231888) show prefix ordering: the bare name comes first, then longer names that share
     * its start, ordered by their next characters.
     */
    public static final int square_back = 2131231886;
    public static final int square_back_new_version_new = 2131231887;
    public static final int square_back_press = 2131231888;
    public static final int square_background = 2131231889;
    public static final int square_background_select = 2131231890;

    public static final int square_bg_none = 2131231892;
    public static final int square_blur = 2131231893;
    public static final int square_blur_select = 2131231894;

    public static final int square_collage_tool_star = 2131231901;
    public static final int square_collage_tool_star_press = 2131231902;

    /**
     * square_com_tool_ fields run unbroken from 2131231907 to 2131231916, ten entries as five
     * base/_press pairs. In each pair the _press value is exactly the base value plus one, for
     * example square_com_tool_effect 2131231911 and square_com_tool_effect_press 2131231912.
     */
    public static final int square_com_tool_bg = 2131231907;
    public static final int square_com_tool_bg_press = 2131231908;
    public static final int square_com_tool_edit = 2131231909;
    public static final int square_com_tool_edit_press = 2131231910;
    public static final int square_com_tool_effect = 2131231911;
    public static final int square_com_tool_effect_press = 2131231912;
    public static final int square_com_tool_sticker = 2131231913;
    public static final int square_com_tool_sticker_press = 2131231914;
    public static final int square_com_tool_text = 2131231915;
    public static final int square_com_tool_text_press = 2131231916;

    /**
     * square_editor through square_eversion_press_new_version form a ten-entry run, 2131231929 to
     * 2131231938. The spelling square_editor_roatte_left is the declared name, and callers must
     * match it character for character or compilation fails.
     */
    public static final int square_editor = 2131231929;
    public static final int square_editor_fill = 2131231930;
    public static final int square_editor_fliph = 2131231931;
    public static final int square_editor_flipv = 2131231932;
    public static final int square_editor_inside = 2131231933;
    public static final int square_editor_roatte_left = 2131231934;
    public static final int square_editor_rotate_right = 2131231935;
    public static final int square_editor_select = 2131231936;
    public static final int square_eversion_new_version = 2131231937;
    public static final int square_eversion_press_new_version = 2131231938;

    public static final int square_filter = 2131231941;

    public static final int square_frame = 2131231950;

    public static final int square_frame_select = 2131231952;

    public static final int square_go_new_version = 2131231954;
    public static final int square_image_bg_download_bitmap = 2131231955;
    public static final int square_img_blur = 2131231956;
    public static final int square_img_blur_add = 2131231957;
    public static final int square_img_bottom_back = 2131231958;
    public static final int square_img_bottom_back_pressed = 2131231959;
    public static final int square_img_bottom_more = 2131231960;
    public static final int square_img_bottom_more_pressed = 2131231961;
    public static final int square_img_bottom_new = 2131231962;
    public static final int square_img_common_mosaic = 2131231963;
    public static final int square_img_common_scaletype_fill = 2131231964;
    public static final int square_img_common_scaletype_inside = 2131231965;
    public static final int square_img_gradient = 2131231966;
    public static final int square_img_shadow = 2131231967;
    public static final int square_img_shadow_pressed = 2131231968;
    public static final int square_img_straw = 2131231969;

    public static final int square_narrow_new_version = 2131231973;
    public static final int square_narrow_press_new_version = 2131231974;
    public static final int square_original_new_version = 2131231975;
    public static final int square_original_press_new_version = 2131231976;
    public static final int square_reset = 2131231977;
    public static final int square_right90_new_version = 2131231978;
    public static final int square_right90_press_new_version = 2131231979;

    /**
     * The square_selector_ fields occupy 2131231984 through 2131231995 with no breaks, twelve
     * entries. square_selector_tool_orignial_new_version is the declared spelling and holds
     * 2131231992.
     */
    public static final int square_selector_collage_star = 2131231984;
    public static final int square_selector_com_bg = 2131231985;
    public static final int square_selector_com_edit = 2131231986;
    public static final int square_selector_com_effect = 2131231987;
    public static final int square_selector_com_sticker = 2131231988;
    public static final int square_selector_com_text = 2131231989;
    public static final int square_selector_tool_eversion_new_version = 2131231990;
    public static final int square_selector_tool_narrow_new_version = 2131231991;
    public static final int square_selector_tool_orignial_new_version = 2131231992;
    public static final int square_selector_tool_right90_new_version = 2131231993;
    public static final int square_selector_tool_upturn_new_version = 2131231994;
    public static final int square_selector_tool_zoom_new_version = 2131231995;

    /**
     * square_sticker_btn_bottom_back (2131232002) and square_sticker_btn_bottom_more (2131232003)
     * are adjacent. square_sticks follows at 2131232005, so the run of one-step values ends after
     * the pair.
     */
    public static final int square_sticker_btn_bottom_back = 2131232002;

    public static final int square_sticker_btn_bottom_more = 2131232003;
    public static final int square_sticks = 2131232005;
    public static final int square_sticks_select = 2131232006;
    public static final int square_sub_view_back = 2131232009;
    public static final int square_text = 2131232010;

    public static final int square_text_select = 2131232012;
    public static final int square_upturn_new_version = 2131232013;
    public static final int square_upturn_press_new_version = 2131232014;
    public static final int square_zoom_new_version = 2131232015;
    public static final int square_zoom_press_new_version = 2131232016;
    public static final int sticker_group_icon_shape_press = 2131232020;
    public static final int sticker_new = 2131232022;
    public static final int sub_view_back = 2131232029;
    public static final int tooltip_frame_dark = 2131232034;
    public static final int tooltip_frame_light = 2131232035;
    public static final int top_back = 2131232036;
    public static final int tranparent = 2131232038;
    public static final int translucent_background = 2131232039;
    /**
     * xml_seekbar is 2131232082 and xml_seekthumb is 2131232084, two apart, while the xml_square_
     * fields that follow run one apart from 2131232085 to 2131232092.
     */
    public static final int xml_seekbar = 2131232082;
    public static final int xml_seekthumb = 2131232084;

    public static final int xml_square_back = 2131232085;
    public static final int xml_square_background = 2131232086;
    public static final int xml_square_blur = 2131232087;
    public static final int xml_square_editor = 2131232088;
    public static final int xml_square_filter = 2131232089;
    public static final int xml_square_frame = 2131232090;
    public static final int xml_square_sticker = 2131232091;
    public static final int xml_square_text = 2131232092;
    /**
     * This is the last and largest value, 2131232095, which is 1369 above the first field's
     * 2131230726. Every value is positive and stays below Integer.MAX_VALUE (2147483647), so none
     * becomes negative when compared or sorted as an int. Being distinct constant expressions, the
     * fields can all serve as case labels in one switch without a duplicate-label compile error.
     */
    public static final int xml_sticker_border_shape = 2131232095;

    /**
     * The private, empty constructor blocks instances from outside the class. Together with the
     * final modifier this leaves the static fields as the only way to use the class.
     */
    private R$drawable() {
    }
}
