/*
 * Bottom bar of the collage template screen: it inflates its item row, gives each item area its
 * own click listener object, and sizes the items from the screen width. Item widths are fixed once
 * at construction, while setUnShowItems can later change the row's minimum width and drop the snap
 * item. resetItemStates clears the icon selection and puts back default item backgrounds. Callers
 * register an OnBottomBarItemClickListener, held in a package-private field.
 */
package com.dordetra.bcollage.view.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import org.galmerix.lib.util.ScreenUtils;
import org.syneno.bcollage.R;

public class ViewTemplateBottomBar extends LinearLayout {
	private View templateLayout, bgLayout, filterLayout, stickerLayout, adjustLayout, commonLayout, labelLayout, snapLayout;
	private ImageView templateImage, bgImage, adjustImage, stickerImage, commonImage, labelImage, snapImage, frameImage;

    /**
     * Nine entries; setUnShowItems counts them with values().length, so adding or removing an
     * entry changes the computed row width.
     */
    public enum TemplateBottomItem{
        Template,
        Adjust,
        Filter,
        Background,
        label,
        Frame,
        Sticker,
        Common,
        Snap
    }

	public ViewTemplateBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initViews();
	}

	public ViewTemplateBottomBar(Context context) {
		super(context);
		
		initViews();
	}
	
	/**
	 * Sets the container height to 79dp by editing its existing layout params in place; it relies
	 * on the layout that initViews inflated in the constructor.
	 */
	public void resizeBottomContainer(){

		View bottomContainer = findViewById(R.id.bottom_container);
		
		bottomContainer.getLayoutParams().height = ScreenUtils.dp2px(getContext(), 79);
		
	}
	
	/**
	 * Runs from both constructors, so every view field is set before any public method can use it;
	 * the true flag attaches the inflated layout to this bar.
	 */
	protected void initViews(){
		((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.c_view_template_bottom_bar, this, true);

		// Each item area gets its own listener instance holding a reference back to this bar.
		templateLayout = findViewById(R.id.ly_template);
		templateLayout.setOnClickListener(new BottomTemplateClickListener(this));
		adjustLayout = findViewById(R.id.ly_adjust);
		adjustLayout.setOnClickListener(new BottomAdjustClickListener(this));
		bgLayout = findViewById(R.id.ly_bg);
		bgLayout.setOnClickListener(new BottomBackgroundClickListener(this));
		filterLayout = findViewById(R.id.ly_filter);
		filterLayout.setOnClickListener(new BottomFilterClickListener(this));
		labelLayout = findViewById(R.id.ly_label);
		labelLayout.setOnClickListener(new BottomLabelClickListener(this));
		commonLayout = findViewById(R.id.ly_common);
		commonLayout.setOnClickListener(new BottomCommonClickListener(this));
		stickerLayout = findViewById(R.id.ly_sticker);
		stickerLayout.setOnClickListener(new BottomStickerClickListener(this));
		snapLayout = findViewById(R.id.ly_snap);
		snapLayout.setOnClickListener(new BottomSnapClickListener(this));
		// The frame area is looked up only to attach its listener, so it is not stored and its
		// width is not overridden below.
		findViewById(R.id.ly_frame).setOnClickListener(new BottomFrameClickListener(this));
		
		templateImage = (ImageView) findViewById(R.id.img_template);
		bgImage = (ImageView) findViewById(R.id.img_bg);
		adjustImage = (ImageView) findViewById(R.id.img_adjust);
		stickerImage = (ImageView) findViewById(R.id.img_sticker);
		commonImage = (ImageView) findViewById(R.id.img_common);
		labelImage = (ImageView) findViewById(R.id.img_label);
		snapImage = (ImageView) findViewById(R.id.img_snap);
		frameImage = (ImageView) findViewById(R.id.img_frame);
		
		LinearLayout bottombuttonfl = (LinearLayout) findViewById(R.id.bottom_button_fl);
		// Item width in dp is the screen width divided by 5.5, truncated; e.g. a 360dp screen
		// gives 65.45, so 65dp per item.
		int Twidth = (int) (ScreenUtils.getScreenWidthDp(getContext())
				/ 5.5f);
		// The row gets room for six items at that width, e.g. 6 * 65 = 390dp, converted to pixels.
		bottombuttonfl.setMinimumWidth(ScreenUtils.dp2px(getContext(),
				Twidth * 6));

		templateLayout.getLayoutParams().width = ScreenUtils.dp2px(getContext(),
				Twidth);
		bgLayout.getLayoutParams().width = ScreenUtils.dp2px(getContext(),
				Twidth);
		filterLayout.getLayoutParams().width = ScreenUtils.dp2px(getContext(),
				Twidth);
		adjustLayout.getLayoutParams().width = ScreenUtils.dp2px(getContext(),
				Twidth);
		labelLayout.getLayoutParams().width = ScreenUtils.dp2px(getContext(),
				Twidth);
		stickerLayout.getLayoutParams().width = ScreenUtils.dp2px(getContext(),
				Twidth);
		commonLayout.getLayoutParams().width = ScreenUtils.dp2px(getContext(),
				Twidth);
		// Snap gets the computed width only if it is visible right after inflation; otherwise it
		// keeps the width from the layout file.
		if(snapLayout.getVisibility() == View.VISIBLE)
		snapLayout.getLayoutParams().width = ScreenUtils.dp2px(
				getContext(), Twidth);
	}
	
	/**
	 * Deselects all eight stored icons and restores the default background on seven item areas;
	 * the filter and frame area backgrounds are not changed here.
	 */
	public void resetItemStates(){
		commonImage.setSelected(false);
		templateImage.setSelected(false);
		adjustImage.setSelected(false);
		bgImage.setSelected(false);
		labelImage.setSelected(false);
		stickerImage.setSelected(false);
		frameImage.setSelected(false);
		snapImage.setSelected(false);
		
		templateLayout
				.setBackgroundResource(R.drawable.img_bottom_item_bg);
		adjustLayout
				.setBackgroundResource(R.drawable.img_bottom_item_bg);
		bgLayout
				.setBackgroundResource(R.drawable.img_bottom_item_bg);
		labelLayout
				.setBackgroundResource(R.drawable.img_bottom_item_bg);
		stickerLayout
				.setBackgroundResource(R.drawable.img_bottom_item_bg);
		commonLayout
				.setBackgroundResource(R.drawable.img_bottom_item_bg);
		snapLayout
				.setBackgroundResource(R.drawable.img_bottom_item_bg);
	}
	
	// Uses the full screen width when the visible items fit, otherwise 56dp per item
	private void updateButtonWidth(int num){
		LinearLayout bottombuttonFl = (LinearLayout) findViewById(R.id.bottom_button_fl);
		
		int screenWidth = ScreenUtils.getScreenWidthDp(getContext());
		
		// e.g. num 7 needs 392dp; on a 411dp screen 411 > 392, so the row's minimum becomes the
		// full screen width in pixels.
		if(screenWidth > num * 56){
			bottombuttonFl.setMinimumWidth(ScreenUtils.getScreenWidthPx(getContext()));
		}else{
			bottombuttonFl.setMinimumWidth(ScreenUtils.dp2px(getContext(),num * 56));
		}
	}
	
	/**
	 * Stays null until setOnTemplateBottomBarItemClickListener is called; package-private so
	 * classes in this package can read it.
	 */
	OnBottomBarItemClickListener itemClickListener;
	
	public interface OnBottomBarItemClickListener{
		void onItemSelected(TemplateBottomItem item);
	}
	
	public void setOnTemplateBottomBarItemClickListener(OnBottomBarItemClickListener listener){
		this.itemClickListener = listener;
	}
	
	public void setInSelectorStat(TemplateBottomItem item, boolean bIn){
	}

	/**
	 * The shown count is all entries minus the listed ones minus one, e.g. hiding only Snap gives
	 * 9 - 1 - 1 = 7 and an empty list gives 8; of the listed items only Snap is taken out of the
	 * row.
	 */
	public void setUnShowItems(List<TemplateBottomItem> set){
		updateButtonWidth(TemplateBottomItem.values().length - set.size() - 1);
		for (int i = 0; i < set.size(); i++) {
			TemplateBottomItem item = set.get(i);
			if(item == TemplateBottomItem.Snap){
				LinearLayout bottombuttonFl = (LinearLayout) findViewById(R.id.bottom_button_fl);
				// The snapLayout field still refers to the detached view, so resetItemStates keeps
				// working on it.
				bottombuttonFl.removeView(findViewById(R.id.ly_snap));
			}
		}
	}
}
