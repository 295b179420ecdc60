/*
 * Inflates the size edit bar, which holds a SquareEditToolsView, a title and back, cancel and
 * confirm buttons. The bar registers itself as the tools view's listener and passes tool types 1
 * to 9 on to OnSizeEditBarViewListener.onSizeSelected. The three buttons get click objects built
 * with this bar. setFillScaleType just passes the value to the tools view.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.grid.collage.maker.piccollage.R;

public class SquareEditBarView extends LinearLayout implements SquareEditToolsView.OnToolsClickedListener {

    private SquareEditToolsView toolsView;

    private View backButton;
    private TextView titleText;
    private View leftButton;
    private View rightButton;

    public SquareEditBarView(Context context) {
        super(context);
        initView(context);
    }


    /**
     * Does nothing if the tools view was not found in the layout.
     */
    public void setFillScaleType(int scaleType) {
        if (toolsView != null) {
            toolsView.setFillScaleType(scaleType);
        }
    }


    public void setOnSizeEditBarViewListener(OnSizeEditBarViewListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private and set through setOnSizeEditBarViewListener; while it is null, tool taps
     * are dropped.
     */
    OnSizeEditBarViewListener listener;


    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_size_edit_bar, this, true);

        toolsView = (SquareEditToolsView) findViewById(R.id.edit_tools_view);
        // Registers this bar so taps in the tools view reach onToolClicked.
        toolsView.setOnToolsClickedListener(this);

        backButton = findViewById(R.id.left_container);
        // Each button's click object receives this bar.
        backButton.setOnClickListener(new SquareEditBarNoopClick(this));

        titleText = (TextView) findViewById(R.id.square_frame_title);
        titleText.setText(R.string.str_edit_bar_title_size);

        leftButton = findViewById(R.id.ab_cancel_bt);//取消
        leftButton.setOnClickListener(new SquareEditBarPrimaryClick(this));
        rightButton = findViewById(R.id.ab_confirm_bt);//完成
        rightButton.setOnClickListener(new SquareEditBarSecondaryClick(this));
    }


    public SquareEditBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void onToolClicked(int type) {
        // Any type from 1 to 9 is passed on unchanged. For example, the fill tool's 9 becomes
        // onSizeSelected(9), while a 0 or 10 would be dropped. Every type constant in
        // SquareEditToolsView falls in that range.
        if (listener != null) {
            switch (type) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    listener.onSizeSelected(type);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Callbacks for the bar's owner. In this class only onSizeSelected is called directly; the
     * button click objects receive the bar.
     */
    public interface OnSizeEditBarViewListener {

        void onSizeSelected(int size);

        void onEditStarted();

        void onEditFinished();

        void onPrimaryClick();

        void onSecondaryClick();
    }
}
