package org.galmerix.lib.filter.gpu;

/**
 * The filters the editors offer, by name; NOFILTER leaves a picture as it is.
 */
public enum GPUFilterType {
    NOFILTER,
    ABAO, AMARO, BRANNAN, CHARMES, CLARENDON, DOGPATCH, EARLYBIRD, GINGHAM, HEFE, HUDSON, INKWELL,
    KELVIN, LOFI, RIXI, TOASTER, XPRO2, Y1970,
    DAT_FENNEN, DAT_HEIBAI, DAT_LANDIAO, DAT_LOMO, DAT_QINGXIN, DAT_WEIMEI, DAT_XIAOZHEN,
    /**
     * These names must stay F followed by digits, because numberedLook reads the number from the
     * name.
     */
    F1, F4, F7, F8, F9, F11, F13, F15, F35, F37, F39, F47, F50, F52, F56, F58, F62, F63, F69, F74,
    F81, F85
}
