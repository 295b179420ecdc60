/*
 * A square grid cell that shows one photo thumbnail with a checkbox and a selection overlay.
 * setDataItem clears the previous image, records the item, and asks the shared BitmapLoader for a
 * bitmap. A bitmap that is ready is shown at once, and a later one is left to
 * ItemBitmapLoadCallback. onPause and onResume act on the loader singleton, not on this cell.
 */
package com.belrovio.libphotoselector.photoselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bramerel.grid.collage.maker.piccollage.R;

import org.galmerix.lib.bitmap.BitmapLoader;
import org.galmerix.lib.service.BMImageMediaItem;

public class PhotoItemView2 extends FrameLayout {

    private BMImageMediaItem dataItem;
    ImageView imageView;
    private Bitmap bitmap;
    private CheckBox checkBox;
    private RecyclerView gridView = null;
    public PhotoItemView2(Context context) {
        super(context);
        initViews();
    }

    /**
     * The layout is inflated into this FrameLayout itself; checkbox changes go to a
     * PhotoItemCheckListener holding this view.
     */
    private void initViews() {
        ViewGroup container = (ViewGroup) View.inflate(getContext(), R.layout.bm_view_photo_item,
                this);
        imageView = (ImageView) findViewById(R.id.imgView);

        //checkbox
        checkBox = (CheckBox) container.findViewById(R.id.checkBox1);
        checkBox.setOnCheckedChangeListener(new PhotoItemCheckListener(this));
    }

    public void onPause() {

        BitmapLoader.getInstance().pause();
    }

    public void onResume() {

        BitmapLoader.getInstance().resume();
    }

    public BMImageMediaItem getDataItem() {
        if (dataItem != null) {
            return dataItem;
        }
        return null;
    }

    /**
     * The width the parent offers is used as both the width and the height spec, so the cell is
     * always square; for example, a 270 px wide column yields a 270 x 270 cell.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();

        int childHeightSize = getMeasuredHeight();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * A null item is ignored and leaves the previous image in place. The path tag is set before
     * loading, so code holding only the ImageView can tell which item it was given.
     */
    public void setDataItem(BMImageMediaItem item, int columnSize, int bottomMargin) {

        if (item == null) {
            return;
        }
        clearImage();
        dataItem = item;
        imageView.setTag(item.getPath());
        Log.i("luca", "data.getData():" + item.getPath());
        Bitmap bmp = BitmapLoader.getInstance().loadBitmap(getContext(), item, columnSize, bottomMargin, new ItemBitmapLoadCallback(this));
        if (bmp != null && !bmp.isRecycled()) {
            imageView.setImageBitmap(bmp);
        }
    }

    public void setGridView(RecyclerView gridView) {
        this.gridView = gridView;
    }

    /**
     * INVISIBLE rather than GONE keeps the overlay's space in the layout.
     */
    public void setSelectViewVisable(boolean visable) {

        if (visable) {
            findViewById(R.id.imgSelectView).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.imgSelectView).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The image view lets go of the bitmap before it is recycled, since drawing a recycled bitmap
     * throws.
     */
    public void clearImage() {
        imageView.setImageBitmap(null);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();

        }
        bitmap = null;
    }




}
