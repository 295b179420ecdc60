/*
 * Builds the sticker picker panel: six group tab icons, one grid of stickers and a back control.
 * The click listener classes in this package read and replace its package-private fields directly,
 * so stickerType, adapter and the icon views are state shared with them. The panel starts on
 * STICKER1; each tab click resets the icons, highlights one of them and swaps in a new adapter.
 */
package photogrid.photoeditor.libsticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.util.ScreenUtils;
import org.syneno.libsticker.R;

import photogrid.photoeditor.libsticker.version.sticker.StickerAdapter;
import photogrid.photoeditor.libsticker.version.sticker.StickerManager;

/**
 * 特效库选择布局
 */
public class StickerLibChooseView extends FrameLayout {
    /**
     * The group that is currently shown; the tab listeners compare against it so that a reselected
     * group is skipped.
     */
    StickerManager.EStickerType stickerType;
    ImageView imojiOne;
    ImageView imojiTwo;
    ImageView imojiThree;
    ImageView imojiFour;
    ImageView imojiFive;
    ImageView imojiSix;
    GridView gridView;

    /**
     * Replaced on every tab switch; ItemClickListener reads items from whichever adapter is
     * current.
     */
    StickerAdapter adapter;
    /**
     * Null until setOnStickerChooseListener runs; while it is null, item taps and back clicks do
     * nothing.
     */
    StickerChooseListener stickerChooseListener;

    public StickerLibChooseView(Context context) {
        super(context);
        init(context);
    }


    /**
     * @param stickerChooseListener the stickerChooseListener to set
     */
    public void setOnStickerChooseListener(StickerChooseListener stickerChooseListener) {
        this.stickerChooseListener = stickerChooseListener;
    }

    public StickerLibChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.st_lib_choose_view, this, true);
        // Drawable alpha runs from 0 to 255, so a value of 95 leaves the background mostly
        // transparent.
        findViewById(R.id.layout_bg).getBackground().setAlpha(95);

        // The first icon is found and highlighted first because the panel starts on STICKER1; the
        // other icons keep whatever the layout gives them until resetImojiIcons runs.
        imojiOne = (ImageView) findViewById(R.id.img_imoji_1);
        imojiOne.setImageResource(R.drawable.emoji_one_select);

        gridView = (GridView) findViewById(R.id.sticker_gridView);
        adapter = new StickerAdapter();
        adapter.setContext(getContext());
        StickerManager stickerMgr = new StickerManager(getContext(), StickerManager.EStickerType.STICKER1);
        stickerType = StickerManager.EStickerType.STICKER1;
        adapter.setStickerManager(stickerMgr);
        gridView.setAdapter(adapter);

        //返回退出事件
        findViewById(R.id.vChooseStickerBack).setOnClickListener(new BackClickListener(this));
        //完成选择点击事件
        gridView.setOnItemClickListener(new ItemClickListener(this));

        // All six icons are looked up here, so resetImojiIcons can reach each one when any tab is
        // clicked.
        imojiOne.setOnClickListener(new ImojiOneClickListener(this));

        imojiTwo = (ImageView) findViewById(R.id.img_imoji_2);
        imojiTwo.setOnClickListener(new ImojiTwoClickListener(this));

        imojiThree = (ImageView) findViewById(R.id.img_imoji_3);
        imojiThree.setOnClickListener(new ImojiThreeClickListener(this));

        imojiFour = (ImageView) findViewById(R.id.img_imoji_4);
        imojiFour.setOnClickListener(new ImojiFourClickListener(this));

        imojiFive = (ImageView) findViewById(R.id.img_imoji_5);
        imojiFive.setOnClickListener(new ImojiFiveClickListener(this));

        imojiSix = (ImageView) findViewById(R.id.img_imoji_6);
        imojiSix.setOnClickListener(new ImojiSixClickListener(this));

        LinearLayout groupContainer = (LinearLayout) findViewById(R.id.ly_group_container);
        // The container is at least as wide as the screen when the screen is wider than 510 dp,
        // and 510 dp in pixels otherwise; for example, a 360 dp screen gets a width of 510 dp,
        // which is wider than the screen.
        if (ScreenUtils.getScreenWidthDp(getContext()) > 510) {
            groupContainer.setMinimumWidth(ScreenUtils.getScreenWidthPx(getContext()));
        } else {
            groupContainer.setMinimumWidth(ScreenUtils.dip2px(getContext(), 510));
        }
    }

    /**
     * 重置icon
     */
    final void resetImojiIcons() {
        // Puts every tab back to its unselected drawable; the tab listeners then highlight the one
        // that was clicked.
        imojiOne.setImageResource(R.drawable.emoji_one);
        imojiTwo.setImageResource(R.drawable.emoji_two);
        imojiThree.setImageResource(R.drawable.emoji_three);
        imojiFour.setImageResource(R.drawable.emoji_four);
        imojiFive.setImageResource(R.drawable.emoji_five);
        imojiSix.setImageResource(R.drawable.emoji_six);
    }


    /**
     * 特效图片选择监听接口
     */
    public static interface StickerChooseListener {
        /**
         * Receives the BMWBImageRes behind a tapped grid cell.
         */
        public void onStickerChosen(BMWBRes sticker);
        /**
         * Called when the back control is clicked.
         */
        public void onClose();
    }
}
