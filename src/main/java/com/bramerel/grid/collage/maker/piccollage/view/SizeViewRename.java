package com.bramerel.grid.collage.maker.piccollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.bramerel.grid.collage.maker.piccollage.square.border.TBorderRes;
import com.bramerel.grid.collage.maker.piccollage.view.imagezoom.ImageViewTouch;
import com.bramerel.grid.collage.maker.piccollage.view.imagezoom.ImageViewTouchBase;
import com.galdato.libfreecollage.widget.bg.GradientImageRes;

import org.galmerix.lib.filter.gpu.father.GPUImageFilter;
import org.galmerix.lib.resource.BMWBImageRes;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.ColorBackgroundRes;

/**
 * The square editor's canvas: the photo on a touch view over a background (colour, image, a
 * blurred or a pixelated copy of the photo). The photo shown is the source run through the
 * filter, frame, shadow and adjust steps; render draws both layers at the output size.
 */
public class SizeViewRename extends FrameLayout {
    /** Longest side of the blurred copy at strength 0; stronger blurs use fewer pixels. */
    private static final int BLUR_BASE = 120;
    /** Blocks along the longer side of the mosaic background. */
    private static final int MOSAIC_BLOCKS = 24;

    Context context;
    View bgBottomView;
    private View bgTopView;
    Drawable background;
    ImageViewTouch imageTouchView;
    Bitmap srcBitmap;
    /**
     * The photo on show is either srcBitmap itself or a processed copy of it. Copies are owned and
     * recycled here; srcBitmap belongs to the caller and is not recycled here.
     */
    Bitmap cropBitmap;
    boolean hasShadow = false;
    int shadowSize = 0;
    GPUImageFilter adjustFilter;
    private BMWBRes curFilterRes;
    private TBorderRes borderRes;
    private ImageEffect effect;
    private boolean backgroundVisible = true;
    private boolean strawable = false;
    /**
     * COLOR covers any fixed drawable (colour, gradient or picture). BLUR and MOSAIC are rebuilt
     * from the photo whenever it or the canvas size changes.
     */
    private BgMode bgMode = BgMode.COLOR;
    private float blurRatio = 0.2f;
    private float filterMix = 1.0f;

    private enum BgMode {
        COLOR, BLUR, MOSAIC
    }

    public SizeViewRename(Context context) {
        super(context);
        init(context);
    }

    public SizeViewRename(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        bgBottomView = new View(context);
        bgTopView = new View(context);
        imageTouchView = new ImageViewTouch(context);
        // The add order sets the stacking: the settled background at the bottom, the fading-in
        // background above it, and the photo on top.
        addView(bgBottomView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(bgTopView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(imageTouchView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        background = new ColorDrawable(Color.WHITE);
        bgBottomView.setBackgroundDrawable(background);
    }

    /**
     * Starts from the fitted display with touch free and a white background.
     */
    public void initSize() {
        imageTouchView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        setLockTouch(false);
    }

    public void setSizeRotationEnable(boolean enabled) {
        imageTouchView.setRotationEnabled(enabled);
    }

    public void setSizeScaleEnable(boolean enabled) {
        imageTouchView.setScaleEnabled(enabled);
    }

    public void setStrawable(boolean strawable) {
        this.strawable = strawable;
    }

    public void setPictureImageBitmap(Bitmap bitmap) {
        setPictureImageBitmap(bitmap, false);
    }

    /**
     * Shows a new source photo; keepPlace keeps the user's zoom and move. The filter, frame,
     * shadow and adjust steps run again on it, and a blur or mosaic background is rebuilt from it.
     */
    public void setPictureImageBitmap(Bitmap bitmap, boolean keepPlace) {
        Bitmap oldSrc = srcBitmap;
        srcBitmap = bitmap;
        if (!keepPlace) {
            imageTouchView.resetUserMatrix();
        }
        // The old copy is recycled only when it is neither the new source nor the old one, since
        // sources belong to the caller. The view lets go of it first so it never draws a recycled
        // bitmap.
        if (cropBitmap != null && cropBitmap != srcBitmap && cropBitmap != oldSrc && !cropBitmap.isRecycled()) {
            imageTouchView.setImageBitmapWithStatKeep(null);
            cropBitmap.recycle();
        }
        // The raw source shows until the processing started below delivers its result.
        cropBitmap = srcBitmap;
        imageTouchView.setImageBitmapWithStatKeep(srcBitmap);
        if (bgMode != BgMode.COLOR) {
            // Before layout the size is 0, and rebuildBackground then falls back to the photo's
            // own size.
            rebuildBackground(getWidth(), getHeight());
        }
        updateImage(null);
    }

    /**
     * Runs filter and frame on a worker thread, then shadow and adjust (ImageUpdateHandler), and
     * shows the result.
     */
    void updateImage(DoneCallback callback) {
        if (srcBitmap == null || srcBitmap.isRecycled()) {
            return;
        }
        // Every run starts again from srcBitmap, so filter and frame never stack on an earlier
        // result.
        ImageJob.execute(context, srcBitmap, curFilterRes, filterMix, null, borderRes,
                new ImageUpdateHandler(this, callback));
    }

    /** Height over width of the photo, 1 without one. */
    public float getFullScale() {
        if (srcBitmap == null || srcBitmap.getWidth() == 0) {
            return 1.0f;
        }
        // For example, 1200 wide and 800 high gives 0.667.
        return srcBitmap.getHeight() / (float) srcBitmap.getWidth();
    }

    public void scale(float factor) {
        imageTouchView.postScale(factor);
    }

    public float getSizeScale() {
        return imageTouchView.getScale();
    }

    public void setZoom(float zoom) {
        imageTouchView.zoomTo(zoom);
    }

    /** Back to the fitted place with no zoom or move. */
    public void setOrignial() {
        imageTouchView.resetUserMatrix();
    }

    public void setCenter() {
        RectF r = imageTouchView.getBitmapRect();
        // The shift moves the photo's on-screen rect. For example, on a canvas 1000 wide, a rect
        // centred at 400 moves 100 to the right.
        imageTouchView.postTranslate(getWidth() / 2.0f - r.centerX(), getHeight() / 2.0f - r.centerY());
    }

    public void setLeft() {
        RectF r = imageTouchView.getBitmapRect();
        // Puts the left edge at 0 and centres vertically; setRight, setTop and setBottom do the
        // same for their own edge.
        imageTouchView.postTranslate(-r.left, getHeight() / 2.0f - r.centerY());
    }

    public void setRight() {
        RectF r = imageTouchView.getBitmapRect();
        imageTouchView.postTranslate(getWidth() - r.right, getHeight() / 2.0f - r.centerY());
    }

    public void setTop() {
        RectF r = imageTouchView.getBitmapRect();
        imageTouchView.postTranslate(getWidth() / 2.0f - r.centerX(), -r.top);
    }

    public void setBottom() {
        RectF r = imageTouchView.getBitmapRect();
        imageTouchView.postTranslate(getWidth() / 2.0f - r.centerX(), getHeight() - r.bottom);
    }

    public ImageViewTouchBase.DisplayType getDisplayType() {
        return imageTouchView.getDisplayType();
    }

    /** Switches between showing the whole photo and filling the canvas with it. */
    public void toggleDisplayType() {
        if (imageTouchView.getDisplayType() == ImageViewTouchBase.DisplayType.FIT_TO_SCREEN) {
            imageTouchView.setDisplayType(ImageViewTouchBase.DisplayType.FILL_SCREEN);
        } else {
            imageTouchView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        }
    }

    public void setLockTouch(boolean lock) {
        imageTouchView.setLockTouch(lock);
    }

    public void setBackGroundVisibility(boolean visible) {
        backgroundVisible = visible;
        bgBottomView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        bgTopView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Makes the background a blurred copy of the photo; ratio 0..1 is the strength.
     */
    public void setBlurBackground(float ratio) {
        // Out-of-range strengths are clamped to 0..1.
        blurRatio = Math.max(0.0f, Math.min(1.0f, ratio));
        bgMode = BgMode.BLUR;
        rebuildBackground(getWidth(), getHeight());
    }

    /**
     * Makes the background a pixelated copy of the photo, or back to white when off.
     */
    public void setMosaicBackground(boolean on) {
        if (on) {
            bgMode = BgMode.MOSAIC;
            rebuildBackground(getWidth(), getHeight());
        } else {
            bgMode = BgMode.COLOR;
            // Turning mosaic off always returns to white, not to a background chosen earlier.
            changeBackground(new ColorDrawable(Color.WHITE));
        }
    }

    /**
     * Rebuilds a blur or mosaic background for a canvas of width by height pixels.
     */
    public void applyBlurByRatio(float width, float height) {
        if (bgMode != BgMode.COLOR) {
            rebuildBackground((int) width, (int) height);
        }
    }

    /**
     * Uses a background from the background list: a colour, a gradient or an image.
     */
    public void setSquareBackground(BMWBRes res) {
        Drawable drawable = null;
        if (res instanceof ColorBackgroundRes) {
            drawable = new ColorDrawable(((ColorBackgroundRes) res).getColorValue());
        } else if (res instanceof GradientImageRes) {
            drawable = ((GradientImageRes) res).createDrawable();
        } else if (res instanceof BMWBImageRes) {
            Bitmap bitmap = ((BMWBImageRes) res).getLocalImageBitmap();
            if (bitmap != null) {
                drawable = new BitmapDrawable(getResources(), bitmap);
            }
        }
        // An unknown resource type, or an image that fails to load, changes nothing and keeps the
        // current mode.
        if (drawable != null) {
            // Leaving BLUR or MOSAIC here stops a later photo change from replacing this
            // background with a rebuilt one.
            bgMode = BgMode.COLOR;
            changeBackground(drawable);
        }
    }

    /**
     * Uses a downloaded background picture; a null picture (a failed download) changes nothing.
     */
    void applyPictureBackground(Bitmap bitmap, BMWBRes res) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        bgMode = BgMode.COLOR;
        changeBackground(new BitmapDrawable(getResources(), bitmap));
    }

    private void rebuildBackground(int width, int height) {
        if (srcBitmap == null || srcBitmap.isRecycled()) {
            return;
        }
        // Before layout, the photo's own aspect is used.
        if (width <= 0 || height <= 0) {
            width = srcBitmap.getWidth();
            height = srcBitmap.getHeight();
        }
        Bitmap bitmap;
        if (bgMode == BgMode.BLUR) {
            bitmap = makeBlurBitmap(srcBitmap, blurRatio, width, height);
        } else {
            bitmap = makeMosaicBitmap(srcBitmap, width, height);
        }
        changeBackground(new BitmapDrawable(getResources(), bitmap));
    }

    /**
     * The new background fades in over the old one; BackgroundAnimListener then moves it to the
     * bottom layer and frees the old one.
     */
    private void changeBackground(Drawable drawable) {
        // This is set at once, so renders use the new background even while it is still fading in.
        background = drawable;
        bgTopView.setBackgroundDrawable(drawable);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setDuration(300);
        fadeIn.setAnimationListener(new BackgroundAnimListener(this));
        bgTopView.startAnimation(fadeIn);
    }

    void setBackgroudBottom(Drawable drawable) {
        bgBottomView.setBackgroundDrawable(drawable);
        // A null drawable leaves the top layer as it is.
        if (drawable != null) {
            bgTopView.setBackgroundDrawable(null);
        }
    }

    void recycleDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            recycleBitmap(((BitmapDrawable) drawable).getBitmap());
        }
    }

    void recycleBitmap(Bitmap bitmap) {
        // Null and already-recycled bitmaps are skipped, so freeing twice does no harm.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /** Centre part of the source with the aspect of width:height. */
    private static Rect centerCropRect(Bitmap source, int width, int height) {
        // width and height must be positive. For example, a 1000x500 source at 1:1 gives (250, 0,
        // 750, 500), and a 500x1000 source gives (0, 250, 500, 750). Math.max keeps at least one
        // pixel for extreme aspects.
        int sw = source.getWidth();
        int sh = source.getHeight();
        float target = width / (float) height;
        if (sw / (float) sh > target) {
            int w = Math.max(1, (int) (sh * target));
            return new Rect((sw - w) / 2, 0, (sw - w) / 2 + w, sh);
        }
        int h = Math.max(1, (int) (sw / target));
        return new Rect(0, (sh - h) / 2, sw, (sh - h) / 2 + h);
    }

    private static Bitmap scaleCrop(Bitmap source, Rect src, int w, int h, boolean filter) {
        // Bitmap.createBitmap throws on a zero width or height, so both are kept at 1 or more.
        Bitmap out = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setFilterBitmap(filter);
        new Canvas(out).drawBitmap(source, src, new Rect(0, 0, out.getWidth(), out.getHeight()), paint);
        return out;
    }

    /**
     * A blur made by shrinking the photo (fewer pixels for a stronger blur) and enlarging it again
     * with smoothing, cropped to the canvas aspect.
     */
    static Bitmap makeBlurBitmap(Bitmap source, float ratio, int width, int height) {
        Rect crop = centerCropRect(source, width, height);
        // Ratio 0 gives 124 pixels on the long side, the default 0.2 gives 100, and ratio 1 gives
        // 4.
        int longSide = Math.max(4, (int) (BLUR_BASE * (1.0f - ratio)) + 4);
        float k = longSide / (float) Math.max(crop.width(), crop.height());
        Bitmap small = scaleCrop(source, crop, (int) (crop.width() * k), (int) (crop.height() * k), true);
        // A second halving with smoothing softens the result further before it is enlarged.
        Bitmap smaller = scaleCrop(small, new Rect(0, 0, small.getWidth(), small.getHeight()),
                Math.max(1, small.getWidth() / 2), Math.max(1, small.getHeight() / 2), true);
        small.recycle();
        // The output is capped at 600 on its longer side and is never larger than the crop. A
        // 1000x800 crop gives 600x480; a 400x300 crop stays 400x300.
        float outK = Math.min(1.0f, 600.0f / Math.max(crop.width(), crop.height()));
        Bitmap out = scaleCrop(smaller, new Rect(0, 0, smaller.getWidth(), smaller.getHeight()),
                (int) (crop.width() * outK), (int) (crop.height() * outK), true);
        smaller.recycle();
        return out;
    }

    /**
     * A pixelated copy: block averages from a shrunk photo, enlarged without smoothing.
     */
    static Bitmap makeMosaicBitmap(Bitmap source, int width, int height) {
        Rect crop = centerCropRect(source, width, height);
        // For example, a 1200x900 crop shrinks to 24x18, so the output shows 24 by 18 blocks.
        float k = MOSAIC_BLOCKS / (float) Math.max(crop.width(), crop.height());
        Bitmap small = scaleCrop(source, crop, (int) (crop.width() * k), (int) (crop.height() * k), true);
        float outK = Math.min(1.0f, 600.0f / Math.max(crop.width(), crop.height()));
        // This is enlarged without smoothing so the blocks keep hard edges. It uses the same
        // 600-pixel cap as the blur.
        Bitmap out = scaleCrop(small, new Rect(0, 0, small.getWidth(), small.getHeight()),
                (int) (crop.width() * outK), (int) (crop.height() * outK), false);
        small.recycle();
        return out;
    }

    /**
     * size 0 removes the shadow; any other size adds one of that many pixels around the photo.
     */
    public void setShadow(int size) {
        // Any size at or below 0 turns the shadow off.
        hasShadow = size > 0;
        shadowSize = size;
        updateImage(null);
    }

    /**
     * A copy of the bitmap with a soft shadow of the given colour, size pixels wide, around it and
     * shifted down-right by a third of that.
     */
    Bitmap addShadow(Bitmap bitmap, int color, int size) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The output grows by size on every side: 800x600 with size 20 gives 840x640.
        Bitmap out = Bitmap.createBitmap(w + size * 2, h + size * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // With size 20 the shadow shifts 6 pixels and each layer gets alpha 10, replacing the
        // colour's own alpha. Sizes above 200 still get alpha 1.
        int offset = size / 3;
        int layerAlpha = Math.max(1, 200 / Math.max(1, size));
        paint.setAlpha(layerAlpha);
        // The rectangles are nested, largest first. The ring nearest the photo is covered by every
        // layer and the outer ring by only one, so the shadow fades outward. The outermost layers
        // reach past the right and bottom edges by the offset and are cut off there.
        for (int i = size; i > 0; i--) {
            canvas.drawRect(size + offset - i, size + offset - i, size + offset + w + i, size + offset + h + i, paint);
        }
        // The photo is drawn last, unshifted at (size, size), so the shadow shows only where it
        // sticks out.
        canvas.drawBitmap(bitmap, size, size, null);
        return out;
    }

    /**
     * Puts a filter on the photo; the callback runs once the filtered photo shows.
     */
    public void setFilter(BMWBRes res, float mix, DoneCallback callback) {
        curFilterRes = res;
        filterMix = mix;
        updateImage(callback);
    }

    public BMWBRes getCurFilterRes() {
        return curFilterRes;
    }

    /**
     * Puts a frame around the photo (null removes it).
     */
    public void setBorder(TBorderRes res, DoneCallback callback) {
        borderRes = res;
        updateImage(callback);
    }

    public TBorderRes getBorderRes() {
        return borderRes;
    }

    /**
     * The adjust filter (brightness, contrast...) applied after filter and shadow.
     */
    public void setAdjustFilter(GPUImageFilter filter, DoneCallback callback) {
        adjustFilter = filter;
        updateImage(callback);
    }

    public GPUImageFilter getCurAdjustFilter() {
        return adjustFilter;
    }

    /**
     * Applies an effect on the shown photo; null clears it and shows the processed photo again.
     */
    public void applyEffects(ImageEffect imageEffect) {
        effect = imageEffect;
        if (imageEffect == null) {
            updateImage(null);
            return;
        }
        if (cropBitmap != null && !cropBitmap.isRecycled()) {
            // The effect is applied to the photo on show, so effects stack until null brings back
            // the processed photo.
            Bitmap result = imageEffect.apply(cropBitmap);
            if (result != cropBitmap) {
                // The view lets go of the old copy before it is recycled; the source itself is
                // never recycled here.
                imageTouchView.setImageBitmapWithStatKeep(null);
                if (cropBitmap != srcBitmap) {
                    cropBitmap.recycle();
                }
                cropBitmap = result;
                imageTouchView.setImageBitmapWithStatKeep(cropBitmap);
            }
        }
    }

    /**
     * Renders at width by height: the background, then the whole photo fitted (or, in fill
     * display, cropped to fill) and centred.
     */
    public Bitmap renderSizeBitmap(int width, int height) {
        if (cropBitmap == null || cropBitmap.isRecycled() || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        drawBackground(canvas, width, height);
        float bw = cropBitmap.getWidth();
        float bh = cropBitmap.getHeight();
        // Fit takes the smaller scale so the whole photo shows; fill takes the larger so the photo
        // covers the output and the bitmap edges cut off the rest. For example, a 1000x500 photo
        // in 600x600: fit gives 0.6 (600x300, 150 down), fill gives 1.2 (1200x600, 300 off to the
        // left).
        float s = getDisplayType() == ImageViewTouchBase.DisplayType.FIT_TO_SCREEN
                ? Math.min(width / bw, height / bh) : Math.max(width / bw, height / bh);
        Matrix matrix = new Matrix();
        matrix.postScale(s, s);
        matrix.postTranslate((width - bw * s) / 2.0f, (height - bh * s) / 2.0f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(cropBitmap, matrix, paint);
        return out;
    }

    /**
     * Renders the canvas as it shows, with its longer side size pixels: the background and the
     * photo where the user placed it.
     */
    public Bitmap renderBitmap(int size) {
        if (cropBitmap == null || cropBitmap.isRecycled() || size <= 0) {
            return null;
        }
        int vw = getWidth();
        int vh = getHeight();
        if (vw <= 0 || vh <= 0) {
            // Before layout there is no placement to copy, so a square render of the given size is
            // made instead.
            return renderSizeBitmap(size, size);
        }
        // For example, a 1080x720 view at size 2160 gives k = 2 and a 2160x1440 output.
        float k = size / (float) Math.max(vw, vh);
        int width = Math.max(1, Math.round(vw * k));
        int height = Math.max(1, Math.round(vh * k));
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        drawBackground(canvas, width, height);
        // The image matrix maps the bitmap into the touch view, the offset maps it into this
        // canvas, and the scale comes last to reach output pixels. Scaling first would leave the
        // offset unscaled.
        Matrix matrix = new Matrix(imageTouchView.getImageViewMatrix());
        matrix.postTranslate(imageTouchView.getLeft(), imageTouchView.getTop());
        matrix.postScale(k, k);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(cropBitmap, matrix, paint);
        return out;
    }

    private void drawBackground(Canvas canvas, int width, int height) {
        if (!backgroundVisible || background == null) {
            canvas.drawColor(Color.WHITE);
            return;
        }
        if (background instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) background).getBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                canvas.drawColor(Color.WHITE);
                return;
            }
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            // Mosaic backgrounds are drawn without smoothing so the blocks stay sharp at any
            // output size.
            paint.setFilterBitmap(bgMode != BgMode.MOSAIC);
            // Bitmap backgrounds are cropped to the output aspect, not stretched.
            canvas.drawBitmap(bitmap, centerCropRect(bitmap, width, height), new Rect(0, 0, width, height), paint);
            return;
        }
        background.setBounds(0, 0, width, height);
        background.draw(canvas);
    }

    /**
     * Frees the background copies; they are made again from the photo when needed.
     */
    public void releaseImages() {
        // Only the blur and mosaic copies were made here; a chosen colour or picture background is
        // kept.
        if (bgMode != BgMode.COLOR) {
            Drawable old = background;
            background = new ColorDrawable(Color.WHITE);
            bgTopView.setBackgroundDrawable(null);
            bgBottomView.setBackgroundDrawable(background);
            recycleDrawable(old);
            bgMode = BgMode.COLOR;
        }
    }

    /**
     * Drops every picture; the source photo belongs to the caller and is not recycled.
     */
    public void clearAll() {
        imageTouchView.setImageBitmap(null);
        if (cropBitmap != null && cropBitmap != srcBitmap) {
            recycleBitmap(cropBitmap);
        }
        cropBitmap = null;
        releaseImages();
        srcBitmap = null;
    }
}
