package org.galmerix.instatextview.resource;

import org.galmerix.lib.text.font.TextFontRes;

/**
 * The text tool's name for a font of its list ({@link TextFontRes}).
 */
public class TypefaceRes extends TextFontRes {
    /**
     * An explicit serialVersionUID keeps serialized fonts readable while the class fields stay the
     * same.
     */
    private static final long serialVersionUID = 1L;
}
