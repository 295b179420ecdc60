/*
 * Keeps an EditText for keys and selection, but routes every edit into an attached BMTextDrawer
 * and paints through that drawer instead of drawing the EditText's own text. Edits flow from
 * DrawerTextWatcher to onTextEdited, which copies the text into the drawer and calls
 * refreshLayout. onSizeChanged supplies drawBounds; until it does, no layout or drawing happens.
 * Style setters forward to the drawer when one is attached and do nothing otherwise. Those that
 * change text metrics re-run the layout, while the rest only invalidate or do not redraw at all.
 * The caret is painted here from the drawer's line rects.
 */
package org.galmerix.lib.text.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import org.galmerix.lib.text.BMTextDrawer;
import org.galmerix.lib.text.draw.TextDrawEffects;

/**
 * The edit field of the text editors: an EditText that takes the keys and the caret, but
 * draws its text through the {@link BMTextDrawer} being edited, with all its styling.
 */
public class BMTextFixedView extends EditText {

    /**
     * Null until setTextDrawer attaches one; most methods check for that, but getTextLines,
     * getTextPaint and the two char-rect getters assume it is set.
     */
    public BMTextDrawer textDrawer;
    /** The view area the text block is centred in. */
    public Rect drawBounds;
    /** The text block's rect from the last layout. */
    public Rect textBounds;
    public boolean sizeInitialized = false;
    /**
     * Receives the view size on each size change.
     */
    public final LayoutHelper layoutHelper = new LayoutHelper();
    /**
     * Whether drawCaret runs; true by default.
     */
    private boolean showCaretFlag = true;
    /**
     * The stroke is 3 px, and the colour is reset to the text colour on each caret draw.
     */
    private final Paint caretPaint = new Paint();
    private final TextTouchHandler touchHandler = new TextTouchHandler(this);

    public BMTextFixedView(Context context) {
        super(context);
        init();
    }

    public BMTextFixedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BMTextFixedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Removes the EditText background and hides the built-in cursor, since drawCaret paints
        // one instead.
        setBackground(null);
        setCursorVisible(false);
        caretPaint.setStrokeWidth(3);
        addTextChangedListener(new DrawerTextWatcher(this));
    }

    public BMTextDrawer getTextDrawer() {
        return textDrawer;
    }

    /** Edits drawer from now on; null detaches the field from any drawer. */
    public void setTextDrawer(BMTextDrawer drawer) {
        // textDrawer is cleared before setText, so the watcher's onTextEdited returns early and
        // writes the text into neither drawer; the new drawer is attached only once its own text
        // is in the field.
        textDrawer = null;
        if (drawer == null) {
            setText("");
            return;
        }
        setText(drawer.getText());
        textDrawer = drawer;
        // The caret goes to the end of the text, then the new drawer is laid out.
        setSelection(getText().length());
        refreshLayout();
    }

    /** Copies the field's text into the drawer and lays it out again. */
    final void onTextEdited(String text) {
        if (textDrawer == null) {
            return;
        }
        textDrawer.setText(text);
        refreshLayout();
    }

    final void refreshLayout() {
        // Before the first onSizeChanged drawBounds is null, so only a redraw is requested and
        // textBounds keeps its old value.
        if (drawBounds != null && textDrawer != null) {
            textBounds = computeTextBounds(drawBounds, textDrawer.getText());
        }
        invalidate();
    }

    /** Lays text out in bounds and returns the text block's rect. */
    Rect computeTextBounds(Rect bounds, String text) {
        // The rect comes from the drawer laying out its own text within bounds.
        return textDrawer.layout(bounds);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        drawBounds = new Rect(0, 0, w, h);
        layoutHelper.setViewSize(w, h);
        // The layout refresh is posted to run after this size change has been handled, not inside
        // it.
        post(new LayoutRefreshTask(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (textDrawer == null || drawBounds == null) {
            return;
        }
        // The drawer paints into drawBounds, and then textBounds is replaced by its content rect,
        // so the rect getters reflect the latest draw.
        textDrawer.draw(canvas, drawBounds);
        textBounds = textDrawer.getContentRect();
        // The caret appears only when the flag is on and the drawer reports that it is being
        // edited.
        if (showCaretFlag && textDrawer.isEditing()) {
            drawCaret(canvas);
        }
    }

    private void drawCaret(Canvas canvas) {
        // Clamps the selection end to the range 0 to the text length, so a selection of -1 gives
        // 0.
        int pos = Math.max(0, Math.min(getSelectionEnd(), textDrawer.getText().length()));
        String before = textDrawer.getText().substring(0, pos);
        int line = before.split("\n", -1).length - 1;
        String lineText = before.substring(before.lastIndexOf('\n') + 1);
        Rect[] lines = textDrawer.getLineRects();
        // No caret is drawn when the drawer has fewer line rects than the caret's line index.
        if (line >= lines.length) {
            return;
        }
        float x = lines[line].left + textDrawer.getTextPaint().measureText(lineText);
        caretPaint.setColor(textDrawer.getTextColor());
        canvas.drawLine(x, lines[line].top, x, lines[line].bottom, caretPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Focus is requested on touch down; every event then goes to touchHandler and its result
        // is returned, without calling EditText's own onTouchEvent.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
        }
        return touchHandler.onTouch(event);
    }

    @Override
    public void setTextColor(int color) {
        // The EditText keeps the colour as well; the drawer gets it and a redraw follows, with no
        // relayout.
        super.setTextColor(color);
        if (textDrawer != null) {
            textDrawer.setTextColor(color);
            invalidate();
        }
    }

    public void setTextTypeface(Typeface typeface) {
        if (textDrawer != null) {
            // A new typeface changes text widths, so the layout is recomputed.
            textDrawer.setTypeface(typeface);
            refreshLayout();
        }
    }

    public void setTextAlpha(int alpha) {
        if (textDrawer != null) {
            // This and setBgAlpha only pass the value to the drawer; neither invalidates the view.
            textDrawer.setTextAlpha(alpha);
        }
    }

    public void setBgAlpha(int alpha) {
        if (textDrawer != null) {
            textDrawer.setBgAlpha(alpha);
        }
    }

    /** Sets the drawer's five effect slots. */
    public void setBgImage(TextDrawEffects.Effect background, TextDrawEffects.Effect shadow,
                           TextDrawEffects.Effect under, TextDrawEffects.Effect outline,
                           TextDrawEffects.Effect over) {
        if (textDrawer != null) {
            // Arguments go to the drawer in the same slot order; nothing is redrawn here.
            textDrawer.setDrawables(background, shadow, under, outline, over);
        }
    }

    public void clearBackground() {
        if (textDrawer != null) {
            textDrawer.clearBackground();
        }
    }

    public void setTextAlign(BMTextDrawer.TEXTALIGN align) {
        if (textDrawer != null) {
            // Alignment moves lines within the block, so the layout is recomputed.
            textDrawer.setTextAlign(align);
            refreshLayout();
        }
    }

    public BMTextDrawer.SHADOWALIGN getPaintShadowLayer() {
        // With no drawer, this and the other style getters report NONE, false or 0 rather than
        // failing.
        return textDrawer == null ? BMTextDrawer.SHADOWALIGN.NONE : textDrawer.getShadowAlign();
    }

    public void setPaintShadowLayer(BMTextDrawer.SHADOWALIGN align) {
        if (textDrawer != null) {
            textDrawer.setShadowAlign(align);
            invalidate();
        }
    }

    public boolean isShowSideTraces() {
        return textDrawer != null && textDrawer.isShowSideTraces();
    }

    public void setShowSideTraces(boolean show) {
        if (textDrawer != null) {
            textDrawer.setShowSideTraces(show);
        }
    }

    public void setSideTracesColor(int color) {
        if (textDrawer != null) {
            textDrawer.setSideTracesColor(color);
        }
    }

    public BMTextDrawer.UNDERLINES_STYLE getTextUnderlinesStyle() {
        return textDrawer == null ? BMTextDrawer.UNDERLINES_STYLE.NONE : textDrawer.getUnderlinesStyle();
    }

    public void setTextUnderlinesStyle(BMTextDrawer.UNDERLINES_STYLE style) {
        if (textDrawer != null) {
            textDrawer.setUnderlinesStyle(style);
            invalidate();
        }
    }

    public int getLineSpaceOffset() {
        return textDrawer == null ? 0 : textDrawer.getLineSpaceOffset();
    }

    public void setLineSpaceOffset(int offset) {
        // Spacing changes the block size, so both spacing setters run refreshLayout.
        if (textDrawer != null) {
            textDrawer.setLineSpaceOffset(offset);
            refreshLayout();
        }
    }

    public void setTextSpaceOffset(int offset) {
        if (textDrawer != null) {
            textDrawer.setTextSpaceOffset(offset);
            refreshLayout();
        }
    }

    public boolean getShowCaretFlag() {
        return showCaretFlag;
    }

    /**
     * Returns the same value as getShowCaretFlag.
     */
    public boolean isShowCaretFlag() {
        return showCaretFlag;
    }

    public void setShowCaretFlag(boolean show) {
        // A redraw follows, so the caret shows or hides at once.
        showCaretFlag = show;
        invalidate();
    }

    public String[] getTextLines() {
        return textDrawer.getTextLines();
    }

    /** The text block's rect in this view. */
    public RectF getProperRect() {
        // Needs textBounds set by an earlier layout or draw.
        return new RectF(textBounds);
    }

    /** Each character's rect, relative to the text block's top left. */
    public Rect[] getDrawTextRects() {
        Rect[] chars = textDrawer.getCharRects();
        Rect[] rects = new Rect[chars.length];
        for (int i = 0; i < chars.length; i++) {
            rects[i] = new Rect(chars[i]);
            // Example: a character at (110,50)-(130,80) in a block whose top left is (100,40)
            // becomes (10,10)-(30,40).
            rects[i].offset(-textBounds.left, -textBounds.top);
        }
        return rects;
    }

    /** Each character's glyph box about its own origin: x from 0, y centred on the line. */
    public Rect[] getBoundsTextRects() {
        Rect[] chars = textDrawer.getCharRects();
        Rect[] rects = new Rect[chars.length];
        for (int i = 0; i < chars.length; i++) {
            // Integer halving puts the extra pixel below: height 31 gives half 15 and a box from
            // -15 to 16, while height 30 gives -15 to 15.
            int half = chars[i].height() / 2;
            rects[i] = new Rect(0, -half, chars[i].width(), chars[i].height() - half);
        }
        return rects;
    }

    public Paint getTextPaint() {
        return textDrawer.getTextPaint();
    }

    /** Keeps the field's size for the layout pass after the first one. */
    public static class LayoutHelper {
        private int viewWidth;
        private int viewHeight;

        public void setViewSize(int width, int height) {
            // Set from onSizeChanged; nothing in this class reads it back.
            viewWidth = width;
            viewHeight = height;
        }

        public int getViewWidth() {
            return viewWidth;
        }

        public int getViewHeight() {
            return viewHeight;
        }
    }

    /** Passes each edit of the field's text to the drawer. */
    static class DrawerTextWatcher implements TextWatcher {
        final BMTextFixedView view;

        DrawerTextWatcher(BMTextFixedView view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the finished edit is forwarded; the other two callbacks do nothing.
            view.onTextEdited(s.toString());
        }
    }
}
