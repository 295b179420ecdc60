/*
 * Inflates the bar's layout into itself, then gives each of the seven tool buttons its own
 * click-listener object built around this view. The listener those objects can reach stays null
 * until setOnSquareUiMainToolBarViewListener is called.
 */
package photogrid.photoeditor.libsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.syneno.libsquare.R;

/**
 * The square editor's bottom bar: one button per tool, each telling the listener which tool was
 * tapped.
 */
public class SquareUiMainToolBarView extends FrameLayout {

    /** The tools the bottom bar offers. */
    public enum SquareBottomItem {
        /**
         * There are seven constants, one for each of the seven buttons wired in the constructor.
         */
        Background, Blur, Editor, Filter, Frame, Sticker, Text
    }

    /** Told which tool was tapped. */
    public interface MainToolBarListener {
        void onBottomItemClick(SquareBottomItem item);
    }

    /**
     * Package-private, so the per-button listener classes in this package can read it.
     */
    MainToolBarListener listener;

    public SquareUiMainToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Must come before the findViewById calls below. Otherwise they return null and
        // setOnClickListener throws.
        inflater.inflate(R.layout.square_ui_main_toolbar_view, this, true);
        findViewById(R.id.item_background).setOnClickListener(new MainBackgroundClickListener(this));
        findViewById(R.id.item_blur).setOnClickListener(new MainBlurClickListener(this));
        findViewById(R.id.item_editor).setOnClickListener(new MainEditorClickListener(this));
        findViewById(R.id.item_filter).setOnClickListener(new MainFilterClickListener(this));
        findViewById(R.id.item_frame).setOnClickListener(new MainFrameClickListener(this));
        findViewById(R.id.item_sticker).setOnClickListener(new MainStickerClickListener(this));
        findViewById(R.id.item_text).setOnClickListener(new MainTextClickListener(this));
    }

    public void setOnSquareUiMainToolBarViewListener(MainToolBarListener listener) {
        this.listener = listener;
    }
}
