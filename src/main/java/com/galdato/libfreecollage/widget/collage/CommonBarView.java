/*
 * Builds a bar of five items from an inflated layout and gives each its own click listener tagged
 * with a fixed index: reset 0, scale 1, blur 2, gradient 3, shadow 4. A host registers an
 * OnCommonClickedListener through the setter, which stores it in a public field. Both constructors
 * run the same setup, so the bar is wired the same way however it is created.
 */
package com.galdato.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.galdato.libfreecollage.R;

public class CommonBarView extends RelativeLayout {




    private View resetView;
    private View scaleView;
    private View blurView;
    private View gradientView;
    private View shadowView;

    public CommonBarView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_template_common, this, true);
        resetView=this.findViewById(R.id.item_reset);
        bindClickListener(resetView,0);
        scaleView=this.findViewById(R.id.item_scale);
        bindClickListener(scaleView,1);
        blurView=this.findViewById(R.id.item_blur);
        bindClickListener(blurView,2);
        gradientView=this.findViewById(R.id.item_gradient);
        bindClickListener(gradientView,3);
        shadowView=this.findViewById(R.id.item_shadow);
        bindClickListener(shadowView,4);
    }

    /**
     * A new listener object per view carries this bar and the index, so the index travels with the
     * click rather than being looked up from the view later.
     */
    private void bindClickListener(View view,int type){
        CommonBarClickListener listener = new CommonBarClickListener(this,type);
        view.setOnClickListener(listener);
    }

    public interface OnCommonClickedListener {
        void onCommonItemClicked(int type);
    }


    public void setOnCommonClickedListener(OnCommonClickedListener listener) {
        this.listener = listener;
    }


    public OnCommonClickedListener listener;



    public CommonBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

}
