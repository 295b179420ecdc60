/*
 * Handles a tap on one entry's delete button. It finds the holder by the tapped view, recycles the
 * cached thumbnail, removes the entry from the strip, reports the entry's tagged item to the
 * removal listener, and only then forgets the holder. A tap whose view has no holder, such as
 * after clearItems, does nothing.
 */
package com.rennemex.photochoose.view.multiChoosebar.slected;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.rennemex.photochoose.item.StarImageMediaItem;

class ThumbnailClickListener implements View.OnClickListener {
    final View itemView;
    final StarPhotoChooseScrollView scrollView;

    ThumbnailClickListener(StarPhotoChooseScrollView scrollView, View itemView) {
        this.itemView = itemView;
        this.scrollView = scrollView;
    }

    @Override
    public void onClick(View v) {
        StarPhotoChooseScrollView.ChosenItemHolder holder = scrollView.holderMap.get(v);
        if (holder == null)
            return;
        Bitmap bitmap = scrollView.bitmapMap.get(holder.thumbView);
        if (bitmap != null) {
            ImageView thumbImageView = holder.thumbView;
            // The image is cleared before the bitmap is recycled, so the view never draws a
            // recycled bitmap.
            if (thumbImageView != null)
                thumbImageView.setImageBitmap(null);
            if (!bitmap.isRecycled())
                bitmap.recycle();
        }
        scrollView.bitmapMap.remove(holder.thumbView);

        scrollView.itemContainer.removeView(itemView);

        if (scrollView.callback != null)
            scrollView.callback.onItemRemoved((StarImageMediaItem) itemView.getTag());

        scrollView.holderMap.remove(v);
    }
}
