/*
 * A horizontally scrolling strip that lays out chosen photo views in one row. Its getters read
 * each child's tag as a BMImageMediaItem, giving items or URIs in on-screen order.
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

public class BMPhotoChooseScrollView extends HorizontalScrollView {
    private HashMap<View, Bitmap> bitmaps = new HashMap();
    private PhotoChooseCallback callback = null;
    private LinearLayout container = null;
    private HashMap<View, Object> tags = new HashMap();

    public interface PhotoChooseCallback {
    }

    public BMPhotoChooseScrollView(Context context) {
        super(context);
        initContainer();
    }

    public BMPhotoChooseScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContainer();
    }

    /**
     * Called from both constructors before any getter can run, so the container field is never
     * null afterward.
     */
    private final void initContainer() {
        this.container = new LinearLayout(getContext());
        // Unlike the common variant, no gravity is set on the row's layout params.
        this.container.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        this.container.setOrientation(0);
        addView(this.container);
    }

    public List<BMImageMediaItem> getChoosedMeidiaItem() {
        List<BMImageMediaItem> itemList = new ArrayList();
        for (int i = 0; i < this.container.getChildCount(); i++) {
            // The tag cast fails with a ClassCastException if any child carries a tag of another
            // type.
            itemList.add((BMImageMediaItem) this.container.getChildAt(i).getTag());
        }
        return itemList;
    }

    public List<Uri> getChoosedUris() {
        List<Uri> uriList = new ArrayList();
        for (int i = 0; i < this.container.getChildCount(); i++) {
            // An untagged child throws a NullPointerException here instead of being skipped.
            uriList.add(((BMImageMediaItem) this.container.getChildAt(i).getTag()).getUri());
        }
        return uriList;
    }

    public int getCount() {
        // This count always equals the size of both lists above.
        return this.container.getChildCount();
    }

    public void setCallback(PhotoChooseCallback callback) {
        this.callback = callback;
    }
}
