/*
 * A view that draws a progress ring: a white outline oval inset by 10 dp padding, overlaid by a
 * translucent pie that grows clockwise from the top as progress goes from 0 to 100.
 */
package org.galmerix.lib.onlinestore.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.galmerix.lib.util.ScreenUtils;

public class BMDownloadView extends View {
	public BMDownloadView(Context context, AttributeSet set) {
		super(context, set);
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		this.padding = ScreenUtils.dip2px(getContext(), 10);
	}

	private int padding;
	private int progress = 0;// 0-100
	private Paint paint = new Paint();

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Above 98 nothing is drawn, so the indicator disappears near completion.
		if (progress > 98) {
			return;
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setAlpha(255);
		paint.setStrokeWidth(ScreenUtils.dip2px(getContext(), 5));
		RectF oval = new RectF(padding, padding, getWidth() - padding,
				getHeight() - padding);
		canvas.drawOval(oval, paint);
		// Integer math truncates: 25 gives 90 degrees, and 33 gives 11880 / 100 = 118.
		int angles = (int) (progress * 360 / 100);
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(150);
		canvas.drawArc(oval, -90f, angles, true, paint);
	}
}
