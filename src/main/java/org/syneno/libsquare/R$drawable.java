/*
 * Holds named integer handles for drawable resources: each public static final int ties one
 * drawable name to a fixed 32-bit identifier, and the class holds no other data. Code elsewhere
 * reads these fields and passes the numbers to Android resource lookups, so the class keeps no
 * mutable state and needs no particular order of calls. Each value is a literal constant, so javac
 * can inline it into any class that reads it, and it can be used as a switch case label. Every
 * value shown starts with 0x7f08 and rises down the list, but the low bits skip in places, so the
 * numbers work only as opaque keys.
 */
package org.syneno.libsquare;

/**
 * Wrapper class for the resources of type drawable.
 */
public final class R$drawable {
  /**
   * Lowest value in the list, 0x7f080006, which is 2131230726 in decimal. The top byte 0x7f leaves
   * the sign bit clear, so this and every later value is a positive int. None of them is 0, so a
   * caller's 0 can never be mistaken for one of these drawables.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080006;

  public static final int abc_action_bar_item_background_material=0x7f080007;

  public static final int abc_btn_borderless_material=0x7f080008;

  public static final int abc_btn_check_material=0x7f080009;

  /**
   * The _000 and _015 pair sits on adjacent values, 0x7f08000a and 0x7f08000b, but this class
   * keeps no rule that related drawables are adjacent, as later gaps show. Adding 1 to a handle is
   * not a safe way to reach a partner drawable.
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7f08000a;

  public static final int abc_btn_check_to_on_mtrl_015=0x7f08000b;

  public static final int abc_btn_colored_material=0x7f08000c;

  public static final int abc_btn_default_mtrl_shape=0x7f08000d;

  public static final int abc_btn_radio_material=0x7f08000e;

  public static final int abc_btn_radio_to_on_mtrl_000=0x7f08000f;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080010;

  /**
   * The suffixes 00001 and 00012 belong only to the names. Their values, 0x7f080011 and
   * 0x7f080012, differ by 1, not by 11, so a number in a name must never be used to compute a
   * handle.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080011;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080012;

  public static final int abc_cab_background_internal_bg=0x7f080013;

  public static final int abc_cab_background_top_material=0x7f080014;

  public static final int abc_cab_background_top_mtrl_alpha=0x7f080015;

  public static final int abc_control_background_material=0x7f080016;

  public static final int abc_dialog_material_background=0x7f080017;

  public static final int abc_edit_text_material=0x7f080018;

  public static final int abc_ic_ab_back_material=0x7f080019;

  /**
   * Size text such as 24dp in a field name has no link to the value; 0x7f08001a carries no size
   * information a caller could extract.
   */
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001a;

  public static final int abc_ic_clear_material=0x7f08001b;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001c;

  public static final int abc_ic_go_search_api_material=0x7f08001d;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f08001e;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f08001f;

  public static final int abc_ic_menu_overflow_material=0x7f080020;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080021;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080022;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080023;

  public static final int abc_ic_search_api_material=0x7f080024;

  /**
   * The 16, 36 and 48 star icons take the consecutive values 0x7f080025, 0x7f080026 and
   * 0x7f080027. Choosing a size at run time needs an explicit mapping from size to field, because
   * the size digits appear nowhere in the value.
   */
  public static final int abc_ic_star_black_16dp=0x7f080025;

  public static final int abc_ic_star_black_36dp=0x7f080026;

  public static final int abc_ic_star_black_48dp=0x7f080027;

  public static final int abc_ic_star_half_black_16dp=0x7f080028;

  public static final int abc_ic_star_half_black_36dp=0x7f080029;

  public static final int abc_ic_star_half_black_48dp=0x7f08002a;

  public static final int abc_ic_voice_search_api_material=0x7f08002b;

  public static final int abc_item_background_holo_dark=0x7f08002c;

  public static final int abc_item_background_holo_light=0x7f08002d;

  public static final int abc_list_divider_material=0x7f08002e;

  public static final int abc_list_divider_mtrl_alpha=0x7f08002f;

  public static final int abc_list_focused_holo=0x7f080030;

  public static final int abc_list_longpressed_holo=0x7f080031;

  public static final int abc_list_pressed_holo_dark=0x7f080032;

  public static final int abc_list_pressed_holo_light=0x7f080033;

  public static final int abc_list_selector_background_transition_holo_dark=0x7f080034;

  public static final int abc_list_selector_background_transition_holo_light=0x7f080035;

  public static final int abc_list_selector_disabled_holo_dark=0x7f080036;

  public static final int abc_list_selector_disabled_holo_light=0x7f080037;

  public static final int abc_list_selector_holo_dark=0x7f080038;

  public static final int abc_list_selector_holo_light=0x7f080039;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003a;

  public static final int abc_popup_background_mtrl_mult=0x7f08003b;

  public static final int abc_ratingbar_indicator_material=0x7f08003c;

  public static final int abc_ratingbar_material=0x7f08003d;

  public static final int abc_ratingbar_small_material=0x7f08003e;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f08003f;

  /**
   * The _000 and _005 scrubber entries are 0x7f080040 and 0x7f080041, one apart even though their
   * suffixes differ by 5. This is the same rule as the switch entries above: suffix arithmetic
   * does not carry over to handles.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080040;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080041;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080042;

  public static final int abc_scrubber_track_mtrl_alpha=0x7f080043;

  public static final int abc_seekbar_thumb_material=0x7f080044;

  public static final int abc_seekbar_tick_mark_material=0x7f080045;

  public static final int abc_seekbar_track_material=0x7f080046;

  public static final int abc_spinner_mtrl_am_alpha=0x7f080047;

  public static final int abc_spinner_textfield_background_material=0x7f080048;

  public static final int abc_switch_thumb_material=0x7f080049;

  public static final int abc_switch_track_mtrl_alpha=0x7f08004a;

  public static final int abc_tab_indicator_material=0x7f08004b;

  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004c;

  public static final int abc_text_cursor_material=0x7f08004d;

  public static final int abc_text_select_handle_left_mtrl_dark=0x7f08004e;

  public static final int abc_text_select_handle_left_mtrl_light=0x7f08004f;

  public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080050;

  public static final int abc_text_select_handle_middle_mtrl_light=0x7f080051;

  public static final int abc_text_select_handle_right_mtrl_dark=0x7f080052;

  public static final int abc_text_select_handle_right_mtrl_light=0x7f080053;

  public static final int abc_textfield_activated_mtrl_alpha=0x7f080054;

  public static final int abc_textfield_default_mtrl_alpha=0x7f080055;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080056;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7f080057;

  public static final int abc_textfield_search_material=0x7f080058;

  /**
   * Last of the abc_ run, at 0x7f080059. The next field jumps to 0x7f080069, a step of 16 (0x10),
   * so code that walks a range of handles by counting from here would reach values this class does
   * not name.
   */
  public static final int abc_vector_test=0x7f080059;

  /**
   * As a constant variable, back_normal has its value 0x7f080069 copied by javac into each class
   * that reads it. Changing the number here leaves already compiled readers holding the old value
   * until they are rebuilt.
   */
  public static final int back_normal=0x7f080069;

  public static final int back_pressed=0x7f08006a;

  public static final int basic_mian_bg_color=0x7f08006b;

  public static final int basic_selector_color=0x7f08006c;

  /**
   * blackimg is 0x7f080096, while the previous field is 0x7f08006c, a gap of 42 (0x2a). As with
   * the other gaps, the numeric distance between two handles says nothing about how many fields
   * lie between them here.
   */
  public static final int blackimg=0x7f080096;

  /**
   * As a compile-time constant, this field can be used directly as a case label in a switch on a
   * resource id. Two fields with equal values would make such a switch fail to compile; the values
   * shown are distinct because they rise strictly down the list.
   */
  public static final int bm_album_com_top_back=0x7f0800a3;

  public static final int bm_album_list_divider=0x7f0800a4;

  public static final int bm_basic_main_color=0x7f0800a8;

  public static final int bm_basic_mian_bg_color=0x7f0800a9;

  public static final int bm_basic_selector_color=0x7f0800aa;

  public static final int bm_btn_back_new_version=0x7f0800ad;

  public static final int bm_btn_back_version=0x7f0800ae;

  public static final int bm_btn_label_label=0x7f0800b4;

  public static final int bm_btn_label_love=0x7f0800b5;

  public static final int bm_btn_label_new_year=0x7f0800b6;

  public static final int bm_btn_single_picture_select_camera=0x7f0800b7;

  public static final int bm_btn_single_picture_select_gallery=0x7f0800b8;

  public static final int bm_button_selector_basic_switch=0x7f0800ba;

  public static final int bm_button_selector_basic_toor=0x7f0800bb;

  public static final int bm_button_selector_ll_back=0x7f0800bc;

  public static final int bm_button_selector_ll_ok=0x7f0800bd;

  public static final int bm_confirm_btn_color=0x7f0800be;

  public static final int bm_custom_tab_indicator=0x7f0800bf;

  public static final int bm_custom_tab_indicator_divider=0x7f0800c0;

  public static final int bm_custom_tab_indicator_selected=0x7f0800c1;

  public static final int bm_custom_tab_indicator_selected_focused=0x7f0800c2;

  public static final int bm_custom_tab_indicator_selected_pressed=0x7f0800c3;

  public static final int bm_custom_tab_indicator_unselected=0x7f0800c4;

  public static final int bm_custom_tab_indicator_unselected_focused=0x7f0800c5;

  public static final int bm_custom_tab_indicator_unselected_pressed=0x7f0800c6;

  public static final int bm_del=0x7f0800c7;

  public static final int bm_download=0x7f0800c8;

  public static final int bm_edit_ok_btn=0x7f0800c9;

  public static final int bm_ic_action_previous_item=0x7f0800da;

  public static final int bm_ic_select_dir=0x7f0800db;

  public static final int bm_ic_select_dir_hide=0x7f0800dc;

  public static final int bm_img_bg_del=0x7f0800dd;

  public static final int bm_img_bg_downlaod=0x7f0800de;

  public static final int bm_img_camera=0x7f0800df;

  public static final int bm_img_confirm_bg=0x7f0800e0;

  public static final int bm_img_item_override_select=0x7f0800e1;

  public static final int bm_img_item_select=0x7f0800e2;

  /**
   * The numbered label images are ordered by name as text, not by number. bm_img_label_10
   * (0x7f0800e3) comes before bm_img_label_2 (0x7f0800ef), and no field exists for 1, 5, 6 or 13,
   * so choosing one by its number needs a lookup table, not a base plus an index.
   */
  public static final int bm_img_label_10=0x7f0800e3;

  public static final int bm_img_label_10_2=0x7f0800e4;

  public static final int bm_img_label_11=0x7f0800e5;

  public static final int bm_img_label_11_2=0x7f0800e6;

  public static final int bm_img_label_12=0x7f0800e7;

  public static final int bm_img_label_14=0x7f0800e8;

  public static final int bm_img_label_14_2=0x7f0800e9;

  public static final int bm_img_label_15=0x7f0800ea;

  public static final int bm_img_label_16=0x7f0800eb;

  public static final int bm_img_label_17=0x7f0800ec;

  public static final int bm_img_label_18=0x7f0800ed;

  public static final int bm_img_label_19=0x7f0800ee;

  /**
   * bm_img_label_2 sits at 0x7f0800ef, between bm_img_label_19 (0x7f0800ee) and bm_img_label_20
   * (0x7f0800f0). This shows the text ordering in a single step.
   */
  public static final int bm_img_label_2=0x7f0800ef;

  public static final int bm_img_label_20=0x7f0800f0;

  public static final int bm_img_label_21=0x7f0800f1;

  public static final int bm_img_label_3=0x7f0800f2;

  public static final int bm_img_label_4=0x7f0800f3;

  public static final int bm_img_label_7=0x7f0800f4;

  public static final int bm_img_label_8=0x7f0800f5;

  public static final int bm_img_label_9=0x7f0800f6;

  /**
   * Each _2 variant follows its base at the next value, for example 9 at 0x7f0800f6 and 9_2 at
   * 0x7f0800f7. Only 9, 10, 11 and 14 have a _2 form, so code that pairs a base with its _2
   * partner must check each number, not assume a partner exists.
   */
  public static final int bm_img_label_9_2=0x7f0800f7;

  public static final int bm_img_label_label=0x7f0800f8;

  public static final int bm_img_label_list_top=0x7f0800f9;

  public static final int bm_img_label_love=0x7f0800fa;

  public static final int bm_img_label_new_year=0x7f0800fb;

  public static final int bm_img_label_top_bar_back=0x7f0800fc;

  public static final int bm_img_online_bg_top_back=0x7f0800fe;

  public static final int bm_img_online_bg_top_back_pressed=0x7f0800ff;

  public static final int bm_img_photoselector_common_camera=0x7f080100;

  public static final int bm_img_photoselector_common_camera_press=0x7f080101;

  public static final int bm_img_photoselector_common_deleteitem=0x7f080102;

  public static final int bm_img_photoselector_common_deleteitem_press=0x7f080103;

  public static final int bm_img_photoselector_common_go=0x7f080104;

  public static final int bm_img_photoselector_common_go_press=0x7f080105;

  public static final int bm_img_photoselector_common_remove=0x7f080106;

  public static final int bm_img_photoselector_common_remove_press=0x7f080107;

  public static final int bm_img_photoselector_common_selected_corner=0x7f080108;

  public static final int bm_img_photoselector_common_top_bg=0x7f080109;

  public static final int bm_img_picture_sticker=0x7f08010a;

  public static final int bm_img_picture_sticker_pressed=0x7f08010b;

  public static final int bm_img_right=0x7f08010c;

  public static final int bm_img_sticker_delete=0x7f08010e;

  public static final int bm_img_sticker_download=0x7f08010f;

  public static final int bm_img_text_sticker=0x7f080111;

  public static final int bm_img_text_sticker_pressed=0x7f080112;

  public static final int bm_imglike=0x7f080113;

  public static final int bm_imgnew=0x7f080114;

  public static final int bm_insta_text_text=0x7f080117;

  public static final int bm_insta_text_text1=0x7f080118;

  public static final int bm_label_back=0x7f08011a;

  public static final int bm_label_back_pressed=0x7f08011b;

  public static final int bm_label_ok=0x7f08011c;

  public static final int bm_label_ok_pressed=0x7f08011d;

  public static final int bm_label_pager_bottom_flag=0x7f08011e;

  public static final int bm_list_item=0x7f080120;

  public static final int bm_main_instasquare_temp=0x7f080122;

  public static final int bm_mutil_picture_selector_mark=0x7f080123;

  public static final int bm_none=0x7f080124;

  public static final int bm_off=0x7f080125;

  public static final int bm_on=0x7f080126;

  public static final int bm_online_basic_selector_color=0x7f080127;

  public static final int bm_online_border_line=0x7f080128;

  public static final int bm_online_font_download=0x7f080129;

  public static final int bm_online_seekbar_black_color=0x7f08012a;

  public static final int bm_online_shadow_alpha_seekbar=0x7f08012b;

  public static final int bm_online_shadow_alpha_seekbar_color=0x7f08012c;

  public static final int bm_online_text_seekbar_button=0x7f08012d;

  public static final int bm_online_text_tool_bar_shape=0x7f08012e;

  public static final int bm_online_underline_buttom_offset=0x7f08012f;

  public static final int bm_online_underline_top_offset=0x7f080130;

  public static final int bm_pager_off=0x7f080131;

  public static final int bm_pager_on=0x7f080132;

  public static final int bm_photoselector_common_back=0x7f080133;

  public static final int bm_photoselector_common_back_press=0x7f080134;

  public static final int bm_photoselector_common_line=0x7f080135;

  public static final int bm_pic_thumb=0x7f080136;

  public static final int bm_process_dlg_anim=0x7f080137;

  /**
   * The twelve process_dlg icons, 0 to 11, fill 0x7f080138 through 0x7f080143 with no gaps, but in
   * text order: 0, 1, 10, 11, 2 and so on. Adding 9 to icon_0 gives 0x7f080141, which is icon_7,
   * not icon_9, so a frame sequence must list the fields explicitly.
   */
  public static final int bm_process_dlg_icon_0=0x7f080138;

  public static final int bm_process_dlg_icon_1=0x7f080139;

  /**
   * icon_10 takes 0x7f08013a, the value right after icon_1, and icon_11 follows at 0x7f08013b.
   * icon_2 appears only after these two, at 0x7f08013c.
   */
  public static final int bm_process_dlg_icon_10=0x7f08013a;

  public static final int bm_process_dlg_icon_11=0x7f08013b;

  public static final int bm_process_dlg_icon_2=0x7f08013c;

  public static final int bm_process_dlg_icon_3=0x7f08013d;

  public static final int bm_process_dlg_icon_4=0x7f08013e;

  public static final int bm_process_dlg_icon_5=0x7f08013f;

  public static final int bm_process_dlg_icon_6=0x7f080140;

  public static final int bm_process_dlg_icon_7=0x7f080141;

  public static final int bm_process_dlg_icon_8=0x7f080142;

  public static final int bm_process_dlg_icon_9=0x7f080143;

  public static final int bm_progress_custom_bg=0x7f080144;

  public static final int bm_ps_ic_select_dir=0x7f080145;

  public static final int bm_ps_ic_select_dir_hide=0x7f080146;

  public static final int bm_psts_background_tab=0x7f080147;

  /**
   * The step from bm_psts_background_tab (0x7f080147) to this field (0x7f08014c) is 5, another
   * place where the handles are not consecutive.
   */
  public static final int bm_res_tranparent=0x7f08014c;

  public static final int bm_scale_rotate=0x7f08014d;

  public static final int bm_seekbar_white_color=0x7f08014e;

  public static final int bm_selected_border=0x7f08014f;

  public static final int bm_selecter_store_m_select=0x7f080150;

  public static final int bm_shadow_alpha_seekbar=0x7f080152;

  public static final int bm_shadow_alpha_seekbar_color=0x7f080153;

  public static final int bm_single_picture_selector_camera=0x7f080155;

  public static final int bm_single_picture_selector_camera_press=0x7f080156;

  public static final int bm_single_picture_selector_gallery=0x7f080157;

  public static final int bm_single_picture_selector_gallery_press=0x7f080158;

  public static final int bm_store_button_bar_bg_shape=0x7f08015f;

  public static final int bm_store_button_bg_top_back_selector=0x7f080160;

  public static final int bm_store_button_text_bg_shape=0x7f080161;

  public static final int bm_store_list_item_bg_shape=0x7f080162;

  public static final int bm_text_edit_bg=0x7f080163;

  public static final int bm_text_edit_btn_nor=0x7f080164;

  public static final int bm_text_edit_btn_pressed=0x7f080165;

  public static final int bm_text_edit_normal=0x7f080166;

  public static final int bm_text_seekbar_button=0x7f080167;

  public static final int bm_text_tool_bar_shape=0x7f080168;

  /**
   * Jumps from 0x7f080168 on the previous field to 0x7f0801a2, a step of 58 (0x3a). The similarly
   * named bm_online_underline_buttom_offset (0x7f08012f) has a different value, so the online_ and
   * plain fields cannot be used in place of each other.
   */
  public static final int bm_underline_buttom_offset=0x7f0801a2;

  public static final int bm_underline_top_offset=0x7f0801a3;

  /**
   * The bm_vpi__ tab states run from 0x7f0801a7 to 0x7f0801ad with no gaps, while the
   * bm_custom_tab_indicator states occupy 0x7f0800bf to 0x7f0800c6. Names that end alike still map
   * to separate values.
   */
  public static final int bm_vpi__tab_indicator=0x7f0801a7;

  public static final int bm_vpi__tab_selected_focused_holo=0x7f0801a8;

  public static final int bm_vpi__tab_selected_holo=0x7f0801a9;

  public static final int bm_vpi__tab_selected_pressed_holo=0x7f0801aa;

  public static final int bm_vpi__tab_unselected_focused_holo=0x7f0801ab;

  public static final int bm_vpi__tab_unselected_holo=0x7f0801ac;

  public static final int bm_vpi__tab_unselected_pressed_holo=0x7f0801ad;

  public static final int bm_xml_photoselector_common_back=0x7f0801ae;

  public static final int bm_xml_photoselector_common_camera=0x7f0801af;

  public static final int bm_xml_photoselector_common_deleteitem=0x7f0801b0;

  public static final int bm_xml_photoselector_common_go=0x7f0801b1;

  public static final int bm_xml_photoselector_common_remove_all=0x7f0801b2;

  public static final int bmback_new_version=0x7f0801b5;

  public static final int bmback_new_version_press=0x7f0801b6;

  public static final int bmbtn_editphoto=0x7f0801b7;

  public static final int bmsticker_del=0x7f0801b8;

  public static final int bmsticker_zoom=0x7f0801b9;

  /**
   * The frosted glass seek set steps by 2, 1, 2, 2 and 2 from seekbar through seektotal
   * (0x7f0802ae to 0x7f0802b7). The unprefixed seekpart to seektotal further down run at
   * 0x7f08044a to 0x7f08044d with no gaps, and no value is shared between the two sets.
   */
  public static final int effect_frosted_glass_seekbar=0x7f0802ae;

  public static final int effect_frosted_glass_seekpart=0x7f0802b0;

  public static final int effect_frosted_glass_seekpoint=0x7f0802b1;

  public static final int effect_frosted_glass_seekpointselect=0x7f0802b3;

  public static final int effect_frosted_glass_seekthumb=0x7f0802b5;

  public static final int effect_frosted_glass_seektotal=0x7f0802b7;

  public static final int effect_img_selector=0x7f0802b9;

  /**
   * The emoji fields sort by the number word: five (0x7f0802bb), four, one, six, three and two
   * (0x7f0802c6), and each is followed by its _select at the next value. Mapping a count such as 3
   * to an icon therefore needs a table, and the step from emoji_three_select (0x7f0802c4) to
   * emoji_two is 2, not 1.
   */
  public static final int emoji_five=0x7f0802bb;

  public static final int emoji_five_select=0x7f0802bc;

  public static final int emoji_four=0x7f0802bd;

  public static final int emoji_four_select=0x7f0802be;

  public static final int emoji_one=0x7f0802bf;

  public static final int emoji_one_select=0x7f0802c0;

  public static final int emoji_six=0x7f0802c1;

  public static final int emoji_six_select=0x7f0802c2;

  public static final int emoji_three=0x7f0802c3;

  public static final int emoji_three_select=0x7f0802c4;

  public static final int emoji_two=0x7f0802c6;

  public static final int emoji_two_select=0x7f0802c7;

  /**
   * The img_ fields are spread unevenly: 0x7f08031d, then 0x7f080322 and 0x7f080323, then jumps to
   * 0x7f080356, 0x7f08036e, 0x7f080389 and 0x7f080395. Only the bottom_item pair is adjacent.
   */
  public static final int img_blur_close=0x7f08031d;

  public static final int img_bottom_item_bg=0x7f080322;

  public static final int img_bottom_item_select=0x7f080323;

  public static final int img_gradient_change=0x7f080356;

  public static final int img_leftmenu_btn=0x7f08036e;

  public static final int img_select_sticker=0x7f080389;

  public static final int img_sticker_lock=0x7f080395;

  /**
   * The notification fields and the notify_panel one that follows form an unbroken run from
   * 0x7f0803f8 to 0x7f080403, twelve values for twelve fields.
   */
  public static final int notification_action_background=0x7f0803f8;

  public static final int notification_bg=0x7f0803f9;

  public static final int notification_bg_low=0x7f0803fa;

  public static final int notification_bg_low_normal=0x7f0803fb;

  public static final int notification_bg_low_pressed=0x7f0803fc;

  public static final int notification_bg_normal=0x7f0803fd;

  public static final int notification_bg_normal_pressed=0x7f0803fe;

  public static final int notification_icon_background=0x7f0803ff;

  public static final int notification_template_icon_bg=0x7f080400;

  public static final int notification_template_icon_low_bg=0x7f080401;

  public static final int notification_tile_bg=0x7f080402;

  public static final int notify_panel_notification_icon_bg=0x7f080403;

  public static final int seekpart=0x7f08044a;

  public static final int seekpoint=0x7f08044b;

  public static final int seekpointselect=0x7f08044c;

  public static final int seektotal=0x7f08044d;

  /**
   * Here the +1 pattern breaks for a pressed partner. square_back is 0x7f08048e, and the value
   * after it, 0x7f08048f, is square_back_new_version_new; square_back_press sits at 0x7f080490
   * because names sort character by character.
   */
  public static final int square_back=0x7f08048e;

  public static final int square_back_new_version_new=0x7f08048f;

  public static final int square_back_press=0x7f080490;

  public static final int square_background=0x7f080491;

  public static final int square_background_select=0x7f080492;

  public static final int square_blur=0x7f080495;

  public static final int square_blur_select=0x7f080496;

  public static final int square_collage_tool_star=0x7f08049d;

  public static final int square_collage_tool_star_press=0x7f08049e;

  public static final int square_com_tool_bg=0x7f0804a3;

  public static final int square_com_tool_bg_press=0x7f0804a4;

  public static final int square_com_tool_edit=0x7f0804a5;

  public static final int square_com_tool_edit_press=0x7f0804a6;

  public static final int square_com_tool_effect=0x7f0804a7;

  public static final int square_com_tool_effect_press=0x7f0804a8;

  public static final int square_com_tool_sticker=0x7f0804a9;

  public static final int square_com_tool_sticker_press=0x7f0804aa;

  public static final int square_com_tool_text=0x7f0804ab;

  public static final int square_com_tool_text_press=0x7f0804ac;

  public static final int square_editor=0x7f0804b9;

  public static final int square_editor_fill=0x7f0804ba;

  public static final int square_editor_fliph=0x7f0804bb;

  public static final int square_editor_flipv=0x7f0804bc;

  public static final int square_editor_inside=0x7f0804bd;

  /**
   * The two rotate entries are adjacent (0x7f0804be and 0x7f0804bf), and the field name here is
   * used as it stands; a caller must spell it exactly as declared.
   */
  public static final int square_editor_roatte_left=0x7f0804be;

  public static final int square_editor_rotate_right=0x7f0804bf;

  public static final int square_editor_select=0x7f0804c0;

  public static final int square_eversion_new_version=0x7f0804c1;

  public static final int square_eversion_press_new_version=0x7f0804c2;

  public static final int square_filter=0x7f0804c5;

  public static final int square_frame=0x7f0804ce;

  public static final int square_frame_select=0x7f0804d0;

  public static final int square_go_new_version=0x7f0804d2;

  public static final int square_image_bg_download_bitmap=0x7f0804d3;

  public static final int square_img_blur=0x7f0804d4;

  public static final int square_img_blur_add=0x7f0804d5;

  public static final int square_img_bottom_back=0x7f0804d6;

  public static final int square_img_bottom_back_pressed=0x7f0804d7;

  public static final int square_img_bottom_more=0x7f0804d8;

  public static final int square_img_bottom_more_pressed=0x7f0804d9;

  public static final int square_img_bottom_new=0x7f0804da;

  public static final int square_img_common_mosaic=0x7f0804db;

  public static final int square_img_common_scaletype_fill=0x7f0804dc;

  public static final int square_img_common_scaletype_inside=0x7f0804dd;

  public static final int square_img_gradient=0x7f0804de;

  public static final int square_img_shadow=0x7f0804df;

  public static final int square_img_shadow_pressed=0x7f0804e0;

  public static final int square_img_straw=0x7f0804e1;

  /**
   * In contrast to square_back, the narrow pair puts its press variant at base plus one:
   * 0x7f0804e5 and 0x7f0804e6. The +1 relation holds for some pairs only, so callers should name
   * both fields.
   */
  public static final int square_narrow_new_version=0x7f0804e5;

  public static final int square_narrow_press_new_version=0x7f0804e6;

  public static final int square_original_new_version=0x7f0804e7;

  public static final int square_original_press_new_version=0x7f0804e8;

  public static final int square_reset=0x7f0804e9;

  public static final int square_right90_new_version=0x7f0804ea;

  public static final int square_right90_press_new_version=0x7f0804eb;

  /**
   * The square_selector fields run from 0x7f0804f0 to 0x7f0804fb with no gaps, com_ entries first
   * and then tool_ entries, since they are in text order.
   */
  public static final int square_selector_collage_star=0x7f0804f0;

  public static final int square_selector_com_bg=0x7f0804f1;

  public static final int square_selector_com_edit=0x7f0804f2;

  public static final int square_selector_com_effect=0x7f0804f3;

  public static final int square_selector_com_sticker=0x7f0804f4;

  public static final int square_selector_com_text=0x7f0804f5;

  public static final int square_selector_tool_eversion_new_version=0x7f0804f6;

  public static final int square_selector_tool_narrow_new_version=0x7f0804f7;

  public static final int square_selector_tool_orignial_new_version=0x7f0804f8;

  public static final int square_selector_tool_right90_new_version=0x7f0804f9;

  public static final int square_selector_tool_upturn_new_version=0x7f0804fa;

  public static final int square_selector_tool_zoom_new_version=0x7f0804fb;

  public static final int square_sticker_btn_bottom_back=0x7f080502;

  public static final int square_sticker_btn_bottom_more=0x7f080503;

  /**
   * square_sticks (0x7f080505) and square_sticks_select (0x7f080506) are adjacent, but square_text
   * (0x7f08050a) and square_text_select (0x7f08050c) are two apart. A _select handle cannot be
   * derived from its base.
   */
  public static final int square_sticks=0x7f080505;

  public static final int square_sticks_select=0x7f080506;

  public static final int square_sub_view_back=0x7f080509;

  public static final int square_text=0x7f08050a;

  public static final int square_text_select=0x7f08050c;

  public static final int square_upturn_new_version=0x7f08050d;

  public static final int square_upturn_press_new_version=0x7f08050e;

  public static final int square_zoom_new_version=0x7f08050f;

  public static final int square_zoom_press_new_version=0x7f080510;

  public static final int sticker_group_icon_shape_press=0x7f080514;

  public static final int sticker_new=0x7f080516;

  public static final int sub_view_back=0x7f08051d;

  public static final int tooltip_frame_dark=0x7f080522;

  public static final int tooltip_frame_light=0x7f080523;

  public static final int top_back=0x7f080524;

  public static final int tranparent=0x7f080526;

  public static final int translucent_background=0x7f080527;

  /**
   * xml_seekbar is 0x7f080552 and xml_seekthumb is 0x7f080554, a step of 2 between neighbouring
   * fields.
   */
  public static final int xml_seekbar=0x7f080552;

  public static final int xml_seekthumb=0x7f080554;

  /**
   * The eight xml_square_ fields fill 0x7f080555 through 0x7f08055c exactly, from back through
   * text.
   */
  public static final int xml_square_back=0x7f080555;

  public static final int xml_square_background=0x7f080556;

  public static final int xml_square_blur=0x7f080557;

  public static final int xml_square_editor=0x7f080558;

  public static final int xml_square_filter=0x7f080559;

  public static final int xml_square_frame=0x7f08055a;

  public static final int xml_square_sticker=0x7f08055b;

  public static final int xml_square_text=0x7f08055c;

  /**
   * Highest value in the list, 0x7f08055f (2131232095). The span from the first field, 0x7f080006,
   * is 0x559, so an array indexed by id minus the lowest value would need 1370 slots for far fewer
   * fields.
   */
  public static final int xml_sticker_border_shape=0x7f08055f;

  /**
   * Private and empty, so no code outside the class can create an instance. Because the class is
   * also final, the fields are reached only as statics through the class name, for example
   * R$drawable.square_back.
   */
  private R$drawable() {
  }
}
