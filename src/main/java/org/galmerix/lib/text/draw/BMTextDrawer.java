package org.galmerix.lib.text.draw;

import android.content.Context;

/**
 * The label styles' name for {@link org.galmerix.lib.text.BMTextDrawer}.
 */
public class BMTextDrawer extends org.galmerix.lib.text.BMTextDrawer {
    /**
     * Adds nothing; it behaves exactly as the drawer it extends.
     */
    public BMTextDrawer(Context context, String text) {
        super(context, text);
    }
}
