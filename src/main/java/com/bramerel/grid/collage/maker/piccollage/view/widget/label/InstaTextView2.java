/*
 * Hosts text stickers: it inflates a root frame holding the sticker surface, and adds the text
 * editor and the label edit and list views to that frame only when needed, removing and nulling
 * them after use. Adding text runs addText(), which opens the editor with a default drawer once
 * fonts are loaded, through openTextEditor(), which sets addTextFlag. finishEditing(drawer) hides
 * the editor, and commitText() either adds a new sticker or redraws the existing ones by that
 * flag, then drops the editor. cancelEditing() and onBackPressed() drop views and show the surface
 * again, while FinishEditTextCall and FinishEditLabelCall report begin, drawn text and end.
 */
package com.bramerel.grid.collage.maker.piccollage.view.widget.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedList;
import java.util.List;

import org.galmerix.instatextview.labelview.BMEditLabelView;
import org.galmerix.instatextview.labelview.BMListLabelView;
import org.galmerix.instatextview.textview.BMInstaTextView;
import org.galmerix.instatextview.textview.BMInstaTextView3;
import org.galmerix.instatextview.textview.BMShowTextStickerView;
import org.galmerix.lib.text.BMTextDrawer;

/**
 * Instagram风格带贴纸文字控件
 * Instagram-esque text stickers widget
 */
public class InstaTextView2 extends BMInstaTextView {

    /**
     * The sticker surface from the inflated layout; most methods use it without a null check, so
     * initView() must have run first.
     */
    protected com.bramerel.grid.collage.maker.piccollage.activity.snap.ISShowTextStickerView textStickerView;

    /**
     * Null until initEditTextView() runs and again after removeEditTextView(); openTextEditor()
     * and editText() rebuild it, but finishEditing(drawer) and cancelEditing() use it without a
     * check.
     */
    BMEditTextView editTextView;

    /**
     * Optional, as every use checks for null: onBegin comes from editText(), onTextDrawn from
     * finishEditing(drawer), and onEnd from cancelEditing() and finishEditing().
     */
    FinishEditTextCall finishEditTextCall;

    /**
     * Chooses what commitText() does: true adds the drawer as a new sticker, false only redraws
     * existing stickers; openTextEditor() sets it true and only setAddTextFlag() sets it back.
     */
    boolean addTextFlag = false;

    /**
     * Made at field init, so it posts to the looper of the thread that builds the view, and posted
     * runnables run in posting order after the current call returns.
     */
    protected Handler handler = new Handler();

    /**
     * Held apart from BMInstaTextView's list; addText() writes the same loaded list into this one,
     * BMInstaTextView3 and BMInstaTextView.
     */
    private static List<Typeface> tfList = null;

    public static List<Typeface> getTfList() {
        return tfList;
    }

    /**
     * Replaces the shared list for every instance; addText() calls it with the newly loaded fonts.
     */
    public static void setTfList(List<Typeface> tfList) {
        InstaTextView2.tfList = tfList;
    }

    /**
     * Optional: onBegin comes from editLabel() and onEnd from onLabelListHidden().
     */
    private FinishEditLabelCall finishEditLabelCall;

    private View.OnClickListener addTextListener;
    private BMInstaTextView.OnDoubleClickListener doubleClickListener;

    /**
     * Parent of the sticker surface, the editor and both label views; release() empties it but
     * leaves it attached to this view.
     */
    private FrameLayout rootLayout;

    public interface FinishEditLabelCall {
        void onBegin();
        void onEnd();
    }

    public interface FinishEditTextCall {
        void onBegin();
        void onTextDrawn(BMTextDrawer drawer);
        void onEnd();
    }

    public InstaTextView2(Context context) {
        super(context);

        initView();
    }

    public InstaTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    /**
     * Called from both constructors after super(); the inflated root must be a FrameLayout that
     * holds an ISShowTextStickerView under the looked-up id, or the casts fail.
     */
    @Override
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootLayout = (FrameLayout)inflater.inflate(2131493176, null);
        textStickerView = (com.bramerel.grid.collage.maker.piccollage.activity.snap.ISShowTextStickerView)
                rootLayout.findViewById(2131297537);
        // The surface gets its back reference before any other view is linked to it.
        textStickerView.setInstaTextView(this);

        addView(rootLayout);
    }

    @Override
    public void initEditTextView() {
        // Added after the surface, so as a later FrameLayout child it fills the root and is drawn
        // over it.
        editTextView = new BMEditTextView(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        editTextView.setLayoutParams(lp);
        rootLayout.addView(editTextView);
        editTextView.setInstaTextView(this);
    }

    @Override
    public void initLabelViews() {
        // edit
        editLabelView = new BMEditLabelView(getContext());
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        editLabelView.setLayoutParams(lp1);
        rootLayout.addView(editLabelView);
        editLabelView.setInstaTextView(this);
        editLabelView.setSurfaceView(textStickerView);

        // list
        listLabelView = createListLabelView();
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        listLabelView.setLayoutParams(lp2);
        rootLayout.addView(listLabelView);
        // The list starts hidden, so only the edit label view shows on creation.
        listLabelView.setVisibility(INVISIBLE);
        listLabelView.setInstaTextView(this);
        // The cross links are set both ways here, once both views exist.
        listLabelView.setEditLabelView(editLabelView);
        editLabelView.setListLabelView(listLabelView);
        listLabelView.setShowTextStickerView(textStickerView);
    }

    /**
     * Factory hook called by initLabelViews(); a subclass can return its own list view type.
     */
    @Override
    public BMListLabelView createListLabelView() {
        return new BMListLabelView(getContext());
    }

    @Override
    public void release() {
        // Every child goes, the surface included, before the surface is released.
        rootLayout.removeAllViews();
        if (textStickerView != null) {
            textStickerView.release();
        }
    }

    /**
     * 移除编辑框
     * Remove edit box
     */
    @Override
    public void removeEditTextView() {
        // Set to null so the next openTextEditor() or editText() builds a fresh editor through
        // initEditTextView().
        if (editTextView != null) {
            rootLayout.removeView(editTextView);
            editTextView = null;
        }
    }

    /**
     * 移除列表框及编辑框
     * Remove list and edit boxes
     */
    @Override
    public void removeLabelViews() {
        // Each view is nulled after removal; editLabel(drawer) rebuilds both through initLabelViews()
        // when either one is missing.
        if (editLabelView != null) {
            editLabelView.removeAllViews();
            rootLayout.removeView(editLabelView);
            editLabelView = null;
        }
        if (listLabelView != null) {
            listLabelView.removeAllViews();
            rootLayout.removeView(listLabelView);
            listLabelView = null;
        }
    }

    /**
     * 添加文字，并设置添加标记
     * Add text and set the add flag
     *
     * @param drawer 文字Drawer对象
     */
    @Override
    protected void openTextEditor(BMTextDrawer drawer) {
        // Builds the editor if needed and marks it as adding new text.
        if (editTextView == null) {
            initEditTextView();
        }
        editTextView.setAddFlag(true);

        // Both runnables run later and in this order; addTextFlag is set below first, since they
        // are queued behind this call.
        handler.post(new ViewRevealRunnable(InstaTextView2.this));
        handler.post(new DrawerApplyRunnable(InstaTextView2.this, drawer));
        addTextFlag = true;
    }

    /**
     * 显示文字编辑框
     * Display text edit box
     *
     * @param drawer 文字drawer
     */
    @Override
    public void editText(BMTextDrawer drawer) {
        // onBegin fires before the editor exists, even when initEditTextView() has to build it.
        if (finishEditTextCall != null) {
            finishEditTextCall.onBegin();
        }

        if (editTextView == null) {
            initEditTextView();
        }

        // Made visible now, while the drawer is handed to a runnable that runs on a later pass.
        editTextView.setVisibility(VISIBLE);

        // addTextFlag is left as it is, so the later commit adds or only redraws by whatever was
        // set before.
        handler.post(new DrawerCommitRunnable(this, drawer));
    }

    /**
     * Lets a caller clear addTextFlag; nothing shown here resets it after openTextEditor() sets
     * it.
     */
    public void setAddTextFlag(boolean addTextFlag) {
        this.addTextFlag = addTextFlag;
    }

    /**
     * 设置完成编辑回调接口
     * Set finish edit callback interface
     *
     * @param l 回调接口对象
     */
    public void setFinishEditTextCall(FinishEditTextCall l) {
        finishEditTextCall = l;
    }

    public void setFinishEditLabelCall(FinishEditLabelCall l) {
        this.finishEditLabelCall = l;
    }

    /**
     * Requires a live editor; the editor is hidden, commitText() stores the result and removes the
     * editor, and only then does onTextDrawn get the drawer, with no onEnd on this path.
     */
    @Override
    public void finishEditing(BMTextDrawer drawer) {
        editTextView.setVisibility(INVISIBLE);
        commitText(drawer);
        if (finishEditTextCall != null) {
            finishEditTextCall.onTextDrawn(drawer);
        }
    }

    /**
     * Example: after addText() opened the editor, addTextFlag is true and the drawer becomes a new
     * sticker; after setAddTextFlag(false), stickers are only redrawn. The flag is not cleared
     * here.
     */
    public void commitText(BMTextDrawer drawer) {
        if (addTextFlag) {
            textStickerView.addText(drawer);
        } else {
            textStickerView.invalidateStickers();
        }
        removeEditTextView();
    }

    /**
     * Cancel path: the edit is dropped, the text layer the editor hid shows again, and the
     * callback gets onEnd, not onTextDrawn.
     */
    @Override
    public void cancelEditing() {
        // Requires a live editor, like finishEditing(drawer).
        editTextView.setVisibility(INVISIBLE);
        textStickerView.invalidateStickers();
        textStickerView.setSurfaceVisibility(VISIBLE);
        removeEditTextView();

        if (finishEditTextCall != null) {
            finishEditTextCall.onEnd();
        }
    }

    /**
     * Forwards to the label callback's onEnd; no view changes.
     */
    @Override
    public void onLabelListHidden() {
        if (finishEditLabelCall != null) {
            finishEditLabelCall.onEnd();
        }
    }

    /**
     * Drawer-less overload: it only reports onEnd, with no hiding, committing or view removal.
     */
    @Override
    public void finishEditing() {
        if (finishEditTextCall != null) {
            finishEditTextCall.onEnd();
        }
    }

    /**
     * 隐藏可见的列表框和编辑框，然后将它们移除
     * Hide the visible list and edit boxes, then remove them.
     *
     * @return 之前如果有可见的编辑框或列表框，则返回true
     */
    @Override
    public boolean onBackPressed() {
        boolean hadVisible = false;
        if (listLabelView != null && listLabelView.getVisibility() == VISIBLE) {
            listLabelView.setVisibility(INVISIBLE);
            hadVisible = true;
        }
        if (editLabelView != null && editLabelView.getVisibility() == VISIBLE) {
            editLabelView.setVisibility(INVISIBLE);
            hadVisible = true;
        }
        if (editTextView != null && editTextView.getVisibility() == VISIBLE) {
            editTextView.setVisibility(INVISIBLE);
            hadVisible = true;
        }
        // Views are removed whether or not they were visible, so after back every editor and label
        // view is rebuilt on next use.
        removeEditTextView();
        removeLabelViews();
        // Example: with only the list visible, it is hidden, hadVisible is true, all views go, the
        // surface shows and true is returned; with nothing visible the views still go and false is
        // returned.
        if (hadVisible && textStickerView != null) {
            textStickerView.setSurfaceVisibility(VISIBLE);
        }
        return hadVisible;
    }

    /**
     * 字体已加载时添加默认文字，否则加载字体列表
     * Adds default text if fonts are loaded, otherwise loads the font list
     */
    @Override
    public void addText() {

        // Reads BMInstaTextView's static list, not this class's copy; with fonts loaded the drawer
        // gets empty text, the first typeface as index 0 and text colour index 33.
        if (BMInstaTextView.getTfList() != null && BMInstaTextView.getTfList().size() > 0) {
            BMTextDrawer drawer = new BMTextDrawer(getContext(), "");
            drawer.setTypeface(BMInstaTextView.getTfList().get(0));
            drawer.setTypefaceIndex(0);
            drawer.setTextColorIndex(33);
            openTextEditor(drawer);

        } else {
            // Without fonts this call only loads them and opens no editor, so a later addText()
            // takes the branch above; if no typeface loads, an empty list is stored and the next
            // call loads again.
            try {
                List<Typeface> tfList = new LinkedList<Typeface>();
                org.galmerix.instatextview.resource.font.FontManager tfMorpher = new org.galmerix.instatextview.resource.font.FontManager(getContext());
                int count = tfMorpher.getCount();
                for (int i = 0; i < count; i++) {
                    // Null typefaces are skipped, so list positions shift against FontManager
                    // indexes: if font 1 of 3 is null, FontManager's font 2 sits at list position
                    // 1.
                    Typeface tf = tfMorpher.getRes(i).getTypeface(getContext());
                    if (tf != null) {
                        tfList.add(tf);
                    }
                }
                // The same list object goes to all three classes, so they share it.
                BMInstaTextView3.setTfList(tfList);
                BMInstaTextView.setTfList(tfList);
                InstaTextView2.setTfList(tfList);
            } catch (Exception e) {
                // The exception is printed and swallowed; a failure before the assignments above
                // leaves every list unchanged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setTextSize(RectF rc) {
        // The size setters and getResultBitmap() pass straight through to the surface.
        textStickerView.setTextSize(rc);
    }

    @Override
    public void setShowSize(RectF rc) {
        textStickerView.setShowSize(rc);
    }

    /**
     * 设置文字列表中新添加文字贴纸
     * Set up newly added text stickers in the text list
     *
     * @param drawer 文字drawer
     */
    @Override
    public void editLabel(BMTextDrawer drawer) {

        // onBegin fires before any view is built. If either view is missing, initLabelViews()
        // replaces both so their cross links stay paired.
        if (finishEditLabelCall != null) {
            finishEditLabelCall.onBegin();
        }

        if (listLabelView == null || editLabelView == null) {
            initLabelViews();
        }

        // The drawer goes to the edit label view, whose add flag is then set false for this path.
        editLabelView.editLabel(drawer);
        editLabelView.setAddFlag(false);
    }

    @Override
    public Bitmap getResultBitmap() {
        return textStickerView.getResultBitmap();
    }

    @Override
    public void setOnDoubleClickListener(BMInstaTextView.OnDoubleClickListener l) {
        // Kept in a field as well as passed to the base class.
        this.doubleClickListener = l;
        super.setOnDoubleClickListener(l);
    }

    @Override
    public View.OnClickListener getAddTextListener() {
        return addTextListener;
    }

    @Override
    public BMShowTextStickerView getShowTextView() {
        // Returns the inflated surface under its base type, so ISShowTextStickerView must extend
        // BMShowTextStickerView.
        return textStickerView;
    }
}
