/*
 * A view that draws one string wrapped into lines by character width, not by words. Styled
 * attributes supply padding, top and bottom margins, text, color, size and line spacing. setText
 * stores the characters and requests layout. onMeasure splits them into lines that fit the width
 * minus the side padding and records each line's text bounds. onDraw then draws the lines downward
 * from a top offset. Height follows the lines only under an AT_MOST height spec; otherwise the
 * height from the normal measure pass is kept.
 */
package com.bramerel.grid.collage.maker.piccollage.rate;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.R;

import java.util.ArrayList;
import java.util.List;

public class AutoWrapTextView extends View {

	private String text;
	private TextPaint paint;
	private char[] chars;
	private int textColor;
	private int textSize;

	private int lineWidth;
	private int lineSpacing;
	private int paddingLeft;
	private int paddingRight;
	private int topMargin;
	private int bottomMargin;

	private List<String> lines;

	private Rect[] lineBounds = null;
	private Context context;

	public AutoWrapTextView(Context context) {
		super(context);
		this.context = context;
		init(context, null);
	}

	public AutoWrapTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public AutoWrapTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
		init(context, attrs);
	}

	public AutoWrapTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init(context, attrs);
	}

	/**
	 * Attributes load first because the paint takes textSize and textColor. setText comes last so
	 * XML text reaches the measure pass. Empty text leaves chars null, so nothing is measured or
	 * drawn.
	 */
	private void init(Context context, AttributeSet attrs) {
		loadAttributes(context, attrs);
		initPaint();
		setText(text);
	}

	private void loadAttributes(Context context, AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoWrapTextViewStyle);
		// The numeric indices pick entries of the AutoWrapTextViewStyle array by position, so they
		// must match that array's attribute order. Text size defaults to 50 pixels and line
		// spacing to 12.
		paddingLeft = ta.getDimensionPixelSize(3, 0);
		paddingRight = ta.getDimensionPixelSize(4, 0);
		topMargin = ta.getDimensionPixelSize(5, 0);
		bottomMargin = ta.getDimensionPixelSize(2, 0);
		text = ta.getString(6);
		textColor = ta.getColor(0, Color.BLACK);
		textSize = ta.getDimensionPixelSize(7, 50);
		lineSpacing = ta.getInteger(1, 12);
		ta.recycle();
	}

	private void initPaint() {
		paint = new TextPaint();
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		paint.setTextAlign(Paint.Align.LEFT);
	}

	/**
	 * Returns how far the baseline sits below the middle of the font box. With ascent -40 and
	 * descent 10 this gives 25 - 10 = 15, so adding it to a centre y yields the baseline that
	 * centres text there.
	 */
	private int getFontSpace() {
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		int spacing = fm.descent - fm.ascent;
		return (spacing / 2) - fm.descent;
	}

	private int getTopTextMarginTop() {
		// The first baseline is topMargin, plus half the first line's bound height, plus the font
		// offset; this needs lineBounds filled by a measure pass that had text.
		return topMargin + getFontSpace() + (lineBounds[0].height() / 2);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawLines(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// measureLines runs after super so getMeasuredWidth is already set, and it then replaces
		// the measured height.
		measureLines(MeasureSpec.getMode(heightMeasureSpec));

	}

	private void measureLines(int heightMode) {
		if (chars == null) return;

		lines = new ArrayList<>();

		lineWidth = (int) (getMeasuredWidth() - paddingLeft - paddingRight);
		int lineLength = 0;
		StringBuffer lineChars = new StringBuffer();
		int strLength = chars.length;

		for (int i = 0; i < strLength; i++) {
			char c = chars[i];
			// A line is closed when adding the character would overflow it, and i-- re-reads that
			// character to start the next line. For example, with a width of 100 and 30-pixel
			// characters, three fit (90), the fourth reaches 120 and begins the next line.
			lineLength += measureCharWidth(c);
			// a character wider than the line still goes on its own line
			if (lineLength > lineWidth && lineChars.length() > 0) {
				lines.add(lineChars.toString());
				lineChars = new StringBuffer();
				i--;
				lineLength = 0;
			} else {
				lineChars.append(c);
				// Only the branch that appends the final character adds the trailing line.
				if (i == strLength - 1) {
					lines.add(lineChars.toString());
				}
			}
		}

		lineBounds = new Rect[lines.size()];
		int height = 0;
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i);
			Rect bound = new Rect();
			paint.getTextBounds(line, 0, line.length(), bound);
			// Under AT_MOST, the height is each line's bound height plus lineSpacing, with both
			// margins added after the last line. Two 40-pixel lines with spacing 12 and margins of
			// 10 give 40+12+40+12+20 = 124. Any other mode keeps the height super measured.
			if (heightMode != MeasureSpec.AT_MOST) {
				if (height == 0) height = getMeasuredHeight();
			} else {
				height += bound.height() + lineSpacing;
				if (i == lines.size() - 1) height += bottomMargin + topMargin;
			}
			lineBounds[i] = bound;
		}

		// 设置view的实际尺寸
		setMeasuredDimension(getMeasuredWidth(), height);
	}

	/**
	 * Measures a single character on its own with the current paint and returns its width in
	 * pixels.
	 */
	public float measureCharWidth(char c) {
		float[] result = new float[1];
		char[] chars = new char[]{c};
		paint.getTextWidths(chars, 0, 1, result);
		return result[0];
	}

	public void drawLines(Canvas canvas) {
		if (lines != null && lines.size() != 0) {
			int topTextMarginTop = getTopTextMarginTop();
			int size = lines.size();
			int index = 0;
			for (; index < size; index++) {
				String line = lines.get(index);
				// Every line starts at paddingLeft with left alignment. The y value is the
				// baseline, which then moves down by that line's bound height plus lineSpacing.
				canvas.drawText(line, paddingLeft, topTextMarginTop, paint);
				topTextMarginTop += lineBounds[index].height() + lineSpacing;
			}
		}
	}

	public void setText(String text) {
		// Null or empty text is ignored, so any previously set characters stay in place.
		if (TextUtils.isEmpty(text)) return;
		chars = text.toCharArray();
		requestLayout();
	}
}
