/*
 * Maps five boolean resource names to integer identifiers, listed in name order with consecutive
 * values 2131034115 to 2131034119.
 */
package org.syneno.libsticker;

public final class R$bool {
    public static final int default_circle_indicator_centered = 2131034115;
    public static final int default_circle_indicator_snap = 2131034116;
    public static final int default_line_indicator_centered = 2131034117;
    public static final int default_title_indicator_selected_bold = 2131034118;
    public static final int default_underline_indicator_fades = 2131034119;

    private R$bool() {
    }
}
