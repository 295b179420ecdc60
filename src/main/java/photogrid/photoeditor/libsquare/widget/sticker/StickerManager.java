/*
 * A ResourceManager whose getRes returns null for every index and whose getCount throws a
 * NullPointerException, plus an enum of sticker type names.
 */
package photogrid.photoeditor.libsquare.widget.sticker;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.manager.ResourceManager;

public class StickerManager implements ResourceManager {

    @Override
    public int getCount() {
        throw null;
    }

    @Override
    public BMWBRes getRes(int i) {
        return null;
    }

    public static enum EStickerType {
        All,
        Emoji_one,
        Emoji_two;
    }
}
