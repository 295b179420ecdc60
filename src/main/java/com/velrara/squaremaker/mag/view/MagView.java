package com.velrara.squaremaker.mag.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.velrara.squaremaker.core.puzzle.piece.TextPiece;
import com.velrara.squaremaker.core.template.puzzle.PieceBounds;
import com.velrara.squaremaker.core.template.puzzle.PuzzleData;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.instafilter.FilterUtil;
import org.galmerix.instafilter.effect.FilterEffect;
import org.galmerix.instatextview.textview.BMShowTextStickerView;
import org.galmerix.lib.render.sticker.Sticker;
import org.galmerix.lib.sticker.drawonview.BMStickerCanvasView;
import org.galmerix.lib.sticker.util.StickerStateCallback;

/**
 * The magazine editor's canvas. A content frame, fitted into this view at the template's aspect
 * and centred, stacks the DrawView (photo pieces and overlays), one EditTextView per template text
 * and the sticker canvas. The scale is the content width over the template width. Photos are kept
 * as given; the pieces show them through the filter chosen for all.
 */
public class MagView extends FrameLayout {

    /** What the editor hears about taps on pieces and texts, and about swaps. */
    public interface OnPhotoClickListener {
        void onPhotoClick(boolean selected, int index, Rect rect);

        void onSwapMove(int from, int to);

        void onSwapCancel();

        void onSwapSelected(int from, int to);

        void onTextClick(EditTextView view);
    }

    /** The DrawView's events, as DrawViewSelectionListener passes them on. */
    interface SelectionListener {
        void onSelectionChanged(boolean hasPhoto, int index, Rect rect);

        void onTouchRelease();
    }

    FrameLayout contentLayout;
    DrawView drawView;
    BMStickerCanvasView stickerView;
    BMShowTextStickerView showTextView;
    List<EditTextView> textViews = new ArrayList<EditTextView>();

    OnPhotoClickListener photoClickListener;
    SelectionListener selectionListener;
    int selectedIndex = -1;

    /** The photos as the user picked them, one per piece. */
    List<Bitmap> photoList;
    List<Uri> uriList;
    /** Bitmaps this view made and must recycle: the filtered copies of the photos. */
    List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    private List<Bitmap> shownPhotos = new ArrayList<Bitmap>();
    private FilterEffect filter;

    Sticker currentSticker;
    List<StickerStateCallback> stickerListeners = new ArrayList<StickerStateCallback>();

    PuzzleData puzzle;
    float scale = 1.0f;
    /** The user closed the watermark; laying the template out again does not bring it back. */
    boolean waterMarkClosed;

    public MagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentLayout = new FrameLayout(context);
        // Zero size until layoutPuzzle sizes it to the template's aspect.
        addView(contentLayout, new LayoutParams(0, 0, Gravity.CENTER));

        drawView = new DrawView(context);
        // The DrawView is given the same list object that applyFilter refills.
        drawView.setData(shownPhotos);
        drawView.setOnDrawViewListener(new DrawViewSelectionListener(this));
        contentLayout.addView(drawView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        stickerView = new BMStickerCanvasView(context);
        stickerView.setStickerCallBack(new MagViewStickerListener(this));
        // Added after the DrawView so stickers draw above the pieces. layoutTexts inserts the
        // texts between the two.
        contentLayout.addView(stickerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public DrawView getDrawView() {
        return drawView;
    }

    public BMStickerCanvasView getSfcView_faces() {
        return stickerView;
    }

    /**
     * The text layer of the editor keeps its place in the editor's layout; it puts its stickers on
     * this view's sticker canvas and hears that canvas's events.
     */
    public void addShowTextView(BMShowTextStickerView view) {
        showTextView = view;
        stickerListeners.add(view);
    }

    public void setOnMagContentChangeListener(OnPhotoClickListener listener) {
        photoClickListener = listener;
        // The forwarder calls photoClickListener without a null check, so it is only made once a
        // listener is given.
        selectionListener = new PhotoClickForwarder(this);
    }

    /**
     * Shows a template. With resetTexts the template's texts are laid out again from the template.
     * Before this view has a size, the template is shown once it gets one.
     */
    public void setPuzzle(PuzzleData puzzle, boolean resetTexts) {
        // A different template object always has its texts laid out again, even when resetTexts is
        // false.
        boolean changed = this.puzzle != puzzle;
        this.puzzle = puzzle;
        // Without a size yet, onSizeChanged lays the template out later, with its texts reset.
        if (getWidth() > 0 && getHeight() > 0) {
            layoutPuzzle(resetTexts || changed);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (puzzle != null && w > 0 && h > 0) {
            // Posted so the layout runs after this size change is done. That layout always resets
            // the texts.
            post(new PuzzleLayoutRunnable(this));
        }
    }

    void layoutPuzzle(boolean resetTexts) {
        // The tighter side decides. A 600 x 800 template in a 1080 x 1200 view gives sx 1.8 and sy
        // 1.5, so scale 1.5 and a 900 x 1200 content frame at left 90, top 0.
        float sx = getWidth() / (float) puzzle.getWidth();
        float sy = getHeight() / (float) puzzle.getHeight();
        scale = Math.min(sx, sy);
        int w = (int) (puzzle.getWidth() * scale);
        int h = (int) (puzzle.getHeight() * scale);
        LayoutParams lp = new LayoutParams(w, h, Gravity.CENTER);
        contentLayout.setLayoutParams(lp);
        // The children are sized now, so the DrawView's result and hit tests match before the
        // next layout pass.
        contentLayout.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        contentLayout.layout(left, top, left + w, top + h);

        drawView.setData(shownPhotos);
        drawView.setContentPuzzle(puzzle, scale);
        if (resetTexts) {
            layoutTexts();
            // The default watermark, at the bottom right of the pieces as now laid out, unless
            // the user closed it.
            if (!waterMarkClosed) {
                drawView.setWaterMark(null);
            }
        }
        post(new RequestLayoutRunnable(this));
    }

    private void layoutTexts() {
        // On every reset the text views are removed and rebuilt from the template's TextPieces.
        for (EditTextView view : textViews) {
            contentLayout.removeView(view);
        }
        textViews.clear();
        // Text views go in at the sticker canvas's index, in template order, so they sit above the
        // pieces and below the stickers.
        int index = contentLayout.indexOfChild(stickerView);
        for (TextPiece piece : puzzle.getTextPieces()) {
            // Each TextPiece gets the current scale, which its text size is multiplied by.
            piece.setScale(scale);
            EditTextView view = new EditTextView(getContext());
            view.setmTextPuzzlePiece(piece);
            PieceBounds b = piece.getBounds();
            // Each text view covers its text's rect alone, so a tap there edits the text and taps
            // elsewhere reach the pieces.
            LayoutParams lp = new LayoutParams((int) (b.width * scale), (int) (b.height * scale));
            // Margins are scaled and truncated. A text at x 100, shown at 1.5, starts 150 pixels
            // in.
            lp.leftMargin = (int) (b.x * scale);
            lp.topMargin = (int) (b.y * scale);
            // The rect is in the view's own coordinates and the same size as the view.
            view.setTextRect(new Rect(0, 0, lp.width, lp.height));
            view.setOnClickListener(new TextClickListener(this));
            contentLayout.addView(view, index++, lp);
            textViews.add(view);
        }
    }

    /**
     * Takes the photos picked for the pieces, in piece order; a null bitmap leaves a piece gray. A
     * piece given another photo loses its mirror, rotation and crop; the others keep theirs.
     */
    public void setPhotos(List<Bitmap> photos, List<Uri> uris) {
        // The first call resets nothing, since photoList is still null. Pieces past the end of the
        // new list are left as they are.
        for (int i = 0; photoList != null && i < photos.size(); i++) {
            // Compared by identity. The same Bitmap object keeps the piece's edits; an equal copy
            // does not.
            if (i >= photoList.size() || photos.get(i) != photoList.get(i)) {
                drawView.resetPiece(i);
            }
        }
        // Copied so later changes to the caller's list do not reach this view.
        photoList = new ArrayList<Bitmap>(photos);
        uriList = uris == null ? null : new ArrayList<Uri>(uris);
        applyFilter();
    }

    /** Shows every photo through the filter; null shows them as they are. */
    public void setAllFilters(FilterEffect effect) {
        filter = effect;
        // The filtered photos keep their sizes, so each piece keeps its crop, mirror and rotation.
        applyFilter();
        drawView.invalidate();
    }

    private void applyFilter() {
        // The old filtered bitmaps are recycled only after the DrawView has the new list, so it
        // never holds a recycled bitmap.
        List<Bitmap> old = new ArrayList<Bitmap>(bitmaps);
        bitmaps.clear();
        shownPhotos.clear();
        if (photoList != null) {
            for (Bitmap photo : photoList) {
                // A null photo, or no filter, passes the picked bitmap through. That bitmap
                // belongs to the caller and is never recycled here.
                if (photo == null || filter == null) {
                    shownPhotos.add(photo);
                } else {
                    Bitmap filtered = FilterUtil.applyFilter(getContext(), photo, filter.getFilterType());
                    // Only bitmaps the filter newly made belong to this view. If the filter
                    // returns the photo itself, the photo is not recycled.
                    if (filtered != photo) {
                        bitmaps.add(filtered);
                    }
                    shownPhotos.add(filtered);
                }
            }
        }
        drawView.setData(shownPhotos);
        for (Bitmap bitmap : old) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    public void setAnmidrawIndex(int index) {
        drawView.setAnmidrawIndex(index);
    }

    public void setRotate(int angle, int index) {
        drawView.setRotate(angle, index);
    }

    public void setMirror(int index) {
        drawView.setMirror(index);
    }

    /** Swaps the photos of two pieces, keeping each piece's template in place. */
    void setSelectedPhotoChange(int from, int to) {
        // An out-of-range swap is ignored, and the listener is not told.
        if (photoList == null || from >= photoList.size() || to >= photoList.size()) {
            return;
        }
        java.util.Collections.swap(photoList, from, to);
        // The URIs follow the swap only when their list holds both indexes.
        if (uriList != null && from < uriList.size() && to < uriList.size()) {
            java.util.Collections.swap(uriList, from, to);
        }
        // Both pieces now show another photo, so both drop their mirror, rotation and crop.
        drawView.resetPiece(from);
        drawView.resetPiece(to);
        applyFilter();
        // false keeps the current text views and the watermark as they are.
        layoutPuzzle(false);
        drawView.invalidate();
        if (photoClickListener != null) {
            photoClickListener.onSwapSelected(from, to);
        }
    }

    /**
     * The content as displayed, at the content's size: pieces and overlays, the template texts,
     * then the stickers, over white.
     */
    public Bitmap getResultBitmap() {
        drawView.setDrawLinefalse();
        Bitmap pieces = drawView.getDrawResult();
        Bitmap result = Bitmap.createBitmap(pieces.getWidth(), pieces.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(pieces, 0, 0, null);
        // Each intermediate bitmap is recycled once drawn. Only result goes to the caller, who
        // then owns it.
        pieces.recycle();
        for (EditTextView view : textViews) {
            // Rendered at 1.0, the content's own size, and drawn at the same margins the view is
            // laid out with.
            Bitmap text = view.renderBitmap(1.0f);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            canvas.drawBitmap(text, lp.leftMargin, lp.topMargin, null);
            text.recycle();
        }
        Bitmap stickers = stickerView.getResultBitmap(result.getWidth(), result.getHeight());
        // A null result draws no stickers.
        if (stickers != null) {
            canvas.drawBitmap(stickers, 0, 0, null);
            stickers.recycle();
        }
        return result;
    }

    public void release() {
        stickerView.clearStickers();
        // Only the filtered copies are recycled. The photos in photoList stay the caller's.
        for (Bitmap bitmap : bitmaps) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        bitmaps.clear();
    }

    /** Hands the DrawView's taps to the editor's listener. */
    static class PhotoClickForwarder implements SelectionListener {
        final MagView magView;

        PhotoClickForwarder(MagView magView) {
            this.magView = magView;
        }

        @Override
        public void onSelectionChanged(boolean hasPhoto, int index, Rect rect) {
            magView.photoClickListener.onPhotoClick(hasPhoto, index, rect);
        }

        /** The watermark's close button was tapped: the watermark goes. */
        @Override
        public void onTouchRelease() {
            // Remembered so that later text resets in layoutPuzzle do not bring the watermark
            // back.
            magView.waterMarkClosed = true;
            magView.drawView.setWrapWaterMark();
        }
    }

    /** Lays the template out again once the view has its new size. */
    static class PuzzleLayoutRunnable implements Runnable {
        final MagView magView;

        PuzzleLayoutRunnable(MagView magView) {
            this.magView = magView;
        }

        @Override
        public void run() {
            // Always resets the texts, since the scale may have changed with the size.
            magView.layoutPuzzle(true);
        }
    }
}
