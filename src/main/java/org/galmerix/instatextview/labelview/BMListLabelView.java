/*
 * A frame layout that inflates a label picker made of a ViewPager of label pages, a back button
 * and three category buttons. Each listener is handed this view. References to the edit label
 * view, insta text view and sticker view are set by callers. Visibility changes are passed on to
 * the pager adapter. showDrawer hides this picker and gives a chosen drawer to the edit label
 * view.
 */
package org.galmerix.instatextview.labelview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.galmerix.instatextview.R;
import org.galmerix.instatextview.textview.BMInstaTextView;
import org.galmerix.instatextview.textview.BMShowTextStickerView;
import org.galmerix.lib.text.BMTextDrawer;

public class BMListLabelView extends FrameLayout {

	public BMListLabelView(final Context context) {
		super(context);
		
		initViews();
	}
	
	public BMListLabelView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		
		initViews();
	}

	public BMEditLabelView getEditLabelView() {
		return editLabelView;
	}

	public BMInstaTextView getInstaTextView() {
		return instaTextView;
	}

	public BMShowTextStickerView getShowTextStickerView() {
		return showTextStickerView;
	}

	/**
	 * Always returns true after the default handling, so each touch is consumed here and does not
	 * reach views beneath.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		return true;
	}
	
	public void setEditLabelView(BMEditLabelView editLabelView) {
		this.editLabelView = editLabelView;
	}
	
	public void setInstaTextView(BMInstaTextView instaTextView) {
		this.instaTextView = instaTextView;
	}
	
	public void setShowTextStickerView(BMShowTextStickerView showTextStickerView) {
		this.showTextStickerView = showTextStickerView;
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Only VISIBLE and INVISIBLE reach the adapter; GONE changes visibility without calling
		// onShow or onHide.
		if ( pagerAdapter != null) {
			if ( visibility == View.VISIBLE) {
				pagerAdapter.onShow();
			} else if ( visibility == View.INVISIBLE) {
				pagerAdapter.onHide();
			}
		}
	}
	
	public void showDrawer(BMTextDrawer diyLabelDrawer) {
        if ( ( editLabelView == null)
                || ( diyLabelDrawer == null)) {
            return;
        }
            
        // This call goes through the override above, so the adapter's onHide runs before the
        // drawer is handed over.
        setVisibility(View.INVISIBLE);
        editLabelView.editLabel(diyLabelDrawer);
	}
	
	/**
	 * Deselects all three category buttons, leaving none marked.
	 */
	final void clearSelection() {
		btn_label_new_year.setSelected(false);
		btn_label_love.setSelected(false);
		btn_label_label.setSelected(false);
	}
	
	public void initViews() {
		// Inflated with no parent and attached later by addView, so the layout ends up as this
		// frame's only child here.
		contentView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.bm_text_list_label_view, null);
		
		viewPager = (ViewPager) contentView.findViewById(R.id.label_view_pager);
		pagerAdapter = new LabelPagerAdapter(this);
		viewPager.setAdapter(pagerAdapter);

		viewPager.setOnPageChangeListener(new LabelPageChangeListener(this));
		contentView.findViewById(R.id.button_back).setOnClickListener(new BackButtonClickListener(this));

		btn_label_new_year = contentView.findViewById(R.id.btn_label_new_year);
		btn_label_new_year.setOnClickListener(new NewYearButtonClickListener(this));

		btn_label_love = contentView.findViewById(R.id.btn_label_love);
		btn_label_love.setOnClickListener(new LoveButtonClickListener(this));

		btn_label_label = contentView.findViewById(R.id.btn_label_label);
		btn_label_label.setOnClickListener(new LabelButtonClickListener(this));

		// The new-year button starts as the only selected category.
		btn_label_new_year.setSelected( true);
		
		addView(contentView);
	}

	public View contentView;
	protected BMEditLabelView editLabelView;
	public BMInstaTextView instaTextView;
	public BMShowTextStickerView showTextStickerView;
	private LabelPagerAdapter pagerAdapter;
	ViewPager viewPager;
	View btn_label_new_year;
	View btn_label_love;
	View btn_label_label;
}
