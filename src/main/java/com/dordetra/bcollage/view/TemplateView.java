/*
 * Builds the grid collage from a CollageTemplateRes. setCollageStyle makes one masked touch cell
 * per layer, and layoutCells sizes, places and rotates the cells inside the current frame's
 * margins, recording each cell's outline path for onDraw's shadows. imageSources holds each cell's
 * unfiltered photo by cell index, while a cell may show a filtered copy produced through a
 * FilterTask; applyFilter always starts from imageSources. Selection and swapping share
 * selectedImageView, swapSource and selectionMode: setOriginalView starts a swap and
 * refreshSelection ends it. getOutputBitmap draws the same layers into a new bitmap in the
 * constructor's stacking order, leaving out the snap view.
 */
package com.dordetra.bcollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bramerel.grid.collage.maker.piccollage.square.border.BorderBitmapResult;
import com.bramerel.grid.collage.maker.piccollage.square.border.BorderRenderer;
import com.dordetra.bcollage.frame.res.FrameBorderRes;
import com.dordetra.bcollage.resource.background.ImageBackgroundRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.galmerix.instafilter.GPUFilterHelper;
import org.galmerix.instafilter.res.GPUFilterRes;
import org.galmerix.instafilter.resource.FilterRes;
import org.galmerix.instatextview.textview.BMShowTextStickerView;
import org.galmerix.lib.SysSnap.BMDragSnapView;
import org.galmerix.lib.async.listener.FilterResultListener;
import org.galmerix.lib.collagelib.LibBMMaskImageViewTouch;
import org.galmerix.lib.collagelib.resource.collage.CollageLayer;
import org.galmerix.lib.collagelib.template.CollageTemplateRes;
import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.graphics.sticker.BitmapSticker;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.sticker.drawonview.BMStickerCanvasView;

/**
 * The grid collage: one photo cell per template layer, laid out from the 3060-unit template
 * space onto this view, with spacing, rounded corners, rotation, shadow, frame and background.
 * Tapping a cell selects it and opens the photo editor; a long press on one cell and a tap on
 * another swaps their photos.
 */
public class TemplateView extends FrameLayout {

    /**
     * Receives the bitmap made by getOutputBitmap.
     */
    public interface OnBitmapReadyListener {
        void onBitmapReady(Bitmap bitmap);
    }

    public interface TextChangeListener {
        void onTextChanged(View view, int textType, String text);
    }

    public interface EditorStateListener {
        void onEditorOpened(RelativeLayout editorView);

        void onEditorClosed(RelativeLayout editorView);
    }

    public interface HideListener {
        void onHide(View view, String tag);
    }

    public interface FilterClickListener {
        void removePanel(RelativeLayout panel);
    }

    public interface OnItemActionListener {
        void onItemAction(View view, int action, Bitmap source);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, Bitmap source);
    }

    public interface SelectionListener {
        void onSelectionCleared(View view);

        void onSwapStarted(View view);
    }

    /** A filter job on one cell; finish drops its result. */
    public static class FilterTask implements FilterResultListener {
        final TemplateView view;
        final TemplateBitmapCallback callback;
        /**
         * finish sets this when applyFilter starts a newer job for the same cell. onResult then
         * skips the callback, and the late bitmap is neither shown nor recycled here.
         */
        boolean finished;

        FilterTask(TemplateView view, TemplateBitmapCallback callback) {
            this.view = view;
            this.callback = callback;
        }

        public void finish() {
            finished = true;
        }

        @Override
        public void onResult(Bitmap bitmap) {
            // Finished or not, the task first removes itself from all three trackers.
            // values().remove drops the cellTasks entry mapped to this task, and pendingTask is
            // cleared only if no newer job has replaced it.
            view.taskQueue.remove(this);
            view.cellTasks.values().remove(this);
            if (view.pendingTask == this) {
                view.pendingTask = null;
            }
            if (!finished) {
                callback.onFilterFinished(bitmap);
            }
        }
    }

    public int photoCount;
    /**
     * The caller's photos. setCollageStyle cycles through them for cells that had no photo, and
     * releaseBitmaps never recycles a bitmap found in this list.
     */
    public List<Bitmap> collageBitmaps;
    public LibBMMaskImageViewTouch[] imageViews = new LibBMMaskImageViewTouch[0];
    /**
     * The unfiltered photo of each cell, indexed like imageViews and the cells' getIndex.
     * setCollageStyle replaces the whole array and refreshSelection swaps entries in it.
     */
    public Bitmap[] imageSources = new Bitmap[0];
    public int imageCount;
    public LibBMMaskImageViewTouch selectedImageView;
    public Bitmap selectedBitmap;
    public PopupWindow popupWindow;
    public boolean longPressActive = false;
    /**
     * True from setOriginalView until refreshSelection, clearSelection or a new template.
     */
    public boolean selectionMode = false;
    /**
     * The most recently started filter job; it is cleared when that job returns.
     */
    public FilterTask pendingTask;
    public List<FilterTask> taskQueue = new ArrayList<>();
    /**
     * In the code here this map is only emptied, by releaseBitmaps, which recycles its values.
     */
    public Map<Bitmap, Bitmap> filteredBitmaps = new HashMap<>();
    /**
     * Holds at most one running job per cell, so a new filter can cancel that cell's earlier job.
     */
    private final Map<LibBMMaskImageViewTouch, FilterTask> cellTasks = new HashMap<>();
    public Context appContext;
    public ImageBackgroundRes currentBackground;
    public HideListener onHideListener;
    public TextChangeListener onTextListener;
    public EditorStateListener onEditorListener;
    public OnItemActionListener itemActionListener;
    public OnItemSelectedListener itemSelectedListener;
    public SelectionListener selectionListener;
    protected FilterClickListener filterClickListener;

    private CollageTemplateRes template;
    private final FrameLayout cellLayer;
    private final ImageView frameView;
    private final BMStickerCanvasView stickerCanvas;
    private final BMDragSnapView dragSnapView;
    private BMShowTextStickerView showTextView;
    private int canvasWidth;
    private int canvasHeight;
    /**
     * -1 marks the widths and the radius as not yet taken from a template; setCollageStyle copies
     * the template's values while they are still negative.
     */
    private float outerWidth = -1;
    private float innerWidth = -1;
    private float frameWidth;
    private float radius = -1;
    private int rotationDegree = 0;
    private boolean shadow = false;
    private int shadowValue = 10;
    private FrameBorderRes borderRes;
    private BorderBitmapResult borderResult;
    private LibBMMaskImageViewTouch swapSource;
    private LibBMMaskImageViewTouch savedSelection;
    /**
     * Each cell's outline in this view's coordinates. layoutCells rebuilds the list and onDraw
     * draws each path as a shadow.
     */
    private final List<Path> cellPaths = new ArrayList<>();
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context.getApplicationContext();
        // A ViewGroup skips onDraw by default; without this call the shadows would not be drawn.
        setWillNotDraw(false);
        // Child order is drawing order: the cells are at the bottom, then the frame over them,
        // then the sticker canvas, with the snap view on top.
        cellLayer = new FrameLayout(context);
        addView(cellLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        stickerCanvas = new BMStickerCanvasView(context);
        // Stays gone until a sticker or a text layer is added.
        stickerCanvas.setVisibility(View.GONE);
        addView(stickerCanvas, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dragSnapView = new BMDragSnapView(context);
        addView(dragSnapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setFilterOnClickListener(FilterClickListener listener) {
        this.filterClickListener = listener;
    }

    /** Lays out the template's cells on a w×h canvas; the borders and radius start at the template's. */
    public void setCollageStyle(CollageTemplateRes template, int height, int width) {
        if (template == null) {
            return;
        }
        if (template.getContext() == null) {
            template.setContext(getContext());
        }
        // Only the first template, or values still at -1, set the border widths and radius, so a
        // later template keeps the current settings.
        boolean first = this.template == null;
        this.template = template;
        this.canvasWidth = width;
        this.canvasHeight = height;
        if (first || outerWidth < 0) {
            outerWidth = template.getOuterFrameWidth();
            innerWidth = template.getInnerFrameWidth();
            frameWidth = template.getFrameWidth();
        }
        if (first || radius < 0) {
            radius = template.getRoundRadius();
        }
        List<CollageLayer> layers = template.getLayers();
        // The old cells are kept only to read the photos they show before the new cells replace
        // them.
        LibBMMaskImageViewTouch[] old = imageViews;
        cellLayer.removeAllViews();
        imageCount = layers.size();
        imageViews = new LibBMMaskImageViewTouch[imageCount];
        Bitmap[] sources = new Bitmap[imageCount];
        for (int i = 0; i < imageCount; i++) {
            LibBMMaskImageViewTouch cell = new LibBMMaskImageViewTouch(getContext(), i);
            cell.setOnImageTouchListener(new TemplateTouchListener(this));
            cell.setOnImageLongClickListener(new TemplateSelectListener(this));
            imageViews[i] = cell;
            cellLayer.addView(cell);
            // A cell that showed a photo keeps it, using the unfiltered source when one exists at
            // that index. Other cells cycle through collageBitmaps, so 3 photos in 5 layers give
            // photos 0, 1, 2, 0, 1.
            if (i < old.length && old[i].getImageBitmap() != null) {
                sources[i] = i < imageSources.length ? imageSources[i] : old[i].getImageBitmap();
            } else if (collageBitmaps != null && !collageBitmaps.isEmpty()) {
                sources[i] = collageBitmaps.get(i % collageBitmaps.size());
            }
        }
        imageSources = sources;
        // The old cells are gone, so the selection and swap state is reset.
        selectedImageView = null;
        swapSource = null;
        selectionMode = false;
        // The cells get their layout params and masks before any photo is set.
        layoutCells();
        for (int i = 0; i < imageCount; i++) {
            // A kept cell shows the bitmap it showed before, so a filtered look carries over while
            // imageSources holds the unfiltered photo.
            Bitmap shown = i < old.length ? old[i].getImageBitmap() : null;
            imageViews[i].setImageBitmap(shown != null ? shown : imageSources[i], true);
        }
    }

    public CollageTemplateRes getCollageStyle() {
        return template;
    }

    public void setBitmapList(List<Bitmap> bitmaps) {
        this.collageBitmaps = bitmaps;
    }

    /** Puts the photos into the cells in order, repeating them when there are fewer photos. */
    public void setCollageImages(List<Bitmap> bitmaps, boolean fit) {
        if (bitmaps == null || bitmaps.isEmpty()) {
            return;
        }
        for (int i = 0; i < imageCount; i++) {
            // imageSources is updated along with the shown bitmap, so later filters and swaps
            // start from these photos. Before any template imageCount is 0 and nothing happens.
            Bitmap bitmap = bitmaps.get(i % bitmaps.size());
            imageSources[i] = bitmap;
            imageViews[i].setImageBitmap(bitmap, fit);
        }
    }

    /** Places every cell: borders off, rotated about the canvas centre, frame margins kept clear. */
    private void layoutCells() {
        if (template == null) {
            return;
        }
        float left = 0;
        float top = 0;
        float w = canvasWidth;
        float h = canvasHeight;
        // The frame's margins are in frame-bitmap pixels and are scaled to the canvas. A 1000 px
        // wide frame bitmap with leftMargin 40 on a 500 px canvas gives left = 20, and w shrinks
        // by the scaled left and right margins.
        if (borderResult != null && borderResult.getBitmap() != null && canvasWidth > 0) {
            float sx = canvasWidth / (float) borderResult.getBitmap().getWidth();
            float sy = canvasHeight / (float) borderResult.getBitmap().getHeight();
            left = borderResult.leftMargin * sx;
            top = borderResult.topMargin * sy;
            w -= left + borderResult.rightMargin * sx;
            h -= top + borderResult.bottomMargin * sy;
        }
        Matrix rotation = new Matrix();
        rotation.setRotate(rotationDegree, canvasWidth / 2f, canvasHeight / 2f);
        cellPaths.clear();
        List<CollageLayer> layers = template.getLayers();
        for (int i = 0; i < imageCount && i < layers.size(); i++) {
            CollageLayer layer = layers.get(i);
            // Each layer insets its shape into the w×h area by the outer and inner widths. The
            // path is then moved past the frame margins and rotated about the whole canvas's
            // centre, not the cell's.
            List<PointF> pts = layer.getInsetPoints(w, h, outerWidth, innerWidth);
            Path path = layer.buildPath(pts);
            path.offset(left, top);
            path.transform(rotation);
            cellPaths.add(path);
            // The rotated path's bounds become the cell's frame, and the copy moved to (0, 0) is
            // the mask in the cell's own coordinates.
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            Path local = new Path(path);
            local.offset(-bounds.left, -bounds.top);
            LibBMMaskImageViewTouch cell = imageViews[i];
            // Sizes are rounded and kept at least 1 px, so even a collapsed cell gets valid layout
            // params.
            LayoutParams params = new LayoutParams(Math.max(1, Math.round(bounds.width())), Math.max(1, Math.round(bounds.height())));
            params.leftMargin = Math.round(bounds.left);
            params.topMargin = Math.round(bounds.top);
            cell.setLayoutParams(params);
            // A mask bitmap is loaded only for full-mask layers or layers with a mask asset.
            // Otherwise null is passed and the local path with radius is the mask the cell
            // receives.
            cell.setMask(local, layer.isFullMask() || layer.getMaskAsset() != null ? layer.getMaskBitmap(getContext()) : null, radius);
        }
        // Redraws the shadows, which follow cellPaths.
        invalidate();
    }

    /** Draws the cells' shadows under them. */
    @Override
    protected void onDraw(Canvas canvas) {
        // A ViewGroup draws its children after onDraw, so these shadows end up beneath the cells.
        super.onDraw(canvas);
        if (shadow && shadowValue > 0) {
            // Half-transparent black, blurred by shadowValue and shifted down and right by a third
            // of it: the default 10 gives a 10 px blur moved about 3.3 px. The corner effect
            // matches the cells' radius.
            shadowPaint.setColor(0x80000000);
            shadowPaint.setMaskFilter(new BlurMaskFilter(shadowValue, BlurMaskFilter.Blur.NORMAL));
            shadowPaint.setPathEffect(radius > 0 ? new CornerPathEffect(radius) : null);
            for (Path path : cellPaths) {
                canvas.save();
                canvas.translate(shadowValue / 3f, shadowValue / 3f);
                canvas.drawPath(path, shadowPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Draws the collage as shown, at size pixels on its longer side: on white, the background,
     * shadows, cells, frame and stickers, without the selection outline or a sticker's frame and
     * handles. The snap texts are left to the editor, which draws them onto the picture.
     */
    public void getOutputBitmap(int size, OnBitmapReadyListener listener) {
        // The selection is not restored afterwards, though restoreSelection can bring it back.
        clearSelection();
        // Before the first layout the view's size is 0, so the canvas size from setCollageStyle is
        // used.
        int w = getWidth() > 0 ? getWidth() : canvasWidth;
        int h = getHeight() > 0 ? getHeight() : canvasHeight;
        // Example: size 1080 with a 720×540 view gives scale 1.5 and a 1080×810 bitmap. The scaled
        // canvas lets every layer draw in view coordinates.
        float scale = size / (float) Math.max(w, h);
        Bitmap output = Bitmap.createBitmap(Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), Bitmap.Config.ARGB_8888);
        output.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(output);
        canvas.scale(scale, scale);
        Drawable background = getBackground();
        if (background != null) {
            background.setBounds(0, 0, w, h);
            background.draw(canvas);
        }
        // The drawn layers fill this view from (0, 0), so drawing them without their offsets still
        // lines them up.
        onDraw(canvas);
        cellLayer.draw(canvas);
        frameView.draw(canvas);
        stickerCanvas.drawStickers(canvas, w, h);
        // The listener is called synchronously, before this method returns.
        if (listener != null) {
            listener.onBitmapReady(output);
        }
    }

    public void setRotationDegree(int degree) {
        this.rotationDegree = degree;
        // Rotation is applied in layoutCells about the canvas centre, so every cell path is
        // rebuilt.
        layoutCells();
    }

    public int getRotaitonDegree() {
        return rotationDegree;
    }

    /** Sets the frame, inner (between cells) and outer (around the edge) widths; -1 keeps one. */
    public void setBorderWidths(int frame, int inner, int outer) {
        if (frame >= 0) {
            frameWidth = frame;
        }
        if (inner >= 0) {
            innerWidth = inner;
        }
        if (outer >= 0) {
            outerWidth = outer;
        }
        // Rebuilds the cell paths with the new inset widths.
        layoutCells();
    }

    public float getOuterWidth() {
        return outerWidth;
    }

    public float getInnerWidth() {
        return innerWidth;
    }

    public float getFrameWidth() {
        return frameWidth;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        // The radius goes to every cell mask and to the shadow corners, so the cells are laid out
        // again.
        layoutCells();
    }

    public float getRadius() {
        return radius;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
        invalidate();
    }

    public boolean isShadow() {
        return shadow;
    }

    /** The blur radius of the shadow in pixels. */
    public void setShadowValue(int value) {
        this.shadowValue = value;
        invalidate();
    }

    public void setFrameBorder(FrameBorderRes res) {
        // Before layout the view is 0×0, so the canvas size is used for the frame bitmap.
        applyFrameBorder(res, getWidth() > 0 ? getWidth() : canvasWidth, getHeight() > 0 ? getHeight() : canvasHeight);
    }

    /** Draws the frame around a w×h canvas and keeps the cells inside its margins; null removes it. */
    public void applyFrameBorder(FrameBorderRes res, int width, int height) {
        this.borderRes = res;
        // The old frame bitmap is taken off the ImageView before it is recycled, so the view never
        // draws a recycled bitmap.
        if (borderResult != null && borderResult.getBitmap() != null) {
            frameView.setImageBitmap(null);
            borderResult.getBitmap().recycle();
        }
        borderResult = null;
        // A null res or an unknown size leaves no frame, and layoutCells then uses the full
        // canvas.
        if (res != null && width > 0 && height > 0) {
            res.setContext(getContext());
            // The result holds the frame bitmap and its margins, which layoutCells reads to keep
            // the cells clear of the frame.
            borderResult = BorderRenderer.buildBorderResult(getContext(), width, height, res);
            frameView.setImageBitmap(borderResult.getBitmap());
        }
        layoutCells();
    }

    /** Draws the current frame again at the current size. */
    public void applyBorder(FrameBorderRes res) {
        setFrameBorder(res);
    }

    public FrameBorderRes getBorderRes() {
        return borderRes;
    }

    public void setViewGradientBackground(Drawable drawable) {
        setBackground(drawable);
    }

    /** Shows a picture background once it has loaded. */
    public void applyBackground(Bitmap bitmap, ImageBackgroundRes res) {
        currentBackground = res;
        addBitmap(bitmap);
    }

    /** Makes bitmap the background image. */
    public void addBitmap(Bitmap bitmap) {
        setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    /** Turns the selected cell's photo by degrees. */
    public void rotate(float degrees) {
        if (selectedImageView != null) {
            selectedImageView.rotateImage(degrees);
        }
    }

    /** Mirrors the selected cell's photo: 0 left to right, any other value top to bottom. */
    public void reverse(float degrees) {
        if (selectedImageView != null) {
            selectedImageView.flipImage(degrees != 0f);
        }
    }

    /** Removes every outline and closes the photo menu, remembering the selected cell. */
    public void clearSelection() {
        // savedSelection changes only while a cell is selected, and selectedImageView itself is
        // kept, so the photo tools still act on that cell while no outline shows.
        if (selectedImageView != null) {
            savedSelection = selectedImageView;
        }
        for (LibBMMaskImageViewTouch cell : imageViews) {
            cell.setDrowRectangle(false);
            cell.setDrawLineMode(-1);
        }
        selectionMode = false;
        swapSource = null;
    }

    /** Outlines the cell clearSelection took the outline from. */
    public void restoreSelection() {
        if (savedSelection != null) {
            selectedImageView = savedSelection;
            savedSelection.setDrowRectangle(true);
        }
    }

    /** The long-pressed cell becomes the one whose photo the next tapped cell swaps with. */
    public void setOriginalView() {
        // If no cell is selected, swapSource stays null, so the next refreshSelection swaps
        // nothing and only leaves swap mode.
        swapSource = selectedImageView;
        selectionMode = true;
    }

    /** Swaps the photos of the long-pressed cell and target, and leaves swap mode. */
    public void refreshSelection(LibBMMaskImageViewTouch target) {
        // Tapping the long-pressed cell itself only ends the mode. Both the unfiltered sources and
        // the shown bitmaps are exchanged, so each photo keeps its filter as it moves. getIndex is
        // the index the cell was built with.
        if (swapSource != null && target != null && swapSource != target) {
            int a = swapSource.getIndex();
            int b = target.getIndex();
            Bitmap source = imageSources[a];
            imageSources[a] = imageSources[b];
            imageSources[b] = source;
            Bitmap shown = swapSource.getImageBitmap();
            swapSource.setImageBitmap(target.getImageBitmap(), true);
            target.setImageBitmap(shown, true);
        }
        // The source cell loses its outline whether or not a swap happened.
        if (swapSource != null) {
            swapSource.setDrowRectangle(false);
            swapSource.setDrawLineMode(-1);
        }
        swapSource = null;
        selectionMode = false;
    }

    public void showImageMenu() {
        // The editor callbacks receive null, not an editor view.
        if (onEditorListener != null) {
            onEditorListener.onEditorOpened(null);
        }
    }

    public void hideImageMenu() {
        if (onEditorListener != null) {
            onEditorListener.onEditorClosed(null);
        }
    }

    /** The photo shown in the selected cell. */
    public Bitmap getSelBitmap() {
        return selectedImageView != null ? selectedImageView.getImageBitmap() : null;
    }

    /** Empties the cells and removes the stickers and snap texts. */
    public void clearAll() {
        // imageSources is left as it was, so a later applyFilter still finds those photos.
        for (LibBMMaskImageViewTouch cell : imageViews) {
            cell.setImageBitmap(null, true);
        }
        stickerCanvas.clearStickers();
        dragSnapView.removeAllViews();
        selectedImageView = null;
        savedSelection = null;
    }

    /** Recycles the filtered copies and the frame; the source photos belong to the caller. */
    public void releaseBitmaps() {
        // Values are checked against collageBitmaps, so a photo the caller still holds is not
        // recycled even if it was stored here.
        for (Bitmap bitmap : filteredBitmaps.values()) {
            if (bitmap != null && !bitmap.isRecycled() && (collageBitmaps == null || !collageBitmaps.contains(bitmap))) {
                bitmap.recycle();
            }
        }
        filteredBitmaps.clear();
        // The frame bitmap is taken off its ImageView before recycling, as in applyFrameBorder;
        // setFrameBorder can draw it again.
        if (borderResult != null && borderResult.getBitmap() != null) {
            frameView.setImageBitmap(null);
            borderResult.getBitmap().recycle();
            borderResult = null;
        }
    }

    /** Filters every cell's photo with res; no filter (or NOFILTER) shows the photos as they are. */
    public void setFilterRes(BMWBRes res) {
        for (int i = 0; i < imageCount; i++) {
            applyFilter(i, res);
        }
    }

    /** Filters the selected cell's photo. */
    public void setFilter(FilterRes res) {
        // A FilterRes that is not a GPUFilterRes takes applyFilter's no-filter path and shows the
        // photo unfiltered.
        if (selectedImageView != null) {
            applyFilter(selectedImageView.getIndex(), res);
        }
    }

    private void applyFilter(int index, BMWBRes res) {
        // A cell without a photo is left alone, and any job running for it is not cancelled.
        Bitmap source = imageSources[index];
        LibBMMaskImageViewTouch cell = imageViews[index];
        if (source == null) {
            return;
        }
        // Finishes the cell's earlier job, so its late result cannot overwrite this newer choice.
        FilterTask earlier = cellTasks.remove(cell);
        if (earlier != null) {
            earlier.finish();
        }
        // Anything but a real GPU filter shows the unfiltered source at once; the earlier job is
        // already finished, so it cannot replace that.
        if (!(res instanceof GPUFilterRes) || ((GPUFilterRes) res).getFilterType() == GPUFilterType.NOFILTER) {
            cell.setImageBitmap(source, false);
            return;
        }
        GPUFilterRes filterRes = (GPUFilterRes) res;
        if (filterRes.getContext() == null) {
            filterRes.setContext(getContext());
        }
        // The job is tracked in taskQueue, cellTasks and pendingTask until its onResult runs. The
        // filter always starts from the unfiltered source, so picking filters one after another
        // does not stack them.
        FilterTask task = new FilterTask(this, new TemplateBitmapCallback(this, source, cell));
        taskQueue.add(task);
        cellTasks.put(cell, task);
        pendingTask = task;
        GPUFilterHelper.asyncFilter(source, filterRes.createFilter(), task);
    }

    public BMStickerCanvasView getSfcView_faces() {
        return stickerCanvas;
    }

    /** Adds a picture sticker, a quarter of the collage wide, in the middle. */
    public void addSticker(Bitmap bitmap) {
        int width = getWidth() > 0 ? getWidth() : canvasWidth;
        int height = getHeight() > 0 ? getHeight() : canvasHeight;
        BitmapSticker sticker = new BitmapSticker(width);
        sticker.setBitmap(bitmap);
        // Example: an 800 px wide collage and a 400 px wide sticker give scale 0.5 and a 200 px
        // sticker, placed at x = (800 − 200) / 2 = 300.
        float scale = (width / 4f) / sticker.getWidth();
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(scale, scale);
        Matrix moveMatrix = new Matrix();
        moveMatrix.postTranslate((width - sticker.getWidth() * scale) / 2f, (height - sticker.getHeight() * scale) / 2f);
        stickerCanvas.addSticker(sticker, new Matrix(), moveMatrix, scaleMatrix);
        // The sticker canvas starts gone and is shown when the first sticker is added.
        stickerCanvas.setVisibility(View.VISIBLE);
    }

    public int getStickerCount() {
        return stickerCanvas.getStickersCount();
    }

    /** The text layer that draws labels onto this collage's sticker canvas. */
    public void setShowTextView(BMShowTextStickerView showTextView) {
        // Making the canvas visible lets labels show before any picture sticker is added.
        this.showTextView = showTextView;
        stickerCanvas.setVisibility(View.VISIBLE);
    }

    public BMDragSnapView getDragSnapView() {
        return dragSnapView;
    }
}
