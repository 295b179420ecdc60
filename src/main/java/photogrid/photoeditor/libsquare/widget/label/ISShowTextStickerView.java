/*
 * Text sticker view that also requests garbage collection after the base release, and reads its
 * sticker count from the sticker canvas view.
 */
package photogrid.photoeditor.libsquare.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import org.galmerix.lib.text.BMTextStickerView;
import org.galmerix.lib.textdraw.base.TextDrawer;

public class ISShowTextStickerView extends BMTextStickerView {

    public ISShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void release() {
        super.release();
        TextDrawer textDrawer = this.textDrawer;
        System.gc();
    }

    @Override
    public int getStickerCount() {
        // When no canvas view is set, the count is 0 rather than a null dereference.
        if (this.stickerCanvasView != null) {
            return this.stickerCanvasView.getStickersCount();
        } else {
            return 0;
        }
    }
}
