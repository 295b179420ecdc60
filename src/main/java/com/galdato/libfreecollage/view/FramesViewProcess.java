/*
 * Custom view that draws a border bitmap stretched to a width and height set by the caller.
 * setCurrentRes and clear recycle any held bitmap before dropping it. onDraw skips drawing while
 * the bitmap is null or recycled, so a freed bitmap is never painted.
 */
package com.galdato.libfreecollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.galdato.libfreecollage.res.border.BorderItemRes;
import com.galdato.libfreecollage.res.resource.border.TBorderRes;

public class FramesViewProcess extends View {
	Paint paint = new Paint();
	Matrix matrix = new Matrix();
	private Bitmap bitmap = null;
	private Context context;
	private BorderItemRes currentRes;

	/**
	 * Drawing size in pixels, assigned by callers rather than taken from layout measurement.
	 */
	public int width;
	public int height;

	public FramesViewProcess(Context context) {
		super(context);
		this.context = context;
	}

	public FramesViewProcess(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	private boolean loaded = false;

	public void setCurrentRes(BorderItemRes res) {
		this.currentRes = res;
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		bitmap = null;
		
		if (this.currentRes != null) {
			TBorderRes tRes = new TBorderRes(getContext());
			tRes.setName(res.getName());
			res.getBorderSource();
			
		} else {
			// With no resource, request a redraw so the view shows nothing.
			invalidate();
		}
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public BorderItemRes getCurrentRes() {
		return currentRes;
	}

	public void clear() {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		bitmap = null;
		currentRes = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		if (bitmap != null && !bitmap.isRecycled()) {
			// A zero height falls back to width to give a square. For example, width 300 and
			// height 0 draws into 300x300.
			if(height == 0) {
				height = width;
			}
			Rect rect = new Rect(0, 0, width, height);
			canvas.drawBitmap(bitmap, null, rect, paint);
		}
	}
}
