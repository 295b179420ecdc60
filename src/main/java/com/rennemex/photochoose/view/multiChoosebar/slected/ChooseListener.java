/*
 * Callbacks for changes to a chosen-item selection: a full list update, a single chosen item,
 * removed uris, and a cleared selection.
 */
package com.rennemex.photochoose.view.multiChoosebar.slected;

import android.net.Uri;

import com.rennemex.photochoose.item.StarImageMediaItem;

import java.util.List;

/**
 * 项目选择监听接口.
 *
 *
 */
public interface ChooseListener {
    void onItemsChanged(List<Uri> uris, List<StarImageMediaItem> items);

    void onItemChosen(StarImageMediaItem starImageMediaItem);

    void onUrisRemoved(List<Uri> uris);

    void onSelectionCleared();
}
