package photogrid.photoeditor.libsticker.version.sticker;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the old sticker bar that the grid-collage editor still disposes of but never
 * creates (the sticker panel replaced it).
 */
public class StickerNewBarView extends FrameLayout {

    public StickerNewBarView(Context context) {
        super(context);
    }

    /**
     * This only removes the child views, and the bar holds nothing else to release.
     */
    public void dispose() {
        removeAllViews();
    }
}
