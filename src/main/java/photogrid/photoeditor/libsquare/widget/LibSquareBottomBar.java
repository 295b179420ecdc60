/*
 * A bottom navigation bar with six tabs: filter/effect, common, edit, label, sticker and picker.
 * Each tab is wired to its own tab click listener bound to this bar. updateSelection highlights
 * the tab for a BottomBarState, but only EDIT, COMMON, EFFECT and PICKER have a highlight, and
 * only those four tabs are ever reset. The button container gets a minimum width from the screen
 * size, so the tabs never shrink below 336 dp.
 */
package photogrid.photoeditor.libsquare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.galmerix.lib.util.ScreenUtils;
import org.syneno.libsquare.R;

public class LibSquareBottomBar extends LinearLayout {

    public enum BottomBarState {
        NONE, EDIT, PICKER, EFFECT, FRAME, LABEL, STICKER, COMMON, MIRROR
    }

    /**
     * None of this class's methods change this field. getBottomBarState returns whatever a caller
     * last assigned.
     */
    public BottomBarState state = BottomBarState.NONE;

    private LinearLayout buttonContainer;

    public interface OnBottomBarListener {
        public void onBottomItemClicked(int type);
    }

    protected OnBottomBarListener listener;
    View editLayout;
    protected ImageView editIcon;
    View textLayout;
    ImageView labelIcon;
    View stickerLayout;
    protected ImageView stickerIcon;
    View filterLayout;
    View pickerLayout;
    View commonLayout;
    protected ImageView commonIcon;

    protected ImageView effectIcon;
    protected ImageView pickerIcon;

    public LibSquareBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LibSquareBottomBar(Context context) {
        super(context);
        initView(context);
    }

    protected void initView(Context context) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        this.setLayoutParams(params);
        // Inflating with a null root drops the layout root's own params, so the MATCH_PARENT
        // params are supplied through addView instead.
        View view = LayoutInflater.from(context).inflate(R.layout.square_view_bottom_bar, null);
        addView(view, params);

        filterLayout = findViewById(R.id.ly_filter);
        effectIcon = (ImageView) findViewById(R.id.bottom_effect);
        filterLayout.setOnClickListener(new EffectTabClickListener(this));

        commonLayout = findViewById(R.id.ly_common);
        commonIcon = (ImageView) findViewById(R.id.bottom_common);
        commonLayout.setOnClickListener(new CommonTabClickListener(this));

        editLayout = findViewById(R.id.ly_edit);
        editIcon = (ImageView) findViewById(R.id.bottom_edit);
        editLayout.setOnClickListener(new EditTabClickListener(this));

        textLayout = findViewById(R.id.ly_text_container);
        labelIcon = (ImageView) findViewById(R.id.libsquare_bottom_label);
        textLayout.setOnClickListener(new LabelTabClickListener(this));

        stickerLayout = findViewById(R.id.ly_sticker);
        stickerIcon = (ImageView) findViewById(R.id.bottom_sticker);
        stickerLayout.setOnClickListener(new StickerTabClickListener(this));

        pickerLayout = findViewById(R.id.ly_bg);
        pickerIcon = (ImageView) findViewById(R.id.bottom_picker);
        pickerLayout.setOnClickListener(new PickerTabClickListener(this));

        buttonContainer = (LinearLayout) findViewById(R.id.bottom_button_fl);
        // Example at density 2: a 360 dp screen (720 px) uses the screen width, 720 px. A 320 dp
        // screen (640 px) gets 336 dp = 672 px, which is wider than the screen.
        if (ScreenUtils.getScreenWidthDp(this.getContext()) > 336) {
            buttonContainer.setMinimumWidth(ScreenUtils.getScreenWidth(getContext()));
        } else {
            buttonContainer.setMinimumWidth(ScreenUtils.dpToPx(getContext(), 336));
        }
    }

    /**
     * Resets each of the four highlightable tabs to the normal background except the one for
     * currentState. The label and sticker tabs are never touched here.
     */
    private void updateItemBackgrounds(BottomBarState currentState) {
        if (currentState != BottomBarState.EDIT) {
            editLayout.setBackgroundResource(R.drawable.img_bottom_item_bg);
        }
        if (currentState != BottomBarState.EFFECT) {
            filterLayout.setBackgroundResource(R.drawable.img_bottom_item_bg);
        }
        if (currentState != BottomBarState.PICKER) {
            pickerLayout.setBackgroundResource(R.drawable.img_bottom_item_bg);
        }
        if (currentState != BottomBarState.COMMON) {
            commonLayout.setBackgroundResource(R.drawable.img_bottom_item_bg);
        }
    }

    public BottomBarState getBottomBarState() {
        return state;
    }

    public void setOnBottomBarListener(OnBottomBarListener listener) {
        this.listener = listener;
    }

    /**
     * The chosen tab is highlighted first, and then the other three highlightable tabs are reset.
     * FRAME, LABEL, STICKER and MIRROR change nothing. NONE, and also a null argument, fall
     * through to resetBackgrounds.
     */
    public void updateSelection(BottomBarState type) {
        if (type == BottomBarState.EDIT) {
            editLayout.setBackgroundResource(R.drawable.img_bottom_item_select);
            updateItemBackgrounds(type);
        } else if (type == BottomBarState.COMMON) {
            commonLayout.setBackgroundResource(R.drawable.img_bottom_item_select);
            updateItemBackgrounds(type);
        } else if (type == BottomBarState.EFFECT) {
            filterLayout.setBackgroundResource(R.drawable.img_bottom_item_select);
            updateItemBackgrounds(type);
        } else if (type == BottomBarState.FRAME) {
            // backgrounds stay unchanged
        } else if (type == BottomBarState.PICKER) {
            pickerLayout.setBackgroundResource(R.drawable.img_bottom_item_select);
            updateItemBackgrounds(type);
        } else if (type == BottomBarState.LABEL || type == BottomBarState.STICKER || type == BottomBarState.MIRROR) {
            // backgrounds stay unchanged
        } else {
            resetBackgrounds();
        }
    }

    /**
     * Clears the highlight from all four highlightable tabs, so none of them is shown as selected.
     */
    public void resetBackgrounds() {
        editLayout.setBackgroundResource(R.drawable.img_bottom_item_bg);
        commonLayout.setBackgroundResource(R.drawable.img_bottom_item_bg);
        pickerLayout.setBackgroundResource(R.drawable.img_bottom_item_bg);
        filterLayout.setBackgroundResource(R.drawable.img_bottom_item_bg);
    }
}
