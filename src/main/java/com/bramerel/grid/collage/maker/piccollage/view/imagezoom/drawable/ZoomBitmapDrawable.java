/*
 * Wraps a bitmap as a Drawable that paints it at its own pixel size, with dithering, anti-aliasing
 * and bitmap filtering turned on in one shared Paint. The constructor captures the bitmap's width
 * and height once; the intrinsic and minimum size methods and the drawing rectangle all use them.
 * Alpha and colour filter changes go to that Paint, so they apply on the next draw.
 */
package com.bramerel.grid.collage.maker.piccollage.view.imagezoom.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ZoomBitmapDrawable extends Drawable implements ZoomChangeListener{
	protected Bitmap bitmap;
	protected PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
	protected Paint paint;
	protected Rect bounds;
	protected RectF boundsF;
	protected int width;
	protected int height;

	private float maxWidth = 100;
	private float maxHeight = 100;

	/**
	 * A null bitmap gives a 0 by 0 drawable, and draw then returns without painting.
	 */
	public ZoomBitmapDrawable(Bitmap bitmap) {
		this.bitmap = bitmap;
		if(bitmap != null) {
			width = bitmap.getWidth();
			height = bitmap.getHeight();
		} else {
			width = 0;
			height = 0;
		}
		paint = new Paint();
		paint.setDither(true);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);

		bounds = new Rect(0, 0, width, height);
		
		// The float bounds are inset by half a pixel on each side, e.g. a 100 by 50 bitmap gives
		// 0.5, 0.5 to 99.5, 49.5.
		boundsF = new RectF(0.5f, 0.5f, width-0.5f, height-0.5f);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public void draw(Canvas canvas) {
		// A local copy is checked and drawn, so the null or recycled test and the draw use the
		// same reference even if the field is reassigned.
		Bitmap lBitmap = bitmap;
		if(lBitmap == null || lBitmap.isRecycled()) {
			return;
		}
		// Source and destination are the same rectangle, so the bitmap is drawn unscaled with its
		// top-left at the canvas origin, under whatever transform the canvas carries.
		canvas.drawBitmap(lBitmap, bounds, bounds, paint);
	}

	@Override
	public int getIntrinsicHeight() {
		return height;
	}

	@Override
	public int getIntrinsicWidth() {
		return width;
	}

	@Override
	public int getMinimumHeight() {
		return height;
	}

	@Override
	public int getMinimumWidth() {
		return width;
	}

	@Override
	public int getOpacity() {
		// Reported as translucent because the bitmap may have transparent pixels and the alpha can
		// be lowered through setAlpha.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	public void translate(float x, float y) {
	}
}
