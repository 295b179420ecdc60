/*
 * One page of a sticker pager: builds a five-column grid backed by a StickerGridAdapter and relays
 * cell taps to the listener handed in by StickerPagerAdapter. setGroupAndType must be called
 * before the view is created, because onCreateView passes group as the page and type to
 * loadStickers. The adapter's bitmaps are released on destroy, or earlier when the pager calls
 * releaseAdapter.
 */
package photogrid.photoeditor.libsquare.widget.sticker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.galmerix.lib.resource.BMWBRes;
import org.syneno.libsquare.R;

public class StickerGridFragment extends Fragment {

    int group;
    private GridView gridView;
    StickerGridAdapter adapter;
    private int type;
    OnStickerSelectedListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.square_sticker_grid_fragment, container,
                false);

        this.gridView = (GridView) v.findViewById(R.id.gridView);
        this.adapter = new StickerGridAdapter();
        this.adapter.initialize(getActivity());
        // Here group acts as the page index and type as the sticker group index chosen in the bar.
        this.adapter.loadStickers(this.group, this.type);

        // bind the item click listener
        this.gridView.setOnItemClickListener(new GridItemClickListener(this));
        this.gridView.setAdapter(this.adapter);
        this.gridView.setNumColumns(5);
        return v;
    }

    @Override
    public void onDestroy() {
        this.releaseAdapter();
        super.onDestroy();
    }

    public void setGroupAndType(int group, int type) {
        this.group = group;
        this.type = type;
    }

    public void releaseAdapter() {
        // The adapter is null before onCreateView runs, so releasing a page that was never shown
        // does nothing.
        if (this.adapter != null) {
            this.adapter.recycleAll();
        }
    }

    public void setOnStickerSelectedListener(OnStickerSelectedListener l) {
        this.listener = l;
    }

    public interface OnStickerSelectedListener {
        void onStickerSelected(BMWBRes item, int group);
    }
}
