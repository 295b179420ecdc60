/*
 * Inflates a bottom bar of seven clickable items, one for each enum value except Filter, and gives
 * each item a listener object constructed with this bar. Hosts register one
 * OnTemplateBottomBarItemClickListener and mark an item's icon as selected or not through
 * setInSelectorStat. Setup also gives the button row a minimum width so it spans the whole screen
 * when the items fit.
 */
package com.galdato.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galdato.libfreecollage.R;

import org.galmerix.lib.util.ScreenUtils;

public class ViewTemplateBottomBar extends LinearLayout {

    /**
     * Eight values; the width rule in initViews counts them, so adding or removing one changes the
     * bar's minimum width.
     */
    public enum TemplateBottomItem {
        Template,
        Adjust,
        Filter,
        Background,
        label,
        Frame,
        BMSticker,
        Common;


    }

    public interface OnTemplateBottomBarItemClickListener {
        void onItemClicked(TemplateBottomItem item);

    }

    OnTemplateBottomBarItemClickListener listener;

    private View templateLayout;
    private View adjustLayout;
    private View frameLayout;
    private View bgLayout;
    private View stickerLayout;
    private View labelLayout;
    /**
     * Icons whose selected state setInSelectorStat toggles; the matching layout views above
     * receive the clicks.
     */
    private ImageView templateImage;
    private ImageView adjustImage;
    private ImageView frameImage;
    private ImageView bgImage;
    private ImageView stickerImage;
    private ImageView labelImage;
    private View commonLayout;
    private ImageView commonImage;

    /**
     * Holds the ordinal of Common, which is 7.
     */
    private int defaultItem = TemplateBottomItem.Common.ordinal();

    public ViewTemplateBottomBar(Context context) {
        super(context);
        initViews();
    }

    /**
     * Both constructors call this, so any item added to the layout must be looked up and wired
     * here.
     */
    protected void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_template_bottom_bar, this, true);

        templateLayout = findViewById(R.id.ly_template);
        templateLayout.setOnClickListener(new TemplateItemClickListener(this));

        adjustLayout = findViewById(R.id.ly_adjust);
        adjustLayout.setOnClickListener(new AdjustItemClickListener(this));


        bgLayout = findViewById(R.id.ly_bg);
        bgLayout.setOnClickListener(new BackgroundItemClickListener(this));

        labelLayout = findViewById(R.id.ly_label);
        labelLayout.setOnClickListener(new LabelItemClickListener(this));

        commonLayout = findViewById(R.id.ly_common);
        commonLayout.setOnClickListener(new CommonItemClickListener(this));

        frameLayout = findViewById(R.id.ly_frame);
        frameLayout.setOnClickListener(new FrameItemClickListener(this));

        stickerLayout = findViewById(R.id.ly_sticker);
        stickerLayout.setOnClickListener(new StickerItemClickListener(this));

        templateImage = (ImageView) findViewById(R.id.img_template);
        bgImage = (ImageView) findViewById(R.id.img_bg);
        adjustImage = (ImageView) findViewById(R.id.img_adjust);
        frameImage = (ImageView) findViewById(R.id.img_frame);
        stickerImage = (ImageView) findViewById(R.id.img_sticker);
        commonImage = (ImageView) findViewById(R.id.img_common);
        labelImage = (ImageView) findViewById(R.id.img_label);



        // fill the screen width if all items fit at 56dp each, else use their total width
        LinearLayout bottomFl = (LinearLayout) findViewById(R.id.bottom_button_fl);
        // values().length - 1 is 7, giving 56 * 7 = 392dp. On a 411dp-wide screen the row gets the
        // screen width in pixels; on a 360dp screen it gets 392dp converted to pixels, which is
        // wider than the screen.
        if (ScreenUtils.getScreenWidthDp(getContext()) > (56 * (TemplateBottomItem.values().length - 1))) {
            bottomFl.setMinimumWidth(ScreenUtils.getScreenWidthPx(getContext()));
        } else {
            bottomFl.setMinimumWidth(ScreenUtils.dip2px(getContext(), 56 * (TemplateBottomItem.values().length - 1)));
        }
    }

    /**
     * Only changes the selected state of the matching icon, which the icon's drawable can use to
     * look highlighted. Filter has no branch, so passing it does nothing, and the other icons are
     * not cleared, so the caller must deselect the previous one itself.
     */
    public void setInSelectorStat(TemplateBottomItem item, boolean flag) {
        if (item == TemplateBottomItem.Template) {
            if (flag) {
                templateImage.setSelected(true);
            } else {
                templateImage.setSelected(false);
            }
        } else if (item == TemplateBottomItem.Adjust) {
            if (flag) {
                adjustImage.setSelected(true);
            } else {
                adjustImage.setSelected(false);
            }
        } else if (item == TemplateBottomItem.Background) {
            if (flag) {
                bgImage.setSelected(true);
            } else {
                bgImage.setSelected(false);
            }
        } else if (item == TemplateBottomItem.label) {
            if (flag) {
                labelImage.setSelected(true);
            } else {
                labelImage.setSelected(false);
            }
        } else if (item == TemplateBottomItem.Frame) {
            if (flag) {
                frameImage.setSelected(true);
            } else {
                frameImage.setSelected(false);
            }
        } else if (item == TemplateBottomItem.BMSticker) {
            if (flag) {
                stickerImage.setSelected(true);
            } else {
                stickerImage.setSelected(false);
            }
        } else if (item == TemplateBottomItem.Common) {
            if (flag) {
                commonImage.setSelected(true);
            } else {
                commonImage.setSelected(false);
            }
        }
    }


    public void setOnTemplateBottomBarItemClickListener(
            OnTemplateBottomBarItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Layout-inflation constructor; runs the same setup as the one-argument constructor.
     */
    public ViewTemplateBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }









}
