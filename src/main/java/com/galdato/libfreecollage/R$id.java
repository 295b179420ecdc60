/*
 * Gives each view identifier name a fixed int through public static final constants, so Java code
 * can refer to layout elements by name instead of by raw number. The class has no logic and no
 * mutable state, and it cannot be instantiated. Callers only read the fields, so no call order
 * applies. Every field is set from a literal, which makes it a compile-time constant: javac copies
 * the number into each class that reads it. A changed value therefore reaches other code only
 * after that code is recompiled too. Declaration order has no meaning. Several entries sit out of
 * numeric order, and names that differ only in case or underscores are separate constants with
 * different values.
 */
package com.galdato.libfreecollage;

/**
 * Declared final and given only static members, so it is never subclassed and is read only as
 * R$id.SomeName. The dollar sign is a legal identifier character in Java, so this is an ordinary
 * top-level class name.
 */
public final class R$id
{
  /**
   * A literal initializer on a static final int makes this a constant variable. A switch on view
   * ids can therefore use it as a case label, and javac inlines it rather than reading the field
   * at run time.
   */
  public static final int ChangeStyleImage = 2131296258;
  public static final int CollageLayout = 2131296259;
  public static final int DownloadImage = 2131296260;
  /**
   * The values are not contiguous: DownloadImage is 2131296260 and FrameLayout1 is 2131296262, so
   * 2131296261 is skipped. Never assume that names listed next to each other differ by one.
   */
  public static final int FrameLayout1 = 2131296262;

  /**
   * FrameLayout1 (2131296262) and FrameLayout1_share (2131296263) are two distinct ids one apart.
   * A view tagged with either one is found only by that exact constant.
   */
  public static final int FrameLayout1_share = 2131296263;

  public static final int HorizontalListView = 2131296264;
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
   * adBanner (2131296299) and ad_banner (2131296301) differ only in naming style but hold
   * different numbers, so a lookup with one never matches a view given the other.
   */
  public static final int adBanner = 2131296299;
  /**
   * adUnit is 2131296300 while ad_unit below is 2131296310. As with adBanner and ad_banner, the
   * two spellings are not aliases.
   */
  public static final int adUnit = 2131296300;
  public static final int ad_banner = 2131296301;

  public static final int ad_unit = 2131296310;

  public static final int add = 2131296312;

  public static final int adjust_us = 2131296315;

  public static final int album_back = 2131296320;
  public static final int alertTitle = 2131296321;

  public static final int always = 2131296324;
  public static final int appName = 2131296325;

  public static final int async = 2131296335;
  public static final int auto = 2131296336;

  public static final int backImg = 2131296338;
  public static final int back_container = 2131296339;

  public static final int basic_bottom_line = 2131296345;
  public static final int basic_color = 2131296346;
  public static final int basic_color_layout = 2131296347;
  public static final int basic_shadow = 2131296348;
  public static final int basic_shadow_layout = 2131296349;
  public static final int basic_stoke = 2131296350;
  public static final int basic_stoke_layout = 2131296351;
  public static final int basic_top_line = 2131296352;
  public static final int beginning = 2131296353;
  public static final int bg = 2131296354;
  /**
   * bgList (2131296355), bg_list (2131296361) and bg_list_view (2131296362) are three separate
   * ids. Picking the wrong spelling gives a real but different id rather than a compile error.
   */
  public static final int bgList = 2131296355;
  public static final int bg_function_area = 2131296356;
  public static final int bg_img = 2131296357;
  public static final int bg_layout = 2131296360;
  public static final int bg_list = 2131296361;
  public static final int bg_list_view = 2131296362;
  public static final int bg_mask = 2131296363;
  public static final int bg_seekbar_layout = 2131296364;
  public static final int bgcontainer = 2131296365;

  public static final int blocking = 2131296381;
  public static final int blur_seekbar = 2131296382;

  public static final int bottom = 2131296384;
  /**
   * bottomBar (2131296385), bottom_bar (2131296387) and bottombar (2131296406) are three distinct
   * constants. Java names are case-sensitive and underscores count, so each names its own view.
   */
  public static final int bottomBar = 2131296385;

  public static final int bottom_bar = 2131296387;
  public static final int bottom_basic = 2131296388;
  public static final int bottom_bg_image = 2131296389;
  public static final int bottom_bubble = 2131296390;
  public static final int bottom_button_fl = 2131296391;

  public static final int bottom_emoji = 2131296398;
  public static final int bottom_finish = 2131296399;
  public static final int bottom_key = 2131296400;
  public static final int bottom_scroll_view = 2131296402;
  public static final int bottom_toolbar_second = 2131296404;
  public static final int bottom_typeface = 2131296405;
  public static final int bottombar = 2131296406;
  public static final int btBack = 2131296413;
  public static final int btCamera = 2131296414;
  public static final int btOK = 2131296415;
  public static final int btRight = 2131296416;
  public static final int bt_item_ratio = 2131296417;
  public static final int bt_sel_buttons = 2131296418;
  public static final int btnRandom = 2131296421;
  public static final int btn_addmore = 2131296423;
  public static final int btn_cancel = 2131296427;
  public static final int btn_filter_like = 2131296433;
  public static final int btn_img = 2131296436;
  public static final int btn_label_label = 2131296438;
  public static final int btn_label_love = 2131296439;
  public static final int btn_label_new_year = 2131296440;
  public static final int btn_label_text = 2131296441;

  public static final int buttonPanel = 2131296453;
  public static final int button_back = 2131296454;
  public static final int button_basic_Stroke = 2131296455;
  /**
   * Each shadow button and its _img partner take consecutive values. For example,
   * button_bottom_shadow is 2131296456 and button_bottom_shadow_img is 2131296457, and the same
   * pairing repeats for the other four corner and edge variants.
   */
  public static final int button_bottom_shadow = 2131296456;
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

  public static final int buttonsLayout = 2131296474;
  public static final int buttonsSplit = 2131296475;
  public static final int cancel_action = 2131296477;
  public static final int center = 2131296485;
  /**
   * checkBox1 (2131296489) and checkbox (2131296490) are separate ids one apart, despite their
   * near-identical names.
   */
  public static final int checkBox1 = 2131296489;
  public static final int checkbox = 2131296490;

  public static final int chronometer = 2131296492;

  public static final int collage_corner = 2131296500;
  public static final int collage_scale = 2131296502;
  public static final int collage_shadow = 2131296504;
  public static final int collapseActionView = 2131296505;

  public static final int color1 = 2131296506;
  public static final int color1Image = 2131296507;
  public static final int color2 = 2131296508;
  public static final int color2Image = 2131296509;
  public static final int color_gallery_view = 2131296510;
  public static final int color_grid = 2131296511;
  public static final int color_layout = 2131296512;
  public static final int color_picker_view = 2131296513;
  public static final int colorbgList = 2131296514;

  public static final int common_function_area = 2131296525;
  public static final int common_toolbar_container = 2131296526;

  public static final int container = 2131296529;
  public static final int contentPanel = 2131296531;
  public static final int content_layout = 2131296533;
  public static final int coordinator = 2131296541;

  public static final int custom = 2131296544;
  public static final int customPanel = 2131296545;
  public static final int decor_content_parent = 2131296546;
  public static final int default_activity_button = 2131296547;
  public static final int delete_icon = 2131296548;
  public static final int design_bottom_sheet = 2131296549;
  public static final int design_menu_item_action_area = 2131296550;
  public static final int design_menu_item_action_area_stub = 2131296551;
  public static final int design_menu_item_text = 2131296552;
  public static final int design_navigation_view = 2131296553;
  public static final int disableHome = 2131296557;
  public static final int divider = 2131296559;
  public static final int down_bg_img = 2131296560;
  public static final int down_download_btn = 2131296561;
  public static final int down_download_btn_img = 2131296562;
  public static final int down_text = 2131296563;
  public static final int download_cursor = 2131296564;
  public static final int download_view = 2131296565;
  public static final int drag_icon = 2131296567;
  public static final int editText1 = 2131296574;
  public static final int edit_label_layout = 2131296577;
  public static final int edit_layout = 2131296578;
  public static final int edit_query = 2131296580;
  public static final int effect_button_filter = 2131296587;
  public static final int effect_button_shot = 2131296588;
  public static final int effect_choose_layout = 2131296589;
  public static final int effect_img_filter = 2131296590;
  public static final int effect_img_shot = 2131296591;
  public static final int effect_tool_layout = 2131296593;
  public static final int efv_filter = 2131296594;
  public static final int eidt_label_toor_layout = 2131296595;
  public static final int emojiGridView = 2131296596;
  public static final int emoji_list_layout = 2131296597;
  public static final int empty_view = 2131296598;
  public static final int end = 2131296599;

  public static final int end_padder = 2131296600;
  public static final int expand_activities_button = 2131296605;
  public static final int expanded_menu = 2131296606;
  public static final int feedback_us = 2131296618;
  public static final int fill = 2131296619;

  public static final int filter_function_layout = 2131296626;
  /**
   * filtergroup0 to filtergroup9 run from 2131296634 to 2131296643 in steps of one, so
   * filtergroupN equals filtergroup0 plus N. For example, filtergroup7 is 2131296634 + 7 =
   * 2131296641.
   */
  public static final int filtergroup0 = 2131296634;
  public static final int filtergroup1 = 2131296635;
  public static final int filtergroup2 = 2131296636;
  public static final int filtergroup3 = 2131296637;
  public static final int filtergroup4 = 2131296638;
  public static final int filtergroup5 = 2131296639;
  public static final int filtergroup6 = 2131296640;
  public static final int filtergroup7 = 2131296641;
  public static final int filtergroup8 = 2131296642;
  public static final int filtergroup9 = 2131296643;

  public static final int fixed = 2131296648;

  public static final int fl_bottom = 2131296654;
  public static final int fl_cancel = 2131296655;
  public static final int fl_main = 2131296662;
  public static final int fl_sure = 2131296668;
  public static final int fl_title = 2131296669;
  public static final int fm_rv = 2131296673;
  public static final int follow_us = 2131296674;
  public static final int font_download1 = 2131296675;
  public static final int font_download2 = 2131296676;
  public static final int font_list = 2131296677;
  public static final int font_name1 = 2131296678;
  public static final int font_name2 = 2131296679;
  public static final int forever = 2131296680;

  public static final int frame = 2131296681;
  public static final int frameCollageView = 2131296682;
  public static final int frameList = 2131296683;
  public static final int frameTopBar = 2131296684;
  public static final int frame_background = 2131296685;
  public static final int frame_bg = 2131296686;
  public static final int frame_fv = 2131296691;
  public static final int frame_fx = 2131296692;

  public static final int frame_hrzList = 2131296693;
  public static final int frame_sticker = 2131296704;
  public static final int frame_template = 2131296705;
  public static final int frame_text = 2131296706;
  public static final int framesViewProcess = 2131296717;
  public static final int freeView = 2131296718;
  public static final int free_background = 2131296719;
  public static final int free_frame = 2131296720;
  public static final int free_star = 2131296721;
  public static final int free_sticker = 2131296722;
  public static final int free_text = 2131296723;
  public static final int freebarscroll = 2131296724;
  public static final int frm_container = 2131296725;
  public static final int fs_group = 2131296726;
  public static final int function_area = 2131296727;
  public static final int gallery = 2131296728;
  public static final int gallerybottom = 2131296729;
  public static final int gallerytop = 2131296730;
  public static final int gd_sticker = 2131296731;
  public static final int ghost_view = 2131296732;
  public static final int glide_custom_view_target_tag = 2131296734;
  public static final int gradient = 2131296737;
  public static final int gradientContent = 2131296738;
  public static final int gradientImage = 2131296739;
  public static final int gridView = 2131296740;
  public static final int grid_background = 2131296741;
  public static final int grid_border = 2131296743;
  public static final int grid_fashion = 2131296744;
  public static final int grid_space = 2131296747;
  public static final int grid_sticker = 2131296748;
  public static final int grid_template = 2131296749;
  public static final int grid_text = 2131296750;
  public static final int grid_view = 2131296751;
  public static final int group_grid = 2131296755;
  public static final int group_horizontalListView = 2131296756;
  public static final int group_name = 2131296757;
  public static final int hListView = 2131296760;
  public static final int hex_val = 2131296761;
  public static final int hide_filter = 2131296762;
  public static final int highbarlayout = 2131296763;
  public static final int home = 2131296764;
  public static final int homeAsUp = 2131296765;

  public static final int horizontalGradientListView = 2131296771;
  public static final int horizontalListView1 = 2131296773;
  public static final int horizontalListView2 = 2131296775;
  /**
   * horizontalListView1_container (2131296774) is declared after horizontalListView2 (2131296775).
   * Java resolves these fields by name, so their textual order changes nothing.
   */
  public static final int horizontalListView1_container = 2131296774;
  /**
   * horizontalListView22 (2131296776) is its own id, one above horizontalListView2 (2131296775),
   * and not a duplicate of it.
   */
  public static final int horizontalListView22 = 2131296776;
  public static final int hrzLinearlayout = 2131296779;
  public static final int hrzList = 2131296780;
  public static final int hrzScrollView = 2131296781;
  /**
   * hrzlvFilter0 to hrzlvFilter9 run from 2131296782 to 2131296791 with the same one-step layout
   * as the filtergroup block. For example, hrzlvFilter4 is 2131296782 + 4 = 2131296786.
   */
  public static final int hrzlvFilter0 = 2131296782;
  public static final int hrzlvFilter1 = 2131296783;
  public static final int hrzlvFilter2 = 2131296784;
  public static final int hrzlvFilter3 = 2131296785;
  public static final int hrzlvFilter4 = 2131296786;
  public static final int hrzlvFilter5 = 2131296787;
  public static final int hrzlvFilter6 = 2131296788;
  public static final int hrzlvFilter7 = 2131296789;
  public static final int hrzlvFilter8 = 2131296790;
  public static final int hrzlvFilter9 = 2131296791;
  public static final int icon = 2131296793;

  public static final int icon_group = 2131296797;
  public static final int ifRoom = 2131296798;
  public static final int imageBackGround = 2131296800;
  public static final int imageBgList = 2131296801;
  /**
   * image is 2131296799, lower than imageBackGround (2131296800) and imageBgList (2131296801)
   * above it. The numeric order does not follow the order in the file.
   */
  public static final int image = 2131296799;
  public static final int imageDownload = 2131296803;
  public static final int imageIcon = 2131296804;
  public static final int imageLayout = 2131296805;
  public static final int imageLike = 2131296806;
  public static final int imageNew = 2131296807;
  public static final int imageOverrideSelect = 2131296808;
  public static final int imageView2 = 2131296811;
  public static final int imageView3 = 2131296812;
  public static final int imageView4 = 2131296813;
  public static final int imageView6 = 2131296815;
  public static final int imageView7 = 2131296816;
  public static final int image_ad = 2131296819;
  public static final int image_back = 2131296820;
  public static final int image_basic = 2131296821;
  public static final int image_bg_image = 2131296822;
  public static final int image_bubble = 2131296823;
  public static final int image_emoji = 2131296824;
  public static final int image_finish = 2131296825;
  public static final int image_key = 2131296827;
  public static final int image_label_back = 2131296828;
  public static final int image_label_ok = 2131296829;
  public static final int image_main = 2131296830;
  public static final int image_more = 2131296831;
  public static final int image_new = 2131296832;
  public static final int image_typeface = 2131296833;
  public static final int imagebgGridView = 2131296839;
  public static final int imagebg_list_layout = 2131296840;
  public static final int img = 2131296841;

  public static final int imgItemSelect = 2131296851;
  public static final int imgSelectView = 2131296852;
  public static final int imgView = 2131296853;
  /**
   * img_FilterGroup_icon is 2131296856, and img_FilterGroup_icon1 to img_FilterGroup_icon9 follow
   * at 2131296857 to 2131296865. The suffixed name N therefore equals the unsuffixed one plus N,
   * so the unsuffixed constant fills slot 0 of that run.
   */
  public static final int img_FilterGroup_icon = 2131296856;
  public static final int img_FilterGroup_icon1 = 2131296857;
  public static final int img_FilterGroup_icon2 = 2131296858;
  public static final int img_FilterGroup_icon3 = 2131296859;
  public static final int img_FilterGroup_icon4 = 2131296860;
  public static final int img_FilterGroup_icon5 = 2131296861;
  public static final int img_FilterGroup_icon6 = 2131296862;
  public static final int img_FilterGroup_icon7 = 2131296863;
  public static final int img_FilterGroup_icon8 = 2131296864;
  public static final int img_FilterGroup_icon9 = 2131296865;
  public static final int img_add = 2131296867;
  public static final int img_adjust = 2131296868;
  public static final int img_back = 2131296869;
  public static final int img_bg = 2131296871;
  public static final int img_blur = 2131296874;
  public static final int img_common = 2131296876;
  public static final int img_cornor_flag = 2131296877;

  public static final int img_facial = 2131296882;
  public static final int img_fg = 2131296883;
  public static final int img_frame = 2131296886;
  public static final int img_home_left_top = 2131296889;
  public static final int img_icon = 2131296890;
  /**
   * img_imoji_1 to img_imoji_6 take 2131296891 to 2131296896 in steps of one. After a one-value
   * gap at 2131296897 (img_inner_flag), img_item1 to img_item6 take 2131296898 to 2131296903.
   */
  public static final int img_imoji_1 = 2131296891;
  public static final int img_imoji_2 = 2131296892;
  public static final int img_imoji_3 = 2131296893;
  public static final int img_imoji_4 = 2131296894;
  public static final int img_imoji_5 = 2131296895;
  public static final int img_imoji_6 = 2131296896;
  public static final int img_inner_flag = 2131296897;
  public static final int img_item1 = 2131296898;
  public static final int img_item2 = 2131296899;
  public static final int img_item3 = 2131296900;
  public static final int img_item4 = 2131296901;
  public static final int img_item5 = 2131296902;
  public static final int img_item6 = 2131296903;
  public static final int img_label = 2131296906;
  public static final int img_main = 2131296909;
  public static final int img_mosaic = 2131296910;
  public static final int img_outer_flag = 2131296912;
  public static final int img_photoselector_common_bottom_bg = 2131296913;
  public static final int img_photoselector_common_top_bg = 2131296914;

  public static final int img_rotation_flag = 2131296921;
  public static final int img_scaletype = 2131296922;
  public static final int img_select = 2131296923;
  public static final int img_selected = 2131296924;
  public static final int img_shadow = 2131296925;
  public static final int img_sticker = 2131296929;

  public static final int img_sticker_lock = 2131296930;
  public static final int img_sticker_new = 2131296931;
  public static final int img_template = 2131296932;
  public static final int img_text = 2131296933;
  public static final int img_text_basic_color = 2131296934;
  public static final int img_text_basic_shadow = 2131296935;
  public static final int img_text_basic_stoke = 2131296936;
  public static final int img_text_container = 2131296937;
  public static final int img_text_image_bg = 2131296938;
  public static final int img_tmp = 2131296939;
  public static final int img_warn = 2131296940;
  public static final int imgbgList = 2131296942;
  public static final int imgvwlayout = 2131296943;
  public static final int indicator = 2131296944;
  public static final int indicator_background = 2131296945;
  public static final int indicator_container = 2131296946;
  public static final int indicator_frame = 2131296947;
  public static final int indicator_viewpager = 2131296948;
  public static final int info = 2131296949;
  public static final int instaTextView = 2131296951;
  public static final int install_btn = 2131296956;
  public static final int italic = 2131296958;

  public static final int item_bg = 2131296961;
  public static final int item_blur = 2131296962;

  public static final int item_filter = 2131296971;
  public static final int item_frame = 2131296973;
  /**
   * linear_layout is 2131297131, which lies next to linearLayout1 (2131297130) in value, not next
   * to the item_ constants it is declared among. The two layout names are still distinct ids.
   */
  public static final int linear_layout = 2131297131;
  public static final int item_gradient = 2131296975;
  public static final int item_grid = 2131296977;
  public static final int item_icon = 2131296979;
  public static final int item_icon_filter = 2131296980;
  public static final int item_image = 2131296982;
  public static final int item_layout = 2131296984;

  public static final int item_left90 = 2131296986;

  public static final int item_mirrorH = 2131296988;
  public static final int item_mirrorV = 2131296989;
  public static final int item_mosaic = 2131296990;
  public static final int item_narrow = 2131296991;

  public static final int item_ratio = 2131296994;
  public static final int item_reset = 2131296995;
  public static final int item_reversal = 2131296997;

  public static final int item_right90 = 2131296999;
  public static final int item_scale = 2131297002;

  public static final int item_scaletype = 2131297004;
  public static final int item_shadow = 2131297006;
  public static final int item_sticker = 2131297009;
  public static final int item_straw = 2131297010;
  public static final int item_text = 2131297011;
  public static final int item_touch_helper_previous_elevation = 2131297012;
  public static final int item_tv_hint = 2131297013;

  public static final int item_updown = 2131297015;
  public static final int item_zoom = 2131297017;

  public static final int iv_big_pic = 2131297020;
  public static final int iv_blur = 2131297021;
  public static final int iv_border = 2131297023;
  public static final int iv_frame = 2131297031;
  public static final int iv_group_icon = 2131297033;
  public static final int iv_sticker = 2131297060;

  public static final int label_bottom_bar_fl = 2131297068;
  public static final int label_content_layout = 2131297069;
  public static final int label_fixed_view = 2131297070;
  /**
   * label_ic_1 to label_ic_7 run from 2131297071 to 2131297077, one apart, so label_ic_N equals
   * 2131297070 + N.
   */
  public static final int label_ic_1 = 2131297071;
  public static final int label_ic_2 = 2131297072;
  public static final int label_ic_3 = 2131297073;
  public static final int label_ic_4 = 2131297074;
  public static final int label_ic_5 = 2131297075;
  public static final int label_ic_6 = 2131297076;
  public static final int label_ic_7 = 2131297077;
  public static final int label_view_pager = 2131297078;
  /**
   * layout_pager (2131297109) is declared before layout_bg (2131297092) although its value is
   * higher. Only the name-to-value pairing matters, not the order in the file.
   */
  public static final int layout_pager = 2131297109;
  public static final int layout_bg = 2131297092;
  public static final int layout_bottom = 2131297093;
  public static final int layout_close = 2131297094;
  public static final int layout_cornor = 2131297095;
  public static final int layout_cornor_container = 2131297096;
  public static final int layout_filter_container = 2131297099;
  public static final int layout_inner = 2131297103;
  public static final int layout_mask = 2131297106;
  public static final int layout_ok = 2131297107;
  public static final int layout_outer = 2131297108;
  public static final int layout_resize_outer = 2131297112;
  public static final int layout_rotation = 2131297114;
  public static final int layout_selection = 2131297116;
  public static final int layout_trans = 2131297118;

  /**
   * largeLabel (2131297081) is declared after the layout_ block although its value is below it.
   * Its counterpart smallLabel is 2131297544 further down.
   */
  public static final int largeLabel = 2131297081;
  public static final int left = 2131297119;
  public static final int leftbutton = 2131297120;
  public static final int leftbuttonImage = 2131297121;
  public static final int leftbuttonText = 2131297122;
  public static final int line1 = 2131297128;
  public static final int line3 = 2131297129;
  public static final int linearLayout1 = 2131297130;
  public static final int listMode = 2131297133;
  public static final int listView1 = 2131297134;
  public static final int list_item = 2131297135;
  public static final int list_item_image = 2131297136;
  public static final int list_item_select_img = 2131297137;
  public static final int list_layout = 2131297138;
  public static final int lyLeftBtn = 2131297146;
  public static final int lyLeftView = 2131297147;
  public static final int ly_adjust = 2131297149;
  public static final int ly_back = 2131297151;
  public static final int ly_background = 2131297153;
  public static final int ly_bg = 2131297155;
  public static final int ly_blur = 2131297157;
  public static final int ly_border = 2131297159;
  public static final int ly_collage = 2131297172;
  public static final int ly_common = 2131297173;
  public static final int ly_container = 2131297176;
  public static final int ly_corner = 2131297177;
  public static final int ly_frame = 2131297182;
  public static final int ly_frame_hrz = 2131297183;
  public static final int ly_gridview_container = 2131297186;
  public static final int ly_group = 2131297187;
  public static final int ly_group_container = 2131297188;
  public static final int ly_home_nativead = 2131297189;
  public static final int ly_horizonScrollView = 2131297190;
  public static final int ly_item = 2131297193;
  public static final int ly_item_view = 2131297194;
  public static final int ly_label = 2131297195;
  public static final int ly_main = 2131297198;
  public static final int ly_op = 2131297200;
  public static final int ly_photo_area = 2131297201;
  public static final int ly_recommend = 2131297210;
  public static final int ly_removeall = 2131297212;
  public static final int ly_return = 2131297214;
  public static final int ly_root = 2131297215;
  public static final int ly_seekbar_background = 2131297221;
  public static final int ly_selected_cover = 2131297223;
  public static final int ly_shape_hrz = 2131297224;
  public static final int ly_share = 2131297225;

  public static final int ly_sticker = 2131297231;
  public static final int ly_sub_function = 2131297233;
  public static final int ly_template = 2131297234;
  public static final int ly_top_back = 2131297238;
  public static final int ly_top_ok = 2131297240;
  public static final int ly_tx_remove_all = 2131297241;
  public static final int masked = 2131297262;
  public static final int material_detail_img_back = 2131297263;
  public static final int material_img_back = 2131297264;
  public static final int material_name = 2131297265;
  public static final int material_progress = 2131297266;
  public static final int material_setting = 2131297267;
  public static final int media_actions = 2131297268;
  public static final int menu_view = 2131297271;
  public static final int message = 2131297272;
  public static final int middle = 2131297274;
  public static final int middlelayout = 2131297275;
  public static final int mii_img = 2131297276;
  public static final int mini = 2131297277;
  public static final int move_img_view = 2131297282;
  public static final int multiply = 2131297285;
  public static final int my_top = 2131297287;
  public static final int name_text = 2131297288;
  public static final int nativeAdBody = 2131297289;
  public static final int nativeAdCallToAction = 2131297290;
  public static final int nativeAdIcon = 2131297291;
  public static final int nativeAdImage = 2131297292;
  public static final int nativeAdSocialContext = 2131297293;
  public static final int nativeAdStarRating = 2131297294;
  public static final int nativeAdTitle = 2131297295;
  public static final int native_ad_body = 2131297296;
  public static final int native_ad_call_to_action = 2131297297;
  public static final int native_ad_icon = 2131297299;
  public static final int native_ad_media = 2131297300;
  public static final int native_ad_social_context = 2131297301;
  public static final int native_ad_title = 2131297302;

  public static final int native_main_image = 2131297306;
  public static final int native_outer_view = 2131297307;
  public static final int native_text = 2131297308;
  public static final int native_title = 2131297309;
  public static final int navigation_header_container = 2131297310;
  public static final int never = 2131297311;
  /**
   * new_color_panel (2131297313) and old_color_panel (2131297322) are separate constants nine
   * apart.
   */
  public static final int new_color_panel = 2131297313;
  public static final int no = 2131297314;
  public static final int none = 2131297315;
  public static final int normal = 2131297317;
  public static final int notification_background = 2131297318;
  public static final int notification_main_column = 2131297319;
  public static final int notification_main_column_container = 2131297320;
  public static final int ok = 2131297321;
  public static final int old_color_panel = 2131297322;
  public static final int pager = 2131297330;
  public static final int pager_background = 2131297331;
  public static final int pager_frame = 2131297333;
  public static final int parallax = 2131297340;
  public static final int parentPanel = 2131297342;
  public static final int parent_matrix = 2131297343;
  public static final int photoChooseBarView1 = 2131297346;

  public static final int photoChooseScrollView1 = 2131297347;

  public static final int piccontainer = 2131297349;
  public static final int pin = 2131297351;
  public static final int plateStyleList = 2131297365;
  public static final int platestyle_bt_close = 2131297366;
  public static final int pointer = 2131297367;

  public static final int progressBar = 2131297368;
  public static final int progressBar1 = 2131297369;
  public static final int progressBar2 = 2131297370;
  public static final int progress_circular = 2131297372;
  public static final int progress_horizontal = 2131297373;

  public static final int psts_tab_title = 2131297375;
  public static final int radio = 2131297376;
  public static final int rateContent = 2131297378;
  public static final int rec_download = 2131297389;
  public static final int rec_icon = 2131297390;
  public static final int rec_name = 2131297391;
  public static final int recommendListView = 2131297393;
  public static final int resize_function_layout = 2131297398;
  public static final int right = 2131297400;
  public static final int right_icon = 2131297401;
  public static final int right_side = 2131297402;
  public static final int rightbutton = 2131297403;
  public static final int rightbuttonImage = 2131297404;
  public static final int rightbuttonText = 2131297405;

  public static final int rl_root = 2131297434;
  public static final int root = 2131297442;
  public static final int root_layout = 2131297443;
  public static final int root_view = 2131297446;
  public static final int rotate_gradient = 2131297447;
  public static final int rv_data = 2131297449;
  public static final int save_image_matrix = 2131297452;
  public static final int save_non_transition_alpha = 2131297453;
  public static final int save_scale_type = 2131297454;
  public static final int screen = 2131297460;
  public static final int scrollIndicatorDown = 2131297462;
  public static final int scrollIndicatorUp = 2131297463;
  public static final int scrollView = 2131297464;

  public static final int scrollable = 2131297467;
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

  /**
   * seekBarcornor, seekBarinner, seekBarouter and seekBarrotation take the consecutive values
   * 2131297482 to 2131297485.
   */
  public static final int seekBarcornor = 2131297482;
  public static final int seekBarinner = 2131297483;
  public static final int seekBarouter = 2131297484;
  public static final int seekBarrotation = 2131297485;
  public static final int seekbar_background = 2131297488;
  public static final int seekbar_bg_transparency = 2131297489;
  public static final int seekbar_gradient = 2131297490;
  public static final int seekbar_text_horizontal_offset = 2131297493;
  public static final int seekbar_text_vertical_offset = 2131297494;
  public static final int seekbarlayout = 2131297496;
  public static final int selectDoc = 2131297498;
  public static final int selectDoc_container = 2131297499;
  public static final int select_dialog_listview = 2131297500;
  public static final int setting_item_delete = 2131297507;
  public static final int setting_item_icon = 2131297508;
  /**
   * The shadow_align entries pair each name with an _img name at the next value. For example,
   * shadow_align_left is 2131297514 and shadow_align_left_img is 2131297515.
   */
  public static final int shadow_align_centre = 2131297512;
  public static final int shadow_align_centre_img = 2131297513;
  public static final int shadow_align_left = 2131297514;
  public static final int shadow_align_left_img = 2131297515;
  public static final int shadow_align_right = 2131297516;
  public static final int shadow_align_right_img = 2131297517;
  public static final int shapeView1 = 2131297518;
  public static final int shape_hrzList = 2131297519;
  public static final int share_us = 2131297530;
  public static final int shortcut = 2131297532;
  public static final int showCustom = 2131297533;
  public static final int showHome = 2131297534;
  public static final int showTitle = 2131297535;

  public static final int show_text_view = 2131297537;
  public static final int single_select_tools_bar = 2131297538;
  public static final int single_selector_camera = 2131297539;
  public static final int single_selector_gallery = 2131297540;
  public static final int size = 2131297541;

  public static final int sizeBg = 2131297542;

  public static final int smallLabel = 2131297544;
  public static final int snackbar_action = 2131297545;
  public static final int snackbar_text = 2131297546;
  public static final int spacer = 2131297550;
  public static final int spinnerImageView = 2131297551;
  public static final int splitLayout = 2131297555;
  public static final int split_action_bar = 2131297556;
  public static final int splite_line = 2131297557;

  public static final int square_back = 2131297568;
  public static final int src_atop = 2131297620;

  public static final int src_in = 2131297621;
  public static final int src_over = 2131297622;
  public static final int start = 2131297629;
  public static final int status_bar_latest_event_content = 2131297633;
  public static final int stickerBackImg = 2131297634;
  public static final int sticker_g_name = 2131297636;
  public static final int sticker_gridView = 2131297637;
  public static final int sticker_grid_item_mii = 2131297638;
  public static final int sticker_group_icon = 2131297639;
  public static final int sticker_group_list = 2131297640;
  public static final int sticker_img_icon = 2131297641;
  public static final int sticker_item_image = 2131297642;
  public static final int sticker_item_layout = 2131297643;
  public static final int sticker_item_text = 2131297644;
  public static final int sticker_top_label = 2131297645;
  public static final int sticker_view_pager = 2131297646;
  public static final int stoke_color_gallery_view = 2131297647;
  public static final int submenuarrow = 2131297650;
  public static final int submit_area = 2131297651;

  public static final int tabMode = 2131297653;
  public static final int tabs = 2131297655;
  public static final int tag_transition_group = 2131297660;
  public static final int tag_unhandled_key_event_manager = 2131297661;
  public static final int tag_unhandled_key_listeners = 2131297662;

  public static final int templateList = 2131297663;
  public static final int templateTopBar = 2131297664;
  public static final int templateView = 2131297666;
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
  public static final int text_input_password_toggle = 2131297680;
  public static final int text_root = 2131297684;
  public static final int text_surface_view = 2131297686;
  public static final int textinput_counter = 2131297689;
  public static final int textinput_error = 2131297690;
  public static final int time = 2131297692;
  public static final int tips = 2131297693;
  public static final int tipsLayout = 2131297694;
  public static final int title = 2131297695;
  public static final int titleDividerNoCustom = 2131297696;
  public static final int title_template = 2131297697;
  public static final int tl_fragments = 2131297698;
  public static final int toolbar = 2131297699;
  public static final int top = 2131297702;
  public static final int topPanel = 2131297703;
  /**
   * top_Bar (2131297705), top_bar (2131297707) and topbar (2131297717) are three distinct ids.
   * top_Bar and top_bar differ only by case, which Java treats as different names.
   */
  public static final int top_Bar = 2131297705;
  public static final int top_bar = 2131297707;
  public static final int top_home = 2131297709;
  public static final int top_layout = 2131297710;
  public static final int top_name_image = 2131297711;
  public static final int top_rec = 2131297713;
  public static final int top_relative_temp = 2131297714;
  public static final int top_title_id = 2131297715;
  public static final int tv_blur = 2131297728;
  public static final int tv_border = 2131297729;
  public static final int tv_frame = 2131297734;
  /**
   * topbar sits among the tv_ entries, but its value 2131297717 lies between top_title_id
   * (2131297715) and touch_outside (2131297720).
   */
  public static final int topbar = 2131297717;
  public static final int tv_hint = 2131297738;
  public static final int tv_ratio = 2131297750;
  public static final int tv_sticker = 2131297752;
  public static final int tv_sticker_g_name = 2131297753;
  public static final int transition_current_scene = 2131297722;
  public static final int transition_layout_save = 2131297723;
  public static final int transition_position = 2131297724;
  public static final int touch_outside = 2131297720;
  public static final int touchimglayout = 2131297721;
  public static final int tx_line = 2131297757;
  public static final int tx_middle = 2131297759;
  public static final int tx_middle_all = 2131297760;
  public static final int tx_my_text = 2131297761;
  public static final int tx_remove_all = 2131297763;
  public static final int tx_title = 2131297764;
  public static final int triangle = 2131297727;
  public static final int txtBack_id = 2131297765;
  public static final int txt_Desc = 2131297767;

  public static final int txt_install = 2131297771;
  public static final int txt_mosaic = 2131297773;
  /**
   * txt_name is 2131297774, and txt_name1 to txt_name9 follow at 2131297775 to 2131297783. So
   * txt_nameN equals txt_name plus N; for example, txt_name6 is 2131297774 + 6 = 2131297780.
   */
  public static final int txt_name = 2131297774;
  public static final int txt_name1 = 2131297775;
  public static final int txt_name2 = 2131297776;
  public static final int txt_name3 = 2131297777;
  public static final int txt_name4 = 2131297778;
  public static final int txt_name5 = 2131297779;
  public static final int txt_name6 = 2131297780;
  public static final int txt_name7 = 2131297781;
  public static final int txt_name8 = 2131297782;
  public static final int txt_name9 = 2131297783;
  public static final int txt_scaletype = 2131297789;
  public static final int txt_select_number = 2131297791;
  /**
   * transition_scene_layoutid_cache (2131297725) and transition_transform (2131297726) are
   * declared after the txt_ constants but are numerically below them.
   */
  public static final int transition_scene_layoutid_cache = 2131297725;
  public static final int transition_transform = 2131297726;

  public static final int txtmessage = 2131297794;

  public static final int umeng_common_icon_view = 2131297799;
  public static final int umeng_common_notification = 2131297800;

  public static final int umeng_common_notification_controller = 2131297801;
  public static final int umeng_fb_contact_header = 2131297808;
  public static final int umeng_fb_contact_info = 2131297809;
  public static final int umeng_fb_contact_update_at = 2131297810;
  public static final int umeng_fb_conversation_contact_entry = 2131297811;
  public static final int umeng_fb_conversation_header = 2131297812;
  public static final int umeng_fb_conversation_list_wrapper = 2131297813;
  public static final int umeng_fb_conversation_umeng_logo = 2131297814;
  public static final int umeng_fb_list_reply_header = 2131297815;
  public static final int umeng_fb_reply_content = 2131297816;
  public static final int umeng_fb_reply_content_wrapper = 2131297817;
  public static final int umeng_fb_reply_date = 2131297818;
  public static final int umeng_fb_reply_list = 2131297819;
  /**
   * uniform (2131297830) is declared among the names that share its prefix. Its value is above
   * theirs, and its place in the file has no effect.
   */
  public static final int uniform = 2131297830;

  public static final int umeng_common_rich_notification_cancel = 2131297804;
  public static final int umeng_common_rich_notification_continue = 2131297805;
  public static final int umeng_fb_back = 2131297807;
  public static final int umeng_fb_save = 2131297820;
  public static final int up = 2131297833;
  public static final int umeng_fb_send = 2131297821;

  public static final int useLogo = 2131297839;
  public static final int vBack = 2131297840;

  /**
   * The update dialog ids are listed out of value order. Sorted by number they read cancel
   * 2131297823, check 2131297824, close 2131297825, ignore 2131297826 and ok 2131297827.
   */
  public static final int umeng_update_id_cancel = 2131297823;
  public static final int umeng_common_title = 2131297806;
  public static final int umeng_common_progress_bar = 2131297802;
  public static final int umeng_common_progress_text = 2131297803;
  public static final int umeng_update_id_ok = 2131297827;
  public static final int umeng_update_id_ignore = 2131297826;
  public static final int umeng_update_id_close = 2131297825;

  public static final int umeng_update_id_check = 2131297824;
  public static final int umeng_update_content = 2131297822;
  public static final int umeng_update_wifi_indicator = 2131297828;
  public static final int underline = 2131297829;
  public static final int ly_line = 2131297197;
  public static final int vChooseStickerBack = 2131297841;
  public static final int v_bggroup = 2131297851;
  public static final int v_stickergroup = 2131297853;
  public static final int view1 = 2131297854;
  public static final int view2 = 2131297855;
  public static final int viewSelectorFilter = 2131297856;
  public static final int viewTemplateBottomBar1 = 2131297857;
  public static final int view_expandable_contentLayout = 2131297859;
  public static final int view_expandable_headerlayout = 2131297860;
  public static final int view_offset_helper = 2131297861;
  public static final int view_pager = 2131297863;
  public static final int view_selector_bg_parent = 2131297864;
  public static final int viewfreecommonbar = 2131297866;
  /**
   * This last run of v-prefixed names goes in no numeric order; vTrans is 2131297850 and vMore is
   * 2131297842. Each field is looked up by name, so reordering these lines changes nothing.
   */
  public static final int vTrans = 2131297850;
  public static final int vScrollclose = 2131297844;
  public static final int vTopBack = 2131297849;
  public static final int vShape = 2131297847;
  public static final int vSel_trans = 2131297846;
  public static final int vSel_shape = 2131297845;
  public static final int vMore = 2131297842;
  public static final int visible = 2131297867;
  public static final int vp_fragments = 2131297868;
  public static final int vp_indicator = 2131297869;
  public static final int withText = 2131297871;
  /**
   * Every value in the file is of the form 2131296xxx or 2131297xxx. All are far below
   * Integer.MAX_VALUE (2147483647), so each constant is a positive int and none is zero.
   */
  public static final int wrap_content = 2131297873;

  /**
   * The private no-argument constructor suppresses the default public one, so no instance of this
   * class can be created from outside it.
   */
  private R$id() {}
}
