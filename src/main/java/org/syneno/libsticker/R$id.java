/*
 * Supplies integer identifiers for view and element IDs, one per name, with values rising from
 * 2131296262 to 2131297863 and all distinct. Names are sorted by character code, so capitalised
 * names such as FrameLayout1 come before every lower-case one. A view found with one of these IDs
 * is only the intended one while the value matches the ID of the same name in the packaged
 * resources. Because the constants are inlined, callers keep old values until they are rebuilt.
 */
package org.syneno.libsticker;

public final class R$id {
    /**
     * FrameLayout1_share follows FrameLayout1 at the next value because the suffixed name sorts
     * right after the bare one.
     */
    public static final int FrameLayout1 = 2131296262;
    public static final int FrameLayout1_share = 2131296263;
    public static final int action0 = 2131296268;
    public static final int action_container = 2131296277;
    public static final int action_divider = 2131296279;
    public static final int action_image = 2131296280;
    public static final int action_text = 2131296286;
    public static final int actions = 2131296287;
    public static final int async = 2131296335;
    public static final int backImg = 2131296338;
    public static final int bg_function_area = 2131296356;
    public static final int blocking = 2131296381;
    public static final int bottom = 2131296384;
    public static final int cancel_action = 2131296477;
    public static final int chronometer = 2131296492;
    public static final int container = 2131296529;
    public static final int end = 2131296599;
    public static final int end_padder = 2131296600;
    public static final int forever = 2131296680;
    public static final int frm_container = 2131296725;
    public static final int group_grid = 2131296755;
    public static final int group_horizontalListView = 2131296756;
    public static final int icon = 2131296793;
    public static final int icon_group = 2131296797;
    public static final int imageBackGround = 2131296800;
    public static final int imageDownload = 2131296803;
    public static final int imageLike = 2131296806;
    public static final int imageNew = 2131296807;
    public static final int imageOverrideSelect = 2131296808;
    public static final int imgItemSelect = 2131296851;
    public static final int img_icon = 2131296890;
    /**
     * The six img_imoji_* IDs happen to run from 2131296891 to 2131296896 in the same order as
     * their digits. The class promises no such spacing, so address them by name rather than by
     * offset.
     */
    public static final int img_imoji_1 = 2131296891;
    public static final int img_imoji_2 = 2131296892;
    public static final int img_imoji_3 = 2131296893;
    public static final int img_imoji_4 = 2131296894;
    public static final int img_imoji_5 = 2131296895;
    public static final int img_imoji_6 = 2131296896;
    public static final int img_sticker_lock = 2131296930;
    public static final int img_sticker_new = 2131296931;
    public static final int indicator = 2131296944;
    public static final int info = 2131296949;
    public static final int italic = 2131296958;
    public static final int item_grid = 2131296977;
    public static final int item_icon = 2131296979;
    public static final int item_image = 2131296982;
    public static final int item_layout = 2131296984;
    public static final int item_text = 2131297011;
    public static final int layout_bg = 2131297092;
    public static final int layout_close = 2131297094;
    public static final int layout_ok = 2131297107;
    public static final int left = 2131297119;
    public static final int line1 = 2131297128;
    public static final int line3 = 2131297129;
    public static final int list_item_image = 2131297136;
    public static final int list_item_select_img = 2131297137;
    /**
     * lyLeftBtn and lyLeftView sort before ly_bg because an upper-case letter comes before the
     * underscore in character order. That places them at 2131297146 and 2131297147, below ly_bg at
     * 2131297155.
     */
    public static final int lyLeftBtn = 2131297146;
    public static final int lyLeftView = 2131297147;
    public static final int ly_bg = 2131297155;
    public static final int ly_container = 2131297176;
    public static final int ly_group = 2131297187;
    public static final int ly_group_container = 2131297188;
    public static final int media_actions = 2131297268;
    public static final int message = 2131297272;
    public static final int none = 2131297315;
    public static final int normal = 2131297317;
    public static final int notification_background = 2131297318;
    public static final int notification_main_column = 2131297319;
    public static final int notification_main_column_container = 2131297320;
    /**
     * pager (2131297330) and view_pager (2131297863) are separate IDs, so a lookup with one never
     * finds a view declared with the other.
     */
    public static final int pager = 2131297330;
    public static final int progressBar = 2131297368;
    public static final int right = 2131297400;
    public static final int right_icon = 2131297401;
    public static final int right_side = 2131297402;
    public static final int rl_root = 2131297434;
    public static final int spinnerImageView = 2131297551;
    public static final int start = 2131297629;
    public static final int status_bar_latest_event_content = 2131297633;
    public static final int sticker_gridView = 2131297637;
    public static final int sticker_group_list = 2131297640;
    public static final int sticker_item_image = 2131297642;
    public static final int sticker_item_layout = 2131297643;
    public static final int sticker_item_text = 2131297644;
    public static final int sticker_top_label = 2131297645;
    public static final int tag_transition_group = 2131297660;
    public static final int tag_unhandled_key_event_manager = 2131297661;
    public static final int tag_unhandled_key_listeners = 2131297662;
    /**
     * text2 (2131297669) and textView1 (2131297673) are not adjacent, so IDs that look like a
     * series cannot be reached by stepping one value at a time.
     */
    public static final int text = 2131297668;
    public static final int text2 = 2131297669;
    public static final int textView1 = 2131297673;
    public static final int time = 2131297692;
    public static final int title = 2131297695;
    public static final int top = 2131297702;
    public static final int top_bar = 2131297707;
    public static final int topbar = 2131297717;
    public static final int triangle = 2131297727;
    public static final int underline = 2131297829;
    /**
     * The v-prefixed IDs come last because lower-case v sorts after every other initial letter
     * used here. The list ends at view_pager with 2131297863.
     */
    public static final int vBack = 2131297840;
    public static final int vChooseStickerBack = 2131297841;
    public static final int vMore = 2131297842;
    public static final int vTopBack = 2131297849;
    public static final int view_pager = 2131297863;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private R$id() {
    }
}
