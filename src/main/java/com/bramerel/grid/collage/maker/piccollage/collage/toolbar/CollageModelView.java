/*
 * Holds a container, a template list and a listener slot; clear empties the container and the
 * list, then drops the list.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.toolbar;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dordetra.bcollage.view.widget.collage.ViewTemplateHorizonList;

public class CollageModelView extends LinearLayout {
    private ViewTemplateHorizonList templateList;
    private ModeSelectedListener selectedListener;

    private FrameLayout container;

    /**
     * Clears the list's contents before dropping the only reference to it, so the list must be set
     * again before reuse.
     */
    public void clear(){
        container.removeAllViews();
        templateList.clear();
        templateList = null;
    }

    /**
     * Only stores the listener; nothing in this class calls it.
     */
    public void setOnTemplateModelChangedListener(final ModeSelectedListener l) {
        this.selectedListener = l;
    }

    protected CollageModelView() {
        super(null);
    }

    public interface ModeSelectedListener {
    }
}
