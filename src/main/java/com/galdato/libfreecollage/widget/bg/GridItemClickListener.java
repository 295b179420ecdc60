/*
 * Turns a grid tap into a selection callback. The tapped position indexes the owning fragment's
 * adapter, and the item goes to its listener, if one is set, with the fragment's current category.
 */
package com.galdato.libfreecollage.widget.bg;

import android.view.View;
import android.widget.AdapterView;

import org.galmerix.lib.resource.BMWBRes;

class GridItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {
    BackgroundGridFragment owner;

    GridItemClickListener(BackgroundGridFragment fragment) {
        owner = fragment;
    }


    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        BMWBRes item = (BMWBRes) owner.adapter.getItem(pos);
        if (owner.listener != null) {
            owner.listener.onBackgroundSelected(item, owner.category);
        }
    }

}
