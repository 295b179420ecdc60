/*
 * A frame picker panel. A BorderManager supplies frame resources, which are copied into a
 * ResListAdapter shown in a HorizontalListView. Tapping a list item passes the matching resource
 * to the OnSquareFrameChangedListener. The mask and function-area views each get their own click
 * listener bound to this panel, and the adapter is built once during construction.
 */
package photogrid.photoeditor.libsquare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.ResListAdapter;
import org.syneno.libsquare.R;

import photogrid.photoeditor.libsquare.manager.BorderManager;
import photogrid.photoeditor.libsquare.view.custome.HorizontalListView;

public class SquareFrameBarView extends RelativeLayout implements
        AdapterView.OnItemClickListener {

    private View maskView;
    private View functionArea;
    private View pagerLayout;

    private HorizontalListView frameList;
    ResListAdapter frameAdapter;
    private BorderManager frameManager;
    private Context context;

    final String TAG = "SquareFrameBarView";

    public interface OnSquareFrameChangedListener {
        public void onFrameSelected(BMWBRes resource);
    }

    OnSquareFrameChangedListener listener;

    /**
     * The resource is looked up from frameManager by position, not from the adapter. This matches
     * because the adapter array was filled from the same manager in index order. With no listener
     * the click is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View arg1, int i, long l) {
        if (listener != null) {
            BMWBRes bmwbRes = frameManager.getRes(i);
            listener.onFrameSelected(bmwbRes);
        }
    }

    public SquareFrameBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SquareFrameBarView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Both constructors call this, so the manager and adapter always exist before any item click
     * can arrive.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_view_square_frame, this, true);

        frameManager = new BorderManager(getContext());
        frameList = (HorizontalListView) findViewById(R.id.horizontalListView22);
        pagerLayout = findViewById(R.id.layout_pager);
        maskView = findViewById(R.id.layout_mask);
        maskView.setOnClickListener(new FrameBarHideClickListener(this));
        functionArea = findViewById(R.id.bg_function_area);
        functionArea.setOnClickListener(new FrameBarClickListener(this));

        loadFrameAdapter();
    }

    public void setOnSquareFrameChangedListener(
            OnSquareFrameChangedListener listener) {
        this.listener = listener;
    }

    private void loadFrameAdapter() {
        // The array is sized from getCount and filled index by index, so list position i holds
        // frameManager.getRes(i). A count of zero gives an empty array and an empty list.
        BMWBRes[] arrayOfBMWBRes = new BMWBRes[frameManager.getCount()];
        for (int i = 0; i < arrayOfBMWBRes.length; i++) {
            arrayOfBMWBRes[i] = frameManager.getRes(i);
        }

        // Any earlier adapter is released before the new one replaces it, so the list never keeps
        // two adapters' resources.
        if (frameAdapter != null) {
            frameAdapter.release();
        }
        frameAdapter = null;

        frameList.setVisibility(View.VISIBLE);
        frameAdapter = new ResListAdapter(getContext(), arrayOfBMWBRes);
        // Every thumbnail in the list is given the same 50 by 50 size before the adapter is
        // attached.
        frameAdapter.setImageSize(50, 50);
        frameList.setAdapter(frameAdapter);
        frameList.setOnItemClickListener(this);
    }
}
