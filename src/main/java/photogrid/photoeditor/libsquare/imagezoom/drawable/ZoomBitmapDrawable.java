package photogrid.photoeditor.libsquare.imagezoom.drawable;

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

/**
 * Drawable that renders a bitmap.
 */
public class ZoomBitmapDrawable extends Drawable implements ZoomDrawableListener {

  /** the bitmap to display */
  protected Bitmap bitmap;
  /** a clip rectangle */
  protected Rect bounds;
  /** a clip rectangle */
  protected RectF floatBounds;
  /** draw paint */
  protected Paint paint;
  /** bitmap real width */
  protected int bitmapWidth;
  /** bitmap real height */
  protected int bitmapHeight;

  /** a Porterduff mode */
  protected PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

  /**
   * Stored by setTranslation but never read by draw, so changing them does not move the bitmap.
   */
  private float translateX = 0;
  private float translateY = 0;

  /**
   * Construct a new drawable
   * 
   * @param bitmap the bitmap to use
   */
  public ZoomBitmapDrawable(Bitmap bitmap) {
    this.bitmap = bitmap;

    // A null bitmap gives zero sizes and empty bounds, and draw then draws nothing.
    if (bitmap != null) {
      bitmapWidth = bitmap.getWidth();
      bitmapHeight = bitmap.getHeight();
    } else {
      bitmapWidth = 0;
      bitmapHeight = 0;
    }

    // Dither, anti-alias and bitmap filtering smooth the bitmap when the canvas scales it.
    paint = new Paint();
    paint.setDither(true);
    paint.setAntiAlias(true);
    paint.setFilterBitmap(true);

    // Bounds cover the whole bitmap at its own size, for example 800x600 gives (0, 0, 800, 600).
    bounds = new Rect(0, 0, bitmapWidth, bitmapHeight);
    floatBounds = new RectF(bounds);
  }

  public void setTranslation(float x, float y) {
    this.translateX = x;
    this.translateY = y;
  }

  @Override
  public void draw(Canvas canvas) {
    // The same rectangle is used as source and destination, so the bitmap is drawn unscaled at the
    // top-left of the canvas.
    if (bitmap != null) {
      canvas.drawBitmap(bitmap, bounds, bounds, paint);
    }
  }

  @Override
  public int getIntrinsicHeight() {
    return bitmapHeight;
  }

  @Override
  public int getIntrinsicWidth() {
    return bitmapWidth;
  }

  /**
   * Minimum size equals intrinsic size, so a layout cannot ask for less than the full bitmap.
   */
  @Override
  public int getMinimumHeight() {
    return bitmapHeight;
  }

  @Override
  public int getMinimumWidth() {
    return bitmapWidth;
  }

  /**
   * Always reports translucent, whatever the bitmap's actual alpha.
   */
  @Override
  public int getOpacity() {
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

  /**
   * get the current bitmap
   * 
   * @return the bitmap drawn by this drawable
   */
  public Bitmap getBitmap() {
    return bitmap;
  }
}
