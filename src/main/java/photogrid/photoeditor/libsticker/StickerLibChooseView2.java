/*
 * Builds a second sticker selector panel: it inflates its layout, adds two Sticker2IconItemView
 * children to the ly_container layout and sets that container's minimum width.
 */
package photogrid.photoeditor.libsticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.galmerix.lib.util.ScreenUtils;
import org.syneno.libsticker.R;

import photogrid.photoeditor.libsticker.version.sticker2.Sticker2IconItemView;

/**
 * 特效库选择布局
 */
public class StickerLibChooseView2 extends FrameLayout {
    /**
     * Holds the added icon views; only init uses it.
     */
    private LinearLayout container;

    public StickerLibChooseView2(Context context) {
        super(context);
        init(context);
    }

    public StickerLibChooseView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.st_view_selector_sticker, this, true);

        container = (LinearLayout) findViewById(R.id.ly_container);

        Sticker2IconItemView icon1 = new Sticker2IconItemView(getContext());
        // Both children get the same weight of 1, so the container gives them equal shares of its
        // space.
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
        container.addView(icon1, param1);

        Sticker2IconItemView icon2 = new Sticker2IconItemView(getContext());
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
        container.addView(icon2, param2);

        // The 100 dp minimum is converted to pixels with ScreenUtils.dip2px first, because
        // setMinimumWidth takes pixels.
        float itemSize = 100.0F;
        container.setMinimumWidth(ScreenUtils.dip2px(getContext(), itemSize));
    }
}
