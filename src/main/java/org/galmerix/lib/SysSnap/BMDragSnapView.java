package org.galmerix.lib.SysSnap;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.collage.view.DragSnapTextView;
import com.bramerel.grid.collage.maker.piccollage.collage.view.DragSnapView;

/**
 * The snap text overlay as the editor's base class uses it: the same view, reporting touches on
 * a bar or on the bare overlay.
 */
public class BMDragSnapView extends DragSnapView {

    public interface OnTextTouchListener {
        void onTextTouched(TextView textView);

        void onBlankTouched();
    }

    private OnTextTouchListener textTouchListener;

    public BMDragSnapView(Context context) {
        super(context);
    }

    public BMDragSnapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One listener at a time: a later call replaces it, and null stops the reports.
     */
    public void setOnSnapListener(OnTextTouchListener listener) {
        this.textTouchListener = listener;
    }

    /** True for one of this overlay's bars. */
    public boolean isSnapText(TextView textView) {
        // The bar must be a direct child of this overlay; being a DragSnapTextView is not enough.
        return textView instanceof DragSnapTextView && textView.getParent() == this;
    }

    /** True when the tap opened the bar for editing. */
    public boolean isEditClick(TextView textView) {
        // A view that is not a DragSnapTextView is never an edit click.
        return textView instanceof DragSnapTextView && isTextViewEditing((DragSnapTextView) textView);
    }

    @Override
    protected void onTextTapped(DragSnapTextView view) {
        // The base handling runs first, so the listener sees the state after the tap.
        super.onTextTapped(view);
        if (textTouchListener != null) {
            textTouchListener.onTextTouched(view);
        }
    }

    @Override
    protected void onBlankTouched() {
        super.onBlankTouched();
        if (textTouchListener != null) {
            textTouchListener.onBlankTouched();
        }
    }
}
