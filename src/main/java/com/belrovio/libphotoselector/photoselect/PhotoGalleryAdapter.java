/*
 * Feeds a RecyclerView grid of device photos, with optional ad cells, to a photo picker. setItems
 * stores the list and triggers a rebind, and getItemCount and bindPhoto translate adapter
 * positions into list indexes according to displayMode. Mixed mode reserves position 4 for a
 * full-width ad cell that also shows photos 4 to 7. Every photo view created here is remembered in
 * selectedViews so that recycleImages and pause can clear their images later. Clicks on those
 * views go to the OnPhotoClickListener set through setListener. The shared ViewAdPhotoAd is added
 * to an ad cell's container only while that container is empty.
 */
package com.belrovio.libphotoselector.photoselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.grid.collage.maker.piccollage.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.galmerix.lib.bitmap.BitmapLoader;
import org.galmerix.lib.service.BMImageMediaItem;
import org.galmerix.lib.util.ScreenUtils;

public class PhotoGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements  View.OnClickListener {

    List<BMImageMediaItem> items;
    /**
     * Display modes compared against displayMode: plain maps positions straight to items, offset
     * keeps position 0 free, and mixed embeds four photos in the big ad cell.
     */
    public int modePlain = 1;
    public  int modeOffset = 2;
    public int modeMixed = 3;
    /**
     * Grid column count and cell edge in pixels; the constructor replaces both defaults.
     */
    private int columns = 4;
    private int itemSize = 160;
    private Context context;
    /**
     * Starts in plain mode (value 1) until setDisplayMode changes it.
     */
    private int displayMode = 1;
    OnPhotoClickListener listener;
    /**
     * Ad cell kinds; their ordinals are compared with view types in onCreateViewHolder, and the
     * constant passed to ViewAdPhotoAd picks its layout.
     */
    public enum ViewType {
        BANNER_AD_VIEW_TYPE,
        SMALL_AD_VIEW_TYPE,
        BIG_AD_VIEW_TYPE
    };
    ViewAdPhotoAd adView;
    /**
     * Used as a set: each photo view created here is both key and value, so recycleImages and
     * pause can reach views that are not currently bound.
     */
    HashMap<PhotoItemView2, PhotoItemView2> selectedViews = new HashMap<>();

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        PhotoItemView2 photoItem;
        public PhotoHolder(View view) {
            super(view);
            photoItem = (PhotoItemView2) view;
        }
    }


    /**
     * Square ad cell with one itemSize on each side.
     */
    public static class SmallAdHolder extends RecyclerView.ViewHolder {
        FrameLayout adContainer;
        public SmallAdHolder(View view, int itemSize) {
            super(view);
            adContainer = (FrameLayout) view.findViewById(R.id.fl_ad_parent);
            adContainer.getLayoutParams().width = itemSize ;
            adContainer.getLayoutParams().height = itemSize ;
        }
    }

    /**
     * Ad cell that spans the full screen width and two cell heights, holding the ad container plus
     * four photo slots.
     */
    public static class BigAdHolder extends RecyclerView.ViewHolder {
        ImageView photo1;
        ImageView photo2;
        ImageView photo3;
        ImageView photo4;
        LinearLayout container;
        FrameLayout adContainer;

        public BigAdHolder(Context context, View view, int itemSize) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.big_ad_parent);
            container.getLayoutParams().width = ScreenUtils.getScreenWidth(context);
            container.getLayoutParams().height = itemSize * 2;
            adContainer =(FrameLayout) view.findViewById(R.id.fl_ad);
            photo1 = (ImageView) view.findViewById(R.id.ad_photo1);
            photo2 = (ImageView) view.findViewById(R.id.ad_photo2);
            photo3 = (ImageView) view.findViewById(R.id.ad_photo3);
            photo4 = (ImageView) view.findViewById(R.id.ad_photo4);
        }
    }

    public PhotoGalleryAdapter(Context context, int size, int column) {
        this.context = context;
        columns = column;
        itemSize = size;
    }

    @Override
    @RequiresApi(api = 17)
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Big ad cells get full span so they stretch across every column; the cast assumes the
        // RecyclerView uses a StaggeredGridLayoutManager.
        if (viewType == ViewType.BIG_AD_VIEW_TYPE.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.photo_select_ad, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setFullSpan(true);
                if (view != null) {
                    view.setLayoutParams(layoutParams);
                }
            }
            return new BigAdHolder(context, view, itemSize);
        }
        if (viewType == ViewType.SMALL_AD_VIEW_TYPE.ordinal()) {
            return new SmallAdHolder(LayoutInflater.from(context).inflate(R.layout.photo_ad_parent, parent, false), itemSize);
        }
        // Photo cells are built in code rather than inflated; the adapter itself handles their
        // clicks and records each one in selectedViews.
        PhotoItemView2 itemView = new PhotoItemView2(context);
        itemView.setOnClickListener(this);
        if (selectedViews.get(itemView) == null) {
            selectedViews.put(itemView, itemView);
        }
        return new PhotoHolder(itemView);
    }

    public interface OnPhotoClickListener {
        void onItemClick(BMImageMediaItem data);

        void onItemViewClick(View view);
    }

    /**
     * Clears the image in every remembered view. It pauses the shared BitmapLoader only once,
     * through the first view, because PhotoItemView2.onPause acts on the loader singleton rather
     * than on the view.
     */
    public void recycleImages() {
        boolean needdestroy = false;
        Set set = selectedViews.keySet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            PhotoItemView2 v = (PhotoItemView2) it.next();
            v.clearImage();
            if (!needdestroy) {
                v.onPause();
                needdestroy = true;
            }
        }
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    public ViewAdPhotoAd getAdView() {
        return adView;
    }

    /**
     * setListener must be called before the first click, because listener is used without a null
     * check.
     */
    @Override
    public void onClick(View view) {
        if (view != null) {
            listener.onItemViewClick(view);
        }

    }

    public void setListener(OnPhotoClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears every remembered view's image, calls onResume once through the first view, and then
     * frees the ad view's bitmaps if an ad view is set.
     */
    public void pause() {
        boolean needResume = false;
        Set set = selectedViews.keySet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            PhotoItemView2 v = (PhotoItemView2) it.next();
            v.clearImage();
            if (!needResume) {
                v.onResume();
                needResume = true;
            }
        }
        if (adView != null) {
            adView.recycleBitmaps();
        }
    }

    /**
     * Replaces the list and rebinds every cell; a null list yields zero cells.
     */
    public void setItems(List<BMImageMediaItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setAdView(ViewAdPhotoAd view) {
        adView = view;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            // In mixed mode there are four photo cells, then the ad cell, then the remaining items
            // shifted by three. With 10 items that gives 10 - 3 = 7 cells. With 6 items the count
            // is capped at 5 so the ad cell still appears, and with 3 items there are just 3 cells
            // and no ad position.
            if (displayMode == modeMixed) {
                // mixed mode: photos 4 to 7 are shown inside the big ad item
                if (items.size() >= 8) {
                    return (items.size() - 3);
                } else {
                    if (items.size() > 4) {
                        return 5;
                    } else {
                        return items.size();
                    }
                }
            } else if (displayMode == modeOffset) {
                // Offset mode adds one leading cell, so 10 items give 11 cells.
                return (items.size() + 1);
            } else {
                return items.size();
            }

        }
        return 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's class, not the position, decides which binder runs.
        if (holder instanceof BigAdHolder) {
            bindBigAd((BigAdHolder) holder, position); //big ad
        } else if (holder instanceof SmallAdHolder) { //small ad
            bindSmallAd((SmallAdHolder) holder);
        } else { //  normal photo item
            bindPhoto((PhotoHolder) holder, position);
        }
    }

    /**
     * Photos at indexes 4 to 7 go into the four slots; a shorter list supplies fewer, and one with
     * 4 or fewer items supplies none.
     */
    void bindBigAd(BigAdHolder bigAdHolder, int position) {
        List<BMImageMediaItem> subItems = new ArrayList<>();
        if (items.size() < 8) {
            if (items.size() > 4) {
                for (int i = 4; i < items.size(); i++) {
                    subItems.add(items.get(i));
                }
            }
        } else {
            for (int i = 4; i < 8; i++) {
                subItems.add(items.get(i));
            }
        }

        // A view can have only one parent, so the ad view is added, and bindAd runs, only while
        // this container is still empty.
        if (bigAdHolder.adContainer.getChildCount() == 0) {
            if (adView != null) {
                bigAdHolder.adContainer.addView(adView);
                ((ViewAdPhotoAd)adView).bindAd();// bind ads data
                bigAdHolder.adContainer.setOnClickListener(new GalleryFooterClickListener(this));
            }
        }
        // Slots beyond the available sub items are left untouched. Each filled slot gets its own
        // listener class, wrapping this adapter and that slot's item.
        for (int i = 0; i < 4; i++) {
            if (i >= subItems.size()) {
                break;
            }
            if (i == 0) {
                BMImageMediaItem data = subItems.get(i);
                loadThumbnail(data, bigAdHolder.photo1);

                bigAdHolder.photo1.setOnClickListener(new ItemSelectClickListener(this, data));
            }

            if (i == 1) {
                BMImageMediaItem  data = subItems.get(i);
                loadThumbnail(data, bigAdHolder.photo2);
                bigAdHolder.photo2.setOnClickListener(new ItemPreviewClickListener(this, data));
            }

            if (i == 2) {
                BMImageMediaItem  data = subItems.get(i);
                loadThumbnail(data, bigAdHolder.photo3);
                bigAdHolder.photo3.setOnClickListener(new ItemCheckClickListener(this,data));
            }

            if (i == 3) {
                BMImageMediaItem  data = subItems.get(i);
                loadThumbnail(data, bigAdHolder.photo4);
                bigAdHolder.photo4.setOnClickListener(new ItemRemoveClickListener(this,data));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ViewType.BANNER_AD_VIEW_TYPE.ordinal();
    }

    void bindPhoto(PhotoHolder holder, int position) {
        // Mixed mode: positions 0 to 3 show items 0 to 3, and position 4 belongs to the ad cell
        // and is skipped. From position 5 on, position p shows item p + 3, so with 10 items
        // positions 5 and 6 show items 8 and 9.
        if (displayMode == modeMixed) {
            if (position < 4) {
                if (position < items.size()) {
                    BMImageMediaItem data = items.get(position);
                    holder.photoItem.setDataItem(data, itemSize, 30);
                }
            }

            if (position > 4) {
                if (position < items.size() - 3) {
                    BMImageMediaItem data = items.get(position + 3);
                    holder.photoItem.setDataItem(data, itemSize, 30);
                }
            }
        } else if (displayMode == modeOffset) {
            // Offset mode shifts by one: position 1 shows item 0, and position 0 binds nothing.
            if (position > 0 && position <= items.size()) {
                BMImageMediaItem data = items.get(position  - 1);
                holder.photoItem.setDataItem(data, itemSize, 30);
            }
        } else {
            if (position < items.size()) {
                BMImageMediaItem data = items.get(position);
                holder.photoItem.setDataItem(data ,itemSize, 30);
            }
        }
    }


    /**
     * Uses the same one-time attachment as the big ad cell, but with a header click listener and
     * no photo slots.
     */
    public void bindSmallAd(SmallAdHolder bigAdHolder) {
        if (bigAdHolder.adContainer.getChildCount() == 0) {
            if (adView != null) {
                bigAdHolder.adContainer.addView(adView);
                ((ViewAdPhotoAd)adView).bindAd();
                bigAdHolder.adContainer.setOnClickListener(new GalleryHeaderClickListener(this));
            }
        }
    }

    /**
     * A null item is ignored. A non-null, unrecycled bitmap returned right away is shown now;
     * otherwise the view is left to the BitmapLoadCallback, which was given this view.
     */
    void loadThumbnail(BMImageMediaItem data, ImageView view) {
        if (data == null) {
            return;
        }
        Bitmap bmp = BitmapLoader.getInstance().loadBitmap(context, data, itemSize, 30, new BitmapLoadCallback(this, view));
        if (bmp != null && !bmp.isRecycled()) {
            view.setImageBitmap(bmp);
        }
    }
}
