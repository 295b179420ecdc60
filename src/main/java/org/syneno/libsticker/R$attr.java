/*
 * Holds integer identifiers for attribute resources, one constant per attribute name, for code
 * that looks resources up by number instead of by name. The fields are listed in name order and
 * their values rise with that order, from 2130968618 for alpha to 2130969208 for
 * vpiUnderlinePageIndicatorStyle, with no two equal. A lookup only finds the right attribute while
 * each value matches the entry of the same name in the app's packaged resource table.
 */
package org.syneno.libsticker;

/**
 * Every field is a constant variable set from a literal, so Java copies its value into each class
 * that reads it. A changed number here therefore reaches other classes only once they are rebuilt.
 */
public final class R$attr {
    public static final int alpha = 2130968618;
    public static final int centered = 2130968677;
    public static final int clipPadding = 2130968707;
    public static final int coordinatorLayoutStyle = 2130968762;
    public static final int fadeDelay = 2130968810;
    public static final int fadeLength = 2130968811;
    public static final int fades = 2130968812;
    public static final int fillColor = 2130968819;
    /**
     * The values are not consecutive: font is 2130968824 and fontProviderAuthority is 2130968826.
     * No ID can be derived by adding an offset to another, so reference each constant by name.
     */
    public static final int font = 2130968824;
    public static final int fontProviderAuthority = 2130968826;
    public static final int fontProviderCerts = 2130968827;
    public static final int fontProviderFetchStrategy = 2130968828;
    public static final int fontProviderFetchTimeout = 2130968829;
    public static final int fontProviderPackage = 2130968830;
    public static final int fontProviderQuery = 2130968831;
    public static final int fontStyle = 2130968832;
    public static final int fontVariationSettings = 2130968833;
    public static final int fontWeight = 2130968834;
    public static final int footerColor = 2130968835;
    public static final int footerIndicatorHeight = 2130968836;
    public static final int footerIndicatorStyle = 2130968837;
    public static final int footerIndicatorUnderlinePadding = 2130968838;
    public static final int footerLineHeight = 2130968839;
    public static final int footerPadding = 2130968840;
    public static final int gapWidth = 2130968844;
    public static final int keylines = 2130968888;
    public static final int layout_anchor = 2130968893;
    public static final int layout_anchorGravity = 2130968894;
    public static final int layout_behavior = 2130968895;
    public static final int layout_dodgeInsetEdges = 2130968939;
    public static final int layout_insetEdge = 2130968948;
    public static final int layout_keyline = 2130968949;
    public static final int linePosition = 2130968955;
    public static final int lineWidth = 2130968958;
    public static final int pageColor = 2130968996;
    public static final int radius = 2130969034;
    public static final int res_fiterDividerWidth = 2130969038;
    public static final int selectedBold = 2130969051;
    public static final int selectedColor = 2130969052;
    public static final int snap = 2130969063;
    public static final int statusBarBackground = 2130969076;
    public static final int strokeColor = 2130969078;
    public static final int strokeWidth = 2130969079;
    public static final int sysutil_dividerWidth = 2130969091;
    public static final int titlePadding = 2130969167;
    public static final int topPadding = 2130969178;
    public static final int ttcIndex = 2130969182;
    public static final int unselectedColor = 2130969199;
    /**
     * The six vpi...Style values happen to run without gaps from 2130969203 to 2130969208. That
     * adjacency only follows from name order, and nothing in the class enforces it.
     */
    public static final int vpiCirclePageIndicatorStyle = 2130969203;
    public static final int vpiIconPageIndicatorStyle = 2130969204;
    public static final int vpiLinePageIndicatorStyle = 2130969205;
    public static final int vpiTabPageIndicatorStyle = 2130969206;
    public static final int vpiTitlePageIndicatorStyle = 2130969207;
    public static final int vpiUnderlinePageIndicatorStyle = 2130969208;

    /**
     * The private constructor leaves the class with no instances, so the constants are read
     * through the class name alone.
     */
    private R$attr() {
    }
}
