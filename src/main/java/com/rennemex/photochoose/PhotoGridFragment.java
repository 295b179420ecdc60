/*
 * Fragment showing one folder's photos in a three-column grid backed by GridAdapter. A tap first
 * asks UsageCounter whether the selection is under its threshold. If it is, the item goes to the
 * select listener, its use count is raised and the grid redraws; otherwise the listener is told
 * the limit was exceeded. New items arrive through refreshItems, which clears the adapter and
 * posts an AdapterUpdateTask to fill it afterwards. The adapter outlives view recreation and is
 * cleared only when the fragment is destroyed.
 */
package com.rennemex.photochoose;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.utils.display.ScreenUtils;
import com.rennemex.loader.UsageCounter;
import com.rennemex.photochoose.adapter.GridAdapter;
import com.rennemex.photochoose.item.StarImageMediaItem;

import java.util.List;

public class PhotoGridFragment extends Fragment {

    private int defaultMode = 0x00000000;

    /**
     * Set through setAppContext or, if still null in onCreateView, taken from the activity's
     * application context.
     */
    private Context appContext;

    private GridSelectListener selectListener;

    private GridView gridView;

    private int mediaType = 1;

    GridAdapter gridAdapter;

    private void clearAdapter() {
        if (gridAdapter != null) {
            gridAdapter.clear();
        }
    }

    private void bindItemClick() {
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // With no listener set, taps are ignored entirely and the counter is left untouched.
            if (selectListener != null) {
                boolean allowChoose = UsageCounter.getInstance().isUnderThreshold();
                if (allowChoose) {
                    final StarImageMediaItem item = (StarImageMediaItem) gridAdapter.getItem(position);
                    // The listener runs before the count is raised, so it sees the count as it was
                    // before this tap.
                    selectListener.onItemChosen(item, view);
                    UsageCounter.getInstance().increment(item.getId());
                    gridAdapter.notifyDataSetChanged();
                } else {
                    selectListener.onLimitExceeded();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (appContext == null) {
            appContext = getActivity().getApplicationContext();
        }
        View localView = inflater.inflate(R.layout.br, container, false);
        gridView = (GridView) localView.findViewById(R.id.fu);
        // Created only once, so a recreated view reuses the adapter and the items already in it.
        if (gridAdapter == null) {
            gridAdapter = new GridAdapter(appContext, mediaType);
        }
        // three columns; room for the visible rows plus spare ones
        int itemWidth = ScreenUtils.getScreenWidth(appContext) / 3;
        // For example, a 1080×1920 screen gives an itemWidth of 360 and a rowNum of 1920 / 360 + 2
        // = 7 with integer division, so the adapter is sized for 7 × 3 + 3 = 24 items.
        int rowNum = (ScreenUtils.getScreenHeight(appContext) / itemWidth) + 2;
        gridAdapter.setItemSize(itemWidth, rowNum * 3 + 3);
        gridAdapter.bindGridView(gridView);
        gridView.setAdapter(gridAdapter);
        bindItemClick();
        return localView;
    }

    @Override
    public void onDestroy() {
        clearAdapter();
        super.onDestroy();
    }

    public static PhotoGridFragment newInstance(String tag) {
        PhotoGridFragment fragment = new PhotoGridFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    public void setAppContext(Context context) {
        this.appContext = context;
    }

    public void setSelectListener(GridSelectListener listener) {
        this.selectListener = listener;
    }

    public void setMediaType(int type) {
        this.mediaType = type;
    }

    public interface GridSelectListener {

        void onLimitExceeded();

        void onItemChosen(StarImageMediaItem item, View view);

    }

    public void refreshItems(List<StarImageMediaItem> items, boolean clearForce) {
        clearAdapter();
        // new Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one; the posted fill then runs after the clear above.
        new Handler().post(new AdapterUpdateTask(this, items));
    }

}
