package org.galmerix.instatextview.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import org.galmerix.instatextview.R;
import org.galmerix.instatextview.edit.BMEditTextView3;
import org.galmerix.instatextview.labelview.BMEditLabelView;
import org.galmerix.instatextview.labelview.BMListLabelView;
import org.galmerix.lib.text.BMTextDrawer;

/**
 * The text tool over a photo: the layer of text and label stickers, an add-text button, and
 * on demand the text editor and the preset label list with its label editor.
 */
public class BMInstaTextView extends FrameLayout {

    /** Told when the text editor opens on a drawer. */
    public interface EditListener {
        void onEditStart();
    }

    /** Told when a sticker on the layer is tapped twice. */
    public interface OnDoubleClickListener {
        void onDoubleClick();
    }

    /** The typefaces of the font list, in FontManager order; filled at application start. */
    private static List<Typeface> tfList;

    public static List<Typeface> getTfList() {
        return tfList;
    }

    public static void setTfList(List<Typeface> list) {
        tfList = list;
    }

    /**
     * Bound to the looper of the thread that builds the view, so posts run there.
     */
    protected Handler handler = new Handler();
    public BMShowTextStickerView showTextView;
    public View addTextButton;
    public FrameLayout editTextLayout;
    public BMEditTextView3 editTextView;
    public EditListener editListener;
    public boolean editPending;
    protected BMListLabelView listLabelView;
    protected BMEditLabelView editLabelView;
    private OnDoubleClickListener doubleClickListener;

    public BMInstaTextView(Context context) {
        super(context);
        initView();
    }

    public BMInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /** Inflates getLayoutView(), which holds the sticker layer and the add-text button. */
    public void initView() {
        // Inflated against this parent so the root's layout parameters resolve, then attached with
        // addView.
        View root = LayoutInflater.from(getContext()).inflate(getLayoutView(), this, false);
        addView(root);
        showTextView = (BMShowTextStickerView) root.findViewById(R.id.show_text_view);
        showTextView.setInstaTextView(this);
        addTextButton = root.findViewById(R.id.button_add_text);
        addTextButton.setOnClickListener(getAddTextListener());
    }

    /**
     * An override must still contain show_text_view and button_add_text, or initView fails on the
     * missing view.
     */
    public int getLayoutView() {
        return R.layout.bm_insta_text_view;
    }

    /**
     * Runs from the constructor through initView, so an override runs before the subclass's own
     * fields are set.
     */
    public View.OnClickListener getAddTextListener() {
        return new AddTextClickListener(this);
    }

    public void setEditListener(EditListener listener) {
        editListener = listener;
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        doubleClickListener = listener;
    }

    public OnDoubleClickListener getOnDoubleClickListener() {
        return doubleClickListener;
    }

    /** Starts new text in the first font and the gallery's default colour (white, index 33). */
    public void addText() {
        BMTextDrawer drawer = new BMTextDrawer(getContext(), "");
        // Without a font list the drawer keeps its own default typeface and index.
        if (tfList != null && tfList.size() > 0) {
            drawer.setTypeface(tfList.get(0));
            drawer.setTypefaceIndex(0);
        }
        // Index 33 of the colour palette, which the colour grid also uses.
        drawer.setTextColorIndex(33);
        openTextEditor(drawer);
    }

    public void startEdit() {
        addText();
    }

    public void showTextEdit() {
        addText();
    }

    /** Opens the editor on a new drawer, which becomes a new sticker when confirmed. */
    protected void openTextEditor(BMTextDrawer drawer) {
        // The editor is built once and reused until removeEditTextView drops it.
        if (editTextView == null) {
            initEditTextView();
        }
        // Makes commitText add a new sticker rather than redraw the layer.
        editTextView.setAddFlag(true);
        // Posted in this order, they run in this order once this call returns: the layer is hidden
        // before the drawer is shown in the editor.
        handler.post(new SurfaceHideRunnable(this));
        handler.post(new DrawerApplyRunnable(this, drawer));
    }

    /** Opens the editor on the drawer of a sticker already on the layer. */
    public void editText(BMTextDrawer drawer) {
        // Both are null together after removeEditTextView, so either means the editor must be
        // rebuilt.
        if (editTextLayout == null || editTextView == null) {
            initEditTextView();
        }
        // Commit then redraws the existing sticker instead of adding the drawer again.
        editTextView.setAddFlag(false);
        editTextView.setVisibility(VISIBLE);
        // Unlike openTextEditor, the layer is hidden at once; only loading the drawer is deferred.
        showTextView.setSurfaceVisibility(INVISIBLE);
        editPending = true;
        handler.post(new DrawerUpdateRunnable(this, drawer));
    }

    /** Builds the editor full size over the layer. */
    public void initEditTextView() {
        // Added last, so the editor draws above the layer and the add button.
        editTextLayout = new FrameLayout(getContext());
        addView(editTextLayout, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        editTextView = new BMEditTextView3(getContext());
        editTextView.setInstaTextView(this);
        editTextLayout.addView(editTextView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void removeEditTextView() {
        if (editTextLayout != null) {
            removeView(editTextLayout);
            editTextLayout = null;
        }
        // The editor is discarded, not hidden; the next edit builds a fresh one.
        editTextView = null;
    }

    /** Confirmed in the editor: hides it and puts the text on the layer. */
    public void finishEditing(BMTextDrawer drawer) {
        // Needs the editor to exist; it is hidden before commitText discards it.
        editTextView.setVisibility(INVISIBLE);
        commitText(drawer);
    }

    /** New text becomes a sticker; edited text re-renders its sticker. */
    public void commitText(BMTextDrawer drawer) {
        // The flag is read before removeEditTextView clears editTextView; with no editor the layer
        // is only redrawn.
        if (editTextView != null && editTextView.isAddFlag()) {
            showTextView.addText(drawer);
        } else {
            showTextView.invalidateStickers();
        }
        removeEditTextView();
        finishEditing();
    }

    /** The text tool's editing has ended: the layer and its add button show again. */
    public void finishEditing() {
        showTextView.setSurfaceVisibility(VISIBLE);
        addTextButton.setVisibility(VISIBLE);
    }

    /** Left the editor without confirming. */
    public void cancelEditing() {
        // Needs the editor to exist; nothing is added and the layer is redrawn as it stands.
        editTextView.setVisibility(INVISIBLE);
        showTextView.invalidateStickers();
        removeEditTextView();
        finishEditing();
    }

    /** Builds the label editor and the label list over the layer, the list hidden. */
    public void initLabelViews() {
        // The editor is added before the list, so the list draws above it when both show; both
        // start hidden.
        editLabelView = new BMEditLabelView(getContext());
        addView(editLabelView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        editLabelView.setInstaTextView(this);
        editLabelView.setSurfaceView(showTextView);
        editLabelView.setVisibility(INVISIBLE);
        listLabelView = createListLabelView();
        addView(listLabelView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        listLabelView.setVisibility(INVISIBLE);
        listLabelView.setInstaTextView(this);
        // Links are set both ways so each can hand off to the other and back to the layer.
        listLabelView.setEditLabelView(editLabelView);
        editLabelView.setListLabelView(listLabelView);
        listLabelView.setShowTextStickerView(showTextView);
    }

    public BMListLabelView createListLabelView() {
        return new BMListLabelView(getContext());
    }

    /** Shows the preset label list in place of the layer. */
    public void showLabelList() {
        if (listLabelView == null || editLabelView == null) {
            initLabelViews();
        }
        // Builds the label views on first use; the layer is hidden while the list shows.
        getShowTextView().setSurfaceVisibility(INVISIBLE);
        listLabelView.setVisibility(VISIBLE);
    }

    /** Opens the label editor on a label already on the layer. */
    public void editLabel(BMTextDrawer drawer) {
        if (listLabelView == null || editLabelView == null) {
            initLabelViews();
        }
        editLabelView.editLabel(drawer);
        // Set after editLabel, so OK redraws the existing label rather than adding it again.
        editLabelView.setAddFlag(false);
    }

    public void removeLabelViews() {
        if (editLabelView != null) {
            // Children are removed too; the next label action rebuilds both views from scratch.
            editLabelView.removeAllViews();
            removeView(editLabelView);
            editLabelView = null;
        }
        if (listLabelView != null) {
            listLabelView.removeAllViews();
            removeView(listLabelView);
            listLabelView = null;
        }
    }

    /** The label list was closed. */
    public void onLabelListHidden() {
        // Only the add button is shown here; the layer's visibility is set by the caller.
        addTextButton.setVisibility(VISIBLE);
    }

    /**
     * Back key: closes whichever editor or list is showing and returns true, or returns false
     * when none was.
     */
    public boolean onBackPressed() {
        // Visibility is checked for all three before removal, since removal nulls the fields.
        boolean hadVisible = false;
        if (listLabelView != null && listLabelView.getVisibility() == VISIBLE) {
            hadVisible = true;
        }
        if (editLabelView != null && editLabelView.getVisibility() == VISIBLE) {
            hadVisible = true;
        }
        if (editTextView != null && editTextView.getVisibility() == VISIBLE) {
            hadVisible = true;
        }
        // Both editors are discarded even when hidden; the layer is restored only when one was
        // showing.
        removeEditTextView();
        removeLabelViews();
        if (hadVisible) {
            finishEditing();
        }
        // False lets the caller handle the back key itself.
        return hadVisible;
    }

    public boolean onBackKey() {
        return onBackPressed();
    }

    public void setTextSize(RectF rect) {
        showTextView.setTextSize(rect);
    }

    public void setShowSize(RectF rect) {
        showTextView.setShowSize(rect);
    }

    public BMShowTextStickerView getShowTextView() {
        return showTextView;
    }

    public Bitmap getResultBitmap() {
        return showTextView.getResultBitmap();
    }

    public void release() {
        // The child views go first; the layer is still reachable through showTextView to release
        // it.
        removeAllViews();
        showTextView.release();
    }

    /** Opens the editor on new text. */
    static class AddTextClickListener implements View.OnClickListener {
        final BMInstaTextView view;

        AddTextClickListener(BMInstaTextView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            view.addText();
        }
    }
}
