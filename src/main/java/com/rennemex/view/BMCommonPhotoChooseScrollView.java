/*
 * A horizontally scrolling strip whose only child is one row of item views. The chosen media items
 * are read back from the tags of that row's children, so the result lists follow the row's child
 * order and their length is getCount().
 */
package com.rennemex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.galmerix.lib.service.BMImageMediaItem;

public class BMCommonPhotoChooseScrollView extends HorizontalScrollView {
    private HashMap<View, Bitmap> bitmaps = new HashMap();
    private CommonPhotoChooseCallback callback = null;
    private LinearLayout container = null;
    private HashMap<View, Object> tags = new HashMap();

    public interface CommonPhotoChooseCallback {
    }

    public BMCommonPhotoChooseScrollView(Context context) {
        super(context);
        initContainer();
    }

    public BMCommonPhotoChooseScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContainer();
    }

    /**
     * Both constructors call this, so the container is set before any getter runs; the row is the
     * scroll view's single child.
     */
    private final void initContainer() {
        this.container = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
        // The row here also gets a gravity value, which BMPhotoChooseScrollView's row does not.
        params.gravity = 16;
        this.container.setLayoutParams(params);
        this.container.setOrientation(0);
        addView(this.container);
    }

    /**
     * Each child's tag must be a BMImageMediaItem or the cast throws; an empty row gives an empty
     * list.
     */
    public List<BMImageMediaItem> getChoosedMeidiaItem() {
        List<BMImageMediaItem> itemList = new ArrayList();
        for (int i = 0; i < this.container.getChildCount(); i++) {
            itemList.add((BMImageMediaItem) this.container.getChildAt(i).getTag());
        }
        return itemList;
    }

    public List<Uri> getChoosedUris() {
        List<Uri> uriList = new ArrayList();
        for (int i = 0; i < this.container.getChildCount(); i++) {
            // A child with no tag makes getUri() throw a NullPointerException, not skip the entry.
            uriList.add(((BMImageMediaItem) this.container.getChildAt(i).getTag()).getUri());
        }
        return uriList;
    }

    public int getCount() {
        return this.container.getChildCount();
    }

    public void setCallback(CommonPhotoChooseCallback callback) {
        // The callback interface declares no methods, so the stored value only records the
        // caller's object.
        this.callback = callback;
    }
}
