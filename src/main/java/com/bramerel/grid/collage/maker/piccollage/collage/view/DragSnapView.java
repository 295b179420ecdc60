package com.bramerel.grid.collage.maker.piccollage.collage.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The snap ("barrage") text overlay: full-width text bars over the collage that the user drags up
 * and down. A first tap on a bar selects it, a second tap opens it for editing, a long press
 * offers to delete it.
 */
public class DragSnapView extends FrameLayout {

    public interface SnapListener {
        void onSnapTextSelected(DragSnapTextView textView);

        void onSnapHidden();

        default void onViewRemoved() {
        }
    }

    SnapListener listener;
    private DragSnapTextView selectedView;
    private DragSnapTextView editingView;

    public DragSnapView(Context context) {
        super(context);
    }

    public DragSnapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSnapListener(SnapListener listener) {
        this.listener = listener;
    }

    /** Puts text in the bar being edited, or adds a new bar across the middle. */
    public void addText(Editable text, int textColor, int backgroundColor) {
        // While a bar is being edited, the text replaces that bar's content instead of adding a
        // new bar.
        DragSnapTextView view = editingView;
        if (view == null) {
            view = new DragSnapTextView(getContext(), textColor, backgroundColor);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            int pad = (int) (6 * getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Half the overlay height: a 1000 px overlay puts the bar's top at 500. Before layout
            // this gives 0.
            params.topMargin = getHeight() / 2;
            // Each bar gets its own handler, so drag state is kept per bar.
            view.setOnTouchListener(new SnapTouchHandler(view));
            addView(view, params);
        }
        view.setText(text);
        view.setTextColor(textColor);
        view.setBackgroundColor(backgroundColor);
        view.setDragSnapTextViewTextColor(textColor);
        view.setDragSnapTextViewTextBackgroundColor(backgroundColor);
        // Both states clear once text is placed, so the next tap selects before it edits.
        editingView = null;
        selectedView = null;
        invalidate();
    }

    public boolean isTextViewSelected(DragSnapTextView view) {
        return view != null && view == selectedView;
    }

    public boolean isTextViewEditing(DragSnapTextView view) {
        return view != null && view == editingView;
    }

    /** Draws the bars onto a canvas of any size, scaled from this view's size. */
    public void drawTo(Canvas canvas) {
        // A view not laid out yet has width 0, which would make the scale infinite.
        if (getWidth() <= 0) {
            return;
        }
        // A 1080 px canvas over a 360 px view gives a scale of 3.
        float scale = canvas.getWidth() / (float) getWidth();
        canvas.save();
        canvas.scale(scale, scale);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                canvas.save();
                // Drags live in translationY, not in the layout, so it is added to the top here.
                canvas.translate(child.getLeft(), child.getTop() + child.getTranslationY());
                child.draw(canvas);
                canvas.restore();
            }
        }
        canvas.restore();
    }

    /** A touch on the bare overlay ends any selection; it is not consumed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            selectedView = null;
            editingView = null;
            onBlankTouched();
        }
        // Returning false leaves the touch to whatever lies below the overlay.
        return false;
    }

    protected void onBlankTouched() {
        if (listener != null) {
            listener.onSnapHidden();
        }
    }

    /** Reports a tap on a bar: the first tap selects it, a tap on the selected bar edits it. */
    protected void onTextTapped(DragSnapTextView view) {
        if (view == selectedView) {
            editingView = view;
        } else {
            selectedView = view;
            editingView = null;
        }
        if (listener != null) {
            listener.onSnapTextSelected(view);
        }
    }

    void confirmRemove(DragSnapTextView view) {
        new AlertDialog.Builder(getContext())
                .setMessage("Delete this text?")
                .setPositiveButton(android.R.string.ok, new RemoveViewClickListener(this, view))
                .setNegativeButton(android.R.string.cancel, new DismissClickListener(this))
                .show();
    }

    /** Drags a bar vertically; a short touch is a tap, a long one asks to delete the bar. */
    private class SnapTouchHandler implements View.OnTouchListener {
        private final DragSnapTextView view;
        private float downY;
        private float startTranslation;
        private long downTime;
        private boolean moved;

        SnapTouchHandler(DragSnapTextView view) {
            this.view = view;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = event.getRawY();
                    startTranslation = view.getTranslationY();
                    downTime = event.getEventTime();
                    moved = false;
                    // Returning true on down is needed to receive the move and up events.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dy = event.getRawY() - downY;
                    // More than 8 px of travel makes the touch a drag, so lifting it is not a tap.
                    if (Math.abs(dy) > 8) {
                        moved = true;
                    }
                    // Keeps the bar inside the overlay. A 100 px bar at top 500 in a 1000 px view
                    // moves between -500 and 400.
                    float max = getHeight() - view.getTop() - view.getHeight();
                    view.setTranslationY(Math.max(-view.getTop(), Math.min(max, startTranslation + dy)));
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!moved) {
                        // A touch held over 600 ms without moving asks to delete; a shorter one is
                        // a tap.
                        if (event.getEventTime() - downTime > 600) {
                            confirmRemove(view);
                        } else {
                            onTextTapped(view);
                        }
                    }
                    return true;
                default:
                    // Other actions are consumed too, so the parent never gets this bar's touches.
                    return true;
            }
        }
    }
}
