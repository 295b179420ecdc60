package com.galdato.libfreecollage.filter.manager;

import android.content.Context;

import photogrid.photoeditor.libsquare.manager.FilterListProvider;

/**
 * The collage filter strip's list: the same filters, in the same order, as the grid editor's.
 */
public class FilterManager extends FilterListProvider {

    /**
     * Adds nothing; the whole list comes from FilterListProvider for this context.
     */
    public FilterManager(Context context) {
        super(context);
    }
}
