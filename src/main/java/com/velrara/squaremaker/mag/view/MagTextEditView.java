/*
 * Inflates the text-editing panel and wires the OK button, the font button and the font list to
 * helper listener classes, each built with this view, plus a global layout listener for keyboard
 * tracking. setEditView copies the maximum length and typeface from an EditTextView. It must come
 * before setMagText, which applies that typeface, focuses the field and brings up the soft
 * keyboard. release hides the keyboard and detaches the font adapter.
 */
package com.velrara.squaremaker.mag.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velrara.squaremaker.R;
import com.velrara.squaremaker.callback.ActionCallback;
import com.velrara.squaremaker.font.FontPreviewAdapter;

public class MagTextEditView extends FrameLayout implements ActionCallback {
    private Button okButton;
    private LinearLayout root;
    EditText editText;
    private String text;
    Button fontButton;

    ListView fontList;
    FontPreviewAdapter fontAdapter;
    Context context;
    EditTextView editView;
    FrameLayout contentParent;
    boolean keyboardShown = false;
    /** The last keyboard height seen; the font list takes this height while the keyboard is down. */
    int keyboardHeight;
    int selectedFont = 0;
    /**
     * Set from the EditTextView in setEditView and applied to the EditText only when setMagText
     * runs.
     */
    Typeface typeface = Typeface.DEFAULT;
    InputMethodManager inputMethodManager;
    OnEditFinishedListener editListener;

    public MagTextEditView(Context context) {
        super(context);

        // Assigned before initViews, which hands context to FontPreviewAdapter; swapping the two
        // lines would give the adapter null.
        this.context = context;
        initViews();
    }

    public String getMagText() {
        return this.text;
    }

    public void setEditView(EditTextView edit) {
        editView = edit;
        // The length comes from the edit view's TextPiece, so that view must already have its
        // piece set.
        setMaxLengh(editView.getTextMagLengh());
        typeface = editView.getmTypeface();
    }

    public void setMagText(String text) {
        this.text = text;
        editText.setText(this.text);
        editText.setTypeface(typeface);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        // The keyboard is first hidden for the field's window, then requested again for the field
        // that just took focus.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        inputMethodManager.showSoftInput(editText, 0);

        invalidate();
    }

    public void setMaxLengh(int maxLengh) {
        // Replaces any existing filters with this single one; with a limit of 10, longer input,
        // including text set through setMagText, is cut to 10 characters.
        InputFilter.LengthFilter lengthfilter = new InputFilter.LengthFilter(
                maxLengh);
        editText.setFilters(new InputFilter[]{lengthfilter});
    }

    public void setOnMagTextListener(OnEditFinishedListener listener) {
        editListener = listener;
    }

    void initViews() {

        LayoutInflater inflater = (LayoutInflater) this.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.view_mag_edittext, this, true);

        root = (LinearLayout) findViewById(R.id.root);

        editText = (EditText) findViewById(R.id.mag_edit);

        inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);

        contentParent = (FrameLayout) findViewById(R.id.content_parent);

        okButton = (Button) findViewById(R.id.ok);
        okButton.setOnClickListener(new ConfirmTextClickListener(this));

        fontButton = (Button) findViewById(R.id.btn_font);
        fontButton.setOnClickListener(new ToggleInputClickListener(this));

        fontList = (ListView) findViewById(R.id.font_list);

        fontAdapter = new FontPreviewAdapter(context);
        fontList.setAdapter(fontAdapter);

        fontList.setOnItemClickListener(new FontItemClickListener(this));

        ViewTreeObserver mViewTreeObserver = getViewTreeObserver();
        mViewTreeObserver.addOnGlobalLayoutListener(new KeyboardLayoutListener(this));

    }

    public void hideKeyboard() {
        if (inputMethodManager != null) {
            if (inputMethodManager.isActive())  //判断软键盘是否开启
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),
                        0);
        }
    }

    /** Puts the keyboard away and drops the font list, when the editor closes this view. */
    public void release() {
        hideKeyboard();
        fontList.setAdapter(null);
    }

    /**
     * Stored through setOnMagTextListener in the editListener field.
     */
    public interface OnEditFinishedListener {
        void onEditFinished();
    }
}
