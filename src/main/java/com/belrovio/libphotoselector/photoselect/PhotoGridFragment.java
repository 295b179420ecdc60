/*
 * Shows a list of media items in a vertical staggered grid, with column width derived from screen
 * width, column count and spacing. The column count and spacing live in the arguments bundle
 * written by newInstance. The host sets context, choose listener, ad view and mode through
 * setters, then calls setPhotos. setPhotos creates the adapter if needed and feeds it the list,
 * and onCreateView attaches that same adapter once the view exists. Clicks travel from the adapter
 * through GalleryItemListener to chooseListener. Images are recycled through releaseAdapter on
 * each setPhotos and in onDestroy.
 */
package com.belrovio.libphotoselector.photoselect;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bramerel.grid.collage.maker.piccollage.R;

import java.util.List;

import org.galmerix.lib.service.BMImageMediaItem;
import org.galmerix.lib.util.ScreenUtils;

public class PhotoGridFragment extends Fragment implements AdapterView.OnItemClickListener {
    private List<BMImageMediaItem> photos;
    /**
     * Package-visible so GalleryItemListener can read it; while it is null, photo clicks are
     * dropped.
     */
    PhotoChooseListener chooseListener;
    private Context context;
    private PhotoGalleryAdapter adapter;
    /**
     * Assigned in onCreateView and read by GalleryItemListener.
     */
    RecyclerView recyclerView;
    private boolean gridFlag = false;

    private int gridColumns = 0;
    private int spacingPix = 0;

    ViewAdPhotoAd adView;
    /**
     * Used only when the adapter is created, so a later setAdapterMode does not change an existing
     * adapter.
     */
    private int adapterMode = 1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        try {
            // A missing bundle throws here and is printed; defaults are applied later in
            // onCreateView and setPhotos.
            gridColumns = getArguments().getInt("gridColumnCnt");
            spacingPix = getArguments().getInt("GridColumnSpacingPix");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to the hosting activity when setContext was not called.
        if (context == null)
            context = PhotoGridFragment.this.getActivity();
        View rootView = null;
        if (gridFlag) {
            rootView = inflater.inflate(R.layout.photo_grid, container, false);
        } else {
            rootView = inflater.inflate(R.layout.photo_grid, container, false);
        }
        gridColumns = getArguments().getInt("gridColumnCnt");
        // getInt returns 0 for an absent key, so 0 means unset and becomes 4 columns; spacing 0
        // likewise becomes 2.
        if (gridColumns == 0) gridColumns = 4;

        spacingPix = getArguments().getInt("GridColumnSpacingPix");
        if (spacingPix == 0) spacingPix = 2;

        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Example: screen 1080, 4 columns, spacing 2 gives (1080 - 2*5) / 4 = 267 pixels, the
        // remainder being dropped by integer division.
        int colWidth = (screenWidth - spacingPix * (gridColumns + 1)) / gridColumns;

        recyclerView = (RecyclerView) rootView.findViewById(R.id.ry);

        // Keeps an adapter already built by setPhotos, so items set before the view existed are
        // shown.
        if (adapter == null) {
            adapter = new PhotoGalleryAdapter(context, colWidth, spacingPix);
            adapter.setDisplayMode(adapterMode);
            if (adapter.getAdView() == null && adView != null) {
                adapter.setAdView(adView);
            }
        }
        recyclerView.setAdapter(adapter);

        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(gridColumns, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(spacingPix));

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Recycles the adapter's images before the fragment goes away.
        releaseAdapter();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    //set photos
    public void setPhotos(List<BMImageMediaItem> photos, boolean refresh) {
        // Recycles images of the previous list before the new one is stored.
        releaseAdapter();

        this.photos = photos;
        // Requires the bundle from newInstance and, for ScreenUtils, a context already given
        // through setContext.
        gridColumns = getArguments().getInt("gridColumnCnt");
        if (gridColumns == 0) gridColumns = 4;

        spacingPix = getArguments().getInt("GridColumnSpacingPix");
        if (spacingPix == 0) spacingPix = 2;

        int screenWidth = ScreenUtils.getScreenWidth(context);
        int colWidth = (screenWidth - spacingPix * (gridColumns + 1)) / gridColumns;

        int cols;
        int rows;
        if (gridFlag) {
            rows = ScreenUtils.getScreenHeight(context) / colWidth;
            cols = gridColumns;
        } else {
            cols = ScreenUtils.getScreenWidth(context) / 80;
            rows = ScreenUtils.getScreenHeight(context) / 80;
        }

        // When this runs before onCreateView, the adapter is built here and attached there.
        if (adapter == null) {
            adapter = new PhotoGalleryAdapter(context, colWidth, spacingPix);
            adapter.setDisplayMode(adapterMode);
            if (adapter.getAdView() == null && adView != null) {
                adapter.setAdView(adView);
            }
        }

        adapter.setItems(photos);
        adapter.setListener(new GalleryItemListener(this));
        // Needed only when the adapter is already attached; on first fill, setAdapter in
        // onCreateView reads the items.
        if (refresh)
            adapter.notifyDataSetChanged();
    }

    /**
     * Column count and spacing go into the arguments bundle, where 0 later means use the default;
     * adMode is held in a field.
     */
    public static PhotoGridFragment newInstance(int gridColumnCnt, int adMode, int gridSpacing) {

        PhotoGridFragment pgf = new PhotoGridFragment();

        Bundle args = new Bundle();
        args.putInt("gridColumnCnt", gridColumnCnt);
        args.putInt("GridColumnSpacingPix", gridSpacing);
        pgf.setArguments(args);
        pgf.setAdapterMode(adMode);
        return pgf;
    }

    public void releaseAdapter() {
        if (adapter != null)
            adapter.recycleImages();
    }

    /**
     * Calls the adapter's pause; the activity calls this from its onDestroy.
     */
    public void refreshAdapter() {
        if (adapter != null)
            adapter.pause();
    }

    public void setGridFlag(boolean dsf) {
        gridFlag = dsf;
    }

    public void setChooseListener(PhotoChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAdView(ViewAdPhotoAd adView) {
        this.adView = adView;
    }

    public void setAdapterMode(int mode) {
        this.adapterMode = mode;
    }

    public interface PhotoChooseListener {
        void onPhotoChosen(BMImageMediaItem iim, View view);
    }

    /**
     * Gives each cell spacing on the left and right and twice the spacing below, with top spacing
     * only for the first gridColumns positions. With spacing 2 and 4 columns, positions 0 to 3 get
     * top 2 and the rest get 0, and neighbouring cells sit 4 pixels apart. As an inner class, it
     * reads the fragment's current gridColumns.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public GridSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                    RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing * 2;

            // getChildAdapterPosition returns -1 for a view being removed, which is below
            // gridColumns, so that view also gets top spacing.
            if (parent.getChildAdapterPosition(view) < gridColumns) {
                outRect.top = spacing;
            } else {
                outRect.top = 0;
            }
        }
    }
}
