/*
 * Defines a fixed table of int identifiers, one public static final constant per name, in a final
 * class that code only reads through static field access. Apart from class initialization nothing
 * here runs. Each value is a constant expression, so Java copies it into any class that reads it
 * when that class is compiled, rather than loading it from here. The constants come in two runs,
 * decimal literals first and then hexadecimal literals. Across both runs the values rise strictly
 * in declaration order, and no value repeats. The class holds no mutable state and needs no call
 * order.
 */
package org.syneno.libsquare;

/**
 * The dollar sign here is an ordinary identifier character, so this is a top-level class, and
 * source code refers to it by the full name R$id.
 */
public final class R$id {
   /**
    * Decimal 2131296258 is 0x7F090002 in hex. Every decimal value in this run lies between
    * 0x7F090002 and 0x7F090651, below 0x7F0A0000, so none can equal a constant in the later hex
    * run. Because these are constant variables, a class compiled against an old value keeps that
    * old number until it is recompiled.
    */
   public static final int ChangeStyleImage = 2131296258;
   /**
    * 2131296260 is two above the previous constant, and the next is three above this one. The
    * values have gaps, so an identifier cannot be found by adding an offset to a neighbour's
    * value.
    */
   public static final int DownloadImage = 2131296260;

   /**
    * The hex run below has a similar name, FrameLayout1, with value 0x7f0a0006 (2131361798). The
    * two values are far apart, and neither is computed from the other.
    */
   public static final int FrameLayout1_share = 2131296263;
   /**
    * From action0 to action_bar_title the values run consecutively, 2131296268 through 2131296275.
    * action_container then skips 2131296276. The order within this decimal run is ASCII name
    * order: uppercase initials first, digits before underscores, underscores before lowercase
    * letters.
    */
   public static final int action0 = 2131296268;
   public static final int action_bar = 2131296269;
   public static final int action_bar_activity_content = 2131296270;
   public static final int action_bar_container = 2131296271;
   public static final int action_bar_root = 2131296272;
   public static final int action_bar_spinner = 2131296273;
   public static final int action_bar_subtitle = 2131296274;
   public static final int action_bar_title = 2131296275;
   public static final int action_container = 2131296277;
   public static final int action_context_bar = 2131296278;
   public static final int action_divider = 2131296279;
   public static final int action_image = 2131296280;
   public static final int action_menu_divider = 2131296281;
   public static final int action_menu_presenter = 2131296282;
   public static final int action_mode_bar = 2131296283;
   public static final int action_mode_bar_stub = 2131296284;
   public static final int action_mode_close_button = 2131296285;
   public static final int action_text = 2131296286;
   public static final int actions = 2131296287;
   /**
    * The activity_store_ constants use 2131296291 through 2131296298 without a gap. 2131296290 is
    * skipped between activity_chooser_view_content and activity_store_break.
    */
   public static final int activity_bg_store_top_bar = 2131296288;
   public static final int activity_chooser_view_content = 2131296289;
   public static final int activity_store_break = 2131296291;
   public static final int activity_store_button_bar = 2131296292;
   public static final int activity_store_exist_download = 2131296293;
   public static final int activity_store_list_view = 2131296294;
   public static final int activity_store_list_view_fl = 2131296295;
   public static final int activity_store_manager = 2131296296;
   public static final int activity_store_no_download = 2131296297;
   public static final int activity_store_top_bar = 2131296298;
   /**
    * add is 14 above activity_store_top_bar (2131296312 against 2131296298). No two constants
    * share a value, so a switch can use any of them as case labels without a duplicate-label
    * compile error. A repeated value would make such a switch fail to compile.
    */
   public static final int add = 2131296312;
   public static final int album_back = 2131296320;
   public static final int alertTitle = 2131296321;
   public static final int always = 2131296324;
   public static final int async = 2131296335;
   public static final int backImg = 2131296338;
   public static final int back_container = 2131296339;
   /**
    * basic_bottom_line through basic_top_line fill 2131296345 to 2131296352 with no gap. Each
    * _layout name sits one above its partner, for example basic_color 2131296346 and
    * basic_color_layout 2131296347. That offset comes from position in the sorted list, not from
    * any stored relation.
    */
   public static final int basic_bottom_line = 2131296345;
   public static final int basic_color = 2131296346;
   public static final int basic_color_layout = 2131296347;
   public static final int basic_shadow = 2131296348;
   public static final int basic_shadow_layout = 2131296349;
   public static final int basic_stoke = 2131296350;
   public static final int basic_stoke_layout = 2131296351;
   public static final int basic_top_line = 2131296352;
   public static final int beginning = 2131296353;


   public static final int bg_img = 2131296357;

   public static final int bg_layout = 2131296360;
   public static final int bg_list = 2131296361;
   public static final int bg_list_view = 2131296362;

   public static final int bg_seekbar_layout = 2131296364;

   /**
    * blocking and bottom are three apart (2131296381 and 2131296384). Sizes of gaps vary across
    * the file, so the distance between two constants tells nothing about the names between them.
    */
   public static final int blocking = 2131296381;
   public static final int bottom = 2131296384;

   public static final int bottom_basic = 2131296388;
   public static final int bottom_bg_image = 2131296389;
   public static final int bottom_bubble = 2131296390;

   public static final int bottom_com_popular = 2131296392;



   public static final int bottom_emoji = 2131296398;
   public static final int bottom_finish = 2131296399;
   public static final int bottom_key = 2131296400;

   public static final int bottom_typeface = 2131296405;


   /**
    * btBack, btCamera, btOK and btRight take 2131296413 to 2131296416. They sort before
    * bt_sel_buttons because an uppercase letter ranks below '_' in ASCII.
    */
   public static final int btBack = 2131296413;
   public static final int btCamera = 2131296414;
   public static final int btOK = 2131296415;
   public static final int btRight = 2131296416;

   public static final int bt_sel_buttons = 2131296418;

   public static final int btn_img = 2131296436;
   public static final int btn_label_label = 2131296438;
   public static final int btn_label_love = 2131296439;
   public static final int btn_label_new_year = 2131296440;

   /**
    * buttonPanel through button_underline_single are twenty constants with twenty consecutive
    * values, 2131296453 through 2131296472. This is the longest unbroken stretch in the decimal
    * run.
    */
   public static final int buttonPanel = 2131296453;
   public static final int button_back = 2131296454;
   public static final int button_basic_Stroke = 2131296455;
   public static final int button_bottom_shadow = 2131296456;
   /**
    * Each _img name directly follows its shadow button and is one above it, for example
    * button_bottom_shadow 2131296456 and button_bottom_shadow_img 2131296457. Look each one up by
    * name rather than by adding one.
    */
   public static final int button_bottom_shadow_img = 2131296457;
   public static final int button_label_back = 2131296458;
   public static final int button_label_ok = 2131296459;
   public static final int button_left_bottom_shadow = 2131296460;
   public static final int button_left_bottom_shadow_img = 2131296461;
   public static final int button_left_top_shadow = 2131296462;
   public static final int button_left_top_shadow_img = 2131296463;
   public static final int button_right_bottom_shadow = 2131296464;
   public static final int button_right_bottom_shadow_img = 2131296465;
   public static final int button_right_top_shadow = 2131296466;
   public static final int button_right_top_shadow_img = 2131296467;
   public static final int button_top_shadow = 2131296468;
   public static final int button_top_shadow_img = 2131296469;
   public static final int button_underline_dashed = 2131296470;
   public static final int button_underline_double = 2131296471;
   public static final int button_underline_single = 2131296472;

   public static final int cancel_action = 2131296477;


   /**
    * checkBox1 (2131296489) comes before checkbox (2131296490) because uppercase 'B' sorts below
    * lowercase 'b'. The two names differ only in that letter and in the trailing digit, and their
    * values differ by one.
    */
   public static final int checkBox1 = 2131296489;
   public static final int checkbox = 2131296490;

   public static final int chronometer = 2131296492;

   public static final int collapseActionView = 2131296505;
   /**
    * color1, color1Image, color2, color2Image, color_gallery_view and color_grid run from
    * 2131296506 to 2131296511. color_picker_view then skips to 2131296513. The digit '2' sorts
    * below '_', which places color2Image before color_gallery_view.
    */
   public static final int color1 = 2131296506;
   public static final int color1Image = 2131296507;
   public static final int color2 = 2131296508;
   public static final int color2Image = 2131296509;
   public static final int color_gallery_view = 2131296510;
   public static final int color_grid = 2131296511;


   public static final int color_picker_view = 2131296513;


   public static final int container = 2131296529;
   public static final int content = 2131296530;
   public static final int contentPanel = 2131296531;


   public static final int custom = 2131296544;
   public static final int customPanel = 2131296545;
   public static final int decor_content_parent = 2131296546;
   public static final int default_activity_button = 2131296547;
   public static final int delete_icon = 2131296548;

   /**
    * disableHome is 2131296557 and down_bg_img is 2131296560. The down_ and download_ names that
    * follow are consecutive through 2131296565.
    */
   public static final int disableHome = 2131296557;
   public static final int down_bg_img = 2131296560;
   public static final int down_download_btn = 2131296561;
   public static final int down_download_btn_img = 2131296562;
   public static final int down_text = 2131296563;
   public static final int download_cursor = 2131296564;
   public static final int download_view = 2131296565;

   public static final int editText1 = 2131296574;


   public static final int edit_label_layout = 2131296577;
   public static final int edit_layout = 2131296578;

   public static final int edit_query = 2131296580;


   public static final int effect_choose_layout = 2131296589;

   public static final int eidt_label_toor_layout = 2131296595;
   public static final int emojiGridView = 2131296596;
   public static final int emoji_list_layout = 2131296597;
   public static final int end = 2131296599;
   public static final int end_padder = 2131296600;
   public static final int expand_activities_button = 2131296605;
   public static final int expanded_menu = 2131296606;


   /**
    * font_download1 through forever cover six consecutive values, 2131296675 to 2131296680.
    */
   public static final int font_download1 = 2131296675;
   public static final int font_download2 = 2131296676;
   public static final int font_list = 2131296677;
   public static final int font_name1 = 2131296678;
   public static final int font_name2 = 2131296679;
   public static final int forever = 2131296680;

   public static final int frm_container = 2131296725;

   /**
    * gallery, gallerybottom and gallerytop are 2131296728, 2131296729 and 2131296730. The sorted
    * order puts bottom before top, so the higher value does not follow any positional meaning in
    * the names.
    */
   public static final int gallery = 2131296728;
   public static final int gallerybottom = 2131296729;
   public static final int gallerytop = 2131296730;

   public static final int gradient = 2131296737;
   public static final int gradientContent = 2131296738;
   public static final int gradientImage = 2131296739;



   /**
    * group_divider, group_grid and group_horizontalListView are consecutive from 2131296754.
    * hex_val then jumps five, to 2131296761.
    */
   public static final int group_divider = 2131296754;
   public static final int group_grid = 2131296755;
   public static final int group_horizontalListView = 2131296756;
   public static final int hex_val = 2131296761;
   public static final int home = 2131296764;
   public static final int homeAsUp = 2131296765;


   public static final int icon = 2131296793;

   public static final int icon_group = 2131296797;
   public static final int ifRoom = 2131296798;
   /**
    * image through imageView7 keep ASCII order: image precedes imageBackGround because it is a
    * prefix of it. The values rise with the names but skip 2131296801, 2131296802, 2131296804,
    * 2131296805, 2131296809 and 2131296814.
    */
   public static final int image = 2131296799;
   public static final int imageBackGround = 2131296800;
   public static final int imageDownload = 2131296803;

   public static final int imageLike = 2131296806;
   public static final int imageNew = 2131296807;
   public static final int imageOverrideSelect = 2131296808;
   public static final int imageView1 = 2131296810;
   public static final int imageView2 = 2131296811;
   public static final int imageView3 = 2131296812;
   public static final int imageView4 = 2131296813;
   public static final int imageView6 = 2131296815;
   public static final int imageView7 = 2131296816;
   public static final int image_ad = 2131296819;

   public static final int image_basic = 2131296821;
   public static final int image_bg_image = 2131296822;
   public static final int image_bubble = 2131296823;
   public static final int image_emoji = 2131296824;
   public static final int image_finish = 2131296825;

   public static final int image_key = 2131296827;
   public static final int image_label_back = 2131296828;
   public static final int image_label_ok = 2131296829;

   public static final int image_more = 2131296831;

   public static final int image_typeface = 2131296833;


   public static final int imagebgGridView = 2131296839;
   public static final int imagebg_list_layout = 2131296840;
   public static final int img = 2131296841;


   public static final int imgItemSelect = 2131296851;
   public static final int imgSelectView = 2131296852;
   public static final int imgView = 2131296853;



   public static final int img_fg = 2131296883;
   public static final int img_filter = 2131296884;

   public static final int img_frame = 2131296886;


   /**
    * img_imoji_1 through img_imoji_6 are 2131296891 through 2131296896. For example, img_imoji_3
    * is 2131296893. Reaching one of these by arithmetic from its number suffix matches only this
    * run and gives no error if the run changes.
    */
   public static final int img_imoji_1 = 2131296891;
   public static final int img_imoji_2 = 2131296892;
   public static final int img_imoji_3 = 2131296893;
   public static final int img_imoji_4 = 2131296894;
   public static final int img_imoji_5 = 2131296895;
   public static final int img_imoji_6 = 2131296896;


   public static final int img_photoselector_common_bottom_bg = 2131296913;
   public static final int img_photoselector_common_top_bg = 2131296914;


   public static final int img_scaletype = 2131296922;

   public static final int img_shadow = 2131296925;

   public static final int img_sticker = 2131296929;
   public static final int img_sticker_lock = 2131296930;
   public static final int img_sticker_new = 2131296931;


   public static final int img_text_basic_color = 2131296934;
   public static final int img_text_basic_shadow = 2131296935;
   public static final int img_text_basic_stoke = 2131296936;

   public static final int img_text_image_bg = 2131296938;


   public static final int imgvwlayout = 2131296943;
   public static final int info = 2131296949;

   public static final int italic = 2131296958;


   public static final int item_grid = 2131296977;

   public static final int item_icon = 2131296979;

   public static final int item_image = 2131296982;
   public static final int item_layout = 2131296984;


   /**
    * label_ic_1 through label_ic_7 are 2131297071 through 2131297077, with label_fixed_view at
    * 2131297070 and label_view_pager at 2131297078. An off-by-one computed from label_ic_1 or
    * label_ic_7 therefore lands on another valid constant, not on an unused number.
    */
   public static final int label_bottom_bar_fl = 2131297068;
   public static final int label_fixed_view = 2131297070;
   public static final int label_ic_1 = 2131297071;
   public static final int label_ic_2 = 2131297072;
   public static final int label_ic_3 = 2131297073;
   public static final int label_ic_4 = 2131297074;
   public static final int label_ic_5 = 2131297075;
   public static final int label_ic_6 = 2131297076;
   public static final int label_ic_7 = 2131297077;
   public static final int label_view_pager = 2131297078;
   public static final int layout_bg = 2131297092;
   public static final int layout_bottom = 2131297093;
   public static final int layout_close = 2131297094;
   public static final int layout_filter_container = 2131297099;

   public static final int layout_ok = 2131297107;
   public static final int layout_selection = 2131297116;

   public static final int layout_trans = 2131297118;
   /**
    * left, line1, line3, linearLayout1 and linear_layout are ordered by ASCII. '1' and '3' sort
    * below 'a', and 'L' sorts below '_'. Their values rise from 2131297119 through 2131297131.
    */
   public static final int left = 2131297119;
   public static final int line1 = 2131297128;
   public static final int line3 = 2131297129;
   public static final int linearLayout1 = 2131297130;
   public static final int linear_layout = 2131297131;
   public static final int listMode = 2131297133;
   public static final int listView1 = 2131297134;
   public static final int list_item = 2131297135;
   public static final int list_item_image = 2131297136;
   public static final int list_item_select_img = 2131297137;
   public static final int list_layout = 2131297138;
   public static final int lyLeftBtn = 2131297146;
   public static final int lyLeftView = 2131297147;

   public static final int ly_container = 2131297176;
   public static final int ly_corner = 2131297177;

   public static final int ly_group = 2131297187;
   public static final int ly_group_container = 2131297188;

   public static final int ly_removeall = 2131297212;
   public static final int ly_selected_cover = 2131297223;

   public static final int ly_tx_remove_all = 2131297241;
   /**
    * media_actions at 2131297268 is 27 above ly_tx_remove_all at 2131297241, one of the wider gaps
    * in the decimal run.
    */
   public static final int media_actions = 2131297268;
   public static final int message = 2131297272;
   public static final int middle = 2131297274;
   public static final int middlelayout = 2131297275;

   public static final int multiply = 2131297285;
   public static final int name_text = 2131297288;

   public static final int never = 2131297311;
   public static final int new_color_panel = 2131297313;
   public static final int none = 2131297315;
   public static final int normal = 2131297317;
   public static final int notification_background = 2131297318;
   public static final int notification_main_column = 2131297319;
   public static final int notification_main_column_container = 2131297320;
   public static final int old_color_panel = 2131297322;

   public static final int parentPanel = 2131297342;
   public static final int photoChooseBarView1 = 2131297346;
   public static final int photoChooseScrollView1 = 2131297347;

   public static final int piccontainer = 2131297349;

   public static final int pointer = 2131297367;
   /**
    * progressBar, progressBar1 and progressBar2 are 2131297368, 2131297369 and 2131297370.
    * progress_circular follows at 2131297372 because '2' sorts below '_'.
    */
   public static final int progressBar = 2131297368;
   public static final int progressBar1 = 2131297369;
   public static final int progressBar2 = 2131297370;
   public static final int progress_circular = 2131297372;
   public static final int progress_horizontal = 2131297373;
   public static final int psts_tab_title = 2131297375;
   public static final int radio = 2131297376;
   public static final int right = 2131297400;
   public static final int right_icon = 2131297401;
   public static final int right_side = 2131297402;
   /**
    * rl_background_image and rl_blur_image are 2131297407 and 2131297408. The rl_ names then
    * continue with gaps up to rl_text_image at 2131297440.
    */
   public static final int rl_background_image = 2131297407;
   public static final int rl_blur_image = 2131297408;

   public static final int rl_editor_image = 2131297414;
   public static final int rl_fill_image = 2131297415;
   public static final int rl_filter_image = 2131297416;
   public static final int rl_fliph_image = 2131297417;
   public static final int rl_flipv_image = 2131297418;
   public static final int rl_frame_image = 2131297419;

   public static final int rl_inside_image = 2131297421;
   public static final int rl_left_image = 2131297422;

   public static final int rl_right_image = 2131297433;
   public static final int rl_root = 2131297434;

   public static final int rl_sticker_image = 2131297439;
   public static final int rl_text_image = 2131297440;
   public static final int root = 2131297442;
   public static final int root_view = 2131297446;


   /**
    * screen is 2131297460. scrollIndicatorDown, scrollIndicatorUp and scrollView follow at
    * 2131297462 to 2131297464, with 'I' below 'V' setting their order.
    */
   public static final int screen = 2131297460;
   public static final int scrollIndicatorDown = 2131297462;
   public static final int scrollIndicatorUp = 2131297463;
   public static final int scrollView = 2131297464;
   public static final int search_badge = 2131297469;
   public static final int search_bar = 2131297470;
   public static final int search_button = 2131297471;
   public static final int search_close_btn = 2131297472;
   public static final int search_edit_frame = 2131297473;
   public static final int search_go_btn = 2131297474;
   public static final int search_mag_icon = 2131297475;
   public static final int search_plate = 2131297476;
   public static final int search_src_text = 2131297477;
   public static final int search_voice_btn = 2131297478;
   public static final int seekBar1 = 2131297480;
   public static final int seekBarTrans = 2131297481;



   public static final int seekbar_bg_transparency = 2131297489;



   public static final int seekbar_text_horizontal_offset = 2131297493;
   public static final int seekbar_text_vertical_offset = 2131297494;
   public static final int selectDoc = 2131297498;
   public static final int selectDoc_container = 2131297499;
   public static final int select_dialog_listview = 2131297500;
   /**
    * The shadow_align_ names pair each alignment with an _img name one above it, running
    * consecutively from 2131297512 to 2131297517.
    */
   public static final int shadow_align_centre = 2131297512;
   public static final int shadow_align_centre_img = 2131297513;
   public static final int shadow_align_left = 2131297514;
   public static final int shadow_align_left_img = 2131297515;
   public static final int shadow_align_right = 2131297516;
   public static final int shadow_align_right_img = 2131297517;
   public static final int shortcut = 2131297532;
   public static final int showCustom = 2131297533;
   public static final int showHome = 2131297534;
   public static final int showTitle = 2131297535;
   public static final int show_text_view = 2131297537;
   public static final int single_select_tools_bar = 2131297538;
   public static final int single_selector_camera = 2131297539;
   public static final int single_selector_gallery = 2131297540;
   public static final int spacer = 2131297550;
   public static final int spinnerImageView = 2131297551;
   public static final int split_action_bar = 2131297556;
   public static final int splite_line = 2131297557;

   /**
    * src_atop, src_in and src_over are consecutive, 2131297620 to 2131297622. They are 63 above
    * splite_line at 2131297557.
    */
   public static final int src_atop = 2131297620;
   public static final int src_in = 2131297621;
   public static final int src_over = 2131297622;
   public static final int start = 2131297629;
   public static final int status_bar_latest_event_content = 2131297633;
   public static final int sticker_gridView = 2131297637;
   public static final int sticker_group_list = 2131297640;

   public static final int sticker_item_image = 2131297642;
   public static final int sticker_item_layout = 2131297643;
   public static final int sticker_item_text = 2131297644;
   public static final int sticker_top_label = 2131297645;
   public static final int stoke_color_gallery_view = 2131297647;
   public static final int submenuarrow = 2131297650;
   public static final int submit_area = 2131297651;

   /**
    * tabMode (2131297653) sorts before tabs (2131297655) because 'M' ranks below 's'. The value
    * between them is unused.
    */
   public static final int tabMode = 2131297653;
   public static final int tabs = 2131297655;
   public static final int tag_transition_group = 2131297660;
   public static final int tag_unhandled_key_event_manager = 2131297661;
   public static final int tag_unhandled_key_listeners = 2131297662;
   public static final int text = 2131297668;
   public static final int text2 = 2131297669;
   public static final int textSpacerNoButtons = 2131297670;
   public static final int textSpacerNoTitle = 2131297671;
   public static final int textView1 = 2131297673;
   public static final int textView2 = 2131297674;
   public static final int textView3 = 2131297675;
   public static final int text_basic_layout = 2131297676;
   public static final int text_bg_iamge = 2131297677;
   public static final int text_emoji_iamge = 2131297678;
   public static final int text_hex_wrapper = 2131297679;

   public static final int text_surface_view = 2131297686;
   public static final int time = 2131297692;
   public static final int title = 2131297695;
   public static final int titleDividerNoCustom = 2131297696;
   public static final int title_template = 2131297697;
   /**
    * top, topPanel, top_bar, top_layout and top_name_image rise from 2131297702 to 2131297711.
    * They are ordered by ASCII, with 'P' below '_'.
    */
   public static final int top = 2131297702;
   public static final int topPanel = 2131297703;

   public static final int top_bar = 2131297707;

   public static final int top_layout = 2131297710;
   public static final int top_name_image = 2131297711;

   public static final int triangle = 2131297727;

   public static final int tx_line = 2131297757;

   public static final int tx_middle = 2131297759;
   public static final int tx_middle_all = 2131297760;
   public static final int tx_my_text = 2131297761;

   public static final int tx_remove_all = 2131297763;
   public static final int tx_title = 2131297764;

   public static final int txt_scaletype = 2131297789;

   public static final int txt_select_number = 2131297791;

   /**
    * underline and uniform are consecutive at 2131297829 and 2131297830, and up follows at
    * 2131297833.
    */
   public static final int underline = 2131297829;
   public static final int uniform = 2131297830;
   public static final int up = 2131297833;
   public static final int useLogo = 2131297839;
   public static final int vChooseStickerBack = 2131297841;
   public static final int vSel_shape = 2131297845;
   public static final int vSel_trans = 2131297846;
   public static final int vShape = 2131297847;

   public static final int vTopBack = 2131297849;
   public static final int vTrans = 2131297850;
   public static final int view1 = 2131297854;
   public static final int view2 = 2131297855;

   public static final int view_pager = 2131297863;
   public static final int withText = 2131297871;
   /**
    * wrap_content is the last and largest decimal constant, 2131297873, which is 0x7F090651.
    */
   public static final int wrap_content = 2131297873;
   /**
    * The hex run starts here. 0x7f0a0006 is 2131361798, which is 63925 above wrap_content, so the
    * ascending order carries across the change of radix. The names restart their own ASCII order,
    * with FrameLayout1 first because of its uppercase initial.
    */
   public static final int FrameLayout1 = 0x7f0a0006;
   public static final int bg = 0x7f0a0062;
   public static final int bgList = 0x7f0a0063;
   public static final int bg_function_area = 0x7f0a0064;
   public static final int bottom_button_fl = 0x7f0a0087;
   public static final int bottom_common = 0x7f0a0089;
   public static final int bottom_edit = 0x7f0a008c;
   public static final int bottom_effect = 0x7f0a008d;
   public static final int bottom_picker = 0x7f0a0091;
   public static final int bottom_sticker = 0x7f0a0093;
   public static final int color_layout = 0x7f0a0100;
   public static final int common_toolbar_container = 0x7f0a010e;
   public static final int editToolView = 0x7f0a013f;
   /**
    * effect_button_filter, effect_img_filter, effect_img_shot and effect_tool_layout are
    * 0x7f0a014b, 0x7f0a014e, 0x7f0a014f and 0x7f0a0151. Written in hex, the gaps are as uneven as
    * in the decimal run.
    */
   public static final int effect_button_filter = 0x7f0a014b;
   public static final int effect_img_filter = 0x7f0a014e;
   public static final int effect_img_shot = 0x7f0a014f;
   public static final int effect_tool_layout = 0x7f0a0151;
   public static final int gridView = 0x7f0a01e4;
   public static final int horizontalGradientListView = 0x7f0a0203;
   /**
    * horizontalListView2 is 0x7f0a0207 (2131362311) and horizontalListView22 is 0x7f0a0208
    * (2131362312). The name with the longer suffix sorts later and sits one above; it is not
    * numbered by its digits.
    */
   public static final int horizontalListView1 = 0x7f0a0205;
   public static final int horizontalListView2 = 0x7f0a0207;
   public static final int horizontalListView22 = 0x7f0a0208;
   public static final int hrzBackground = 0x7f0a0209;
   public static final int hrzFrame = 0x7f0a020a;
   public static final int image_back = 0x7f0a0234;
   public static final int image_new = 0x7f0a0240;
   public static final int img_add = 0x7f0a0263;
   public static final int img_bg = 0x7f0a0267;
   public static final int img_blur = 0x7f0a026a;
   public static final int img_facial = 0x7f0a0272;
   public static final int img_icon = 0x7f0a027a;
   public static final int img_light = 0x7f0a028c;
   public static final int img_pic = 0x7f0a0293;
   public static final int img_pointer = 0x7f0a0294;
   public static final int img_text = 0x7f0a02a5;
   public static final int img_text_container = 0x7f0a02a9;
   public static final int imgbgList = 0x7f0a02ae;
   public static final int indicator = 0x7f0a02b0;
   /**
    * The item_ constants start at 0x7f0a02c0 and end at item_zoom, 0x7f0a02f9. The run has gaps,
    * for example 0x7f0a02c1 between item_background and item_blur.
    */
   public static final int item_background = 0x7f0a02c0;
   public static final int item_blur = 0x7f0a02c2;
   public static final int item_editor = 0x7f0a02c6;
   public static final int item_fill = 0x7f0a02c7;
   public static final int item_filter = 0x7f0a02cb;
   public static final int item_frame = 0x7f0a02cd;
   public static final int item_gradient = 0x7f0a02cf;
   public static final int item_horizontal = 0x7f0a02d2;
   public static final int item_left = 0x7f0a02d9;
   public static final int item_mirrorH = 0x7f0a02dc;
   public static final int item_mirrorV = 0x7f0a02dd;
   public static final int item_mosaic = 0x7f0a02de;
   public static final int item_narrow = 0x7f0a02df;
   public static final int item_orignial = 0x7f0a02e1;
   public static final int item_reset = 0x7f0a02e3;
   public static final int item_right = 0x7f0a02e6;
   public static final int item_right90 = 0x7f0a02e7;
   public static final int item_scaletype = 0x7f0a02ec;
   public static final int item_shadow = 0x7f0a02ee;
   public static final int item_square = 0x7f0a02f0;
   public static final int item_sticker = 0x7f0a02f1;
   public static final int item_straw = 0x7f0a02f2;
   public static final int item_text = 0x7f0a02f3;
   public static final int item_vertial = 0x7f0a02f8;
   public static final int item_zoom = 0x7f0a02f9;
   public static final int layout_mask = 0x7f0a0352;
   public static final int layout_pager = 0x7f0a0355;
   /**
    * libsquare_bottom_label is 0x7f0a0367, between layout_pager at 0x7f0a0355 and ly_back at
    * 0x7f0a037f, and it keeps the same name and value order as the rest of the run.
    */
   public static final int libsquare_bottom_label = 0x7f0a0367;
   public static final int ly_back = 0x7f0a037f;
   public static final int ly_bg = 0x7f0a0383;
   public static final int ly_close = 0x7f0a0393;
   public static final int ly_common = 0x7f0a0395;
   public static final int ly_edit = 0x7f0a039b;
   public static final int ly_filter = 0x7f0a039d;
   public static final int ly_op = 0x7f0a03b0;
   public static final int ly_seekbar_background = 0x7f0a03c5;
   public static final int ly_share = 0x7f0a03c9;
   public static final int ly_sticker = 0x7f0a03cf;
   public static final int ly_text_container = 0x7f0a03d3;
   public static final int pager = 0x7f0a0432;
   public static final int rotate_gradient = 0x7f0a04a7;
   public static final int seekBlur = 0x7f0a04ce;
   public static final int seekbar_background = 0x7f0a04d0;
   public static final int seekbar_gradient = 0x7f0a04d2;
   public static final int vBack = 0x7f0a0630;
   public static final int vMore = 0x7f0a0632;
   public static final int vScrollclose = 0x7f0a0634;
   /**
    * viewSelectorFilter, 0x7f0a0640 (2131363392), is the largest value in the class. It leaves
    * 16120255 below Integer.MAX_VALUE, and since the high bit is clear, every hex literal here is
    * a positive int.
    */
   public static final int viewSelectorFilter = 0x7f0a0640;

   /**
    * The only constructor is private and has an empty body. Nothing in the class calls it, so no
    * instance is ever created from here, and code elsewhere cannot create one with new.
    */
   private R$id() {}
}
