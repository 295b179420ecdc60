package com.galdato.libfreecollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.galdato.libfreecollage.background.BgImageRes;
import com.galdato.libfreecollage.data.state.BgState;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.galmerix.instafilter.FilterUtil;
import org.galmerix.instafilter.resource.InstaFilterRes;
import org.galmerix.lib.border.res.BMWBBorderRes;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.sticker.drawonview.BMStickerCanvasView;

/**
 * The free collage canvas: the photos lie as loose pictures on a colour, picture or blurred
 * background and can be dragged, pinched and turned. A compose index (0-5, 0-2 for one photo)
 * places them; a frame can go around each one; a foreground decoration can lie over them.
 * A sticker canvas (stickers and texts) lies on top and is exported with the rest.
 */
public class FreeView extends FrameLayout {

    /** The background's aspect: square, 5:4, or either without the foreground layer. */
    public enum BgScaleType {
        BG_11, BG_54, BG_NOFG
    }

    /** Told when a photo is tapped for editing, and when the editor should go away. */
    public interface OnPhotoEditListener {
        void onPhotoEdit(Bitmap bitmap, Uri bitmapUri);

        void onEditorClose();

        void onEditorCancel();
    }

    /** Told the rendered collage. */
    public interface OnBitmapReadyListener {
        void onBitmapReady(Bitmap bitmap);
    }

    /** Part of the frame picture on each side of the photo, as a fraction of the photo's size. */
    static final float BORDER_MARGIN = 0.125f;
    /**
     * Indexed by i % 9, so any photo count gets a tilt. The pattern repeats from the tenth photo.
     */
    private static final int[] TILTS = {-8, 6, -4, 9, -6, 4, -9, 7, -5};

    /** One photo on the canvas. */
    static class FreePhoto {
        Bitmap source;
        Bitmap filtered;
        Uri uri;
        GPUFilterType filterType = GPUFilterType.NOFILTER;
        boolean flipped;
        boolean placed;
        float centerX;
        float centerY;
        float scale = 1f;
        float rotation;

        Bitmap shown() {
            return filtered != null ? filtered : source;
        }

        /**
         * The order matters. The bitmap is centred on the origin first, so flip, scale and rotate
         * all act about the photo's centre before it moves to centerX and centerY. Moving it
         * earlier would swing it around its corner.
         */
        Matrix matrix() {
            Bitmap bitmap = shown();
            Matrix m = new Matrix();
            m.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
            if (flipped) {
                m.postScale(-1f, 1f);
            }
            m.postScale(scale, scale);
            m.postRotate(rotation);
            m.postTranslate(centerX, centerY);
            return m;
        }

        /**
         * Maps the touch back into bitmap pixels, so the test holds for any scale, turn or flip. A
         * matrix that can't be inverted (scale 0) is never hit.
         */
        boolean contains(float x, float y) {
            Matrix inverse = new Matrix();
            if (!matrix().invert(inverse)) {
                return false;
            }
            float[] pt = {x, y};
            inverse.mapPoints(pt);
            Bitmap bitmap = shown();
            return pt[0] >= 0 && pt[1] >= 0 && pt[0] <= bitmap.getWidth() && pt[1] <= bitmap.getHeight();
        }

        /**
         * Only a copy distinct from source is recycled. The source bitmap is left to its owner.
         */
        void dropFiltered() {
            if (filtered != null && filtered != source && !filtered.isRecycled()) {
                filtered.recycle();
            }
            filtered = null;
        }
    }

    /**
     * Kept equal to photos.size() by setBitmapList, addImage and clearImages.
     */
    public int imageCount;
    private int cropSize = 960;
    private int composeIndex = 0;
    /**
     * List order is drawing order. The last photo is drawn on top and hit first.
     */
    final List<FreePhoto> photos = new ArrayList<>();
    private FreePhoto selected;
    private int layoutWidth;
    private int layoutHeight;

    private int bgColor = Color.WHITE;
    private Bitmap bgImage;
    private Bitmap fgImage;
    private Bitmap blurBitmap;
    private BgImageRes background;
    private BgScaleType bgScaleType = BgScaleType.BG_11;
    private BMWBBorderRes borderRes;
    private Bitmap borderBitmap;

    private OnPhotoEditListener editListener;
    private View textView;
    /** The sticker and text layer over the photos. */
    private BMStickerCanvasView sfcView_faces;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private float lastDistance;
    private float lastAngle;
    private boolean moved;
    private boolean pinching;

    public FreeView(Context context) {
        this(context, null);
    }

    public FreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw unless this is cleared, and the collage would not be painted.
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        sfcView_faces = new BMStickerCanvasView(context);
        // As a child view it is drawn after onDraw, so stickers lie above photos and the
        // foreground.
        addView(sfcView_faces, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Where photo i of count lies in preset index: centre x, centre y (fractions of the view),
     * longer side (fraction of the view's shorter side) and tilt in degrees.
     */
    public static float[] composePosition(int index, int count, int i) {
        float tilt = TILTS[i % TILTS.length];
        // One photo ignores TILTS. Indexes 3-5 fall to the default preset.
        if (count <= 1) {
            switch (index) {
                case 1:
                    return new float[]{0.5f, 0.5f, 0.65f, -8f};
                case 2:
                    return new float[]{0.5f, 0.5f, 0.95f, 0f};
                default:
                    return new float[]{0.5f, 0.5f, 0.75f, 0f};
            }
        }
        // Size shrinks as photos grow in number. Seven or more all get 0.32.
        float size = count == 2 ? 0.55f : count == 3 ? 0.48f : count == 4 ? 0.42f
                : count == 5 ? 0.38f : count == 6 ? 0.36f : 0.32f;
        switch (index) {
            case 1: {
                // count > 1 here, so there is no division by zero. The photos run on a diagonal
                // from 0.28 to 0.72; three photos sit at 0.28, 0.5 and 0.72.
                float t = (float) i / (count - 1);
                return new float[]{0.28f + 0.44f * t, 0.28f + 0.44f * t, size, tilt};
            }
            case 2: {
                // A circle of radius 0.3 starting at the top. Screen y grows downward, so it runs
                // clockwise and photo 0 sits at (0.5, 0.2).
                double angle = 2 * Math.PI * i / count - Math.PI / 2;
                return new float[]{(float) (0.5 + 0.3 * Math.cos(angle)),
                        (float) (0.5 + 0.3 * Math.sin(angle)), size * 0.9f, tilt / 2};
            }
            case 3: {
                // The upper row takes the extra photo when count is odd. For 5, three go on top
                // and two below, each row spread over the full width.
                int top = (count + 1) / 2;
                boolean upper = i < top;
                int inRow = upper ? top : count - top;
                int pos = upper ? i : i - top;
                return new float[]{(pos + 0.5f) / inRow, upper ? 0.32f : 0.68f, size, upper ? -tilt : tilt};
            }
            case 4: {
                // The tilt fans from -20 to +20 degrees and the photos step 0.04 along a diagonal.
                // For 3, that gives -20, 0 and 20 degrees with offsets -0.04, 0 and 0.04.
                float fan = count == 1 ? 0 : -20f + 40f * i / (count - 1);
                float offset = (i - (count - 1) / 2f) * 0.04f;
                return new float[]{0.5f + offset, 0.5f + offset / 2, size * 1.2f, fan};
            }
            case 5: {
                // Rows are evenly spaced top to bottom, alternating between left and right
                // columns.
                float y = (i + 0.5f) / count;
                return new float[]{i % 2 == 0 ? 0.36f : 0.64f, y, size, tilt};
            }
            default: {
                // For 5, this gives 3 columns and 2 rows. The last row's 2 photos are spread over
                // the full width at (col + 0.5) / 2.
                int cols = (int) Math.ceil(Math.sqrt(count));
                int rows = (count + cols - 1) / cols;
                int row = i / cols;
                int col = i % cols;
                int inRow = row == rows - 1 ? count - row * cols : cols;
                return new float[]{(col + 0.5f) / inRow, (row + 0.5f) / rows, size * 1.05f, tilt};
            }
        }
    }

    public void setCropSize(int cropSize) {
        this.cropSize = cropSize;
    }

    public int getCropSize() {
        return cropSize;
    }

    public void setViewFreePhotoEditorBarOnClickListener(OnPhotoEditListener listener) {
        this.editListener = listener;
    }

    /** Replaces the photos; uris[i] is where bitmaps[i] came from (may be shorter or null). */
    public void setBitmapList(List<Bitmap> bitmaps, List<Uri> uris) {
        // This also tells the edit listener onEditorCancel.
        clearImages();
        for (int i = 0; i < bitmaps.size(); i++) {
            if (bitmaps.get(i) == null) {
                continue;
            }
            FreePhoto photo = new FreePhoto();
            photo.source = bitmaps.get(i);
            photo.uri = uris != null && i < uris.size() ? uris.get(i) : null;
            photos.add(photo);
        }
        // New photos are unplaced and stay at 0,0 until updateLayout or layoutCompose runs.
        imageCount = photos.size();
    }

    /** Adds a picture on top, in the middle, its longer side half the view's shorter side. */
    public void addImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        FreePhoto photo = new FreePhoto();
        photo.source = bitmap;
        photos.add(photo);
        imageCount = photos.size();
        // Before the size is known the photo stays unplaced, and the next updateLayout re-places
        // every photo by the compose index.
        if (layoutWidth > 0 && layoutHeight > 0) {
            photo.centerX = layoutWidth / 2f;
            photo.centerY = layoutHeight / 2f;
            // For a 1000 x 800 view and a 2000 x 1500 bitmap, scale = 400 / 2000 = 0.2.
            photo.scale = Math.min(layoutWidth, layoutHeight) * 0.5f
                    / Math.max(bitmap.getWidth(), bitmap.getHeight());
            photo.placed = true;
        }
        invalidate();
    }

    public int getStickerFreeCount() {
        return photos.size();
    }

    public int getComposeIndex() {
        return composeIndex;
    }

    public void setComposeIndex(int composeIndex) {
        // Not applied until layoutCompose (or updateLayout with unplaced photos) runs.
        this.composeIndex = composeIndex;
    }

    /** Forgets where the photos were moved, so the next layout places them afresh. */
    public void resetLayout() {
        for (FreePhoto photo : photos) {
            photo.placed = false;
        }
    }

    /** Sets the canvas size; photos not yet placed are placed by the compose index. */
    public void updateLayout(int width, int height) {
        boolean allPlaced = true;
        for (FreePhoto photo : photos) {
            allPlaced &= photo.placed;
        }
        // If any photo is unplaced or the size changed, every photo is re-placed and moves made by
        // hand are lost.
        if (allPlaced && width == layoutWidth && height == layoutHeight) {
            invalidate();
            return;
        }
        layoutWidth = width;
        layoutHeight = height;
        layoutCompose(width, height);
    }

    /** Places every photo (moved or not) by the current compose index. */
    public void layoutCompose(int width, int height) {
        layoutWidth = width;
        layoutHeight = height;
        int count = photos.size();
        float shorter = Math.min(width, height);
        for (int i = 0; i < count; i++) {
            FreePhoto photo = photos.get(i);
            float[] pos = composePosition(composeIndex, count, i);
            Bitmap bitmap = photo.shown();
            photo.centerX = pos[0] * width;
            photo.centerY = pos[1] * height;
            // Uses the bitmap actually drawn. On an 800-pixel shorter side with size 0.55, the
            // longer side becomes 440 pixels.
            photo.scale = pos[2] * shorter / Math.max(bitmap.getWidth(), bitmap.getHeight());
            photo.rotation = pos[3];
            photo.placed = true;
        }
        invalidate();
    }

    /** Puts the frame picture around every photo; null takes the frames away. */
    public void setStickerBorderRes(BMWBBorderRes res) {
        this.borderRes = res;
        // The old frame bitmap is recycled, so a bitmap given by res must not be drawn elsewhere
        // afterwards.
        if (borderBitmap != null && !borderBitmap.isRecycled()) {
            borderBitmap.recycle();
        }
        borderBitmap = res == null ? null : res.getImageBitmap();
        invalidate();
    }

    public BMWBBorderRes getStickerBorderRes() {
        return borderRes;
    }

    /** Applies a preset background: its colour, its picture and, unless BG_NOFG, its foreground. */
    public void setBackground(BgImageRes res, BgScaleType type) {
        // A preset replaces any blurred background.
        blurBitmap = null;
        background = res;
        bgColor = res == null ? Color.WHITE : res.getBgColor();
        applyBackgroundImage(res, layoutWidth, layoutHeight, type);
    }

    /**
     * Loads the picture layers of res for a width x height canvas: the background picture and,
     * unless type is BG_NOFG, the foreground decoration. A null res clears both.
     */
    public void applyBackgroundImage(BgImageRes res, int width, int height, BgScaleType type) {
        bgScaleType = type;
        // The old layers are recycled before loading. An asset that is missing or can't be decoded
        // leaves that layer null, and it is not drawn.
        recycleLayer(bgImage);
        recycleLayer(fgImage);
        bgImage = null;
        fgImage = null;
        if (res != null) {
            bgImage = loadAsset(res.getImagePath());
            if (type != BgScaleType.BG_NOFG) {
                fgImage = loadAsset(res.getFgPath());
            }
        }
        invalidate();
    }

    /** The same as applyBackgroundImage. */
    public void fitBackground(BgImageRes res, int width, int height, BgScaleType type) {
        applyBackgroundImage(res, width, height, type);
    }

    /** Shows bitmap (a blurred photo) as the background instead of the preset. */
    public void setBackgroundBitmapDrawable(BitmapDrawable drawable, Bitmap bitmap) {
        // bitmap wins over drawable. This view never recycles it; releaseResources only drops the
        // reference. If both are null, the preset picture shows again.
        blurBitmap = bitmap != null ? bitmap : drawable == null ? null : drawable.getBitmap();
        invalidate();
    }

    public void applyBgState(BgState state) {
        if (state.bitmap != null) {
            setBackgroundBitmapDrawable(null, state.bitmap);
        } else {
            // Keeps the current scale type, so BG_NOFG stays without a foreground.
            setBackground(state.background, bgScaleType);
        }
    }

    public BgImageRes getBackgroundRes() {
        return background;
    }

    public Bitmap getBlurBitmap() {
        return blurBitmap;
    }

    /** Filters the photo last tapped; with none tapped, the first one. */
    public void setFilter(InstaFilterRes res) {
        FreePhoto photo = editTarget();
        if (photo != null) {
            applyFilter(photo, res.getFilterType());
            invalidate();
        }
    }

    public void setFilterAll(InstaFilterRes res) {
        for (FreePhoto photo : photos) {
            applyFilter(photo, res.getFilterType());
        }
        invalidate();
    }

    private void applyFilter(FreePhoto photo, GPUFilterType type) {
        // The old copy is recycled first. A null type or NOFILTER leaves only the source.
        photo.dropFiltered();
        photo.filterType = type;
        if (type != null && type != GPUFilterType.NOFILTER) {
            photo.filtered = FilterUtil.applyFilter(getContext(), photo.source, type);
        }
    }

    /** 180 mirrors the photo last tapped left to right; 0 turns it back. */
    public void setFlipDegree(int degree) {
        FreePhoto photo = editTarget();
        if (photo != null) {
            // Any degree other than 180 unflips the photo.
            photo.flipped = degree == 180;
            invalidate();
        }
    }

    private FreePhoto editTarget() {
        // This guards against a selection left over after the photos were replaced.
        if (selected != null && photos.contains(selected)) {
            return selected;
        }
        return photos.isEmpty() ? null : photos.get(0);
    }

    public BMStickerCanvasView getSfcView_faces() {
        return sfcView_faces;
    }

    /** Keeps the text layer so it is shown and hidden with the canvas. */
    public void attachTextView(View textView) {
        this.textView = textView;
    }

    public View getTextView() {
        return textView;
    }

    public void setup(Context context) {
        requestLayout();
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    /** Drops the photos; the source bitmaps belong to the caller, filtered copies are recycled. */
    public void clearImages() {
        for (FreePhoto photo : photos) {
            photo.dropFiltered();
        }
        // Source bitmaps are not recycled here.
        photos.clear();
        selected = null;
        imageCount = 0;
        // Lets an open editor close, since its photo is gone.
        if (editListener != null) {
            editListener.onEditorCancel();
        }
    }

    /** Removes the stickers and texts. */
    public void clearStickers() {
        sfcView_faces.clearStickers();
    }

    /**
     * Photos and their bitmaps are untouched, and blurBitmap is only dropped, not recycled.
     */
    public void releaseResources() {
        recycleLayer(bgImage);
        recycleLayer(fgImage);
        recycleLayer(borderBitmap);
        bgImage = null;
        fgImage = null;
        borderBitmap = null;
        blurBitmap = null;
    }

    private static void recycleLayer(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    private Bitmap loadAsset(String path) {
        if (path == null || path.length() == 0) {
            return null;
        }
        // try-with-resources closes the stream even when decoding fails.
        try (InputStream in = getContext().getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Renders the collage with its width scaled to size pixels (height by the view's
     * ratio) and hands it to the listener on this thread.
     */
    public void exportBitmap(int size, OnBitmapReadyListener listener) {
        // Uses the laid-out size first, so the export uses the coordinates the photos were placed
        // in.
        int width = layoutWidth > 0 ? layoutWidth : getWidth();
        int height = layoutHeight > 0 ? layoutHeight : getHeight();
        if (width <= 0 || height <= 0) {
            listener.onBitmapReady(null);
            return;
        }
        // For a 1000 x 800 layout and size 2000, ratio = 2 and the output is 2000 x 1600.
        // Everything is drawn in layout coordinates and then scaled.
        float ratio = (float) size / width;
        Bitmap out = Bitmap.createBitmap(size, Math.round(height * ratio), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.scale(ratio, ratio);
        drawCollage(canvas, width, height);
        // The stickers are drawn without their selection frame and handles.
        sfcView_faces.drawStickers(canvas, width, height);
        // Called synchronously. It gets null instead when no size is known.
        listener.onBitmapReady(out);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCollage(canvas, getWidth(), getHeight());
    }

    private void drawCollage(Canvas canvas, int width, int height) {
        // Drawing order is z-order: colour, then background picture, then photos with their
        // frames, then foreground.
        canvas.drawColor(bgColor);
        // A blurred background replaces the preset picture and also hides the foreground.
        Bitmap back = blurBitmap != null && !blurBitmap.isRecycled() ? blurBitmap : bgImage;
        if (back != null && !back.isRecycled()) {
            drawCentreCrop(canvas, back, width, height);
        }
        for (FreePhoto photo : photos) {
            Bitmap bitmap = photo.shown();
            if (bitmap == null || bitmap.isRecycled()) {
                continue;
            }
            Matrix matrix = photo.matrix();
            if (borderBitmap != null && !borderBitmap.isRecycled()) {
                canvas.save();
                canvas.concat(matrix);
                // Drawn under the photo in the photo's own coordinates, so the frame follows its
                // scale, turn and flip. An 800 x 600 photo gets a frame from (-100, -75) to (900,
                // 675).
                float mx = bitmap.getWidth() * BORDER_MARGIN;
                float my = bitmap.getHeight() * BORDER_MARGIN;
                canvas.drawBitmap(borderBitmap, null,
                        new RectF(-mx, -my, bitmap.getWidth() + mx, bitmap.getHeight() + my), paint);
                canvas.restore();
            }
            canvas.drawBitmap(bitmap, matrix, paint);
        }
        if (fgImage != null && !fgImage.isRecycled() && blurBitmap == null) {
            // The foreground is stretched to the whole canvas, not cropped.
            canvas.drawBitmap(fgImage, null, new Rect(0, 0, width, height), paint);
        }
    }

    private void drawCentreCrop(Canvas canvas, Bitmap bitmap, int width, int height) {
        // The larger ratio makes the picture cover the canvas. A 500 x 500 picture on 1000 x 800
        // is scaled by 2 to 1000 x 1000, with top at -100.
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = (width - w) / 2f;
        float top = (height - h) / 2f;
        canvas.drawBitmap(bitmap, null, new RectF(left, top, left + w, top + h), paint);
    }

    private FreePhoto photoAt(float x, float y) {
        // Searches from the front, so the photo drawn on top wins.
        for (int i = photos.size() - 1; i >= 0; i--) {
            if (photos.get(i).contains(x, y)) {
                return photos.get(i);
            }
        }
        return null;
    }

    /**
     * One finger drags the photo under it (brought to the front), two fingers scale and turn it;
     * a tap opens the photo editor on a copy of the photo, a tap beside the photos closes it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                moved = false;
                pinching = false;
                selected = photoAt(downX, downY);
                if (selected != null) {
                    // Moved to the end so it is drawn on top and hit first next time.
                    photos.remove(selected);
                    photos.add(selected);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch. Setting moved keeps lifting it from
                // counting as a tap.
                if (selected != null && event.getPointerCount() == 2) {
                    pinching = true;
                    moved = true;
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) {
                    return true;
                }
                if (pinching && event.getPointerCount() >= 2) {
                    float d = distance(event);
                    float a = angle(event);
                    // Guards against dividing by zero when the two fingers touched at one point.
                    if (lastDistance > 0) {
                        selected.scale *= d / lastDistance;
                    }
                    selected.rotation += a - lastAngle;
                    lastDistance = d;
                    lastAngle = a;
                } else if (!pinching) {
                    float x = event.getX();
                    float y = event.getY();
                    // Dragging starts only past the touch slop. Motion before that is not applied,
                    // because lastX and lastY follow every move.
                    if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                        moved = true;
                    }
                    if (moved) {
                        selected.centerX += x - lastX;
                        selected.centerY += y - lastY;
                    }
                    lastX = x;
                    lastY = y;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                pinching = false;
                // The remaining finger becomes the drag point, so the photo doesn't jump when the
                // pinch ends.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                return true;
            case MotionEvent.ACTION_UP:
                // A tap is a gesture with no drag and no pinch. The editor gets a copy, so it
                // can't alter the bitmap drawn here.
                if (!moved && editListener != null) {
                    if (selected != null) {
                        Bitmap shown = selected.shown();
                        editListener.onPhotoEdit(shown.copy(shown.getConfig(), false), selected.uri);
                    } else {
                        editListener.onEditorClose();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float angle(MotionEvent event) {
        // The angle in degrees (-180 to 180) of the line from pointer 0 to pointer 1.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
