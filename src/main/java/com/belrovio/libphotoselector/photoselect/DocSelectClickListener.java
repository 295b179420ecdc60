package com.belrovio.libphotoselector.photoselect;

import android.view.View;

import com.bramerel.grid.collage.maker.piccollage.R;

/**
 * The album button of the single picker: slides the album list in or out. Before any scan it
 * starts one, whose answer opens the list.
 */
class DocSelectClickListener implements View.OnClickListener {
    final BaseSinglePhotoActivity activity;

    DocSelectClickListener(BaseSinglePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.listShown) {
            activity.animateListOut();
            activity.listShown = false;
            return;
        }
        // Set before a first scan too, so that the scan's answer knows to open the list.
        activity.listShown = true;
        // A null adapter means no scan has run yet.
        if (activity.adapter == null) {
            activity.showProcessDialog();
            activity.loadMediaItems();
            return;
        }
        activity.photoList.setVisibility(View.VISIBLE);
        activity.titleView.setText(activity.getResources().getString(R.string.select_pic_doc));
        // The button's icon changes only while album selection is enabled.
        if (activity.docSelectEnabled) {
            activity.docSelectButton.setImageResource(R.drawable.ps_ic_select_dir_hide);
        }
        activity.animateListIn();
    }
}
