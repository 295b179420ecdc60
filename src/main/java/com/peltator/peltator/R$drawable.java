/*
 * Holds one named int constant per drawable identifier, so other code can refer to an identifier
 * by field name instead of by a raw number. Every member is static, so it is read through the
 * class name, and the private constructor keeps the class from ever being instantiated. Fields
 * appear in sorted name order, and their values rise strictly from the first field to the last.
 * Because of this, no two fields share a value, and any of them can act as a distinct map key or
 * switch case label.
 */
package com.peltator.peltator;

/**
 * Declared final so it cannot be subclassed. With the private constructor and no instance members,
 * it is a pure holder of constants with no state or behaviour to change at run time.
 */
public final class R$drawable
{
  /**
   * Each field is a compile-time constant, so Java copies its literal into every class that reads
   * it when that class is compiled. Changing a value here does not reach callers that were
   * compiled against the old value until they are rebuilt too. All values are positive ints: the
   * largest, 2131232039 at the end, sits 16251608 below Integer.MAX_VALUE 2147483647, so sign or
   * overflow issues do not arise when they are stored as int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
  public static final int abc_action_bar_item_background_material = 2131230727;
  public static final int abc_btn_borderless_material = 2131230728;
  public static final int abc_btn_check_material = 2131230729;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
  public static final int abc_btn_colored_material = 2131230732;
  public static final int abc_btn_default_mtrl_shape = 2131230733;
  public static final int abc_btn_radio_material = 2131230734;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
  /**
   * These two neighbours take consecutive values, 2131230737 and 2131230738, only because their
   * names sort next to each other. An adjacent value tells nothing about how the two drawables
   * relate.
   */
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
  public static final int abc_ic_star_black_16dp = 2131230757;
  public static final int abc_ic_star_black_36dp = 2131230758;
  public static final int abc_ic_star_black_48dp = 2131230759;
  public static final int abc_ic_star_half_black_16dp = 2131230760;
  public static final int abc_ic_star_half_black_36dp = 2131230761;
  public static final int abc_ic_star_half_black_48dp = 2131230762;
  public static final int abc_ic_voice_search_api_material = 2131230763;
  public static final int abc_item_background_holo_dark = 2131230764;
  public static final int abc_item_background_holo_light = 2131230765;
  /**
   * Values are not contiguous: 2131230765 just above is followed here by 2131230767. Code must
   * never reach one identifier by adding an offset to another, and must always name the field it
   * needs.
   */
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
   * The jump from this value, 2131230809, to 2131230819 on the next line is a second case where
   * consecutive fields differ by more than one, ten here. A loop such as first plus i cannot walk
   * these fields.
   */
  public static final int abc_vector_test = 2131230809;
  public static final int avd_hide_password = 2131230819;
  public static final int avd_show_password = 2131230820;
  public static final int back_new_version_press_new = 2131230824;
  public static final int back_normal = 2131230825;
  public static final int back_pressed = 2131230826;
  public static final int bg_gray_c = 2131230842;
  public static final int bg_gray_center = 2131230843;
  public static final int bg_indicator = 2131230846;
  public static final int bg_indicator_selected = 2131230847;
  public static final int bg_indicator_unselected = 2131230848;
  public static final int bg_main_color_center = 2131230855;
  public static final int bg_white_center = 2131230865;
  public static final int bg_white_fff_center = 2131230867;
  public static final int blackimg = 2131230870;
  public static final int bm_album_com_top_back = 2131230883;
  public static final int bm_album_list_divider = 2131230884;
  public static final int bm_basic_main_color = 2131230888;
  public static final int bm_basic_mian_bg_color = 2131230889;
  public static final int bm_basic_selector_color = 2131230890;
  public static final int bm_bg_pop = 2131230891;
  public static final int bm_btn_back_new_version = 2131230893;
  public static final int bm_btn_back_version = 2131230894;
  public static final int bm_btn_label_label = 2131230900;
  public static final int bm_btn_label_love = 2131230901;
  public static final int bm_btn_label_new_year = 2131230902;
  public static final int bm_btn_single_picture_select_camera = 2131230903;
  public static final int bm_btn_single_picture_select_gallery = 2131230904;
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
  /**
   * Each base name is followed by its _select variant at the next value, for example bm_emoji_one
   * 2131230926 and bm_emoji_one_select 2131230927. The base names themselves run in text order
   * (five, four, one, six, three, two), not in counting order. Code that maps a count to an emoji
   * must list the fields explicitly instead of computing from bm_emoji_five.
   */
  public static final int bm_emoji_five = 2131230922;
  public static final int bm_emoji_five_select = 2131230923;
  public static final int bm_emoji_four = 2131230924;
  public static final int bm_emoji_four_select = 2131230925;
  public static final int bm_emoji_one = 2131230926;
  public static final int bm_emoji_one_select = 2131230927;
  public static final int bm_emoji_six = 2131230928;
  public static final int bm_emoji_six_select = 2131230929;
  public static final int bm_emoji_three = 2131230930;
  public static final int bm_emoji_three_select = 2131230931;
  public static final int bm_emoji_two = 2131230932;
  public static final int bm_emoji_two_select = 2131230933;
  public static final int bm_filter_pop = 2131230934;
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
   * The bm_img_label_ numbers sort as text, so bm_img_label_19 (2131230958) comes just before
   * bm_img_label_2 (2131230959), and some numbers appear with a _2 suffix. A lookup keyed on the
   * numeric suffix has to use an explicit table of these fields, because value order does not
   * follow the number.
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
  public static final int bm_img_leftmenu_btn = 2131230973;
  /**
   * The plain and _pressed names here sit as adjacent pairs, such as 2131230974 and 2131230975,
   * because the _pressed suffix sorts right after the plain name. The pairing comes from spelling,
   * and no code here links the two fields.
   */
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
  public static final int bm_img_select_sticker = 2131230989;
  public static final int bm_img_sticker_delete = 2131230990;
  public static final int bm_img_sticker_download = 2131230991;
  public static final int bm_img_sticker_lock = 2131230992;
  public static final int bm_img_text_sticker = 2131230993;
  public static final int bm_img_text_sticker_pressed = 2131230994;
  public static final int bm_imglike = 2131230995;
  public static final int bm_imgnew = 2131230996;
  public static final int bm_insta_text_text = 2131230999;
  public static final int bm_insta_text_text1 = 2131231000;
  public static final int bm_label_back = 2131231002;
  public static final int bm_label_back_pressed = 2131231003;
  public static final int bm_label_ok = 2131231004;
  public static final int bm_label_ok_pressed = 2131231005;
  public static final int bm_label_pager_bottom_flag = 2131231006;
  public static final int bm_list_item = 2131231008;
  public static final int bm_main_instasquare_temp = 2131231010;
  public static final int bm_mutil_picture_selector_mark = 2131231011;
  public static final int bm_none = 2131231012;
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
  public static final int bm_process_dlg_anim = 2131231031;
  /**
   * The icon_0 through icon_11 fields follow text order too, so the value for a given index cannot
   * be derived. Worked case: icon_0 is 2131231032, and 2131231032 + 2 gives 2131231034, which is
   * icon_10, not icon_2 (icon_2 is 2131231036). Any sequence 0..11 must be built by naming each
   * field in order.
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
  public static final int bm_ps_ic_select_dir = 2131231045;
  public static final int bm_ps_ic_select_dir_hide = 2131231046;
  public static final int bm_psts_background_tab = 2131231047;
  /**
   * Use these names exactly as declared. Another spelling, even one that reads more naturally,
   * does not compile, because the fields are resolved by name at compile time.
   */
  public static final int bm_res_tranparent = 2131231052;
  public static final int bm_scale_rotate = 2131231053;
  public static final int bm_seekbar_white_color = 2131231054;
  public static final int bm_selected_border = 2131231055;
  public static final int bm_selecter_store_m_select = 2131231056;
  public static final int bm_shadow_alpha_seekbar = 2131231058;
  public static final int bm_shadow_alpha_seekbar_color = 2131231059;
  public static final int bm_single_picture_selector_camera = 2131231061;
  public static final int bm_single_picture_selector_camera_press = 2131231062;
  public static final int bm_single_picture_selector_gallery = 2131231063;
  public static final int bm_single_picture_selector_gallery_press = 2131231064;
  public static final int bm_square_back = 2131231066;
  public static final int bm_square_back_press = 2131231067;
  public static final int bm_sticker_group_icon_shape = 2131231068;
  public static final int bm_sticker_group_icon_shape_press = 2131231069;
  public static final int bm_sticker_new = 2131231070;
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
  public static final int bm_top_back = 2131231082;
  public static final int bm_underline_buttom_offset = 2131231138;
  public static final int bm_underline_top_offset = 2131231139;
  /**
   * The double underscore in these names is part of the identifier. bm_vpi__tab_indicator and the
   * fields after it are distinct from any single-underscore name, and their values run 2131231143
   * to 2131231149 in sorted order.
   */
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
  public static final int bm_xml_square_back = 2131231155;
  public static final int bm_xml_sticker_border_shape = 2131231156;
  /**
   * bm_xml_sticker_border_shape above and bmback_new_version here are adjacent (2131231156 and
   * 2131231157) because an underscore sorts before a lowercase letter. That is why every bm_ field
   * comes before every bmback, bmbtn and bmsticker field.
   */
  public static final int bmback_new_version = 2131231157;
  public static final int bmback_new_version_press = 2131231158;
  public static final int bmbtn_editphoto = 2131231159;
  public static final int bmsticker_del = 2131231160;
  public static final int bmsticker_zoom = 2131231161;
  /**
   * The values jump from 2131231161 on the line above to 2131231393 here, a difference of 232.
   * This is the widest gap between neighbours in the class and another reason never to use
   * arithmetic across fields.
   */
  public static final int design_bottom_navigation_item_background = 2131231393;
  public static final int design_fab_background = 2131231394;
  public static final int design_ic_visibility = 2131231395;
  public static final int design_ic_visibility_off = 2131231396;
  public static final int design_password_eye = 2131231397;
  public static final int design_snackbar_background = 2131231398;
  public static final int divider_bg_1 = 2131231400;
  /**
   * Values keep widening between single entries here: 2131231400 on the line above, then
   * 2131231489, 2131231574 and 2131231607 on the next lines. Range checks such as id between two
   * fields would match values with no field at all.
   */
  public static final int ic_launcher = 2131231489;
  public static final int img_gradient_change = 2131231574;
  public static final int img_olstore_d2_back = 2131231607;
  public static final int img_select_sticker = 2131231625;
  public static final int img_sticker_index = 2131231636;
  public static final int img_sticker_lock = 2131231637;
  public static final int material_empyt = 2131231711;
  public static final int material_glide_load_default_300 = 2131231713;
  public static final int material_glide_load_default_500 = 2131231714;
  public static final int material_progress_h = 2131231715;
  public static final int material_setting = 2131231716;
  public static final int mirror_pop = 2131231727;
  public static final int navigation_empty_icon = 2131231734;
  /**
   * From here through notify_panel_notification_icon_bg the values run without a break from
   * 2131231736 to 2131231747, twelve fields in a row. This run is a product of name ordering and
   * is not a property code can rely on for other groups.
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
   * Switch statements over these identifiers can use the fields directly as case labels, since
   * each is a constant expression. Because every value differs, two labels taken from this class
   * never collide.
   */
  public static final int react_not_normal_usually_1 = 2131231786;
  public static final int rotate_pop = 2131231794;
  public static final int setting_delete_icon = 2131231841;
  public static final int setting_drag_icon = 2131231842;
  public static final int solid_not_normal_usually = 2131231884;
  public static final int square_second_bottom_bar_cancel = 2131231982;
  /**
   * sticker, sticker_add, sticker_banner_default, sticker_load_default and sticker_new all sort
   * before stickercamera_img_ad_delete, since an underscore precedes the letter c. Their values
   * rise from 2131232017 through 2131232022, with 2131232020 unused between the banner and load
   * entries.
   */
  public static final int sticker = 2131232017;
  public static final int sticker_add = 2131232018;
  public static final int sticker_banner_default = 2131232019;
  public static final int sticker_load_default = 2131232021;
  public static final int sticker_new = 2131232022;
  public static final int stickercamera_img_ad_delete = 2131232023;
  public static final int stickercamera_img_limited = 2131232024;
  public static final int stroke_normal_usually = 2131232026;
  public static final int stroke_not_normal_usually = 2131232027;
  public static final int tooltip_frame_dark = 2131232034;
  public static final int tooltip_frame_light = 2131232035;
  /**
   * This last field closes a span from 2131230726 to 2131232039, which is 1314 possible values for
   * the 342 fields declared here. Most values in the span therefore name no field of this class,
   * and a lookup by value must treat an unmatched value as not found.
   */
  public static final int translucent_background = 2131232039;

  /**
   * Private and empty: it blocks new R$drawable() from outside the class. Since no other
   * constructor exists, instances never exist, and every field is read statically.
   */
  private R$drawable() {}
}
