/*
 * Custom view that draws one line of text, with an optional shadow, inside a rectangle. It can
 * also render the same text into a new bitmap at any scale. Setters store style values and mostly
 * call invalidate, so onDraw repaints at scale 1. createBitmap reuses drawText with a scale
 * factor, so exported text keeps its proportions at a larger size.
 */
package com.velrara.squaremaker.mag.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.velrara.squaremaker.callback.BaseCallback;

public class TextContentView extends View implements BaseCallback {
	// paint
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	// base rect
	private Rect viewRect = new Rect();
	// text string content
	private String textString = "";
	// text color
	private int textColor = Color.WHITE;
	// text size
	private float textSize = 15f;
	int strokeWidth = 0;
	Align align = Align.CENTER;
	/**
	 * Limit applied by setTextString; with the default 0, any text is cut to an empty string until
	 * a positive limit is set.
	 */
	int textMaxLength=0;
	boolean isShadow=false;
	int shadowColor=Color.WHITE;
	float shadowOffsetX=0,shadowOffsetY=0;
	float shadowRadius=1;
	Typeface typeface=Typeface.DEFAULT;

	public TextContentView(Context context) {
		super(context);
	}

	public TextContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextContentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected void drawText(Canvas canvas,float scale) {
		// set the text default paint
		paint.reset();
		paint.setTypeface(this.typeface);
		paint.setStrokeWidth(strokeWidth);
		paint.setTextSize(textSize * scale);
		paint.setColor(Color.TRANSPARENT);
		Rect r = new Rect();
		// Each edge is scaled and rounded to the nearest pixel, e.g. left 11 at scale 1.5 gives
		// (int)(16.5 + 0.5) = 17.
		r.left = (int) (viewRect.left * scale + 0.5f);
		r.top = (int) (viewRect.top * scale + 0.5f);
		r.right = (int) (viewRect.right * scale + 0.5f);
		r.bottom = (int) (viewRect.bottom * scale + 0.5f);

		// draw transparent rect in canvas
		canvas.drawRect(r, paint);

		// draw the text
		paint.setAntiAlias(true);
		paint.setColor(textColor);
		if(isShadow){
			// Radius and offsets scale with the text so an exported bitmap keeps the same shadow
			// look.
			paint.setShadowLayer(shadowRadius*scale, shadowOffsetX*scale, shadowOffsetY*scale, shadowColor);
		}

        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centers the text vertically in r, e.g. top 0, bottom 100, font top -30 and bottom 8 give
        // 0 + ((100 - 8) + (-30)) / 2 + 30 = 61, so the glyphs span 31 to 69.
        int baseline = r.top + ( (r.bottom - r.top - fontMetrics.bottom) + fontMetrics.top ) / 2 - fontMetrics.top;
		// Any align other than CENTER or LEFT anchors the text at the right edge.
		if (align == Align.CENTER) {
			paint.setTextAlign(Align.CENTER);
			canvas.drawText(textString, r.centerX(), baseline, paint);
		} else if (align == Align.LEFT) {
			paint.setTextAlign(Align.LEFT);
			canvas.drawText(textString, r.left, baseline, paint);
		} else {
			paint.setTextAlign(Align.RIGHT);
			canvas.drawText(textString, r.right, baseline, paint);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Scale 1 uses viewRect exactly as set, in view pixels.
		drawText(canvas, 1f);
		super.onDraw(canvas);
	}

	public void setIsShadow(boolean b){
		this.isShadow=b;
		invalidate();
	}

	public void setShadoeOffSet(float x,float y){
		this.shadowOffsetX=x;
		this.shadowOffsetY=y;
		invalidate();
	}

	public void setShadowColor(int color){
		this.shadowColor=color;
		invalidate();
	}

	public void setShadowRadius(float radius){
		this.shadowRadius=radius;
		invalidate();
	}

	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
		invalidate();
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
		invalidate();
	}

	public void setTextMaxLength(int maxLength){
		this.textMaxLength=maxLength;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
		invalidate();
	}

	public void setTextString(String textString) {
		this.textString = textString;
		// Longer text is cut to its first textMaxLength characters, e.g. Hello with limit 3
		// becomes Hel.
		if(this.textString.length()>this.textMaxLength){
			this.textString=this.textString.substring(0,this.textMaxLength);
		}
		invalidate();
	}
	
	public void setTypeface(Typeface typeface){
		this.typeface=typeface;
		invalidate();
	}

	public void setViewRect(Rect viewRect) {
		this.viewRect = viewRect;
		invalidate();
	}

	/**
	 * Unlike the other style setters this does not invalidate, so the new alignment shows on the
	 * next redraw.
	 */
	public void setmAlign(Align align) {
		this.align = align;
	}

	/** {@inheritDoc} */
	@Override
	public Bitmap createBitmap(float scale) {
		// Size is viewRect scaled and rounded, e.g. 200 x 50 at scale 2 gives 400 x 100; a zero
		// width or height makes Bitmap.createBitmap throw.
		Bitmap bmp = Bitmap.createBitmap((int) (viewRect.width()*scale+0.5f), (int) (viewRect.height()*scale+0.5f), Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		Drawable bg= getBackground();
		if(bg != null){
			// The background draws with its own current bounds, which are not scaled here.
			bg.draw(c);
		}else{
			c.drawColor(Color.TRANSPARENT);
		}
		drawText(c,scale);
		return bmp;
	}

}
