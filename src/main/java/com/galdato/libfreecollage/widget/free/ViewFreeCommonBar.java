/*
 * Builds a scrollable bar of tool items from one inflated layout, gives each item the same width,
 * and binds each item to a CommonBarItemClickListener carrying its icon, label and index. A tap
 * marks only that item's icon selected and forwards the index to clickListener. Earlier selections
 * stay set until resetSelection clears them, and both constructors run the same initView.
 */
package com.galdato.libfreecollage.widget.free;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdato.libfreecollage.R;

import org.galmerix.lib.screen.ScreenUtils;

/**
 * Bottom bar of eight items, each sized to a fifth of the screen width (the bar scrolls), that
 * report a fixed index when tapped.
 */
public class ViewFreeCommonBar extends RelativeLayout implements com.galdato.libfreecollage.flag.Flagged {

    public interface CommonBarClickListener {
        void onItemClicked(int i);
    }

    /**
     * Public and read directly by CommonBarItemClickListener; while null, taps neither select an
     * icon nor report an index.
     */
    public CommonBarClickListener clickListener;
    private View blurIcon;
    private TextView blurLabel;
    /**
     * The item views from blur to sticker are kept as fields; the layout, text and filter items
     * are only locals in initView.
     */
    private View blurItem;
    private View bgItem;
    private TextView bgLabel;
    private View borderIcon;
    private TextView borderLabel;
    /**
     * borderItem and bgLabel are never assigned, so they stay null.
     */
    private View borderItem;
    private View frameIcon;
    private TextView frameLabel;
    private View frameItem;
    private View ratioIcon;
    private TextView ratioLabel;
    private View ratioItem;
    private View stickerIcon;
    private TextView stickerLabel;
    private View stickerItem;
    private View layoutIcon;
    private TextView layoutLabel;
    private View textIcon;
    private TextView textLabel;
    private View filterIcon;
    private TextView filterLabel;

    public ViewFreeCommonBar(Context context) {
        super(context);
        initView(context);
    }

    public void setOnCommonClickedListener(CommonBarClickListener listener) {
        this.clickListener = listener;
    }

    private void initView(Context context) {
        // Five items fill the screen width; the rest are reached by scrolling
        int itemWidth = ScreenUtils.getScreenWidth(context) / 5;
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.view_free_common, this, true);
        this.blurItem = findViewById(R.id.item_blur);
        this.blurItem.getLayoutParams().width = itemWidth;
        this.blurIcon = findViewById(R.id.iv_blur);
        this.blurLabel = (TextView) findViewById(R.id.tv_blur);
        // The click indices are 0, 1, 2, 3, 4, 7, 8 and 9; the listener switches on these numbers,
        // so they must not be renumbered.
        bindItem(this.blurItem, this.blurIcon, this.blurLabel, 1);
        this.stickerItem = findViewById(R.id.item_sticker);
        this.stickerIcon = findViewById(R.id.iv_sticker);
        this.stickerLabel = (TextView) findViewById(R.id.tv_sticker);
        bindItem(this.stickerItem, this.stickerIcon, this.stickerLabel, 2);
        this.stickerItem.getLayoutParams().width = itemWidth;
        this.ratioItem = findViewById(R.id.item_ratio);
        this.ratioIcon = findViewById(R.id.bt_item_ratio);
        this.ratioLabel = (TextView) findViewById(R.id.tv_ratio);
        // The ratio item passes no label, so its click handler carries null for the text.
        bindItem(this.ratioItem, this.ratioIcon, null, 3);
        this.ratioItem.getLayoutParams().width = itemWidth;
        this.frameItem = findViewById(R.id.item_frame);
        this.frameIcon = findViewById(R.id.iv_frame);
        this.frameLabel = (TextView) findViewById(R.id.tv_frame);
        bindItem(this.frameItem, this.frameIcon, this.frameLabel, 4);
        this.frameItem.getLayoutParams().width = itemWidth;
        this.bgItem = findViewById(R.id.item_bg);
        this.borderIcon = findViewById(R.id.iv_border);
        this.borderLabel = (TextView) findViewById(R.id.tv_border);
        // The background item reports 9 and uses the border icon and label views.
        bindItem(this.bgItem, this.borderIcon, this.borderLabel, 9);
        this.bgItem.getLayoutParams().width = itemWidth;
        // Layout (0), text (7) and filter-all (8) are the indices the activity also handles.
        View layoutItem = findViewById(R.id.item_layout);
        this.layoutIcon = findViewById(R.id.iv_layout);
        this.layoutLabel = (TextView) findViewById(R.id.tv_layout);
        bindItem(layoutItem, this.layoutIcon, this.layoutLabel, 0);
        layoutItem.getLayoutParams().width = itemWidth;
        View textItem = findViewById(R.id.item_text);
        this.textIcon = findViewById(R.id.iv_text);
        this.textLabel = (TextView) findViewById(R.id.tv_text);
        bindItem(textItem, this.textIcon, this.textLabel, 7);
        textItem.getLayoutParams().width = itemWidth;
        View filterItem = findViewById(R.id.item_filter);
        this.filterIcon = findViewById(R.id.iv_filter);
        this.filterLabel = (TextView) findViewById(R.id.tv_filter);
        bindItem(filterItem, this.filterIcon, this.filterLabel, 8);
        filterItem.getLayoutParams().width = itemWidth;
    }

    public ViewFreeCommonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Each item gets its own listener instance, so its views and index are fixed when it is bound.
     */
    private void bindItem(View item, View icon, TextView textView, int index) {
        item.setOnClickListener(new CommonBarItemClickListener(this, icon, textView, index));
    }

    /**
     * Only the icon's selected state changes; the label argument is ignored and a null icon is
     * skipped.
     */
    final void setItemSelected(View icon, TextView textView, boolean isSelected) {
        View selectIcon = null;
        if (icon != null) {
            selectIcon = icon;
        }
        if (selectIcon != null) {
            selectIcon.setSelected(isSelected);
        }
    }

    /**
     * The first call passes null fields and does nothing; the others clear each icon's selected
     * state.
     */
    public void resetSelection() {
        setItemSelected(this.borderItem, this.bgLabel, false);
        setItemSelected(this.borderIcon, this.borderLabel, false);
        // The remaining calls clear every icon that initView looked up.
        setItemSelected(this.blurIcon, this.blurLabel, false);
        setItemSelected(this.stickerIcon, this.stickerLabel, false);
        setItemSelected(this.ratioIcon, this.ratioLabel, false);
        setItemSelected(this.frameIcon, this.frameLabel, false);
        setItemSelected(this.layoutIcon, this.layoutLabel, false);
        setItemSelected(this.textIcon, this.textLabel, false);
        setItemSelected(this.filterIcon, this.filterLabel, false);
    }
}
