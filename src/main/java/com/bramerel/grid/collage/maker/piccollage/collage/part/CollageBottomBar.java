/*
 * A bottom toolbar that extends ViewTemplateBottomBar with a barrage item and its icon, and sizes
 * its row of items to fit the screen width. A click on the barrage item reports
 * TemplateBottomItem.Barrage to the registered TemplateBottomItemListener. setInSelectorStat marks
 * the icon of one item as selected or not selected, and resetItemStates clears the barrage item
 * after the parent class clears its own items.
 */
package com.bramerel.grid.collage.maker.piccollage.collage.part;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordetra.bcollage.view.widget.collage.ViewTemplateBottomBar;

import org.galmerix.lib.util.ScreenUtils;

public class CollageBottomBar
        extends ViewTemplateBottomBar {
    private ImageView templateIcon;
    private ImageView frameIcon;
    private ImageView backgroundIcon;
    private ImageView adjustIcon;
    private ImageView stickerIcon;
    private ImageView labelIcon;
    private ImageView commonIcon;
    private ImageView barrageIcon;
    private View barrageItem;
    /**
     * Package-private so that BarrageItemClickListener can read it. It may be null.
     */
    TemplateBottomItemListener itemClickListener2;

    public CollageBottomBar(Context paramContext) {
        super(paramContext);
    }


    @Override
    protected void initViews() {
        super.initViews();
        barrageItem = findViewById(2131297154);
        barrageItem.setOnClickListener(new BarrageItemClickListener(this));

        templateIcon = (ImageView) findViewById(2131296932);
        backgroundIcon = (ImageView) findViewById(2131296871);
        adjustIcon = (ImageView) findViewById(2131296868);

        frameIcon = (ImageView) findViewById(2131296886);
        stickerIcon = (ImageView) findViewById(2131296929);
        commonIcon = (ImageView) findViewById(2131296876);
        labelIcon = (ImageView) findViewById(2131296906);
        barrageIcon = ((ImageView) findViewById(2131296870));

        LinearLayout linearLayout = (LinearLayout) findViewById(2131296391);
        // 70dp per item; when all items fit, each item takes an eighth of the screen width
        int DOWN = 70;
        int screenWidth = ScreenUtils.getScreenWidthDp(getContext());
        // Holds the count of items that are not Barrage: 9 enum values minus 1 gives 8.
        int widthFor8 = TemplateBottomItem.values().length - 1;
        // For example, a 600dp screen beats 8 × 70 = 560dp, so the row fills the screen and each
        // item gets 600 / 8 = 75dp, using integer division. On a 360dp screen the row is given a
        // minimum of 560dp, which is wider than the screen, and each item keeps 70dp.
        if (screenWidth > widthFor8 * DOWN) {
            linearLayout.setMinimumWidth(ScreenUtils.getScreenWidthPx(getContext()));
            DOWN = ScreenUtils.getScreenWidthDp(getContext()) / 8;
        } else {
            linearLayout.setMinimumWidth(ScreenUtils.dip2px(getContext(), widthFor8 * DOWN));
        }
        // Only the barrage item's width is set here, using the per-item dp chosen above.
        this.barrageItem.getLayoutParams().width = ScreenUtils.dip2px(getContext(), DOWN);
    }

    public interface TemplateBottomItemListener {
        void onItemSelected(CollageBottomBar.TemplateBottomItem templateBottomItem);
    }

    /**
     * The count of values drives the width calculation in initViews, so adding or removing a value
     * changes how wide the items are.
     */
    public enum TemplateBottomItem {
        Template, Adjust, Filter, Background, label, Frame, Sticker, Common, Barrage
    }

    @Override
    public void resetItemStates() {
        super.resetItemStates();

        // The parent class handles the other items. This adds the barrage item's icon state and
        // background to the reset.
        barrageIcon.setSelected(false);
        barrageItem.setBackgroundResource(2131231522);
    }

    /**
     * Each branch amounts to calling setSelected(isSelector) on the matching icon. Filter and null
     * match no branch and change nothing.
     */
    public void setInSelectorStat(CollageBottomBar.TemplateBottomItem type, boolean isSelector) {
        if (type == TemplateBottomItem.Template) {
            if (isSelector) {
                this.templateIcon.setSelected(true);
                return;
            } else {
                this.templateIcon.setSelected(false);
                return;
            }
        } else if (type == TemplateBottomItem.Adjust) {
            if (isSelector) {
                adjustIcon.setSelected(true);
                return;
            } else {
                adjustIcon.setSelected(false);
                return;
            }
        } else if (type == TemplateBottomItem.Background) {
            if (isSelector) {
                backgroundIcon.setSelected(true);
                return;
            } else {
                backgroundIcon.setSelected(false);
                return;
            }
        } else if (type == TemplateBottomItem.label) {
            if (isSelector) {
                labelIcon.setSelected(true);
                return;
            } else {
                labelIcon.setSelected(false);
                return;
            }
        } else if (type == TemplateBottomItem.Frame) {
            if (isSelector) {
                frameIcon.setSelected(true);
                return;
            } else {
                frameIcon.setSelected(false);
                return;
            }
        } else if (type == TemplateBottomItem.Sticker) {
            if (isSelector) {
                stickerIcon.setSelected(true);
                return;
            } else {
                stickerIcon.setSelected(false);
                return;
            }
        } else if (type == TemplateBottomItem.Common) {
            if (isSelector) {
                commonIcon.setSelected(true);
                return;
            } else {
                commonIcon.setSelected(false);
                return;
            }
        } else if (type == TemplateBottomItem.Barrage) {
            if (isSelector) {
                barrageIcon.setSelected(true);
                return;
            } else {
                barrageIcon.setSelected(false);
                return;
            }
        }
    }


    public void setOnTemplateBottomBarItemClickListener(TemplateBottomItemListener paramTemplateBottomItemListener) {
        itemClickListener2 = paramTemplateBottomItemListener;
    }

    public CollageBottomBar(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }
}
