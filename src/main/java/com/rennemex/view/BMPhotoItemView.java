/*
 * A square photo cell that shows a BMImageMediaItem's bitmap and holds a select check box.
 * setDataItem starts the load through BitmapLoader and shows the bitmap if it comes back at once.
 * Otherwise PhotoItemLoadCallback delivers it later, either to this view's image or to the grid's
 * matching tagged ImageView when setGridView has been called.
 */
package com.rennemex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.bramerel.grid.collage.maker.piccollage.R;

import org.galmerix.lib.loader.BitmapLoader;
import org.galmerix.lib.service.BMImageMediaItem;

public class BMPhotoItemView extends FrameLayout {
    private BMImageMediaItem dataItem;
    private Bitmap bitmap;
    GridView gridView = null;
    ImageView imageView;
    private CheckBox selectBox;

    public BMPhotoItemView(Context context) {
        super(context);
        initViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default sizes are measured first only to learn the width the parent allows.
        setMeasuredDimension(FrameLayout.getDefaultSize(0, widthMeasureSpec), FrameLayout.getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // square item: height follows the measured width
        int sepc = MeasureSpec.makeMeasureSpec(width, 1073741824);
        // One exact spec built from the width is passed for both dimensions.
        super.onMeasure(sepc, sepc);
    }

    public void setDataItem(BMImageMediaItem item, int desiredWidth, int desiredHeight) {
        // A null item is ignored and leaves the current image and data item as they were.
        if (item != null) {
            // Clearing first means a reused cell doesn't show its previous photo while the new one
            // loads.
            clearImage();
            this.dataItem = item;
            Bitmap bmp = BitmapLoader.getInstance().loadBitmap(getContext(), item, desiredWidth, desiredHeight, new PhotoItemLoadCallback(this));
            // A null or recycled result leaves the image empty until the callback supplies it.
            if (bmp != null && !bmp.isRecycled()) {
                this.imageView.setImageBitmap(bmp);
            }
        }
    }

    public void setGridView(GridView gridView) {
        // Once set, loaded bitmaps are routed to the grid's ImageView tagged "GridViewImageView"
        // plus the item id, not to this view's own image.
        this.gridView = gridView;
    }

    public void setSelectViewVisable(boolean visable) {
        if (visable) {
            // INVISIBLE keeps the view's space in the layout.
            findViewById(2131296852).setVisibility(View.VISIBLE);
        } else {
            findViewById(2131296852).setVisibility(View.INVISIBLE);
        }
    }

    private void initViews() {
        // Inflating with this as root attaches the layout to this view, and the returned parent is
        // this view itself.
        ViewGroup parent = (ViewGroup) View.inflate(getContext(), R.layout.view_photo_item, this);
        this.imageView = (ImageView) findViewById(R.id.photoImageView);
        this.selectBox = (CheckBox) parent.findViewById(R.id.check_type_select);
        this.selectBox.setOnCheckedChangeListener(new PhotoItemCheckListener(this));
    }

    public void clearImage() {
        this.imageView.setImageBitmap(null);
        // The image view is detached first so it never draws a recycled bitmap.
        if (!(this.bitmap == null || this.bitmap.isRecycled())) {
            this.bitmap.recycle();
        }
        this.bitmap = null;
    }
}
