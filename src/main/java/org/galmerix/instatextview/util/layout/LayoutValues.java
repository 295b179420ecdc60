package org.galmerix.instatextview.util.layout;

/**
 * Sizes the text editor measured, shared with the views that place text in the same area.
 */
public final class LayoutValues {

    /** Height of the editor's text area below its top bar while the keyboard is up. */
    public static int textAreaHeight;

    /**
     * This class holds only static values; the private constructor keeps it from being
     * instantiated elsewhere.
     */
    private LayoutValues() {
    }
}
