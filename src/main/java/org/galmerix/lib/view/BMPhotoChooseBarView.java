package org.galmerix.lib.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.rennemex.photochoose.item.StarImageMediaItem;
import com.rennemex.photochoose.view.StarPhotoChooseBarView;
import com.rennemex.photochoose.view.multiChoosebar.slected.ItemRemovalListener;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.service.BMImageMediaItem;

/**
 * The choose bar of the album-list picker, whose host has its own OK button: the same bar,
 * reporting to an OnChooseClickListener.
 */
public class BMPhotoChooseBarView extends StarPhotoChooseBarView implements ItemRemovalListener {

    public interface OnChooseClickListener {
        /**
         * The photo just added filled the bar.
         */
        void onChooseDone(List<Uri> uris, List<BMImageMediaItem> items);

        /**
         * A photo left the bar.
         */
        void onChooseItemChanged(BMImageMediaItem item);

        /**
         * The OK action with the chosen Uris; hosts that go on to an editor handle it.
         */
        default void onSelectDone(List<Uri> uris) {
        }
    }

    public OnChooseClickListener listener;

    public BMPhotoChooseBarView(Context context) {
        super(context);
        initViews();
    }

    public BMPhotoChooseBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // The host has its own OK button, so the bar's button is hidden.
        nextButton.setVisibility(View.GONE);
        // Removals from the scroll strip come back to onItemRemoved.
        scrollView.setCallback(this);
    }

    public void setOnChooseClickListener(OnChooseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemRemoved(StarImageMediaItem item) {
        if (listener != null) {
            // The bar must hold only BMImageMediaItem items; any other item type fails this cast,
            // and the one in onFull.
            listener.onChooseItemChanged((BMImageMediaItem) item);
        }
    }

    @Override
    protected void onDone(List<Uri> uris) {
        if (listener != null) {
            // onSelectDone is a no-op by default, so only hosts that override it react.
            listener.onSelectDone(uris);
        }
    }

    @Override
    protected void onNothingChosen() {
    }

    @Override
    protected void onCleared() {
    }

    @Override
    protected void onFull() {
        if (listener != null) {
            List<BMImageMediaItem> items = new ArrayList<BMImageMediaItem>();
            for (StarImageMediaItem item : getChoseMediaItem()) {
                items.add((BMImageMediaItem) item);
            }
            listener.onChooseDone(getChoseUris(), items);
        }
    }
}
