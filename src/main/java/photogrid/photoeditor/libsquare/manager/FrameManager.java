package photogrid.photoeditor.libsquare.manager;

import android.content.Context;

/**
 * The frame tool bar's name for BorderManager: the same border list, "no border" first.
 */
public class FrameManager extends BorderManager {

    /**
     * Adds no state or behaviour of its own.
     */
    public FrameManager(Context context) {
        super(context);
    }
}
