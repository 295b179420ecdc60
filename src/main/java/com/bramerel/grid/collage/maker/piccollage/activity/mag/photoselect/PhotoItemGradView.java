/*
 * A square grid cell that shows one media thumbnail, with a badge counting how many times it was
 * picked and a control that lowers that count. Binding an item clears the old image and asks the
 * shared bitmap loader for a thumbnail, using any bitmap returned at once and leaving later
 * results to the load callback. The count in selectedNum is also changed by the remove click
 * handler, which then notifies the item listener.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag.photoselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;

import org.galmerix.lib.bitmap.BitmapLoader;
import org.galmerix.lib.service.BMImageMediaItem;

public class PhotoItemGradView
    extends FrameLayout {

  GridView gridView = null;

  ImageView thumbView;

  private ImageView removeView;

  private FrameLayout selectBg;

  private TextView selectCountView;

  private Bitmap bitmap;

  private BMImageMediaItem mediaItem;

  int selectedNum = 0;

  PhotoItemListener listener;

  public PhotoItemGradView(Context paramContext) {
    super(paramContext);
    initViews();
  }

  private void initViews() {
    ViewGroup localViewGroup =
        (ViewGroup) inflate(getContext(), R.layout.item_photo_grid, this);
    this.thumbView = ((ImageView) findViewById(R.id.iv_thumb_view));
    this.selectBg = ((FrameLayout) findViewById(R.id.fl_photo_select_bg));
    this.removeView = ((ImageView) findViewById(R.id.iv_photo_select_remove));
    this.selectCountView = ((TextView) findViewById(R.id.item_layout_count));
    this.removeView.setOnClickListener(new SelectDecreaseClickListener(this));
  }

  @Override
  protected void onMeasure(int paramInt1, int paramInt2) {
    // Takes the parent's offered size first so the width is known before both specs are forced to
    // it; a 300-pixel width becomes an exact 300×300 cell.
    setMeasuredDimension(
        getDefaultSize(0, paramInt1),
        getDefaultSize(0, paramInt2));
    paramInt2 = getMeasuredWidth();
    getMeasuredHeight();
    // Keep the item square, using the measured width for both sides
    paramInt1 = View.MeasureSpec.makeMeasureSpec(paramInt2, 1073741824);
    super.onMeasure(paramInt1, paramInt1);
  }

  public void setDataItem(BMImageMediaItem item, int imageWidth, int imageHeight) {
    if (item == null) {
      return;
    }
    clearBitmap();
    this.mediaItem = item;
    Bitmap localBitmap =
        BitmapLoader.getInstance().loadBitmap(getContext(), item, imageWidth, imageHeight,
            new ThumbLoadCallback(this));
    if ((localBitmap != null) && (!localBitmap.isRecycled())) {
      this.thumbView.setImageBitmap(localBitmap);
    }
  }

  public void setGridView(GridView paramGridView) {
    this.gridView = paramGridView;
  }

  public void setIsCanRemover(boolean paramBoolean) {
    this.removeView.setClickable(paramBoolean);
  }

  public void setOnPhotoGradviewItemListener(PhotoItemListener paramPhotoItemListener) {
    this.listener = paramPhotoItemListener;
  }

  /**
   * A count above zero shows the badge with that number; zero or less hides it with INVISIBLE, so
   * the layout space is kept.
   */
  public void setSelectBgVisible(int paramInt) {
    this.selectedNum = paramInt;
    if (paramInt > 0) {
      this.selectBg.setVisibility(View.VISIBLE);
      this.selectCountView.setText("" + paramInt);
      return;
    }
    this.selectBg.setVisibility(View.INVISIBLE);
  }

  /**
   * Adds one pick but stops at nine: a cell already at 9 stays at 9 and its badge is not touched.
   */
  public void setSelectPic() {
    if (this.selectedNum == 9) {
      return;
    }
    this.selectedNum += 1;
    if (this.selectedNum > 0) {
      this.selectBg.setVisibility(View.VISIBLE);
      this.selectCountView.setText("" + this.selectedNum);
    }
  }

  /**
   * Detaches the image from the view first, then recycles the held bitmap if it is still live.
   */
  public void clearBitmap() {
    this.thumbView.setImageBitmap(null);
    if ((bitmap != null) && (!bitmap.isRecycled())) {
      bitmap.recycle();
    }
    this.bitmap = null;
  }

  /**
   * Clears the singleton loader, so this reaches the loads of every cell, not only this one.
   */
  public void cancelLoading() {
    BitmapLoader.getInstance().clear();

  }

  public void resetSelectBg() {
    setSelectBgVisible(0);
  }

  public static abstract interface PhotoItemListener {

    public abstract void onRemove();
  }

}
