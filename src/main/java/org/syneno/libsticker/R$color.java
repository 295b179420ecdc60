/*
 * Lists integer identifiers of colour resources, one constant per colour name, sorted by name with
 * values rising from 2131099696 to 2131100438. The values sit above every attribute and boolean ID
 * and below every dimension ID in these classes, so no colour ID here collides with an ID of
 * another resource kind. Since each is a compile-time constant, a caller keeps the number it was
 * built with until it is rebuilt.
 */
package org.syneno.libsticker;

public final class R$color {
    /**
     * IDs within a numbered series are not evenly spaced: bg_fresh1 is 2131099708, bg_fresh2 is
     * 2131099719 and bg_fresh3 is 2131099730. A colour therefore cannot be reached as a base value
     * plus its number.
     */
    public static final int bg_bg_color = 2131099696;
    public static final int bg_bg_sel_color = 2131099697;
    /**
     * The brown series has a gap too: bg_brown2 is 2131099701 but bg_brown3 is 2131099703. Any
     * loop that steps by one from bg_brown1 would land on the wrong ID.
     */
    public static final int bg_brown1 = 2131099700;
    public static final int bg_brown2 = 2131099701;
    public static final int bg_brown3 = 2131099703;
    public static final int bg_brown4 = 2131099704;
    public static final int bg_brown5 = 2131099705;
    public static final int bg_brown6 = 2131099707;
    public static final int bg_fresh1 = 2131099708;
    public static final int bg_fresh2 = 2131099719;
    public static final int bg_fresh3 = 2131099730;
    public static final int bg_fresh4 = 2131099731;
    public static final int bg_fresh5 = 2131099732;
    public static final int bg_fresh6 = 2131099733;
    /**
     * The purple series holds seven entries numbered from 0, against six numbered from 1 for brown
     * and fresh. The three series therefore do not line up index for index.
     */
    public static final int bg_purple0 = 2131099783;
    public static final int bg_purple1 = 2131099784;
    public static final int bg_purple2 = 2131099785;
    public static final int bg_purple3 = 2131099786;
    public static final int bg_purple4 = 2131099787;
    public static final int bg_purple5 = 2131099788;
    public static final int bg_purple6 = 2131099789;
    public static final int black = 2131099792;
    public static final int bm_vpi__dark_theme = 2131099793;
    public static final int bm_vpi__light_theme = 2131099794;
    public static final int bottom_green = 2131099850;
    public static final int bug_white = 2131099869;
    public static final int color_text = 2131099996;
    public static final int contact_nopressed = 2131100081;
    public static final int contact_pressed = 2131100082;
    public static final int daily_back_ground = 2131100084;
    public static final int daily_text_mag_fashion = 2131100085;
    public static final int daily_text_mag_orange = 2131100086;
    public static final int default_circle_indicator_fill_color = 2131100089;
    public static final int default_circle_indicator_page_color = 2131100090;
    public static final int default_circle_indicator_stroke_color = 2131100091;
    public static final int default_line_indicator_selected_color = 2131100092;
    public static final int default_line_indicator_unselected_color = 2131100093;
    public static final int default_title_indicator_footer_color = 2131100094;
    public static final int default_title_indicator_selected_color = 2131100095;
    public static final int default_title_indicator_text_color = 2131100096;
    public static final int default_underline_indicator_selected_color = 2131100097;
    public static final int followme_nopressed = 2131100120;
    public static final int followme_pressed = 2131100121;
    /**
     * The six food_indicate values happen to be consecutive, 2131100126 for 1 through 2131100131
     * for 6. Nothing in the class guarantees that spacing, so reference each by name.
     */
    public static final int food_indicate_1 = 2131100126;
    public static final int food_indicate_2 = 2131100127;
    public static final int food_indicate_3 = 2131100128;
    public static final int food_indicate_4 = 2131100129;
    public static final int food_indicate_5 = 2131100130;
    public static final int food_indicate_6 = 2131100131;
    public static final int grey = 2131100144;
    public static final int indicate_blue = 2131100160;
    public static final int main_bg = 2131100211;
    public static final int main_bg_color = 2131100213;
    public static final int main_text = 2131100217;
    public static final int mood_font_gray_color = 2131100236;
    public static final int new_home_bg_color = 2131100268;
    public static final int notification_action_color_filter = 2131100272;
    public static final int notification_icon_bg_color = 2131100273;
    public static final int notification_material_background_media_default_color = 2131100274;
    public static final int primary_text_default_material_dark = 2131100288;
    public static final int ripple_material_light = 2131100303;
    public static final int secondary_text_default_material_dark = 2131100307;
    public static final int secondary_text_default_material_light = 2131100308;
    public static final int setting_nopressed = 2131100314;
    public static final int setting_pressed = 2131100315;
    public static final int shadow_black = 2131100317;
    public static final int share_bg = 2131100318;
    public static final int size_nopressed = 2131100322;
    public static final int size_pressed = 2131100323;
    public static final int solid_black = 2131100328;
    public static final int solid_dark_gray = 2131100329;
    public static final int solid_gray = 2131100330;
    public static final int solid_red = 2131100331;
    public static final int solid_semi_gray = 2131100332;
    public static final int solid_white = 2131100333;
    public static final int sticker_line_color = 2131100349;
    public static final int top_gray = 2131100397;
    /**
     * Every entry, transparent included, is an identifier to hand to a resource lookup, not an
     * ARGB colour. Passing one straight to a paint or view as a colour value draws the wrong
     * colour.
     */
    public static final int transparent = 2131100402;
    public static final int vpi__background_holo_dark = 2131100425;
    public static final int vpi__background_holo_light = 2131100426;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131100427;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131100428;
    public static final int vpi__bright_foreground_holo_dark = 2131100429;
    public static final int vpi__bright_foreground_holo_light = 2131100430;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131100431;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131100432;
    /**
     * The five weather_indicate colours run from 2131100433 to 2131100437 in name order, so blue,
     * green, orange, red, yellow is also their numeric order.
     */
    public static final int weather_indicate_blue = 2131100433;
    public static final int weather_indicate_green = 2131100434;
    public static final int weather_indicate_orange = 2131100435;
    public static final int weather_indicate_red = 2131100436;
    public static final int weather_indicate_yellow = 2131100437;
    public static final int white = 2131100438;

    /**
     * With only a private constructor, the class cannot be instantiated and serves purely as a
     * namespace for the constants.
     */
    private R$color() {
    }
}
