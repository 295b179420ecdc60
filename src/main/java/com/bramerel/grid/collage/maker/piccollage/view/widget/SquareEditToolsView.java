/*
 * Inflates a row of edit tools and binds fill, rotate, delete, flip, frame and shape to click
 * objects, each holding this view and one of the type constants. The owner hears of taps through
 * OnToolsClickedListener with that type. setFillScaleType swaps the fill tool's icon and label
 * between two states. The layout must contain every id looked up in initView, because the views
 * are bound without null checks.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.bramerel.grid.collage.maker.piccollage.frame.view.BorderImageView;

public class SquareEditToolsView extends LinearLayout {
    private View fillView;
    private View frameView;
    private View shapeView;
    private View flipView;
    private View rotateView;

    /**
     * Public, so it can be set directly or through setOnToolsClickedListener.
     */
    public OnToolsClickedListener toolsClickedListener;
    /**
     * These values are the types reported to onToolClicked; SquareEditBarView forwards any type
     * from 1 to 9.
     */
    public final static int TYPE_FILL = 9;
    public final static int TYPE_FRAME = 6;
    public final static int TYPE_SHAPE = 8;
    public final static int TYPE_FLIP = 5;
    public final static int TYPE_ROTATE = 4;
    public final static int TYPE_DELETE = 3;

    public SquareEditToolsView(Context context) {
        super(context);
        initView(context);
    }

    public void setFillScaleType(int scaleType) {
        // The view is cast to BorderImageView, and the method returns early when the layout has no
        // fill icon.
        ImageView fillIcon = (BorderImageView) findViewById(R.id.fill_icon);
        if (fillIcon == null) {
            return;
        }
        // A scale type of 2 selects the centre icon and its label. Any other value selects the
        // index icon and the other label.
        if (scaleType == 2) {
            fillIcon.setImageResource(R.drawable.square_fill_center);
            TextView textView = (TextView) findViewById(R.id.fill_text);
            textView.setText(getResources().getString(R.string.str_icon_ddj_11));
        } else {
            fillIcon.setImageResource(R.drawable.square_fill_index);
            TextView textView = (TextView) findViewById(R.id.fill_text);
            textView.setText(getResources().getString(R.string.str_icon_ddj_5));
        }
    }


    public void setOnToolsClickedListener(OnToolsClickedListener listener) {
        this.toolsClickedListener = listener;
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_edit_tools, this, true);

        fillView = findViewById(R.id.fill_view);
        bindClick(fillView, TYPE_FILL);

        rotateView = findViewById(R.id.rotate_view);
        bindClick(rotateView, TYPE_ROTATE);

        rotateView = findViewById(R.id.delete_view);
        bindClick(rotateView, TYPE_DELETE);

        flipView = findViewById(R.id.flip_view);
        bindClick(flipView, TYPE_FLIP);

        frameView = findViewById(R.id.frame_view);
        bindClick(frameView, TYPE_FRAME);

        shapeView = findViewById(R.id.shape_view);
        bindClick(shapeView, TYPE_SHAPE);
    }

    public SquareEditToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * Each view gets its own click object carrying this view and the given type.
     */
    private void bindClick(View view, int type) {
        view.setOnClickListener(new SquareEditToolsClick(this, type));
    }

    public interface OnToolsClickedListener {
        void onToolClicked(int type);
    }

}
