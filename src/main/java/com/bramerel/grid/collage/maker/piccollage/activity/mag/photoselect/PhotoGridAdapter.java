/*
 * Feeds a grid of media thumbnails, wrapping each item in a reusable cell view whose badge shows
 * how many times its path appears in the selection list. Each cell handed out is remembered, so
 * clearing and resetting can reach every live cell. Each bind installs a remove listener tied to
 * the current item and tags the thumbnail with the path, so an asynchronous load lands in the cell
 * showing it. The grid view and image size should be set before binding, or tagging is skipped and
 * sizes stay 0.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag.photoselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bramerel.grid.collage.maker.piccollage.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.galmerix.lib.service.BMImageMediaItem;

/**
 * The item list is shared by reference. Selection is kept as a list of paths (the key of the
 * picker's slots and of the thumbnail loads), so duplicates stand for a photo picked more than once.
 */
public class PhotoGridAdapter
    extends BaseAdapter {

  List<BMImageMediaItem> items;

  private final Context context;

  private LayoutInflater inflater;

  private AbsListView.LayoutParams layoutParams;

  private GridView gridView = null;

  private int imageWidth = 0;

  private int imageHeight = 0;

  /**
   * Used as a set of every cell view getView has handed out; a recycled cell is stored only once.
   */
  HashMap<PhotoItemGradView, PhotoItemGradView> itemViews =
      new HashMap<PhotoItemGradView, PhotoItemGradView>();

  PhotoSelectListener selectListener;

  private List<String> selectedIds = new ArrayList();

  /**
   * When false, every bound cell's remove control is made unclickable; set through the
   * two-argument constructor.
   */
  boolean removable = true;

  public PhotoGridAdapter(Context paramContext) {
    context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
    this.layoutParams = new AbsListView.LayoutParams(-1, -1);
  }

  public PhotoGridAdapter(Context paramContext, boolean paramBoolean) {
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
    this.layoutParams = new AbsListView.LayoutParams(-1, -1);
    this.removable = paramBoolean;
  }

  private void refreshSelectState() {
    Iterator<PhotoItemGradView> iterator = this.itemViews.keySet().iterator();
    if (this.selectedIds.size() == 1) {
      while (iterator.hasNext()) {
        PhotoItemGradView itemView = (PhotoItemGradView) iterator.next();
      }
    } else {
      while (iterator.hasNext()) {
        PhotoItemGradView itemView = (PhotoItemGradView) iterator.next();
      }
    }
  }

  /**
   * Removes only the first equal path, so a selection [a, b, a] becomes [b, a] after removing a; a
   * path not present leaves the list unchanged.
   */
  final void removeSelectedId(String paramString) {
    for (int i = 0; i < this.selectedIds.size(); i++) {
      if (paramString.equals(this.selectedIds.get(i))) {
        this.selectedIds.remove(i);
        break;
      }
    }
    refreshSelectState();
  }

  public void addSelectedId(String paramString) {
    this.selectedIds.add(paramString);
    refreshSelectState();
  }

  /**
   * Empties every known cell's thumbnail and stops pending loads; the selection list itself is
   * left as it is.
   */
  public void clearSelections() {
    boolean bool = false;
    Iterator<PhotoItemGradView> iterator = this.itemViews.keySet().iterator();
    while (iterator.hasNext()) {
      PhotoItemGradView pig = (PhotoItemGradView) iterator.next();
      pig.clearBitmap();
      // The loader is shared, so it only needs to be cleared once
      if (!bool) {
        bool = true;
        pig.cancelLoading();
      }
    }
  }

  @Override
  public int getCount() {
    // With no list set, the grid shows no cells.
    if (this.items == null) {
      return 0;
    }
    return this.items.size();
  }

  @Override
  public Object getItem(int paramInt) {
    return this.items.get(paramInt);
  }

  @Override
  public long getItemId(int paramInt) {
    return paramInt;
  }

  @Override
  public int getItemViewType(int paramInt) {
    return 0;
  }

  /**
   * Reuses the convert view when given, otherwise builds a new cell; the cell is rebound in full
   * each time, since a recycled cell still holds the last item's listener, tag and image.
   */
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    BMImageMediaItem item = this.items.get(paramInt);
    if (paramView == null) {
      paramView = new PhotoItemGradView(this.context);
    }
    PhotoItemGradView itemView = (PhotoItemGradView) paramView;
    itemView.setOnPhotoGradviewItemListener(new PhotoItemRemoveListener(
        this, item, itemView));
    if (this.itemViews.get(itemView) == null) {
      this.itemViews.put(itemView, itemView);
    }

    // The tag lets the asynchronous load callback find the cell now showing this path; a recycled
    // cell gets the tag of its new item.
    if (this.gridView != null) {
      ((ImageView) itemView.findViewById(R.id.iv_thumb_view))
          .setTag("GridViewImageView"
              + item.getPath());
      itemView.setGridView(this.gridView);
    }
    itemView.setDataItem(item, this.imageWidth, this.imageHeight);
    if (this.selectedIds.contains(item.getPath())) {
      // The badge shows how many times the path occurs in the selection.
      itemView.setSelectBgVisible(Collections.frequency(this.selectedIds,
          item.getPath()));
      // With exactly one path selected, that cell's remove control is made clickable; the
      // non-removable mode further down overrides this.
      if (this.selectedIds.size() == 1) {
        itemView.setIsCanRemover(true);
      }
    } else {
      itemView.setSelectBgVisible(0);
    }

    ImageView viewById = (ImageView) itemView.findViewById(R.id.iv_thumb_view);
    // The camera entry is recognised only at position 0, where the camera icon replaces the
    // thumbnail just requested.
    if (paramInt == 0 && viewById != null && item.isCameraItem()) {
      viewById.setImageResource(R.drawable.ic_camera);
    }
    if (!removable) {
      itemView.setIsCanRemover(removable);
    }

    return paramView;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  public void setGridView(GridView paramGridView) {
    this.gridView = paramGridView;
  }

  public void setImageSize(int paramInt1, int paramInt2) {
    this.imageWidth = paramInt1;
    this.imageHeight = paramInt2;
  }

  public void setItems(List<BMImageMediaItem> paramList) {
    this.items = paramList;
  }

  public void setSelectListener(PhotoSelectListener paramPhotoSelectListener) {
    this.selectListener = paramPhotoSelectListener;
  }

  /**
   * Replaces the selection with the given paths, keeping duplicates; cells show the change only
   * when they are next bound.
   */
  public void setSelectedIds(List<String> paramList) {
    this.selectedIds.clear();
    Iterator<String> iterator = paramList.iterator();
    while (iterator.hasNext()) {
      String str = iterator.next();
      this.selectedIds.add(str);
    }
  }

  /**
   * Acts only when exactly one path is selected: it drops that path if it matches and hides the
   * badge on every known cell. With two or more selections it does nothing.
   */
  public void deselectItem(String paramString) {
    if (this.selectedIds.size() == 1) {
      if (this.selectedIds.indexOf(paramString) != -1) {
        this.selectedIds.remove(paramString);
      }
      for (PhotoItemGradView itemView : this.itemViews.keySet()) {
        itemView.resetSelectBg();
      }
    }
  }

  public static abstract interface PhotoSelectListener {

    public abstract void onItemSelect(BMImageMediaItem item, PhotoItemGradView itemView);
  }
}
