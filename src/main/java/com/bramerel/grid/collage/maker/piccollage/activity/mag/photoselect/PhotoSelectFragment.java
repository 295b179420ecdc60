/*
 * Hosts the photo picker grid, building its adapter in onCreateView or when items are set, and
 * forwarding cell taps and badge removals to one select callback. The factory methods store the
 * thumbnail width and a mode in the arguments; mode 1 builds adapters whose cells cannot be
 * removed. The thumbnail width has a floor of 90, and a second size value is derived from the
 * screen size. Selection calls go straight to the adapter, so they need it to exist first.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag.photoselect;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bramerel.grid.collage.maker.piccollage.R;

import java.util.List;

import org.galmerix.lib.service.BMImageMediaItem;
import org.galmerix.lib.utils.ScreenUtils;

public class PhotoSelectFragment
    extends Fragment
    implements AdapterView.OnItemClickListener {

  /**
   * Replaced on every setItems call; onCreateView creates one only when none exists yet.
   */
  PhotoGridAdapter adapter;

  private Context context;

  private GridView gridView;

  private List<BMImageMediaItem> items;

  PhotoSelectCallback selectCallback;

  /**
   * Set per instance by the factory call and restored from the arguments when recreated.
   */
  private int viewMode = 0;

  private boolean isListLayout = false;

  private int thumbWidth = 0;

  /**
   * Passes adapter removals on to the fragment's callback as onPhotoItemSelected, doing nothing
   * while no callback is set.
   */
  class AdapterSelectForwarder implements PhotoGridAdapter.PhotoSelectListener {
    AdapterSelectForwarder() {

    }

    @Override
    public void onItemSelect(BMImageMediaItem paramOneShotPicItem,
        PhotoItemGradView paramPhotoItemGradView) {
      if (PhotoSelectFragment.this.selectCallback != null) {
        PhotoSelectFragment.this.selectCallback.onPhotoItemSelected(paramOneShotPicItem,
            paramPhotoItemGradView);

      }
    }
  }

  public static abstract interface PhotoSelectCallback {

    public abstract void onPhotoItemSelected(BMImageMediaItem item,
        PhotoItemGradView itemView);

    public abstract void onPhotoViewSelected(BMImageMediaItem item, View view);
  }

  public PhotoSelectFragment() {

  }

  private void addSelectedId(String paramString) {
    this.adapter.addSelectedId(paramString);
  }

  public void clearAdapter() {
    if (this.adapter != null) {
      this.adapter.clearSelections();
    }
  }

  /**
   * Creates a picker in mode 0, whose cells allow removal; the field is set as well, so the mode
   * holds before onCreate reads the arguments.
   */
  public static PhotoSelectFragment newInstance(int paramInt) {
    PhotoSelectFragment localPhotoSelectFragment = new PhotoSelectFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("thumbPicWidth", paramInt);
    localPhotoSelectFragment.setArguments(localBundle);
    localBundle.putInt("viewMode", 0);
    localPhotoSelectFragment.viewMode = 0;
    return localPhotoSelectFragment;
  }

  /**
   * Creates a picker in mode 1, whose adapters are built with removal turned off.
   */
  public static PhotoSelectFragment newSingleInstance(int paramInt,
      boolean paramBoolean) {
    PhotoSelectFragment localPhotoSelectFragment = new PhotoSelectFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("thumbPicWidth", paramInt);
    localPhotoSelectFragment.setArguments(localBundle);
    localBundle.putInt("viewMode", 1);
    localPhotoSelectFragment.viewMode = 1;
    return localPhotoSelectFragment;
  }

  /**
   * Needs the adapter to exist, so call it after setItems or onCreateView.
   */
  public void setSelectedIds(List<String> paramList) {
    this.adapter.setSelectedIds(paramList);
  }

  public void setSelectCallback(PhotoSelectCallback paramPhotoSelectCallback) {
    this.selectCallback = paramPhotoSelectCallback;
  }

  public void setContext(Context paramContext) {
    this.context = paramContext;
  }

  /**
   * Clears the old adapter's cells, then builds a fresh adapter over the list and, if the view
   * already exists, installs and sizes it; before onCreateView the adapter is only kept and is
   * sized there.
   */
  public void setItems(List<BMImageMediaItem> items1, boolean isVideoGif) {
    clearAdapter();
    this.items = items1;
    if (viewMode == 1) {

      this.adapter = new PhotoGridAdapter(this.context, false);
    } else {
      this.adapter = new PhotoGridAdapter(this.context);
    }
    this.adapter.setGridView(this.gridView);
    this.adapter.registerDataSetObserver(new NoopDataSetObserver());
    this.adapter.setItems(items1);
    if (this.gridView != null) {
      this.gridView.setAdapter(this.adapter);

      int imageWidth;
      int imageHeight;
      if (this.isListLayout) {
        // For a 1080×1920 screen the width is (1080−30)/3 = 350 and the height is (1920/350+2)×3+3
        // = (5+2)×3+3 = 24.
        imageWidth = (ScreenUtils.getScreenWidth(this.context) - 30) / 3;
        imageHeight = (ScreenUtils.getScreenHeight(this.context) / imageWidth + 2) * 3 + 3;
        this.adapter.setImageSize(imageWidth, imageHeight);
      } else {
        imageWidth = this.thumbWidth;
        // thumbWidth below 90 is raised to 90, so 60 gives 90 while 120 stays 120.
        if (this.thumbWidth < 90) {
          imageWidth = 90;
        }
        // Counts 80-pixel steps across and down, each plus one, and multiplies them: a 1080×1920
        // screen gives 14×25 = 350.
        imageHeight =
            (ScreenUtils.getScreenWidth(this.context) / 80 + 1)
                * (ScreenUtils.getScreenHeight(this.context) / 80 + 1);
      }

      this.adapter.setImageSize(imageWidth, imageHeight);
    }

    this.adapter.setSelectListener(new AdapterSelectForwarder());
  }

  /**
   * Reads the width and mode from the arguments; a fragment built without arguments throws here,
   * which is caught and printed, leaving the width at 0 and the mode as it was.
   */
  @Override
  public void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    setHasOptionsMenu(false);
    try {
      this.thumbWidth = getArguments().getInt("thumbPicWidth");
      this.viewMode = getArguments().getInt("viewMode");
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }

  /**
   * Falls back to the hosting activity as context when none was set; an adapter built earlier by
   * setItems is kept and pointed at this new grid.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (this.context == null) {
      this.context = getActivity();
    }

    View view;
    if (this.isListLayout) {
      view = inflater.inflate(R.layout.photo_pick_listview, container, false);
    } else {
      view = inflater.inflate(R.layout.photo_pick_gridview, container, false);
    }

    this.gridView = ((GridView) view.findViewById(R.id.photo_gridview));
    this.gridView.setOnItemClickListener(new PhotoItemClickListener(this));

    if (this.adapter == null) {
      if (viewMode == 1) {

        this.adapter = new PhotoGridAdapter(getActivity(), false);
      } else {
        this.adapter = new PhotoGridAdapter(getActivity());
      }
      this.adapter.registerDataSetObserver(new NoopDataSetObserver());
    }
    this.adapter.setGridView(this.gridView);
    int imageWidth;
    int imageHeight;
    if (this.isListLayout) {
      imageWidth = (ScreenUtils.getScreenWidth(this.context) - 30) / 3;
      imageHeight = (ScreenUtils.getScreenHeight(this.context) / imageWidth + 2) * 3 + 3;
    } else {
      imageWidth = this.thumbWidth;
      if (this.thumbWidth < 90) {
        imageWidth = 90;
      }
      imageHeight =
          (ScreenUtils.getScreenWidth(this.context) / 80 + 1)
              * (ScreenUtils.getScreenHeight(this.context) / 80 + 1);
    }
    this.adapter.setImageSize(imageWidth, imageHeight);
    this.adapter.setSelectListener(new AdapterSelectForwarder());
    this.gridView.setAdapter(this.adapter);
    return view;
  }

  /**
   * Frees cell bitmaps and pending loads before the fragment goes away.
   */
  @Override
  public void onDestroy() {
    clearAdapter();
    super.onDestroy();
  }

  /**
   * Left empty; cell taps go through the listener installed on the grid instead.
   */
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView,
      View paramView,
      int paramInt,
      long paramLong) {
  }

  public void onItemSelected(BMImageMediaItem paramOneShotPicItem1,
      View paramView) {
    // Records the path, then increments the cell's badge; paramView must be a PhotoItemGradView or
    // the cast throws.
    addSelectedId(paramOneShotPicItem1.getPath());
    PhotoItemGradView localPhotoItemGradView = (PhotoItemGradView) paramView;
    localPhotoItemGradView.setSelectPic();
  }

  /**
   * Delegates to the adapter, which clears only when a single path is selected.
   */
  public void removeSelectedId(String paramString) {
    this.adapter.deselectItem(paramString);
  }

  class NoopDataSetObserver
      extends DataSetObserver {


    NoopDataSetObserver() {
    }

    @Override
    public void onChanged() {
    }

    @Override
    public void onInvalidated() {
    }
  }
}
