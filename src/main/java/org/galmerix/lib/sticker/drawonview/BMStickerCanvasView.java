/*
 * Keeps an ordered list of StickerHolder objects, draws them in list order, and lets the touch
 * gesture move, pinch, flip or delete the selected one. Each gesture enters at onTouchEvent,
 * starts in onDown, may switch to a pinch in startPinch, and is applied in onMove and reported in
 * onUp. The mode field decides what a move does. The start fields hold a snapshot taken when the
 * gesture began, and every move is computed again from that snapshot. drawStickers and
 * getResultBitmap replay the same placements at an export size, without frame or handles.
 */
package org.galmerix.lib.sticker.drawonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.render.sticker.Sticker;
import org.galmerix.lib.sticker.core.StickerHolder;
import org.galmerix.lib.sticker.util.StickerStateCallback;

/**
 * Transparent layer holding stickers over a picture. One finger drags the sticker it lands on;
 * two fingers pinch it (scale and rotate about its centre, the centre following their midpoint).
 * The selected sticker shows a frame and three handles: delete (top-left), flip (bottom-left)
 * and scale/rotate (bottom-right). A touch on no sticker passes through to the views below.
 */
public class BMStickerCanvasView extends View {

    /**
     * NONE means no gesture is in progress, DRAG is a one-finger move, PINCH is a two-finger scale
     * and rotate, and HANDLE is a drag on the bottom-right handle.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_PINCH = 2;
    private static final int MODE_HANDLE = 3;

    /** Smallest side, in pixels, a sticker can be scaled down to. */
    private static final float MIN_SIDE = 8f;

    /**
     * Index 0 is drawn first and sits at the bottom. current may be null, and it may briefly point
     * to a holder that is no longer in this list, so readers check holders.contains before using
     * it.
     */
    private final List<StickerHolder> holders = new ArrayList<StickerHolder>();
    private StickerHolder current;
    private StickerStateCallback callback;

    private Paint bitmapPaint;
    private Paint framePaint;
    private Paint handlePaint;
    private Paint iconPaint;
    private float handleRadius;
    private int touchSlop;

    /**
     * The gesture fields are written by onDown and startPinch and read by onMove and onUp. They
     * only mean something while a gesture is in progress.
     */
    private int mode = MODE_NONE;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    /**
     * moved turns true once the finger passes the touch slop, or on any handle or pinch move.
     * tapOnCurrent records that the touch went down on the sticker that was already selected.
     */
    private boolean moved;
    private boolean tapOnCurrent;
    /**
     * When this is set, onUp reports onStickerChanged instead of a click.
     */
    private boolean changed;
    /**
     * Each move derives scale and rotation from these snapshot values, not from the previous move.
     * As a result, rounding errors do not build up over a long gesture.
     */
    private float startScale;
    private float startRotation;
    private float startDistance;
    private float startAngle;
    private float[] startCenter;
    private float startMidX;
    private float startMidY;

    public BMStickerCanvasView(Context context) {
        super(context);
        initCanvas();
    }

    public BMStickerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCanvas();
    }

    public BMStickerCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCanvas();
    }

    /** Sets up the paints and handle size and drops any gesture in progress. */
    public void initCanvas() {
        // density turns dp into pixels. At density 2 the handle radius is 24 px and the frame
        // stroke is 3 px.
        float density = getResources().getDisplayMetrics().density;
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(1.5f * density);
        framePaint.setColor(Color.WHITE);
        handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setStrokeWidth(2f * density);
        iconPaint.setColor(Color.WHITE);
        handleRadius = 12f * density;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Clearing the mode here means a gesture still in progress is ignored by onMove if this
        // method is called again.
        mode = MODE_NONE;
    }

    public void setStickerCallBack(StickerStateCallback callback) {
        this.callback = callback;
    }

    public StickerStateCallback getStickerCallBack() {
        return callback;
    }

    /**
     * Puts a sticker on top of the others and selects it. The matrices are copied; see
     * StickerHolder for what each one does.
     */
    public void addSticker(Sticker sticker, Matrix flipMatrix, Matrix moveMatrix, Matrix scaleMatrix) {
        // StickerHolder copies each matrix, and a null matrix becomes the identity.
        StickerHolder holder = new StickerHolder(sticker, flipMatrix, moveMatrix, scaleMatrix);
        holders.add(holder);
        current = holder;
        if (callback != null) {
            callback.onStickerSelected(sticker);
        }
        invalidate();
    }

    /** The live list, bottom sticker first. */
    public List<StickerHolder> getStickers() {
        // Callers that edit this list directly should then call refresh, so a selection that was
        // removed is dropped.
        return holders;
    }

    public int getStickersCount() {
        return holders.size();
    }

    /** The stickers the user added: locked (layout) stickers are not counted. */
    public int getStickersNoFreePuzzleCount() {
        int count = 0;
        for (StickerHolder holder : holders) {
            if (!holder.getSticker().isLocked()) {
                count++;
            }
        }
        return count;
    }

    /** Drops the selection when its sticker has left the list or lost its picture. */
    public void refreshStickerState() {
        // StickerHolder does not override equals, so contains compares by identity.
        if (current != null && (!holders.contains(current) || current.getSticker().getBitmap() == null)) {
            current = null;
        }
    }

    public void refresh() {
        refreshStickerState();
        invalidate();
    }

    /** Removes every sticker; their bitmaps stay with their owners. */
    public void clearStickers() {
        holders.clear();
        current = null;
        mode = MODE_NONE;
        invalidate();
    }

    /** Removes the selected sticker, if any. */
    public void removeCurrentSticker() {
        if (current != null) {
            holders.remove(current);
            current = null;
            mode = MODE_NONE;
            invalidate();
        }
    }

    public Sticker getCurrentSticker() {
        return current == null ? null : current.getSticker();
    }

    /**
     * Draws the stickers, without frame or handles, onto an output of outWidth x outHeight that
     * this view's area stands for.
     */
    public void drawStickers(Canvas canvas, int outWidth, int outHeight) {
        // A view that has not been laid out yet has zero size. Skipping it avoids a division by
        // zero, which would give an infinite scale.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // A 540x960 view exported at 1080x1920 gives sx = sy = 2, so a sticker centred at
        // (100,200) lands at (200,400). If the aspect ratios differ, the stickers are stretched.
        float sx = outWidth / (float) getWidth();
        float sy = outHeight / (float) getHeight();
        for (StickerHolder holder : holders) {
            Matrix matrix = holder.getMatrix();
            // The scale is applied after the whole placement, so it maps view pixels to output
            // pixels about the origin.
            matrix.postScale(sx, sy);
            holder.getSticker().draw(canvas, matrix, bitmapPaint);
        }
    }

    /** The stickers alone on a transparent bitmap of the given size; null for an empty size. */
    public Bitmap getResultBitmap(int outWidth, int outHeight) {
        if (outWidth <= 0 || outHeight <= 0) {
            return null;
        }
        // A new ARGB_8888 bitmap starts fully transparent, so only the stickers show in the
        // result.
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        drawStickers(new Canvas(result), outWidth, outHeight);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerHolder holder : holders) {
            holder.getSticker().draw(canvas, holder.getMatrix(), bitmapPaint);
        }
        if (current != null && holders.contains(current)) {
            drawSelection(canvas, current.getCorners());
        }
    }

    /**
     * c follows the order of getCorners: top-left (c0,c1), top-right (c2,c3), bottom-right
     * (c4,c5), bottom-left (c6,c7). Because the handles sit on the corners, they turn with the
     * sticker.
     */
    private void drawSelection(Canvas canvas, float[] c) {
        Path frame = new Path();
        frame.moveTo(c[0], c[1]);
        frame.lineTo(c[2], c[3]);
        frame.lineTo(c[4], c[5]);
        frame.lineTo(c[6], c[7]);
        frame.close();
        canvas.drawPath(frame, framePaint);

        float r = handleRadius;
        // a is the half-size of each icon, 45% of the disc radius.
        float a = r * 0.45f;
        // delete: a red disc with a cross
        handlePaint.setColor(0xffe53935);
        canvas.drawCircle(c[0], c[1], r, handlePaint);
        canvas.drawLine(c[0] - a, c[1] - a, c[0] + a, c[1] + a, iconPaint);
        canvas.drawLine(c[0] - a, c[1] + a, c[0] + a, c[1] - a, iconPaint);
        // flip: a blue disc with a two-headed horizontal arrow
        handlePaint.setColor(0xff1e88e5);
        canvas.drawCircle(c[6], c[7], r, handlePaint);
        canvas.drawLine(c[6] - a, c[7], c[6] + a, c[7], iconPaint);
        canvas.drawLine(c[6] - a, c[7], c[6] - a / 2, c[7] - a / 2, iconPaint);
        canvas.drawLine(c[6] + a, c[7], c[6] + a / 2, c[7] + a / 2, iconPaint);
        // scale and rotate: a green disc with a diagonal arrow
        handlePaint.setColor(0xff43a047);
        canvas.drawCircle(c[4], c[5], r, handlePaint);
        canvas.drawLine(c[4] - a, c[5] - a, c[4] + a, c[5] + a, iconPaint);
        canvas.drawLine(c[4] + a, c[5] + a, c[4], c[5] + a, iconPaint);
        canvas.drawLine(c[4] + a, c[5] + a, c[4] + a, c[5], iconPaint);
    }

    private boolean nearHandle(float x, float y, float hx, float hy) {
        // The touch area is 1.5 times the drawn radius, so a 12 dp disc accepts touches within 18
        // dp. Comparing squared distances avoids a square root.
        float reach = handleRadius * 1.5f;
        float dx = x - hx;
        float dy = y - hy;
        return dx * dx + dy * dy <= reach * reach;
    }

    /** The topmost unlocked sticker under the point, or null. */
    private StickerHolder findStickerAt(float x, float y) {
        // The loop walks from the top of the stack down, so among overlapping stickers the visible
        // one wins. Locked stickers are skipped, so a touch on them falls through.
        for (int i = holders.size() - 1; i >= 0; i--) {
            StickerHolder holder = holders.get(i);
            if (!holder.getSticker().isLocked() && holder.contains(x, y)) {
                return holder;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onDown(event.getX(), event.getY());
            case MotionEvent.ACTION_POINTER_DOWN:
                // A pinch can only start from a one-finger drag. A pointer that comes down during
                // a handle drag, or a third finger during a pinch, changes nothing.
                if (current != null && event.getPointerCount() >= 2 && mode == MODE_DRAG) {
                    startPinch(event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                onMove(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == MODE_PINCH) {
                    // the finger that stays carries on dragging
                    int stays = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(stays);
                    lastY = event.getY(stays);
                    mode = MODE_DRAG;
                }
                return true;
            case MotionEvent.ACTION_UP:
                onUp();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
            default:
                // Other actions are consumed only while a gesture is in progress.
                return mode != MODE_NONE;
        }
    }

    private boolean onDown(float x, float y) {
        // The per-gesture state is reset here, so no value carries over from the previous gesture.
        mode = MODE_NONE;
        moved = false;
        changed = false;
        tapOnCurrent = false;
        downX = x;
        downY = y;
        lastX = x;
        lastY = y;
        // Handles are tested before the sticker hit test, so a handle outside the picture still
        // works. On a tiny sticker whose handles overlap, delete is checked first and wins.
        if (current != null && holders.contains(current)) {
            float[] c = current.getCorners();
            if (nearHandle(x, y, c[0], c[1])) {
                if (callback != null) {
                    // The callback runs before removal, so the host still sees the deleted sticker
                    // as current.
                    callback.onStickerDeleted();
                }
                removeCurrentSticker();
                return true;
            }
            if (nearHandle(x, y, c[6], c[7])) {
                current.flip();
                if (callback != null) {
                    callback.onStickerChanged();
                }
                invalidate();
                // The mode stays NONE here. The rest of this gesture therefore moves nothing, and
                // onUp reports nothing more.
                return true;
            }
            if (nearHandle(x, y, c[4], c[5])) {
                startCenter = current.getCenter();
                startScale = current.getScale();
                startRotation = current.getRotation();
                // A finger 50 px from the centre at scale 1 that moves to 100 px gives scale 2 in
                // onMove.
                startDistance = distance(startCenter[0], startCenter[1], x, y);
                startAngle = angle(startCenter[0], startCenter[1], x, y);
                mode = MODE_HANDLE;
                return true;
            }
        }
        StickerHolder hit = findStickerAt(x, y);
        if (hit == null) {
            current = null;
            if (callback != null) {
                callback.onNoStickerSelected();
            }
            invalidate();
            // Returning false refuses the rest of this gesture, which then goes to the views
            // below.
            return false;
        }
        tapOnCurrent = hit == current;
        // the touched sticker comes to the top
        holders.remove(hit);
        holders.add(hit);
        current = hit;
        if (callback != null) {
            callback.onStickerPressed(hit.getSticker());
            if (!tapOnCurrent) {
                callback.onStickerSelected(hit.getSticker());
            }
        }
        mode = MODE_DRAG;
        invalidate();
        return true;
    }

    private void startPinch(MotionEvent event) {
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        startCenter = current.getCenter();
        startScale = current.getScale();
        startRotation = current.getRotation();
        startDistance = distance(x0, y0, x1, y1);
        startAngle = angle(x0, y0, x1, y1);
        startMidX = (x0 + x1) / 2f;
        startMidY = (y0 + y1) / 2f;
        mode = MODE_PINCH;
    }

    private void onMove(MotionEvent event) {
        if (current == null) {
            return;
        }
        float x = event.getX();
        float y = event.getY();
        if (mode == MODE_DRAG) {
            // Nothing moves until the finger leaves the touch slop, so a tap stays a tap. After
            // that, each move adds the delta since the previous event.
            if (!moved && distance(downX, downY, x, y) < touchSlop) {
                return;
            }
            moved = true;
            // The translate matrix is applied last in getMatrix, so this shift moves the sticker
            // in canvas pixels whatever its scale or rotation.
            current.getTranslateMatrix().postTranslate(x - lastX, y - lastY);
            lastX = x;
            lastY = y;
            changed = true;
            invalidate();
        } else if (mode == MODE_HANDLE) {
            // The distance is zero when the touch went down exactly on the centre. Returning early
            // avoids dividing by it.
            if (startDistance <= 0) {
                return;
            }
            float scale = clampScale(startScale * distance(startCenter[0], startCenter[1], x, y) / startDistance);
            // Rotation adds the change in the angle of the line from the centre to the finger.
            // Moving the finger from 0 to 90 degrees adds 90 degrees clockwise.
            current.setRotation(startRotation + angle(startCenter[0], startCenter[1], x, y) - startAngle);
            // setScaleAndCenter keeps the centre at startCenter. Scaling about the top-left corner
            // alone would shift the sticker.
            current.setScaleAndCenter(scale, startCenter[0], startCenter[1]);
            moved = true;
            changed = true;
            invalidate();
        } else if (mode == MODE_PINCH && event.getPointerCount() >= 2) {
            if (startDistance <= 0) {
                return;
            }
            float x0 = event.getX(0);
            float y0 = event.getY(0);
            float x1 = event.getX(1);
            float y1 = event.getY(1);
            float scale = clampScale(startScale * distance(x0, y0, x1, y1) / startDistance);
            current.setRotation(startRotation + angle(x0, y0, x1, y1) - startAngle);
            float midX = (x0 + x1) / 2f;
            float midY = (y0 + y1) / 2f;
            // A start centre of (200,300) with the midpoint moving from (250,300) to (270,340)
            // gives a new centre of (220,340).
            current.setScaleAndCenter(scale, startCenter[0] + midX - startMidX, startCenter[1] + midY - startMidY);
            moved = true;
            changed = true;
            invalidate();
        }
    }

    private void onUp() {
        if (current != null && callback != null) {
            if (changed) {
                callback.onStickerChanged();
            } else if (mode == MODE_DRAG && !moved && tapOnCurrent) {
                callback.onStickerClicked();
            }
        }
        mode = MODE_NONE;
    }

    /** Keeps the sticker's longer side at MIN_SIDE pixels or more. */
    private float clampScale(float scale) {
        Sticker sticker = current.getSticker();
        int side = Math.max(sticker.getWidth(), sticker.getHeight());
        // A 400x200 sticker at scale 0.01 would have a 4 px long side, so the method returns 0.02
        // and the long side becomes 8 px. A zero-size sticker skips the clamp.
        if (side > 0 && scale * side < MIN_SIDE) {
            return MIN_SIDE / side;
        }
        return scale;
    }

    private static float distance(float x0, float y0, float x1, float y1) {
        return (float) Math.hypot(x1 - x0, y1 - y0);
    }

    private static float angle(float x0, float y0, float x1, float y1) {
        // atan2 gives -180 to 180 degrees. If the finger crosses the left side of the circle, the
        // angle jumps by 360, which changes the stored rotation but not the drawn result.
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }
}
