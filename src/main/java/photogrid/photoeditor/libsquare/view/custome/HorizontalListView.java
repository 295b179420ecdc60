package photogrid.photoeditor.libsquare.view.custome;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;

import org.galmerix.lib.resource.widget.BMWBHorizontalListView;

/**
 * The horizontal icon list of the square editor's bars, observing its adapter and pacing its
 * scroll steps with this package's helpers.
 */
public class HorizontalListView extends BMWBHorizontalListView {

    /**
     * There is only the XML constructor, so this list can be created from layouts but not in code.
     */
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overrides the base list's factory for its adapter observer, giving one that is bound to this
     * view.
     */
    @Override
    protected DataSetObserver newDataObserver() {
        return new HorizontalListAdapterObserver(this);
    }

    /**
     * Overrides the base list's factory for its layout task, giving one that is bound to this
     * view.
     */
    @Override
    protected Runnable newLayoutTask() {
        return new HorizontalListRefreshTask(this);
    }
}
