/*
 * Finds the pager, three tab buttons and back button inside contentView, which the parent class
 * provides, and gives each a listener from this package that holds this view. The listeners can
 * reach the package-visible tab and pager fields, and resetTabs clears all three tabs' selected
 * state.
 */
package com.dordetra.bcollage.view.widget.label;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import org.galmerix.instatextview.labelview.BMListLabelView;
import org.syneno.bcollage.R;

/**
 * The grid collage's label list: the tabs and pager driven by this package's listeners, and
 * back closing the list onto the sticker layer.
 */
public class ISListLabelView extends BMListLabelView {

    View firstTabView;
    View secondTabView;
    View thirdTabView;
    ViewPager viewPager;

    public ISListLabelView(Context context) {
        super(context);
        setUpView();
    }

    public ISListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpView();
    }

    /**
     * Both constructors call this right after super, so contentView must already hold the label
     * layout by then. findViewById returns null for an id the layout lacks, and the next call on
     * that view would then throw NullPointerException.
     */
    private void setUpView() {
        viewPager = (ViewPager) contentView.findViewById(R.id.label_view_pager);
        viewPager.setOnPageChangeListener(new LabelPageListener(this));
        firstTabView = contentView.findViewById(R.id.btn_label_new_year);
        firstTabView.setOnClickListener(new FirstTabClickListener(this));
        secondTabView = contentView.findViewById(R.id.btn_label_love);
        secondTabView.setOnClickListener(new SecondTabClickListener(this));
        thirdTabView = contentView.findViewById(R.id.btn_label_label);
        thirdTabView.setOnClickListener(new ThirdTabClickListener(this));
        contentView.findViewById(R.id.button_back).setOnClickListener(new LabelHideClickListener(this));
    }

    /** Unselects the three tabs before one is selected. */
    void resetTabs() {
        firstTabView.setSelected(false);
        secondTabView.setSelected(false);
        thirdTabView.setSelected(false);
    }
}
