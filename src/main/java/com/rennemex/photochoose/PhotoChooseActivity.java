/*
 * Screen where the user picks photos from folder tabs into a selection bar before moving on to a
 * collage screen. onCreate sets the selection limit from the "action" extra and wires the tab
 * strip, pager and ChooseAdapter. onStart starts the image loader, whose CacheLoadListener calls
 * applyCache to fill the tabs with folders in sorted order. Grid taps reach
 * ActivityChooseListener, and the bar's ChooseListener callbacks keep UsageCounter, the count
 * label and the bar's visibility in step. The selection and the per-item counts survive recreation
 * through saved instance state.
 */
package com.rennemex.photochoose;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.activity.free.FreeCollageActivity;
import com.bramerel.grid.collage.maker.piccollage.collage.activity.CollageActivity;
import com.rennemex.cache.FolderCache;
import com.rennemex.cache.LoadFactory;
import com.rennemex.loader.ImageLoader;
import com.rennemex.loader.ImageTaskPool;
import com.rennemex.loader.UsageCounter;
import com.rennemex.photochoose.adapter.ChooseAdapter;
import com.rennemex.photochoose.item.StarImageMediaItem;
import com.rennemex.photochoose.view.StarPhotoChooseBarView;
import com.rennemex.photochoose.view.multiChoosebar.slected.ChooseListener;
import com.rennemex.photochoose.view.slidingtab.StarPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PhotoChooseActivity extends BaseChooseActivity implements ChooseListener {

    /**
     * Starts from the shared counter's value; onCreate replaces it with 9 or 15 before any view
     * reads it.
     */
    int maxCount = UsageCounter.getInstance().getThreshold();

    StarPhotoChooseBarView chooseBar;

    private StarPagerSlidingTabStrip tabStrip;

    private ViewPager viewPager;

    private TextView clearButton;

    TextView countText;

    View placeholderView;

    View emptyHint;

    View chooseBarContainer;

    ChooseAdapter folderAdapter;

    @Override
    public void onSelectionCleared() {
        // Callback from the bar registered in onCreate; it closes any loading dialog before
        // showing a short toast.
        dismissLoading();
        Toast.makeText(this, getResources().getString(R.string.fl), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bk);
        String intentAction = getIntent().getStringExtra("action");
        // The isEmpty check guards the equals call. Action "freecollage" caps the selection at 9,
        // while "collage", any other value or a missing extra caps it at 15. The counter's
        // threshold is set too, because the grid tap handler checks the counter, not maxCount.
        if (!TextUtils.isEmpty(intentAction) && intentAction.equals("freecollage")) {
            maxCount = 9;
            UsageCounter.getInstance().setThreshold(9);
        } else {
            maxCount = 15;
            UsageCounter.getInstance().setThreshold(15);
        }
        tabStrip = (StarPagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setIndicatorColor(Color.parseColor("#F62F98"));
        tabStrip.setDividerColor(Color.parseColor("#F62F98"));
        viewPager = (ViewPager) findViewById(R.id.pager);
        chooseBar = (StarPhotoChooseBarView) findViewById(R.id.rb);
        chooseBar.setOnChooseClickListener(this);
        chooseBar.setMax(maxCount);
        clearButton = (TextView) findViewById(R.id.a7);
        countText = (TextView) findViewById(R.id.jb);
        // ClickGuard ignores a second tap on the same view within 1000 ms of the last accepted
        // one.
        clearButton.setOnClickListener(v -> {
            if(ClickGuard.isClickAllowed(v)) {
                chooseBar.clear();
            }
        });
        findViewById(R.id.a6).setOnClickListener(v -> {
            if(ClickGuard.isClickAllowed(v)) {
                finish();
            }
        });

        folderAdapter = new ChooseAdapter(getSupportFragmentManager(), getApplicationContext());
        folderAdapter.setMediaType(1);
        // Taps inside the folder grids reach ActivityChooseListener, which adds the items to
        // chooseBar.
        folderAdapter.setItemSelectListener(new ActivityChooseListener(this));
        viewPager.setAdapter(folderAdapter);
        tabStrip.setViewPager(viewPager);

        emptyHint = findViewById(R.id.fz);
        chooseBarContainer = findViewById(R.id.g0);
        // Starts with the empty hint shown and the bar hidden; these three visibilities are
        // switched together wherever the item count changes.
        emptyHint.setVisibility(View.VISIBLE);
        chooseBar.setVisibility(View.INVISIBLE);
        chooseBarContainer.setVisibility(View.INVISIBLE);
        TextView limitCount = (TextView) findViewById(R.id.jk);
        TextView limitHint = (TextView) findViewById(R.id.jl);
        // Both labels read the threshold set above, for example "/9" and "You can add 9 photos" in
        // free collage mode.
        limitCount.setText("/" + UsageCounter.getInstance().getThreshold());
        limitHint.setText("You can add " + UsageCounter.getInstance().getThreshold() + " photos");
        placeholderView = findViewById(R.id.fl);

    }

    @Override
    protected void onDestroy() {
        // UsageCounter is a shared instance reached through getInstance, so its counts are cleared
        // when this screen goes away.
        ImageTaskPool.release();
        if (folderAdapter != null) {
            folderAdapter.release();
            // With the adapter nulled, a late applyCache shows the "No picture!" toast instead of
            // touching it.
            folderAdapter = null;
        }
        if (chooseBar != null) {
            chooseBar.release();
        }
        chooseBar = null;
        UsageCounter.getInstance().clear();
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            final List<StarImageMediaItem> currentChoose = savedInstanceState.getParcelableArrayList("CURRENT_CHOSE_KEY");
            if (currentChoose != null && currentChoose.size() > 0) {
                for (final StarImageMediaItem item : currentChoose) {
                    chooseBar.addItem(item);
                }
                // The label is set from the restored list size rather than read back from the bar.
                countText.setText("" + currentChoose.size());
                if (currentChoose.size() > 0) {
                    emptyHint.setVisibility(View.INVISIBLE);
                    chooseBar.setVisibility(View.VISIBLE);
                    chooseBarContainer.setVisibility(View.VISIBLE);
                } else {
                    emptyHint.setVisibility(View.VISIBLE);
                    chooseBar.setVisibility(View.INVISIBLE);
                    chooseBarContainer.setVisibility(View.INVISIBLE);
                }
            }

            String[] keys = savedInstanceState.getStringArray("SELECTED_INFO_ID");
            int[] values = savedInstanceState.getIntArray("SELECTED_INFO_COUNT");
            // Keys and counts are saved as two parallel arrays. If either is missing or their
            // lengths differ, no counts are restored, although the bar items above already were.
            if (keys == null || values == null || keys.length != values.length) {
                return;
            }
            final Map<String, Integer> counts = new HashMap<>();
            for (int i = 0; i < keys.length; i++) {
                counts.put(keys[i], values[i]);
            }
            UsageCounter.getInstance().addAll(counts);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList("CURRENT_CHOSE_KEY", chooseBar.getChoseMediaItem());
        // The count map is flattened into parallel arrays that onRestoreInstanceState reads back;
        // for example, counts {a=2, b=1} become keys [a, b] and values [2, 1], in the map's
        // iteration order.
        final int size = UsageCounter.getInstance().getCounts().entrySet().size();
        final String[] keys = new String[size];
        final int[] values = new int[size];
        final Set<Map.Entry<String, Integer>> entries = UsageCounter.getInstance().getCounts().entrySet();
        Iterator<Map.Entry<String, Integer>> iterator = entries.iterator();
        for (int i = 0; i < size; i++) {
            Map.Entry<String, Integer> tmp = iterator.next();
            keys[i] = tmp.getKey();
            values[i] = tmp.getValue();
        }
        outState.putStringArray("SELECTED_INFO_ID", keys);
        outState.putIntArray("SELECTED_INFO_COUNT", values);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        // The pool is set up on every start to match its release in onStop. The listener is
        // attached before the request is submitted, so the loaded cache reaches applyCache.
        ImageTaskPool.initialize();
        ImageLoader.init(this, new LoadFactory());
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.setListener(new CacheLoadListener(this));
        imageLoader.submitRequest();
        super.onStart();
    }

    @Override
    protected void onStop() {
        ImageTaskPool.release();
        super.onStop();
    }

    void applyCache(FolderCache cache) {
        // A null cache and an adapter already released in onDestroy both end in the same "No
        // picture!" toast.
        if (cache == null || folderAdapter == null) {
            Toast.makeText(this, "No picture!", Toast.LENGTH_LONG).show();
            return;
        }
        final List<List<StarImageMediaItem>> list = cache.sortedFolders();
        if (list != null) {
            folderAdapter.setFolders(list);
        } else {
            Toast.makeText(this, "No picture!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onUrisRemoved(List<Uri> uris) {
        // Bar callback carrying the final URIs: it picks the target screen from the same "action"
        // extra used in onCreate, passes the URIs under "uris", and finishes this screen.
        dismissLoading();
        Intent intent;
        ArrayList<String> uriPath = new ArrayList<>();
        String action = getIntent().getStringExtra("action");
        // A missing "action" extra is treated like an unknown action. Unknown actions open
        // CollageActivity.
        switch (action == null ? "" : action) {
            default:
                intent = new Intent(this, CollageActivity.class);
                break;
            case "freecollage":
                intent = new Intent(this, FreeCollageActivity.class);
                break;
            case "collage":
                intent = new Intent(this, CollageActivity.class);
                break;
        }
        // Each Uri is passed in its toString form, since the extra is a string list.
        for (int i = 0; i < uris.size(); i++) {
            uriPath.add(uris.get(i).toString());
        }
        intent.putStringArrayListExtra("uris", uriPath);
        startActivity(intent);
        finish();
    }

    @Override
    public void onItemsChanged(List<Uri> items, List<StarImageMediaItem> mediaItems) {
        // Only closes the loading dialog; the changed lists are not used here.
        dismissLoading();
    }

    @Override
    public void onItemChosen(StarImageMediaItem item) {
        // The label shows the bar's current count, and the item's use count is lowered, undoing
        // the increment PhotoGridFragment makes when the item is tapped.
        countText.setText("" + chooseBar.getItemCount());
        UsageCounter.getInstance().decrement(item.getId());
        if (chooseBar.getItemCount() > 0) {
            emptyHint.setVisibility(View.INVISIBLE);
            chooseBar.setVisibility(View.VISIBLE);
            chooseBarContainer.setVisibility(View.VISIBLE);
        } else {
            emptyHint.setVisibility(View.VISIBLE);
            chooseBar.setVisibility(View.INVISIBLE);
            chooseBarContainer.setVisibility(View.INVISIBLE);
        }
        // The folder adapter is refreshed so its pages redraw after the count change.
        folderAdapter.notifyDataSetChanged();
    }
}
