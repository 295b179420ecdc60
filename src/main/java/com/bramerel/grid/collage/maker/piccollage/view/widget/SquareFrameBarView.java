/*
 * Inflates the frame picker bar, builds a BorderResList of frame resources and shows every
 * resource in a HorizontalListView through a CollageItemAdapter. A tap marks that item selected,
 * scrolls the list toward centring it and sends the resource at the same index to
 * OnSquareFrameChangedListener. The cancel, confirm, hide and reset buttons get click objects
 * built with this bar. release drops the manager, list and adapter, so the bar cannot be used
 * again afterwards.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdato.libfreecollage.adapter.CollageItemAdapter;
import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.frame.view.HorizontalListView;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.util.ScreenUtils;

public class SquareFrameBarView extends RelativeLayout implements AdapterView.OnItemClickListener {


    /**
     * Public; created in initView and set to null by release.
     */
    public BorderResList frameIconManager;
    private Context context;

    /**
     * Package-private; while it is null, selections still highlight and scroll but are not
     * reported.
     */
    OnSquareFrameChangedListener listener;

    private HorizontalListView frameListView;

    private FrameLayout leftButton;
    private FrameLayout rightButton;

    private View toolView;
    private View confirmButton;
    private View resetButton;
    private LinearLayout controllerLayout;

    /**
     * Replaced by loadFrames and set to null by release.
     */
    CollageItemAdapter adapter;

    final String TAG = "SquareFrameBarView";

    public SquareFrameBarView(Context context) {
        super(context);
        initView(context);
    }

    public SquareFrameBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BorderResList getFrameIconManager() {
        return frameIconManager;
    }

    /**
     * Detaches the adapter from the list and recycles its holders before clearing the references.
     * After this, loadFrames and onItemClick would find null fields.
     */
    public void release() {
        if (frameIconManager != null) {
            frameIconManager = null;
        }
        if (frameListView != null) {
            frameListView.setAdapter(null);
            frameListView = null;
        }
        if (null != adapter) {
            adapter.recycleHolders();
        }
        adapter = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        adapter.setSelectedPosition(position);
        // scroll so that the selected item ends up centred on screen
        int dest = (ScreenUtils.dip2px(getContext(), 80.0f) * position)
                + (ScreenUtils.dip2px(getContext(), 80.f) - ScreenUtils.screenWidth(getContext())) / 2;

        frameListView.scrollToOffset(dest);
        if (listener != null) {
            // The position indexes the manager directly, because loadFrames filled the adapter's
            // array in manager order.
            BMWBRes res = frameIconManager.getRes(position);
            listener.onFrameSelected(res);
        }
    }


    /**
     * Copies each resource by index into an array, so adapter positions match manager indices. Any
     * earlier adapter's holders are recycled before it is replaced.
     */
    private void loadFrames() {
        int count = frameIconManager.getCount();
        BMWBRes resList[] = new BMWBRes[count];
        for (int i = 0; i < count; i++) {
            resList[i] = frameIconManager.getRes(i);
        }
        if (null != adapter) {
            adapter.recycleHolders();
        }
        adapter = null;
        frameListView.setVisibility(VISIBLE);
        adapter = new CollageItemAdapter(getContext(), resList, 64);
        frameListView.setAdapter(adapter);


        // Routes list taps to this bar's onItemClick.
        frameListView.setOnItemClickListener(this);

    }


    public void setOnSquareFrameChangedListener(OnSquareFrameChangedListener listier) {
        this.listener = listier;
    }


    private boolean showController = true;

    /**
     * GONE removes the controller layout from the layout pass, not just from view.
     */
    public void setShowController(boolean showController) {
        this.showController = showController;
        controllerLayout.setVisibility(showController ? VISIBLE : GONE);
    }

    /**
     * frameIconManager and frameListView must be set before loadFrames runs, which is why it comes
     * last.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_frame_bar, this, true);

        controllerLayout = (LinearLayout) findViewById(R.id.controller_layout);//控制布局

        TextView textView = (TextView) findViewById(R.id.square_frame_title);
        textView.setText(getResources().getText(R.string.str_edit_bar_title_frame));
        frameIconManager = new BorderResList(getContext());

        frameListView = (HorizontalListView) findViewById(R.id.frame_icon_list);
        toolView = findViewById(R.id.square_frame_tools);
        confirmButton = findViewById(R.id.confirm_view);
        confirmButton.setOnClickListener(new SquareFrameHideClick(this));
        resetButton = findViewById(2131296356);
        resetButton.setOnClickListener(new SquareFrameNoopClick(SquareFrameBarView.this));

        leftButton = (FrameLayout) findViewById(R.id.ab_cancel_bt);//取消
        rightButton = (FrameLayout) findViewById(R.id.ab_confirm_bt);//完成

        leftButton.setOnClickListener(new SquareFrameCancelClick(this));
        rightButton.setOnClickListener(new SquareFrameConfirmClick(this));

        loadFrames();
    }


    public interface OnSquareFrameChangedListener {
        /**
         * Receives the resource at the tapped position.
         */
        void onFrameSelected(BMWBRes res);

        void cancel();

        void onOpen();

        /**
         * The bar's confirm button; an editor that keeps each frame as it is picked needs nothing
         * more here.
         */
        default void onConfirm() {
        }
    }
}
