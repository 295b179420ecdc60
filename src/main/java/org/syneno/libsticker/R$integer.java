/*
 * Maps seven integer resource names to identifiers, in name order from 2131361796 to 2131361811.
 * Each value names a resource, not the number that resource holds.
 */
package org.syneno.libsticker;

public final class R$integer {
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int default_circle_indicator_orientation = 2131361798;
    public static final int default_title_indicator_footer_indicator_style = 2131361799;
    public static final int default_title_indicator_line_position = 2131361800;
    public static final int default_underline_indicator_fade_delay = 2131361801;
    public static final int default_underline_indicator_fade_length = 2131361802;
    public static final int status_bar_notification_info_maxnum = 2131361811;

    /**
     * Private so the class has no instances.
     */
    private R$integer() {
    }
}
