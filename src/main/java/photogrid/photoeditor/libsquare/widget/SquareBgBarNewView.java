/*
 * A background picker panel with two horizontal lists, a back view and a background seek bar, each
 * wired to a helper listener bound to this view. OnNewBgItemClickListener declares the callbacks
 * for alpha changes and background selections. The first list gets its BackgroundAdapter during
 * construction. The second list gets one only when ensureBgAdapterTwo is first called, so until
 * then it has no adapter.
 */
package photogrid.photoeditor.libsquare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import common.widget.bar.BgBarView;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.resource.widget.BMWBHorizontalListView;
import org.syneno.libsquare.R;

import photogrid.photoeditor.libsquare.manager.background.BackgroundAdapter;

public class SquareBgBarNewView extends FrameLayout implements BgBarView {

    private Context context;

    public interface OnNewBgItemClickListener {
        void onBgAlphaChanged(float value);

        void onNewBgSelected(BMWBRes bmwbRes, int type);
    }

    BMWBHorizontalListView bgListOne;
    private BMWBHorizontalListView bgListTwo;

    BackgroundAdapter bgAdapterOne;
    BackgroundAdapter bgAdapterTwo;
    View colorLayout;
    private View backView;
    View seekBarLayout;
    SeekBar bgSeekBar;

    OnNewBgItemClickListener listener;

    public void setOnNewBgItemClickListener(OnNewBgItemClickListener listener) {
        this.listener = listener;
    }

    public SquareBgBarNewView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public SquareBgBarNewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }

    public SquareBgBarNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * All three constructors store the context before calling this, which matters because both
     * adapter builders pass that field.
     */
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_view_image_bg_view, this, true);

        bgListOne = (BMWBHorizontalListView) findViewById(R.id.horizontalListView1);
        bgListOne.setOnItemClickListener(new BgItemClickListener(this));
        // This runs before the second list is even looked up, so the first list has an adapter
        // from construction onward.
        initBgAdapterOne();

        bgListTwo = (BMWBHorizontalListView) findViewById(R.id.horizontalListView2);
        bgListTwo.setOnItemClickListener(new BgListClickListener(this));

        colorLayout = findViewById(R.id.color_layout);

        backView = findViewById(R.id.ly_back);
        backView.setOnClickListener(new BgBackClickListener(this));

        bgSeekBar = (SeekBar) findViewById(R.id.seekbar_background);
        seekBarLayout = findViewById(R.id.ly_seekbar_background);
        bgSeekBar.setOnSeekBarChangeListener(new BgSeekListener(this));
    }

    /**
     * The adapter is created and attached on the first call only. Later calls keep the same
     * instance and do nothing.
     */
    public void ensureBgAdapterTwo() {
        if (bgAdapterTwo == null) {
            // The second constructor argument differs between the lists, 0 here and 1 for the
            // first list. Both lists use the same setSizes values.
            bgAdapterTwo = new BackgroundAdapter(context, 0);
            bgAdapterTwo.setSizes(60, 48, 8);
            bgListTwo.setAdapter(bgAdapterTwo);
        }
    }

    /**
     * Unlike ensureBgAdapterTwo, this always builds a fresh adapter. The previous one is cleared
     * first and then replaced on the list.
     */
    public void initBgAdapterOne() {
        if (bgAdapterOne != null) {
            bgAdapterOne.clear();
        }

        bgAdapterOne = new BackgroundAdapter(context, 1);
        bgAdapterOne.setSizes(60, 48, 8);
        bgListOne.setAdapter(bgAdapterOne);
    }

}
