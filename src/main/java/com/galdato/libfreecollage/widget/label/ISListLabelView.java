/*
 * Wires up the label list's pager, its three tabs and its back button once, right after the
 * superclass constructor. The views are looked up by id in the inherited contentView and kept in
 * fields. Each gets its own listener object holding a reference back to this view.
 * clearTabSelection is the shared step that resets the three tabs' selected state.
 */
package com.galdato.libfreecollage.widget.label;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.galdato.libfreecollage.R;

import org.galmerix.instatextview.labelview.BMListLabelView;

/**
 * The free collage's label list: the tabs and pager driven by this package's listeners, and
 * back closing the list onto the sticker layer.
 */
public class ISListLabelView extends BMListLabelView {

    /**
     * Kept as fields so clearTabSelection can reach the tabs after setup.
     */
    View firstTab;
    View secondTab;
    View thirdTab;
    ViewPager viewPager;

    public ISListLabelView(Context context) {
        super(context);
        // Runs only after super(), because setUpView reads contentView from the superclass.
        setUpView();
    }

    public ISListLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpView();
    }

    private void setUpView() {
        // Each lookup is cast or used at once, so a layout lacking any of these ids throws during
        // construction.
        viewPager = (ViewPager) contentView.findViewById(R.id.label_view_pager);
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
        firstTab = contentView.findViewById(R.id.btn_label_new_year);
        firstTab.setOnClickListener(new FirstTabClickListener(this));
        secondTab = contentView.findViewById(R.id.btn_label_love);
        secondTab.setOnClickListener(new SecondTabClickListener(this));
        thirdTab = contentView.findViewById(R.id.btn_label_label);
        thirdTab.setOnClickListener(new ThirdTabClickListener(this));
        // The back button is not kept in a field, since only its listener needs it.
        contentView.findViewById(R.id.button_back).setOnClickListener(new HideSurfaceClickListener(this));
    }

    /** Unselects the three tabs before one is selected. */
    void clearTabSelection() {
        firstTab.setSelected(false);
        secondTab.setSelected(false);
        thirdTab.setSelected(false);
    }
}
