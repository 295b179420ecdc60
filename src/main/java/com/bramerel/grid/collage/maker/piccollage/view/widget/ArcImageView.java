/*
 * Shows a bitmap at full screen width, with its height following the bitmap's aspect ratio, and
 * masks a curved bottom edge onto it. setDisplayBitmap stores the bitmap and its height-to-width
 * ratio and requests layout. onMeasure then sizes the view and the draw bounds, and onDraw paints
 * the bitmap before painting a white overlay that is cleared inside a large circle. Until a usable
 * bitmap is set, measuring and drawing fall back to the plain View behaviour.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import org.galmerix.lib.util.ScreenUtils;

public class ArcImageView extends View {
	
	private Context context;
	
	private Bitmap displayBitmap;
	private boolean hasBitmap = false;
	/**
	 * Bitmap height divided by width, set in setDisplayBitmap.
	 */
	private float aspectRatio = 1;
	
	private RectF bounds = new RectF();
	private Paint paint = new Paint();
	/**
	 * Circle radius as a multiple of the view height.
	 */
	private float arcRadiusScale = 2f;
	private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	
	public ArcImageView(Context context) {
		super(context);
		this.context = context;
	}
	
	public ArcImageView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public ArcImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}
	
	private void drawArc(Canvas canvas) {
		canvas.drawBitmap(displayBitmap, null, bounds, null);
		
		// A full-size ARGB layer is allocated on every draw to hold the white mask.
		Bitmap layer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas layerCanvas = new Canvas(layer);
		
		paint.setColor(0xFFFFFFFF);
		layerCanvas.drawRect(bounds, paint);
		
		// With DST_IN, a source of alpha zero keeps none of the destination, so the white
		// rectangle is cleared wherever the circle covers it. For a 300 pixel tall view the centre
		// is at y = 300 - 600 = -300 with radius 600, so the circle's lowest point touches the
		// bottom edge at the horizontal centre.
		paint.setAlpha(0);
		paint.setColor(0x00000000);
		paint.setXfermode(xfermode);
		layerCanvas.drawCircle((getWidth()/2), 
				(getHeight()-(getHeight()*arcRadiusScale)), 
				(getHeight()*arcRadiusScale), paint);
		
		// The paint is reset so the next draw's white rectangle is not drawn with DST_IN still in
		// effect.
		paint.setAlpha(0xFF);
		paint.setXfermode(null);
		// The layer, white only outside the circle, covers the picture's lower corners.
		canvas.drawBitmap(layer, 0, 0, null);
		
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (hasBitmap) {
			this.drawArc(canvas);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (hasBitmap) {
			int width = ScreenUtils.screenWidth(context);
			// The measure specs are ignored. For example, a 1080 pixel screen and an 800 by 600
			// bitmap give an aspect ratio of 0.75 and a size of 1080 by 810.
			setMeasuredDimension(width, (int)(width*aspectRatio));
			// The bounds are updated during measuring, and drawArc uses them both for the bitmap
			// and for the white rectangle.
			bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
	
	public void setDisplayBitmap(Bitmap bitmap) {
		// A null or recycled bitmap is ignored, and any earlier bitmap stays on display.
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		hasBitmap = true;
		this.displayBitmap = bitmap;
		aspectRatio = (float)bitmap.getHeight()/bitmap.getWidth();
		// Layout is requested because the measured height depends on the new aspect ratio;
		// invalidate repaints with the new bitmap.
		this.requestLayout();
		this.invalidate();
	}
}
