package org.galmerix.instatextview.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.galmerix.instatextview.labelview.LabelItem;
import org.galmerix.lib.graphics.sticker.BitmapSticker;
import org.galmerix.lib.render.sticker.Sticker;
import org.galmerix.lib.sticker.core.StickerHolder;
import org.galmerix.lib.sticker.drawonview.BMStickerCanvasView;
import org.galmerix.lib.sticker.util.StickerStateCallback;
import org.galmerix.lib.text.BMTextDrawer;
import org.galmerix.lib.text.sticker.TextSticker;
import org.galmerix.lib.text.sticker.item.TextStickerItem;

/**
 * The layer of text, label and picture stickers over the photo. It uses the editor's sticker
 * canvas once one is set, and its own full-size canvas until then; tapping a text sticker
 * again opens it in the text editor.
 */
public class BMShowTextStickerView extends FrameLayout implements StickerStateCallback {

    /**
     * Replaced by setStickerCanvasView, and every sticker call goes to whichever canvas this holds
     * at that moment.
     */
    public BMStickerCanvasView stickerCanvasView;
    /** Size of the surface before the last resize, to move the stickers with it. */
    public float lastWidth;
    public float lastHeight;
    /** The sticker last added from a bitmap. */
    protected Sticker sticker;
    protected BMInstaTextView instaTextView;
    /**
     * True only while stickerCanvasView is the canvas this layer made and added as its child. Only
     * that canvas is ever removed or resized here.
     */
    private boolean ownCanvas;

    public BMShowTextStickerView(Context context) {
        super(context);
        initCanvas();
    }

    public BMShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCanvas();
    }

    private void initCanvas() {
        stickerCanvasView = new BMStickerCanvasView(getContext());
        stickerCanvasView.setStickerCallBack(this);
        addView(stickerCanvasView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ownCanvas = true;
    }

    /** Puts the stickers on the editor's canvas instead of this layer's own one. */
    public void setStickerCanvasView(BMStickerCanvasView canvasView) {
        // Only the canvas this layer made is its child, so only that one is removed. Stickers
        // already on it are not moved to the new canvas.
        if (ownCanvas) {
            removeView(stickerCanvasView);
            ownCanvas = false;
        }
        stickerCanvasView = canvasView;
        // A canvas that already reports to its editor (e.g. MagView, which forwards to this layer)
        // keeps that callback.
        if (stickerCanvasView.getStickerCallBack() == null) {
            stickerCanvasView.setStickerCallBack(this);
        }
    }

    public void setInstaTextView(BMInstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    /** Adds typed text once the layer has been laid out. */
    public void addText(BMTextDrawer drawer) {
        post(new StickerAddRunnable(this, new TextStickerItem(drawer)));
    }

    /** Adds a preset label once the layer has been laid out. */
    public void addLabel(BMTextDrawer drawer) {
        post(new LabelAddRunnable(this, new LabelItem(drawer)));
    }

    /**
     * Typed text may take up to 80% of the canvas width.
     */
    public void addTextSticker(BMTextDrawer drawer) {
        addDrawerSticker(drawer, 0.8f);
    }

    /**
     * Labels may take up to 60% of the canvas width.
     */
    public void addLabelSticker(BMTextDrawer drawer) {
        addDrawerSticker(drawer, 0.6f);
    }

    /**
     * Centres the drawer's text on the canvas, shrunk to at most widthShare of the canvas wide
     * (unshrunk while the canvas has no size yet).
     */
    private void addDrawerSticker(BMTextDrawer drawer, float widthShare) {
        TextSticker textSticker = new TextSticker(stickerCanvasView.getWidth(), drawer);
        float maxWidth = stickerCanvasView.getWidth() * widthShare;
        // The scale never goes above 1, so narrow text is not enlarged. Example: canvas 1000 wide,
        // share 0.8 gives a 800 limit. Text 1000 wide then scales by 0.8 and lands at x = (1000 -
        // 800) / 2 = 100.
        float scale = maxWidth > 0 ? Math.min(1f, maxWidth / textSticker.getWidth()) : 1f;
        placeSticker(textSticker, scale,
                (stickerCanvasView.getWidth() - textSticker.getWidth() * scale) / 2f,
                (stickerCanvasView.getHeight() - textSticker.getHeight() * scale) / 2f);
    }

    /** Adds a picture sticker a quarter of the canvas wide at a random place in its upper left. */
    public void addSticker(Bitmap bitmap) {
        BitmapSticker bitmapSticker = new BitmapSticker(getWidth());
        bitmapSticker.setBitmap(bitmap);
        sticker = bitmapSticker;
        // Example: a canvas 800 wide and a bitmap 400 wide give a scale of 0.5, so the sticker is
        // drawn 200 wide. A canvas with no width yet gives a scale of 0.
        float scale = (stickerCanvasView.getWidth() / 4f) / bitmapSticker.getWidth();
        // The divisor runs from 2 to just under 9, so each coordinate falls between about a ninth
        // and a half of that side.
        placeSticker(bitmapSticker, scale,
                stickerCanvasView.getWidth() / (2f + (float) (Math.random() * 7)),
                stickerCanvasView.getHeight() / (2f + (float) (Math.random() * 7)));
    }

    private void placeSticker(Sticker newSticker, float scale, float x, float y) {
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(scale, scale);
        Matrix moveMatrix = new Matrix();
        moveMatrix.postTranslate(x, y);
        stickerCanvasView.addSticker(newSticker, new Matrix(), moveMatrix, scaleMatrix);
        // A hidden canvas is made visible so that the new sticker shows.
        if (stickerCanvasView.getVisibility() != VISIBLE) {
            stickerCanvasView.setVisibility(VISIBLE);
        }
    }

    /** Renders every text sticker again from its drawer, after an edit. */
    public void invalidateStickers() {
        // Only text stickers are rendered again; picture stickers keep what they drew.
        for (StickerHolder holder : stickerCanvasView.getStickers()) {
            if (holder.getSticker() instanceof TextSticker) {
                ((TextSticker) holder.getSticker()).refresh();
            }
        }
        stickerCanvasView.invalidate();
    }

    /** Moves the stickers with the surface's new size. */
    public void setTextSize(RectF bounds) {
        // Posted to the view's message queue, so it runs later on the UI thread rather than during
        // this call.
        post(new StickerBoundsRunnable(this, bounds));
    }

    public void setShowSize(RectF bounds) {
        post(new SurfaceSizeRunnable(this, bounds));
    }

    /** Places this layer's own canvas over bounds, the area the photo covers. */
    public void setSurfaceSize(RectF bounds) {
        // A canvas handed in by the editor is placed by the editor, so only this layer's own
        // canvas is moved here.
        if (!ownCanvas) {
            return;
        }
        // The bounds are truncated to whole pixels.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) bounds.width(), (int) bounds.height());
        lp.leftMargin = (int) bounds.left;
        lp.topMargin = (int) bounds.top;
        stickerCanvasView.setLayoutParams(lp);
    }

    public void setSurfaceVisibility(int visibility) {
        stickerCanvasView.setVisibility(visibility);
    }

    public int getStickerCount() {
        return stickerCanvasView.getStickersCount();
    }

    /** The stickers alone at the canvas's size, for drawing over the saved photo. */
    public Bitmap getResultBitmap() {
        return stickerCanvasView.getResultBitmap(stickerCanvasView.getWidth(), stickerCanvasView.getHeight());
    }

    public void releaseResources() {
        stickerCanvasView.clearStickers();
    }

    public void release() {
        releaseResources();
    }

    /**
     * The remaining canvas callbacks need no action in this layer.
     */
    @Override
    public void onNoStickerSelected() {
    }

    @Override
    public void onStickerPressed(Sticker pressed) {
    }

    @Override
    public void onStickerSelected(Sticker selected) {
    }

    @Override
    public void onStickerDeleted() {
    }

    /**
     * A second tap on a sticker is reported to the text tool's double-click listener; on a text
     * sticker it also opens the text in its editor.
     */
    @Override
    public void onStickerClicked() {
        if (instaTextView != null && instaTextView.getOnDoubleClickListener() != null) {
            instaTextView.getOnDoubleClickListener().onDoubleClick();
        }
        Sticker current = stickerCanvasView.getCurrentSticker();
        if (instaTextView != null && current instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) current;
            // A drawer still flagged as editing goes back to the text editor; any other drawer
            // opens in the label editor.
            if (textSticker.getTextDrawer().isEditing()) {
                instaTextView.editText(textSticker.getTextDrawer());
            } else {
                instaTextView.editLabel(textSticker.getTextDrawer());
            }
        }
    }

    @Override
    public void onStickerChanged() {
    }
}
