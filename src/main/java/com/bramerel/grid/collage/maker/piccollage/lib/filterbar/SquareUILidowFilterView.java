/*
 * Filter toolbar view: a horizontal row of six expandable filter groups, each with its own
 * horizontal list of filter previews made from the bitmap given to setFiterBitmap. Construction
 * deletes an icon directory on external storage, ensures the adapter's icon directory exists,
 * inflates the layout, fills group maps keyed by name and wires each group's icon, title and
 * expand listener. showGroupFilters builds the list for the group named by currentGroupName and
 * replaces any earlier adapter. scrollToGroup and collapseAll move the group row, and dispose
 * frees the adapters, the icon directory and the bitmap.
 */
package com.bramerel.grid.collage.maker.piccollage.lib.filterbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.HashMap;

import org.galmerix.instafilter.res.GPUFilterRes;
import org.galmerix.lib.asset.AssetBitmapLoader;
import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.galmerix.lib.screen.ScreenUtils;
import com.galdato.libfreecollage.view.ResListAdapter;
import com.bramerel.grid.collage.maker.piccollage.utils.prefs.PrefsHelper;

public class SquareUILidowFilterView extends FrameLayout {

    /**
     * Host callbacks for the toolbar, stored in the package-visible listener field by
     * setOnSquareUiFilterToolBarViewListener.
     */
    public interface OnFilterToolbarListener {
        void onDismiss();

        void onFilterSelected(BMWBRes res, int i, String str);

        void onReset();
    }

    protected int groupIndex;
    FilterIconAdapter filterAdapter;
    private TextView titleView;
    private View closeView;
    private View confirmView;
    /**
     * Source image for the previews, handed to each FilterListManager; dispose recycles it, so
     * callers must not use it afterwards.
     */
    private Bitmap filterBitmap;
    private BMWBHorizontalListView filterListView;
    FilterListManager filterManager;
    protected ResListAdapter resListAdapter;
    OnFilterToolbarListener listener;
    private ImageView favoriteIcon;
    private ImageView classicIcon;
    private ImageView sweetIcon;
    private ImageView lomoIcon;
    private ImageView filmIcon;
    private ImageView bwIcon;
    private ExpandableLayout favoriteLayout;
    private ExpandableLayout classicLayout;
    private ExpandableLayout sweetLayout;
    private ExpandableLayout lomoLayout;
    private ExpandableLayout filmLayout;
    private ExpandableLayout bwLayout;
    /**
     * Group layouts placed at their groupIndexes positions (Favorite 0, Classic 1, Film 2, Sweet
     * 3, B&W 4, Lomo 5); scrollToGroup counts the visible ones.
     */
    private ExpandableLayout[] groupLayouts;
    private HorizontalScrollView groupScrollView;
    private int scrollOffset;
    View collapseView;
    String tag = "SquareUILidowFilterView";
    private String[] groupNames = {"Favorite", "Winter", "Classic", "Sweet", "Lomo", "Movie", "Fade", "B&W", "Vintage", "Halo"};
    /**
     * Number of filters in the shown group, set by showGroupFilters and used by collapseAll to
     * scroll back by the list's width.
     */
    int itemCount = 0;
    int prevIndex = 0;
    /**
     * Width in dp of one filter cell and of one group cell; converted to pixels for list widths
     * and scroll offsets.
     */
    private int itemWidthDp = 65;
    int currentGroup = 0;
    /**
     * Group titles by key; initGroupViews reads them, so initLayout fills this map before calling
     * it.
     */
    HashMap<String, String> groupTitles = new HashMap<>();
    HashMap<String, Integer> groupIndexes = new HashMap<>();
    /**
     * List view resource id per group key; a name not in this map makes get return null, and the
     * intValue call in showGroupFilters throws.
     */
    HashMap<String, Integer> listViewIds = new HashMap<>();
    private final String favoriteKey = "Favorite";
    private final String classicKey = "Classic";
    private final String sweetKey = "Sweet";
    private final String lomoKey = "Lomo";
    private final String filmKey = "Film";
    private final String bwKey = "B&W";
    /**
     * Must hold a listViewIds key before showGroupFilters runs; the empty default matches no
     * entry.
     */
    String currentGroupName = "";
    private int maxVisibleGroups = 5;
    Context context;

    /**
     * The int argument is not used; the setup matches the three-argument constructor.
     */
    public SquareUILidowFilterView(Context context, int i) {
        super(context);
        this.context = context;
        clearIconCache();
        createIconDir();
        initLayout(context);
    }

    /**
     * Call before showGroupFilters, which passes this bitmap to FilterListManager.
     */
    public void setFiterBitmap(Bitmap bitmap) {
        this.filterBitmap = bitmap;
    }

    public void setOnSquareUiFilterToolBarViewListener(OnFilterToolbarListener onFilterToolbarListener) {
        this.listener = onFilterToolbarListener;
    }

    /**
     * Needs the inflated layout and a filled groupTitles map; a view id absent from the layout
     * makes findViewById return null, and the next call on it throws.
     */
    private void initGroupViews() {
        Bitmap favoriteBitmap = AssetBitmapLoader.loadBitmap(getResources(), "filter/group/like.png");
        Bitmap classicBitmap = AssetBitmapLoader.loadBitmap(getResources(), "filter/group/classic.png");
        Bitmap sweetBitmap = AssetBitmapLoader.loadBitmap(getResources(), "filter/group/sweet.png");
        Bitmap lomoBitmap = AssetBitmapLoader.loadBitmap(getResources(), "filter/group/lomo.png");
        Bitmap filmBitmap = AssetBitmapLoader.loadBitmap(getResources(), "filter/group/film.png");
        Bitmap bwBitmap = AssetBitmapLoader.loadBitmap(getResources(), "filter/group/bw.png");
        this.favoriteIcon = (ImageView) findViewById(2131296856);
        this.favoriteIcon.setImageBitmap(favoriteBitmap);
        ((TextView) findViewById(2131297774)).setText(this.groupTitles.get("Favorite"));
        this.classicIcon = (ImageView) findViewById(2131296858);
        this.classicIcon.setImageBitmap(classicBitmap);
        ((TextView) findViewById(2131297776)).setText(this.groupTitles.get("Classic"));
        this.sweetIcon = (ImageView) findViewById(2131296859);
        this.sweetIcon.setImageBitmap(sweetBitmap);
        ((TextView) findViewById(2131297777)).setText(this.groupTitles.get("Sweet"));
        this.lomoIcon = (ImageView) findViewById(2131296860);
        this.lomoIcon.setImageBitmap(lomoBitmap);
        ((TextView) findViewById(2131297778)).setText(this.groupTitles.get("Lomo"));
        this.filmIcon = (ImageView) findViewById(2131296861);
        this.filmIcon.setImageBitmap(filmBitmap);
        ((TextView) findViewById(2131297779)).setText(this.groupTitles.get("Film"));
        this.bwIcon = (ImageView) findViewById(2131296863);
        this.bwIcon.setImageBitmap(bwBitmap);
        ((TextView) findViewById(2131297781)).setText(this.groupTitles.get("B&W"));
        this.favoriteLayout = (ExpandableLayout) findViewById(2131296629);
        this.favoriteLayout.setonExpandableLayoutListener(new FavoriteExpandListener(this));
        this.classicLayout = (ExpandableLayout) findViewById(2131296628);
        this.classicLayout.setonExpandableLayoutListener(new ClassicExpandListener(this));
        this.sweetLayout = (ExpandableLayout) findViewById(2131296632);
        this.sweetLayout.setonExpandableLayoutListener(new SweetExpandListener(this));
        this.lomoLayout = (ExpandableLayout) findViewById(2131296631);
        this.lomoLayout.setonExpandableLayoutListener(new LomoExpandListener(this));
        this.filmLayout = (ExpandableLayout) findViewById(2131296630);
        this.filmLayout.setonExpandableLayoutListener(new FilmExpandListener(this));
        this.bwLayout = (ExpandableLayout) findViewById(2131296627);
        this.bwLayout.setonExpandableLayoutListener(new BwExpandListener(this));
        this.groupScrollView = (HorizontalScrollView) findViewById(2131296781);
        this.collapseView = findViewById(2131296433);
        this.collapseView.setOnClickListener(new CollapseClickListener(this));
    }

    private void createIconDir() {
        File file = new File(FilterIconAdapter.getIconDir());
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * attachToRoot true makes the inflated views children of this FrameLayout, so findViewById on
     * this view finds them. The order matters: groupTitles is filled before initGroupViews reads
     * it, and initGroupViews sets the layout fields before groupLayouts is filled from them.
     */
    private void initLayout(Context context) {
        ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(2131493264, this, true);
        this.groupTitles.put("Favorite", "Favorite");
        this.groupTitles.put("Classic", "Classic");
        this.groupTitles.put("Sweet", "Sweet");
        this.groupTitles.put("Lomo", "Lomo");
        this.groupTitles.put("Film", "Film");
        this.groupTitles.put("B&W", "B&W");
        this.groupIndexes.put("Favorite", 0);
        this.groupIndexes.put("Classic", 1);
        this.groupIndexes.put("Film", 2);
        this.groupIndexes.put("Sweet", 3);
        this.groupIndexes.put("B&W", 4);
        this.groupIndexes.put("Lomo", 5);
        this.titleView = (TextView) findViewById(2131296669);
        this.titleView.setText(2131755121);
        this.closeView = findViewById(2131296655);
        this.closeView.setOnClickListener(new CloseClickListener(this));
        this.confirmView = findViewById(2131296668);
        this.confirmView.setOnClickListener(new ConfirmClickListener(this));
        initGroupViews();
        // The length is the number of group keys, 6, so every index stored in groupIndexes fits.
        this.groupLayouts = new ExpandableLayout[this.groupIndexes.size()];
        this.groupLayouts[this.groupIndexes.get("Favorite").intValue()] = this.favoriteLayout;
        this.groupLayouts[this.groupIndexes.get("Classic").intValue()] = this.classicLayout;
        this.groupLayouts[this.groupIndexes.get("Sweet").intValue()] = this.sweetLayout;
        this.groupLayouts[this.groupIndexes.get("Lomo").intValue()] = this.lomoLayout;
        this.groupLayouts[this.groupIndexes.get("Film").intValue()] = this.filmLayout;
        this.groupLayouts[this.groupIndexes.get("B&W").intValue()] = this.bwLayout;
        this.listViewIds.put("Favorite", 2131296782);
        this.listViewIds.put("Classic", 2131296784);
        this.listViewIds.put("Film", 2131296787);
        this.listViewIds.put("Sweet", 2131296785);
        this.listViewIds.put("B&W", 2131296789);
        this.listViewIds.put("Lomo", 2131296786);
    }

    /**
     * Reads the liked-filter string from preferences, finds the list for currentGroupName, builds
     * the filter set for group i from filterBitmap and sizes the list to hold every item side by
     * side.
     */
    final void showGroupFilters(int i) {
        this.currentGroup = i;
        String likeFilters = PrefsHelper.getString(this.context, "FilterLike", "IsFilterLike");
        this.filterListView = (BMWBHorizontalListView) findViewById(this.listViewIds.get(this.currentGroupName).intValue());
        this.filterManager = new FilterListManager(getContext(), i, likeFilters, this.filterBitmap);
        this.itemCount = this.filterManager.getCount();
        int itemWidth = ScreenUtils.dip2px(this.context, this.itemWidthDp);
        ViewGroup.LayoutParams layoutParams = this.filterListView.getLayoutParams();
        int count = this.itemCount;
        // For example, if 65 dp converts to 130 px and the group has 12 filters, the list is 1560
        // px wide.
        layoutParams.width = itemWidth * count;
        GPUFilterRes[] resArray = new GPUFilterRes[count];
        for (int i2 = 0; i2 < this.itemCount; i2++) {
            resArray[i2] = (GPUFilterRes) this.filterManager.getRes(i2);
        }
        FilterIconAdapter adapter = this.filterAdapter;
        // The old adapter is disposed before a new one replaces it, so switching groups releases
        // the previous one.
        if (adapter != null) {
            adapter.dispose();
        }
        this.filterAdapter = new FilterIconAdapter(this.context, resArray);
        this.filterListView.setAdapter(this.filterAdapter);
        this.filterListView.setOnItemClickListener(new FilterItemClickListener(this, likeFilters));
    }

    /**
     * The offset is the number of visible groups before index i times one cell width; with groups
     * 0 and 2 visible, group 1 gone and i = 3, it scrolls two cells. i above 6 goes past
     * groupLayouts and throws.
     */
    protected void scrollToGroup(int i) {
        int visibleCount = 0;
        for (int i3 = 0; i3 < i; i3++) {
            if (this.groupLayouts[i3].getVisibility() == View.VISIBLE) {
                visibleCount++;
            }
        }
        this.scrollOffset = visibleCount * ScreenUtils.dip2px(this.context, this.itemWidthDp);
        this.groupScrollView.smoothScrollTo(this.scrollOffset, 0);
    }

    /**
     * filterAdapter is null until showGroupFilters has run, so calling this earlier throws.
     */
    protected void refreshAdapter() {
        this.filterAdapter.setRefresh(true);
        this.filterAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes the SquareMakerFilterIcon directory under the external storage root, with everything
     * in it; runs at construction and in dispose.
     */
    private void clearIconCache() {
        deleteDir(Environment.getExternalStorageDirectory().getPath() + "/SquareMakerFilterIcon");
    }

    public SquareUILidowFilterView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet);
        this.context = context;
        clearIconCache();
        createIconDir();
        initLayout(context);
    }

    /**
     * Collapses all six groups; when i exceeds prevIndex it also scrolls the group row left by the
     * shown list's width.
     */
    protected void collapseAll(int i) {
        // INVISIBLE keeps the view's space in the layout.
        this.collapseView.setVisibility(View.INVISIBLE);
        this.favoriteLayout.collapseContent();
        this.classicLayout.collapseContent();
        this.sweetLayout.collapseContent();
        this.lomoLayout.collapseContent();
        this.filmLayout.collapseContent();
        this.bwLayout.collapseContent();
        if (i > this.prevIndex) {
            // The dp width is itemWidthDp × itemCount, negated; with 10 filters that is -650 dp,
            // converted to pixels.
            this.groupScrollView.scrollBy(ScreenUtils.dip2px(this.context, -this.itemWidthDp * this.itemCount), 0);
        }
    }

    /**
     * Detaches the list adapter, releases resListAdapter, deletes the icon directory and recycles
     * the bitmap; a second call finds the fields null and only repeats the deletion.
     */
    public void dispose() {
        BMWBHorizontalListView listView = this.filterListView;
        if (listView != null) {
            listView.setAdapter(null);
            this.filterListView = null;
        }
        ResListAdapter adapter = this.resListAdapter;
        if (adapter != null) {
            adapter.release();
        }
        this.resListAdapter = null;
        clearIconCache();
        if (this.filterBitmap != null && !this.filterBitmap.isRecycled()) {
            this.filterBitmap.recycle();
        }
        this.filterBitmap = null;
    }

    /** The same as dispose; the editors call it by this name. */
    public void release() {
        dispose();
    }

    private void deleteDir(String path) {
        deleteDir(new File(path));
    }

    // deletes the directory with all files and subdirectories in it
    private void deleteDir(File dir) {
        // Children are deleted before the directory, because File.delete fails on a non-empty
        // directory; missing paths and plain files are skipped, and failed deletes are not
        // reported.
        if (dir != null && dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            // listFiles returns null on an I/O error; only the directory delete is then tried, and
            // it fails if the directory still has entries.
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        file.delete();
                    } else if (file.isDirectory()) {
                        deleteDir(file);
                    }
                }
            }
            dir.delete();
        }
    }
}
