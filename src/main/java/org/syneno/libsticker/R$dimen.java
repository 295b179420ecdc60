/*
 * Assigns integer identifiers to dimension resources, one constant per name, with values rising in
 * name order from 2131165259 to 2131165539 and none repeated. A size is read by passing one of
 * these IDs to a resource lookup. The constant itself is an identifier, not a length in pixels or
 * dp.
 */
package org.syneno.libsticker;

public final class R$dimen {
    /**
     * The activity margins are not contiguous: activity_horizontal_margin is 2131165259 and
     * activity_margin2 is 2131165261.
     */
    public static final int activity_horizontal_margin = 2131165259;
    public static final int activity_margin2 = 2131165261;
    public static final int activity_vertical_margin = 2131165262;
    public static final int activity_vertical_margin2 = 2131165263;
    public static final int compat_button_inset_horizontal_material = 2131165331;
    public static final int compat_button_inset_vertical_material = 2131165332;
    public static final int compat_button_padding_horizontal_material = 2131165333;
    public static final int compat_button_padding_vertical_material = 2131165334;
    public static final int compat_control_corner_material = 2131165335;
    public static final int compat_notification_large_icon_max_height = 2131165336;
    public static final int compat_notification_large_icon_max_width = 2131165337;
    /**
     * The default indicator IDs split into groups by prefix, with gaps between them: 2131165338 to
     * 2131165339 for circle, 2131165345 to 2131165347 for line, and 2131165348 to 2131165355 for
     * title. No group can be found by counting from the first circle entry.
     */
    public static final int default_circle_indicator_radius = 2131165338;
    public static final int default_circle_indicator_stroke_width = 2131165339;
    public static final int default_line_indicator_gap_width = 2131165345;
    public static final int default_line_indicator_line_width = 2131165346;
    public static final int default_line_indicator_stroke_width = 2131165347;
    public static final int default_title_indicator_clip_padding = 2131165348;
    public static final int default_title_indicator_footer_indicator_height = 2131165349;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131165350;
    public static final int default_title_indicator_footer_line_height = 2131165351;
    public static final int default_title_indicator_footer_padding = 2131165352;
    public static final int default_title_indicator_text_size = 2131165353;
    public static final int default_title_indicator_title_padding = 2131165354;
    public static final int default_title_indicator_top_padding = 2131165355;
    public static final int instasticker_sticker_button_width = 2131165433;
    /**
     * The fifteen notification_* IDs happen to form an unbroken run from 2131165504 to 2131165518.
     * Like any other run here, that spacing is not something to compute with.
     */
    public static final int notification_action_icon_size = 2131165504;
    public static final int notification_action_text_size = 2131165505;
    public static final int notification_big_circle_margin = 2131165506;
    public static final int notification_content_margin_start = 2131165507;
    public static final int notification_large_icon_height = 2131165508;
    public static final int notification_large_icon_width = 2131165509;
    public static final int notification_main_column_padding_top = 2131165510;
    public static final int notification_media_narrow_margin = 2131165511;
    public static final int notification_right_icon_size = 2131165512;
    public static final int notification_right_side_padding_top = 2131165513;
    public static final int notification_small_icon_background_padding = 2131165514;
    public static final int notification_small_icon_size_as_large = 2131165515;
    public static final int notification_subtext_size = 2131165516;
    public static final int notification_top_pad = 2131165517;
    public static final int notification_top_pad_large_text = 2131165518;
    /**
     * The four subtitle_* dimensions close the list at 2131165536 to 2131165539, after a gap above
     * the notification run.
     */
    public static final int subtitle_corner_radius = 2131165536;
    public static final int subtitle_outline_width = 2131165537;
    public static final int subtitle_shadow_offset = 2131165538;
    public static final int subtitle_shadow_radius = 2131165539;

    /**
     * A private constructor keeps the class from being instantiated, so read the constants through
     * the class name.
     */
    private R$dimen() {
    }
}
