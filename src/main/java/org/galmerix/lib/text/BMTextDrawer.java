package org.galmerix.lib.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import org.galmerix.lib.text.draw.TextDrawEffects;

/**
 * The text of one text or label sticker together with its look (typeface, colour, alpha,
 * alignment, spacing, underline, shadow, stroke and image effects); it lays the text out in
 * lines and draws it onto a Canvas.
 */
public class BMTextDrawer {

    /** Horizontal alignment of each line inside the text block. */
    public enum TEXTALIGN { LEFT, CENTER, RIGHT }

    /** Direction the text shadow falls in; NONE draws no shadow. */
    public enum SHADOWALIGN { NONE, TOP, BOTTOM, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    /** Line drawn under each line of text. */
    public enum UNDERLINES_STYLE { NONE, SINGLE, DOUBLE, DASHED }

    private final Context context;
    private String text;
    /**
     * This paint is shared. getTextPaint rewrites its typeface and letter spacing on every call,
     * and draw changes its style, colour and alpha, so read those only right after setting them.
     */
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Typeface typeface = Typeface.DEFAULT;
    private int typefaceIndex = 0;
    private int textColor = Color.WHITE;
    /**
     * Starts at -1, before any palette position has been set.
     */
    private int textColorIndex = -1;
    private int textAlpha = 255;
    private int sideTracesColor = Color.BLACK;
    private int sideTracesColorIndex = -1;
    private boolean showSideTraces = false;
    /**
     * Fixed black at alpha 160 of 255. draw scales it by textAlpha, so the shadow fades with the
     * text.
     */
    private final int shadowColor = Color.argb(160, 0, 0, 0);
    private SHADOWALIGN shadowAlign = SHADOWALIGN.NONE;
    private TEXTALIGN textAlign = TEXTALIGN.CENTER;
    private UNDERLINES_STYLE underlinesStyle = UNDERLINES_STYLE.NONE;
    private int lineSpaceOffset = 0;
    private int textSpaceOffset = 0;
    private int bgAlpha = 255;
    private boolean editing = true;
    /**
     * Slots 0 to 2 draw below the text (slot 0 with bgAlpha) and slots 3 and 4 above it, as set by
     * setDrawables.
     */
    private final TextDrawEffects.Effect[] drawables = new TextDrawEffects.Effect[5];

    /** Layout results of the last {@link #layout(Rect)}: one rect per line and per character. */
    private Rect[] lineRects = new Rect[0];
    /**
     * Holds one rect per character across all lines, so its length is the total line length
     * without the breaks.
     */
    private Rect[] charRects = new Rect[0];
    private final Rect contentRect = new Rect();

    public BMTextDrawer(Context context, String text) {
        this.context = context;
        // A null text is stored as "", so getTextLines always gives at least one (empty) line.
        this.text = text == null ? "" : text;
        float density = context.getResources().getDisplayMetrics().density;
        // The default size is 32 dp in pixels; for example, density 2 gives 64 px.
        textPaint.setTextSize(32 * density);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public Context getContext() {
        return context;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    /** The text split at line breaks; a trailing break gives a last empty line. */
    public String[] getTextLines() {
        return text.split("\n", -1);
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        textPaint.setTypeface(typeface);
    }

    public int getTypefaceIndex() {
        return typefaceIndex;
    }

    public void setTypefaceIndex(int index) {
        typefaceIndex = index;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColorIndex() {
        return textColorIndex;
    }

    /** Palette position of the text colour, so the colour gallery can point at it again. */
    public void setTextColorIndex(int index) {
        textColorIndex = index;
    }

    public void setTextAlpha(int alpha) {
        textAlpha = alpha;
    }

    public void setSideTracesColor(int color) {
        sideTracesColor = color;
    }

    public void setSideTracesColorIndex(int index) {
        sideTracesColorIndex = index;
    }

    public boolean isShowSideTraces() {
        return showSideTraces;
    }

    public void setShowSideTraces(boolean show) {
        showSideTraces = show;
    }

    public SHADOWALIGN getShadowAlign() {
        return shadowAlign;
    }

    public void setShadowAlign(SHADOWALIGN align) {
        // A null direction becomes NONE, because shadowOffset switches on this value and a null
        // enum there would throw.
        shadowAlign = align == null ? SHADOWALIGN.NONE : align;
    }

    public void setTextAlign(TEXTALIGN align) {
        // A null alignment is laid out as LEFT, since layout only tests for CENTER and RIGHT.
        textAlign = align;
    }

    public UNDERLINES_STYLE getUnderlinesStyle() {
        return underlinesStyle;
    }

    public void setUnderlinesStyle(UNDERLINES_STYLE style) {
        // A null style draws no underline; drawUnderlines checks for it.
        underlinesStyle = style;
    }

    public int getLineSpaceOffset() {
        return lineSpaceOffset;
    }

    /** Extra pixels between two lines. */
    public void setLineSpaceOffset(int offset) {
        lineSpaceOffset = offset;
    }

    /** Extra height each line takes beyond the font spacing. */
    public int getExtraLineHeight() {
        return lineSpaceOffset;
    }

    /** Extra pixels between two characters. */
    public void setTextSpaceOffset(int offset) {
        textSpaceOffset = offset;
    }

    public void setBgAlpha(int alpha) {
        bgAlpha = alpha;
    }

    public boolean isEditing() {
        return editing;
    }

    /** False for preset labels whose text the user does not retype. */
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setEditable(boolean editable) {
        setEditing(editable);
    }

    /** Sets the five effect slots (background, shadow image, under image, outline image, over image). */
    public void setDrawables(TextDrawEffects.Effect background, TextDrawEffects.Effect shadow,
                             TextDrawEffects.Effect under, TextDrawEffects.Effect outline,
                             TextDrawEffects.Effect over) {
        drawables[0] = background;
        drawables[1] = shadow;
        drawables[2] = under;
        drawables[3] = outline;
        drawables[4] = over;
    }

    public void setDecorators(TextDrawEffects.Effect background, TextDrawEffects.Effect shadow,
                              TextDrawEffects.Effect under, TextDrawEffects.Effect outline,
                              TextDrawEffects.Effect over) {
        setDrawables(background, shadow, under, outline, over);
    }

    /** Removes the background slot only. */
    public void clearBackground() {
        drawables[0] = null;
    }

    /** The paint with this drawer's typeface, size and letter spacing applied. */
    public TextPaint getTextPaint() {
        textPaint.setTypeface(typeface);
        float size = textPaint.getTextSize();
        // Letter spacing is given in ems, so the pixel offset is divided by the size. For example,
        // 8 px at 64 px is 0.125. A zero size gives 0 instead of dividing by zero.
        textPaint.setLetterSpacing(size > 0 ? textSpaceOffset / size : 0);
        return textPaint;
    }

    public float measureLine(String line) {
        return getTextPaint().measureText(line);
    }

    /** Width and height of the text block, without effects. */
    public int getContentWidth() {
        float max = 0;
        for (String line : getTextLines()) {
            max = Math.max(max, measureLine(line));
        }
        // Rounds up so the widest line is never cut by one pixel.
        return (int) Math.ceil(max);
    }

    public int getContentHeight() {
        int lines = getTextLines().length;
        // n lines take n font spacings plus n-1 gaps. For example, 3 lines at spacing 75 with
        // offset 10 give 225 + 20 = 245.
        return (int) Math.ceil(lines * getTextPaint().getFontSpacing() + (lines - 1) * lineSpaceOffset);
    }

    /**
     * Lays the text block out centred in box and records a rect for each line and each
     * character. Returns the block's rect.
     */
    public Rect layout(Rect box) {
        String[] lines = getTextLines();
        TextPaint paint = getTextPaint();
        int w = getContentWidth();
        int h = getContentHeight();
        // Integer halves put an odd leftover pixel on the right and bottom. A block larger than
        // the box gets a negative offset and overhangs both sides.
        int left = box.left + (box.width() - w) / 2;
        int top = box.top + (box.height() - h) / 2;
        contentRect.set(left, top, left + w, top + h);
        float fontSpacing = paint.getFontSpacing();
        lineRects = new Rect[lines.length];
        int chars = 0;
        for (String line : lines) {
            chars += line.length();
        }
        charRects = new Rect[chars];
        int c = 0;
        for (int i = 0; i < lines.length; i++) {
            float lw = paint.measureText(lines[i]);
            float x = left;
            if (textAlign == TEXTALIGN.CENTER) {
                // CENTER and RIGHT place each line inside the block's width w, which is the widest
                // line rounded up.
                x = left + (w - lw) / 2f;
            } else if (textAlign == TEXTALIGN.RIGHT) {
                x = left + w - lw;
            }
            // Line i starts i * (spacing + offset) below the block top; the cast drops the
            // fraction.
            int lineTop = (int) (top + i * (fontSpacing + lineSpaceOffset));
            lineRects[i] = new Rect((int) x, lineTop, (int) Math.ceil(x + lw), (int) (lineTop + fontSpacing));
            for (int k = 0; k < lines[i].length(); k++) {
                // Each character spans from the width of the k-character prefix to that of the k+1
                // prefix, so kerning and letter spacing are included.
                float start = x + paint.measureText(lines[i], 0, k);
                float end = x + paint.measureText(lines[i], 0, k + 1);
                charRects[c++] = new Rect((int) start, lineTop, (int) Math.ceil(end), (int) (lineTop + fontSpacing));
            }
        }
        // Returns a copy; contentRect stays private to this drawer.
        return new Rect(contentRect);
    }

    public Rect[] getLineRects() {
        return lineRects;
    }

    /** One rect per character of the text (line breaks excluded), in the last layout's order. */
    public Rect[] getCharRects() {
        return charRects;
    }

    public Rect getContentRect() {
        return new Rect(contentRect);
    }

    /** Shadow offset in pixels for the current direction. */
    private float[] shadowOffset() {
        // The offset is 1/12 of the text size, at least 2 px; for example, 64 px gives about 5.3
        // px.
        float d = Math.max(2f, getTextPaint().getTextSize() / 12f);
        switch (shadowAlign) {
            case TOP: return new float[] {0, -d};
            case BOTTOM: return new float[] {0, d};
            case LEFT_TOP: return new float[] {-d, -d};
            case LEFT_BOTTOM: return new float[] {-d, d};
            case RIGHT_TOP: return new float[] {d, -d};
            case RIGHT_BOTTOM: return new float[] {d, d};
            default: return new float[] {0, 0};
        }
    }

    /** The area the content rect plus its stroke, shadow and image effects cover. */
    public Rect getDrawBounds(Rect content) {
        Rect bounds = new Rect(content);
        // Pads by size/8, which is more than half the outline stroke width (size/10). At 64 px
        // that is a pad of 8.
        int pad = (int) Math.ceil(getTextPaint().getTextSize() / 8f);
        bounds.inset(-pad, -pad);
        float[] off = shadowOffset();
        // Grows both sides by the shadow offset, although the shadow falls to one side only.
        bounds.inset(-(int) Math.ceil(Math.abs(off[0])), -(int) Math.ceil(Math.abs(off[1])));
        for (TextDrawEffects.Effect effect : drawables) {
            if (effect != null) {
                // Effects may reach beyond the padded text, so their bounds are added.
                bounds.union(effect.getBounds(content));
            }
        }
        return bounds;
    }

    /** Draws the text laid out centred in box, with all effects. */
    public void draw(Canvas canvas, Rect box) {
        // draw re-runs layout, so the line and char rects afterwards belong to this box.
        Rect content = layout(box);
        String[] lines = getTextLines();
        TextPaint paint = getTextPaint();
        // The background takes bgAlpha; the shadow and under images draw opaque.
        for (int slot = 0; slot < 3; slot++) {
            if (drawables[slot] != null) {
                drawables[slot].draw(canvas, content, slot == 0 ? bgAlpha : 255);
            }
        }
        // Font ascent is negative, so negating it gives the distance from a line's top to its
        // baseline.
        float ascent = -paint.getFontMetrics().ascent;
        float[] off = shadowOffset();
        if (shadowAlign != SHADOWALIGN.NONE) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(shadowColor);
            // setColor resets alpha, so alpha is set after it. Alphas multiply: for example, 160
            // with textAlpha 128 gives 80.
            paint.setAlpha(Color.alpha(shadowColor) * textAlpha / 255);
            for (int i = 0; i < lines.length; i++) {
                canvas.drawText(lines[i], lineRects[i].left + off[0], lineRects[i].top + ascent + off[1], paint);
            }
        }
        if (showSideTraces) {
            // The stroke copies the fill paint's typeface, size and spacing so the outline traces
            // the same glyphs.
            strokePaint.setTypeface(paint.getTypeface());
            strokePaint.setTextSize(paint.getTextSize());
            strokePaint.setLetterSpacing(paint.getLetterSpacing());
            strokePaint.setStrokeWidth(Math.max(2f, paint.getTextSize() / 10f));
            strokePaint.setColor(sideTracesColor);
            // The stroke takes textAlpha as is, replacing the alpha of sideTracesColor.
            strokePaint.setAlpha(textAlpha);
            for (int i = 0; i < lines.length; i++) {
                canvas.drawText(lines[i], lineRects[i].left, lineRects[i].top + ascent, strokePaint);
            }
        }
        // The fill goes over the stroke and hides its inner half, leaving only the outer edge
        // visible.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setAlpha(Color.alpha(textColor) * textAlpha / 255);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], lineRects[i].left, lineRects[i].top + ascent, paint);
        }
        // Must come after the fill: the underline copies the paint's current colour, which is then
        // the text colour with alpha.
        drawUnderlines(canvas, ascent, paint);
        for (int slot = 3; slot < 5; slot++) {
            if (drawables[slot] != null) {
                drawables[slot].draw(canvas, content, 255);
            }
        }
    }

    private void drawUnderlines(Canvas canvas, float ascent, TextPaint paint) {
        if (underlinesStyle == null || underlinesStyle == UNDERLINES_STYLE.NONE) {
            return;
        }
        float stroke = Math.max(1f, paint.getTextSize() / 20f);
        linePaint.setStrokeWidth(stroke);
        linePaint.setColor(paint.getColor());
        linePaint.setPathEffect(underlinesStyle == UNDERLINES_STYLE.DASHED
                ? new DashPathEffect(new float[] {stroke * 3, stroke * 2}, 0) : null);
        // Underlines sit half the descent below the baseline.
        float below = paint.getFontMetrics().descent / 2f;
        for (Rect line : lineRects) {
            if (line.width() == 0) {
                continue;
            }
            float y = line.top + ascent + below;
            canvas.drawLine(line.left, y, line.right, y, linePaint);
            if (underlinesStyle == UNDERLINES_STYLE.DOUBLE) {
                // The second line sits two stroke widths lower.
                canvas.drawLine(line.left, y + stroke * 2, line.right, y + stroke * 2, linePaint);
            }
        }
    }

    /** Renders the text and its effects into a bitmap just large enough to hold them. */
    public Bitmap createBitmap() {
        // At least 1 px each way, since Bitmap.createBitmap rejects a zero size.
        Rect content = new Rect(0, 0, Math.max(1, getContentWidth()), Math.max(1, getContentHeight()));
        Rect bounds = getDrawBounds(content);
        Bitmap bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds can start at a negative left or top; the translation maps that corner to the
        // bitmap's origin.
        canvas.translate(-bounds.left, -bounds.top);
        draw(canvas, content);
        return bitmap;
    }
}
