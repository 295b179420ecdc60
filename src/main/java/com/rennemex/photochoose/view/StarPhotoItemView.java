/*
 * Shows one square thumbnail with overlays for the multi- and single-select states. setDataItem
 * clears the previous image and count text, then asks the shared ImageManager to load the item's
 * thumbnail, passing an ItemBitmapCallback bound to this view. That callback writes to imageView,
 * or, once setGridView has supplied a grid, to the grid child tagged with the uri. The selection
 * overlays are switched separately by the two set...Visable methods, and onMeasure keeps the
 * height equal to the width.
 */
package com.rennemex.photochoose.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennemex.loader.ImageManager;
import com.rennemex.photochoose.item.StarImageMediaItem;

/**
 * A view that displays an image.
 */
public class StarPhotoItemView extends FrameLayout {
    private FrameLayout multiSelectContainer;

    private Bitmap currentBitmap;

    private FrameLayout singleSelectContainer;
    private TextView selectCountView; // 选图计数View
    ImageView imageView;
    /**
     * When this is non-null, ItemBitmapCallback looks up its target in this grid by tag instead of
     * using imageView.
     */
    GridView gridView = null;
    private ImageView lastImageView;
    private TextView selectCountText;

    public StarPhotoItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {

        LayoutInflater factory = LayoutInflater.from(getContext());
        ViewGroup photoItemViewGroup = (ViewGroup) factory.inflate(
                2131493125, this);

        multiSelectContainer = (FrameLayout) photoItemViewGroup.findViewById(2131297223);
        singleSelectContainer = (FrameLayout) photoItemViewGroup.findViewById(2131297177);
        selectCountView = (TextView) photoItemViewGroup.findViewById(2131297791);
        lastImageView = imageView;
        imageView = (ImageView) photoItemViewGroup
                .findViewById(2131297348);
        // This is the same TextView as selectCountView, and resetViews blanks the count through
        // this alias.
        selectCountText = selectCountView;
    }

    /**
     * The null checks make each reset a no-op for a view that was never found.
     */
    private void resetViews() {
        if (lastImageView != null) {
            lastImageView.setImageBitmap(null);
        }
        if (selectCountText != null) {
            selectCountText.setText("");
        }
    }

    public GridView getGridView() {
        return gridView;
    }

    /**
     * Both dimensions get the width's exact spec, so the cell is square; for example, a measured
     * width of 300 px gives children a 300 x 300 px space whatever the height spec was.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();

        // View 作为正方形，以宽度为边长
        getMeasuredHeight();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * A null source returns before anything is cleared, so the old image stays. Otherwise the
     * previous bitmap and count text are cleared before the new load starts.
     */
    public void setDataItem(StarImageMediaItem source, int width, int height) {
        if (source == null)
            return;

        recycleBitmap();
        resetViews();
        Bitmap bitmap = loadThumbnail(source, width, height,
                ImageManager.getInstance());
        // Only a usable bitmap returned directly by load is shown here; the callback handles
        // bitmaps it receives itself.
        if (bitmap != null && !bitmap.isRecycled())
            imageView.setImageBitmap(bitmap);
    }

    public void setGridView(GridView gridView) {
        this.gridView = gridView;
    }

    /**
     * Both containers always switch together, and the count text is written in both branches, so a
     * hidden overlay still carries the latest number.
     */
    public void setMultiSelectViewVisable(boolean isSelected, int selectCount) {
        if (isSelected) {
            multiSelectContainer.setVisibility(View.VISIBLE);
            singleSelectContainer.setVisibility(View.VISIBLE);
            selectCountView.setText(String.valueOf(selectCount));
        } else {
            multiSelectContainer.setVisibility(View.INVISIBLE);
            singleSelectContainer.setVisibility(View.INVISIBLE);
            selectCountView.setText(String.valueOf(selectCount));
        }
    }

    /**
     * Only multiSelectContainer can become visible here; selectCount is not used.
     */
    public void setSingleSelectViewVisable(boolean isSelected, int selectCount) {
        if (isSelected) {
            multiSelectContainer.setVisibility(View.VISIBLE);
            singleSelectContainer.setVisibility(View.INVISIBLE);
        } else {
            multiSelectContainer.setVisibility(View.INVISIBLE);
            singleSelectContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * This clears the cache of the instance returned by ImageManager.getInstance(), so it affects
     * every item view that loads through it, not just one.
     */
    public static void clearImageCache() {
        ImageManager.getInstance().clearCache();
    }

    /**
     * 释放imageView占用的bitmap内存
     */
    public void recycleBitmap() {
        // The view drops its reference before the bitmap is recycled, so it never draws a recycled
        // bitmap.
        imageView.setImageBitmap(null);
        if (currentBitmap != null) {
            if (!currentBitmap.isRecycled())
                currentBitmap.recycle();
        }
        currentBitmap = null;
    }

    // Loads the thumbnail through the image manager.
    private Bitmap loadThumbnail(StarImageMediaItem source, int width,
                                 int height, ImageManager imageManager) {
        // Returns whatever load returns; setDataItem shows the result only when it is non-null and
        // not recycled.
        return imageManager.load(getContext(), source, width, height,
                new ItemBitmapCallback(this));
    }

}
