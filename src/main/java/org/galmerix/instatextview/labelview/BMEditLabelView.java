package org.galmerix.instatextview.labelview;

import android.content.Context;
import android.util.AttributeSet;

import org.galmerix.instatextview.R;
import org.galmerix.instatextview.textview.BMInstaTextView;
import org.galmerix.instatextview.textview.BMShowTextStickerView;
import org.galmerix.lib.text.BMTextDrawer;
import org.galmerix.lib.text.edit.BMTextFixedView;

/**
 * The label editor of the text tool: shows a picked preset label; OK puts it on the sticker
 * layer (or re-renders it when it was already there), back returns to the label list.
 */
public class BMEditLabelView extends org.galmerix.lib.label.edit.BMEditLabelView {

    private final BMTextFixedView labelView;
    private BMInstaTextView instaTextView;
    private BMShowTextStickerView surfaceView;
    private BMListLabelView listLabelView;
    /**
     * True by default, so a label picked from the list is added when confirmed.
     */
    private boolean addFlag = true;

    public BMEditLabelView(Context context) {
        super(context);
        // The label layout must already be in place once the superclass constructor returns, or
        // this lookup is null.
        labelView = (BMTextFixedView) findViewById(R.id.label_fixed_view);
        setEditingChangedListener(new LabelEditListener(this));
    }

    public BMEditLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelView = (BMTextFixedView) findViewById(R.id.label_fixed_view);
        setEditingChangedListener(new LabelEditListener(this));
    }

    public void setInstaTextView(BMInstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    public void setSurfaceView(BMShowTextStickerView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setListLabelView(BMListLabelView listLabelView) {
        this.listLabelView = listLabelView;
    }

    /** True while the label is new, so OK adds it as a sticker. */
    public void setAddFlag(boolean addFlag) {
        this.addFlag = addFlag;
    }

    /** Shows drawer's label for confirming or retyping. */
    public void editLabel(BMTextDrawer drawer) {
        setVisibility(VISIBLE);
        labelView.setTextDrawer(drawer);
        // Focus goes to the label so typing edits it at once.
        labelView.requestFocus();
    }

    final void onConfirmed(BMTextDrawer drawer) {
        // Hidden first, so the layer shown below is not covered by the editor.
        setVisibility(INVISIBLE);
        // A new label is added once; an existing one only needs the layer redrawn.
        if (addFlag) {
            surfaceView.addLabel(drawer);
        } else {
            surfaceView.invalidateStickers();
        }
        // Reset so the next label picked from the list counts as new again.
        addFlag = true;
        surfaceView.setSurfaceVisibility(VISIBLE);
        if (instaTextView != null) {
            instaTextView.onLabelListHidden();
        }
    }

    /** Back: a new label returns to the list, an edited one to the layer. */
    final void onCancelled() {
        // The editor lets go of the drawer before either path.
        labelView.setTextDrawer(null);
        // A new label goes back to the list and the layer stays hidden; addFlag stays true for the
        // next pick.
        if (addFlag && listLabelView != null) {
            listLabelView.setVisibility(VISIBLE);
            return;
        }
        // An existing label's edit is abandoned: the flag is reset and the layer shown again.
        addFlag = true;
        surfaceView.invalidateStickers();
        surfaceView.setSurfaceVisibility(VISIBLE);
        if (instaTextView != null) {
            instaTextView.onLabelListHidden();
        }
    }

    /** Reports the label editor's confirm and back to it. */
    static class LabelEditListener implements org.galmerix.lib.label.edit.BMEditLabelView.EditListener {
        final BMEditLabelView view;

        LabelEditListener(BMEditLabelView view) {
            this.view = view;
        }

        @Override
        public void onLabelConfirmed(BMTextDrawer drawer) {
            view.onConfirmed(drawer);
        }

        @Override
        public void onLabelCancelled() {
            view.onCancelled();
        }

        @Override
        public void onSizeRestored() {
        }
    }
}
