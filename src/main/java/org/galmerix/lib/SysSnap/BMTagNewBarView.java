package org.galmerix.lib.SysSnap;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bramerel.grid.collage.maker.piccollage.collage.part.BarrageBarView;

/**
 * The snap text bar as the editor's base class drives it: the barrage bar, reporting when typing
 * starts and when the user is done, and sizing its emoji panel to the keyboard.
 */
public class BMTagNewBarView extends BarrageBarView {

    public interface OnTagBarListener {
        void onEditText();

        void onEditDone();
    }

    private final EditText editText;
    private final InputMethodManager inputMethodManager;
    private OnTagBarListener tagListener;

    public BMTagNewBarView(Context context, EditText editText, InputMethodManager inputMethodManager) {
        super(context, editText, inputMethodManager);
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;
        // This barrage listener is set once, here. It reads tagListener at each callback, so the
        // tag listener may be set after construction.
        setOnSnapBarListener(new BarrageListener() {
            @Override
            public void onKeyTabSelected() {
                if (tagListener != null) {
                    tagListener.onEditText();
                }
            }

            @Override
            public void onStyleChanged(int textColor, int backgroundColor) {
                BMTagNewBarView.this.editText.setTextColor(textColor);
                // The hint takes the text colour too, so an empty field matches the chosen style.
                BMTagNewBarView.this.editText.setHintTextColor(textColor);
                BMTagNewBarView.this.editText.setBackgroundColor(backgroundColor);
            }

            @Override
            public void onBarrageClosed() {
                if (tagListener != null) {
                    tagListener.onEditDone();
                }
            }
        });
    }

    public void setOnTagNewListenerListener(OnTagBarListener listener) {
        this.tagListener = listener;
    }

    /** Shows the text field with the keyboard. */
    public void startEdit() {
        setVisibility(View.VISIBLE);
        editText.setVisibility(View.VISIBLE);
        // The field is made focusable before requestFocus, which does nothing on a view that
        // cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        clickMainButton();
        if (inputMethodManager != null) {
            // The keyboard is requested after the focus moves, since showSoftInput acts on the
            // focused field.
            inputMethodManager.showSoftInput(editText, 0);
        }
    }

    /** Hides the bar and the keyboard. */
    public void dismiss() {
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        setVisibility(View.GONE);
    }

    /**
     * Releases the bar's resources; the bar is not used after this call.
     */
    public void dispose() {
        release();
    }

    /** The emoji panel takes the keyboard's place: its height is what the keyboard took. */
    public void adjustForKeyboard(int width, int height, int oldHeight) {
        // Only a shrink resizes the panel. Example: a height going from 1600 to 1000 gives a
        // 600-pixel panel, while any growth leaves the panel as it is.
        if (oldHeight > height) {
            setPanelSizes(width, ViewGroup.LayoutParams.WRAP_CONTENT, oldHeight - height);
        }
    }
}
