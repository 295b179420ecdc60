/*
 * Builds the whole text editor in code as one vertical column: a 48dp top bar, an edit area that
 * takes all remaining height, a 44dp tool row and a 240dp bottom panel in which the font list and
 * the style panel are stacked. Listener classes read and switch the public view fields, and
 * resetPanels returns everything to no tool selected, keyboard down. startEdit binds a drawer to
 * the edit field, and finishEditing or cancelEdit unbind it and pass the result to the host set
 * with setInstaTextView. onSizeChanged notices the view shrinking below its tallest height and
 * posts a relayout.
 */
package org.galmerix.instatextview.edit;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.galmerix.instatextview.R;
import org.galmerix.instatextview.textview.BMInstaTextView;
import org.galmerix.instatextview.textview.BM_BasicColorView3;
import org.galmerix.instatextview.textview.BM_BasicShadowView;
import org.galmerix.instatextview.textview.BM_BasicStokeView3;
import org.galmerix.lib.text.BMTextDrawer;

/**
 * The full-screen text editor: a top bar (cancel, done), the edit field, a tool row (keyboard,
 * font, style, labels) and below it either the keyboard's room, the font list or the style
 * panel with its colour, shadow and underline tabs.
 */
public class BMEditTextView3 extends FrameLayout {

    /** Told when the text area changed size while editing a drawer. */
    public interface LayoutListener {
        void onLayoutChanged(BMTextDrawer drawer);
    }

    /**
     * Public so the helper classes can build views with it, as TypefaceListAdapter does for its
     * rows.
     */
    public final Context context;
    /**
     * The one edit field; the three style tab contents receive it too, so colour, shadow and
     * underline changes land on the same text.
     */
    public BM_TextFixedView3 textView;
    public InputMethodManager inputMethodManager;
    /**
     * Guards the hide call in resetPanels; resetPanels, onKeyboardHidden, finishEditing and
     * cancelEdit all clear it.
     */
    public boolean keyboardShown;
    public boolean layoutReady;
    /**
     * Tallest height seen by onSizeChanged; 0 until the first size change.
     */
    public int fullHeight;
    /**
     * Subtracted from the shrunken height posted by onSizeChanged; nothing in this class assigns
     * it, so it is 0 unless set from outside.
     */
    public int topBarHeight;
    public LinearLayout topBar;
    public RelativeLayout editLayout;
    public FrameLayout bottomPanel;
    public LinearLayout toolBar;
    public View doneButton;
    public View keyboardButton;
    public View fontButton;
    public View styleButton;
    public View fontPanel;
    public View stylePanel;
    public View firstTabContent;
    public View secondTabContent;
    public View thirdTabContent;
    public ListView fontList;
    public SeekBar bgAlphaBar;
    /**
     * Set only by setTextLayout, together with the three sizes below.
     */
    public boolean hasTextLayout;
    public int textWidth;
    public int textHeight;
    public int textTopMargin;
    public LayoutListener layoutListener;
    public BMTextDrawer editingDrawer;
    protected BMInstaTextView instaTextView;
    /**
     * Read by finishEditing to decide whether blank text is dropped instead of kept.
     */
    private boolean addFlag;

    public BMEditTextView3(Context context) {
        super(context);
        this.context = context;
        // Runs in the constructor, so every view field exists before any setter or listener can
        // touch it.
        initViews();
    }

    private void initViews() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // ARGB with alpha 0xCC (204 of 255), so the photo shows dimly through the editor.
        root.setBackgroundColor(0xCC000000);
        addView(root, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        topBar = new LinearLayout(context);
        root.addView(topBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
        addButton(topBar, R.string.text_cancel, new EditCancelClickListener(this), 1);
        doneButton = addButton(topBar, R.string.text_done, new EditDoneClickListener(this), 1);

        editLayout = new RelativeLayout(context);
        // Height 0 with weight 1 gives this area whatever the other rows leave, e.g. at density 2
        // on a 1600px view: 1600 − 96 − 88 − 480 = 936px.
        root.addView(editLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        textView = new BM_TextFixedView3(context);
        textView.setGravity(Gravity.CENTER);
        editLayout.addView(textView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        LinearLayout tools = new LinearLayout(context);
        toolBar = tools;
        root.addView(tools, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        keyboardButton = addButton(tools, R.string.text_keyboard, new KeyboardShowClickListener(this), 1);
        fontButton = addButton(tools, R.string.text_font, new FontPanelClickListener(this), 1);
        styleButton = addButton(tools, R.string.text_style, new StylePanelClickListener(this), 1);
        addButton(tools, R.string.text_label, new LabelListClickListener(this), 1);

        bottomPanel = new FrameLayout(context);
        root.addView(bottomPanel, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(240)));
        fontList = new ListView(context);
        // Called while this constructor runs, so an override executes before a subclass's own
        // fields are initialised and must not rely on them.
        fontList.setAdapter(createFontAdapter());
        fontPanel = fontList;
        // Both panels fill the same FrameLayout on top of each other; their visibility alone
        // decides which one is seen.
        bottomPanel.addView(fontPanel);
        stylePanel = createStylePanel();
        bottomPanel.addView(stylePanel);
        // Starts with both panels hidden and no tool selected until startEdit or a tool tap opens
        // one.
        resetPanels();
    }

    private View createStylePanel() {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(context);
        panel.addView(tabs);
        LinearLayout firstTab = addTab(tabs, R.string.text_tab_color);
        LinearLayout secondTab = addTab(tabs, R.string.text_tab_shadow);
        LinearLayout thirdTab = addTab(tabs, R.string.text_tab_underline);
        // Each tab listener gets all three tabs so it can unselect the other two, as
        // UnderlineTabClickListener does.
        firstTab.setOnClickListener(new StyleTabClickListener(this, firstTab, secondTab, thirdTab));
        secondTab.setOnClickListener(new FontTabClickListener(this, firstTab, secondTab, thirdTab));
        thirdTab.setOnClickListener(new UnderlineTabClickListener(this, firstTab, secondTab, thirdTab));
        FrameLayout content = new FrameLayout(context);
        panel.addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        // The three contents share one FrameLayout and all act on textView.
        firstTabContent = new BM_BasicColorView3(context, textView);
        secondTabContent = new BM_BasicShadowView(context, textView);
        thirdTabContent = new BM_BasicStokeView3(context, textView);
        content.addView(firstTabContent);
        content.addView(secondTabContent);
        content.addView(thirdTabContent);
        bgAlphaBar = new SeekBar(context);
        // 0 to 255, the range of one alpha byte.
        bgAlphaBar.setMax(255);
        bgAlphaBar.setOnSeekBarChangeListener(new StyleAlphaSeekBarListener(this));
        panel.addView(bgAlphaBar);
        // Runs the first tab's listener now so the panel opens on the colour tab; it must follow
        // the content assignments because a tab listener reads those fields.
        firstTab.performClick();
        return panel;
    }

    /** The font list; a subclass may supply its own. */
    protected BaseAdapter createFontAdapter() {
        return new TypefaceListAdapter(this);
    }

    private LinearLayout addTab(LinearLayout row, int text) {
        LinearLayout tab = new LinearLayout(context);
        // No listener and weight 0: the label spans the tab, and since a plain TextView is not
        // clickable, taps reach the tab's own listener.
        addButton(tab, text, null, 0);
        row.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return tab;
    }

    /**
     * With weight above 0 the button's width is its weight share of the row and it takes the full
     * height, e.g. four tools of weight 1 each get a quarter; otherwise it takes the full width at
     * its text's height.
     */
    protected View addButton(LinearLayout row, int text, View.OnClickListener listener, float weight) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(0xFFFFFFFF);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        if (listener != null) {
            button.setOnClickListener(listener);
        }
        row.addView(button, weight > 0
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, weight)
                : new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    private int dp(int value) {
        // Scales by screen density and truncates, e.g. 48 at density 2.75 gives 132.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    public void setInstaTextView(BMInstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    public void setLayoutListener(LayoutListener listener) {
        layoutListener = listener;
    }

    /** Keeps the edit field at this size and top margin instead of the whole text area. */
    public void setTextLayout(int width, int height, int topMargin) {
        // Marks the three values below as set; they keep their defaults until this is called.
        hasTextLayout = true;
        textWidth = width;
        textHeight = height;
        textTopMargin = topMargin;
    }

    public void setAddFlag(boolean addFlag) {
        this.addFlag = addFlag;
    }

    /** True while the edited drawer is new text, which becomes a new sticker when done. */
    public boolean isAddFlag() {
        return addFlag;
    }

    public void setTextDrawer(BMTextDrawer drawer) {
        editingDrawer = drawer;
        textView.setTextDrawer(drawer);
        // A negative index means the drawer has no palette colour, so no swatch is marked; the
        // cast relies on firstTabContent being the colour view built in createStylePanel.
        if (drawer != null && drawer.getTextColorIndex() >= 0) {
            ((BM_BasicColorView3) firstTabContent).setPointTo(drawer.getTextColorIndex());
        }
    }

    /** Shows the editor on drawer with the keyboard up. */
    public void startEdit(BMTextDrawer drawer) {
        // Binds the drawer before showing, then resets so the keyboard tool ends up the only one
        // selected after its click.
        setTextDrawer(drawer);
        setVisibility(VISIBLE);
        textView.requestFocus();
        resetPanels();
        keyboardButton.performClick();
    }

    /** Unselects the tools and hides the keyboard and the panels. */
    public void resetPanels() {
        keyboardButton.setSelected(false);
        fontButton.setSelected(false);
        styleButton.setSelected(false);
        fontPanel.setVisibility(INVISIBLE);
        stylePanel.setVisibility(INVISIBLE);
        if (keyboardShown) {
            inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
            keyboardShown = false;
        }
    }

    /** The keyboard went down by itself: the style panel takes its room. */
    public void onKeyboardHidden() {
        keyboardShown = false;
        // Opens the style panel through the same path as a tap on the style tool.
        styleButton.performClick();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a strictly taller height is recorded. Trace: first 1600 stores 1600; a shrink to
        // 900 posts with 900 − topBarHeight; a return to 1600 is not greater, so it also posts,
        // with 1600 − topBarHeight.
        if (fullHeight == 0 || h > fullHeight) {
            fullHeight = h;
        } else {
            // Posted so the relayout runs after the current layout pass instead of inside it.
            post(new StyleLayoutRunnable(this, w, h - topBarHeight));
        }
    }

    /** Done: the text goes to the host, which puts it on the photo. */
    public void finishEditing(BMTextDrawer drawer) {
        // Hides the keyboard and unbinds the drawer before the host check, so the editor is
        // released even with no host set.
        inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
        keyboardShown = false;
        textView.setTextDrawer(null);
        editingDrawer = null;
        if (instaTextView == null) {
            return;
        }
        // New text that trims to empty is dropped through cancelEditing rather than added; drawer
        // must not be null here.
        if (addFlag && drawer.getText().trim().length() == 0) {
            instaTextView.cancelEditing();
        } else {
            instaTextView.finishEditing(drawer);
        }
    }

    final void cancelEdit() {
        inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
        keyboardShown = false;
        textView.setTextDrawer(null);
        editingDrawer = null;
        if (instaTextView != null) {
            instaTextView.cancelEditing();
        }
    }

    final void openLabelList() {
        // Drops the text being edited before the host shows the label list.
        cancelEdit();
        if (instaTextView != null) {
            instaTextView.showLabelList();
        }
    }

    /** Sets the picked typeface on the edited text and remembers its list index. */
    final void pickTypeface(Typeface typeface, int index) {
        // Without a bound drawer there is nowhere to store the index, so the tap does nothing.
        if (textView.getTextDrawer() == null) {
            return;
        }
        textView.setTextTypeface(typeface);
        textView.getTextDrawer().setTypefaceIndex(index);
    }
}
