/*
 * Builds a sticker picker panel made of a grid of stickers, a row of six group icons and a back
 * control. The grid is fed by a StickerAdapter over one BMStickerManager group. When another group
 * icon is tapped, the six Sticker*ClickListener classes replace the adapter.
 * StickerItemClickListener reports a tapped sticker and CloseClickListener reports the back tap,
 * both through the optional StickerChooseListener. currentType and stickerAdapter are
 * package-visible state that those listeners read and replace, keeping currentType matched to the
 * group behind the adapter.
 */
package com.galmerix.libsticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galmerix.libsticker.sticker.BMStickerManager;
import com.galmerix.libsticker.sticker.StickerAdapter;

import org.galmerix.lib.util.ScreenUtils;
import org.galmerix.lib.resource.BMWBRes;

public class BMStickerLibChooseView extends FrameLayout {

    GridView stickerGrid;
    BMStickerManager.EStickerType currentType;
    StickerAdapter stickerAdapter;


    /**
     * Group icons; on a group switch the listeners reset all six and then give the chosen icon its
     * _select drawable.
     */
    ImageView emojiOneView;
    ImageView emojiTwoView;
    ImageView emojiThreeView;
    ImageView emojiFourView;
    ImageView emojiFiveView;
    ImageView emojiSixView;

    public void setOnStickerChooseListener(StickerChooseListener l) {
        this.stickerChooseListener = l;
    }

    /**
     * Null until set. Both callers check it first, so events are dropped when no listener is
     * attached.
     */
    StickerChooseListener stickerChooseListener;

    /**
     * Callbacks for a tapped sticker, passed as its BMWBRes, and for the back control.
     */
    public interface StickerChooseListener {
        void onStickerChosen(BMWBRes res);

        void onClose();
    }

    public BMStickerLibChooseView(Context context) {
        super(context);
        initView(context);
    }


    public BMStickerLibChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the layout into this view, dims its background and starts on group STICKER1 with
     * that group's icon selected.
     */
    private void initView(Context context) {


        LayoutInflater mInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.bm_sticker_lib_choose_view, this, true);


        View bgLayout = findViewById(R.id.layout_bg);
        // setAlpha takes 0-255, so 95 gives about 37% opacity.
        bgLayout.getBackground().setAlpha(95);

        emojiOneView = ((ImageView) findViewById(R.id.img_imoji_1));
        emojiOneView.setImageResource(R.drawable.bm_emoji_one_select);

        stickerGrid = (GridView) findViewById(R.id.sticker_gridView);

        stickerAdapter = new StickerAdapter();
        stickerAdapter.setContext(getContext());

        // The starting group matches currentType, so a tap on the first icon before any other is a
        // no-op.
        BMStickerManager manager = new BMStickerManager(
                getContext(), BMStickerManager.EStickerType.STICKER1);
        currentType = BMStickerManager.EStickerType.STICKER1;
        stickerAdapter.setStickerManager(manager);
        stickerGrid.setAdapter(stickerAdapter);


        findViewById(R.id.vChooseStickerBack)
                .setOnClickListener(new CloseClickListener(this));
        stickerGrid
                .setOnItemClickListener(new StickerItemClickListener(this));
        emojiOneView.setOnClickListener(new Sticker1ClickListener(this));

        emojiTwoView = ((ImageView) findViewById(R.id.img_imoji_2));
        emojiTwoView.setOnClickListener(new Sticker2ClickListener(this));

        emojiThreeView = ((ImageView) findViewById(R.id.img_imoji_3));
        emojiThreeView.setOnClickListener(new Sticker3ClickListener(this));

        emojiFourView = ((ImageView) findViewById(R.id.img_imoji_4));
        emojiFourView.setOnClickListener(new Sticker4ClickListener(this));

        emojiFiveView = ((ImageView) findViewById(R.id.img_imoji_5));
        emojiFiveView.setOnClickListener(new Sticker5ClickListener(this));


        emojiSixView = ((ImageView) findViewById(R.id.img_imoji_6));
        emojiSixView.setOnClickListener(new Sticker6ClickListener(this));



        // The group row is at least the full screen width when the screen is wider than 510 dp,
        // and otherwise at least 510 dp in pixels. On a 360 dp screen, for example, the row is
        // wider than the screen.
        LinearLayout ly_group_container = (LinearLayout) findViewById(R.id.ly_group_container);
        if (ScreenUtils.getScreenWidthDp(getContext()) > 510) {
            ly_group_container.setMinimumWidth(ScreenUtils.getScreenWidthPx(getContext()));
        } else {
            ly_group_container.setMinimumWidth(ScreenUtils.dip2px(getContext(), 510));
        }

    }

    // Resets all group icons to their unselected state.
    final void updateEmojiIcons() {
        // Callers set the chosen icon's _select drawable after this reset.
        emojiOneView.setImageResource(R.drawable.bm_emoji_one);
        emojiTwoView.setImageResource(R.drawable.bm_emoji_two);
        emojiThreeView.setImageResource(R.drawable.bm_emoji_three);
        emojiFourView.setImageResource(R.drawable.bm_emoji_four);
        emojiFiveView.setImageResource(R.drawable.bm_emoji_five);
        emojiSixView.setImageResource(R.drawable.bm_emoji_six);

    }
}
