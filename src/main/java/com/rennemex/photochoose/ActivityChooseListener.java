/*
 * Bridges grid taps to the activity's choose bar. A chosen item is added to the bar and the count
 * label is refreshed. The bar or the empty hint is then shown, depending on whether any item is
 * present. When the limit is hit, it shows a short toast built from a format string and the
 * activity's maxCount.
 */
package com.rennemex.photochoose;

import android.view.View;
import android.widget.Toast;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.rennemex.photochoose.adapter.ChooseAdapter;
import com.rennemex.photochoose.item.StarImageMediaItem;

class ActivityChooseListener implements ChooseAdapter.ItemSelectListener {

    final PhotoChooseActivity activity;

    ActivityChooseListener(PhotoChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChosen(StarImageMediaItem item, View view) {
        activity.chooseBar.addItem(item);
        activity.countText.setText("" + activity.chooseBar.getItemCount());
        // The count is read after the add, so the visibility reflects the bar's state including
        // this item.
        if (activity.chooseBar.getItemCount() > 0) {
            activity.emptyHint.setVisibility(View.INVISIBLE);
            activity.chooseBar.setVisibility(View.VISIBLE);
            activity.chooseBarContainer.setVisibility(View.VISIBLE);
        } else {
            activity.emptyHint.setVisibility(View.VISIBLE);
            activity.chooseBar.setVisibility(View.INVISIBLE);
            activity.chooseBarContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onLimitExceeded() {
        String fmt = activity.getResources().getString(R.string.fk);
        // maxCount fills the format's placeholder, for example 9 in free collage mode or 15
        // otherwise.
        String strfmt = String.format(fmt, activity.maxCount);
        Toast.makeText(activity, strfmt, Toast.LENGTH_SHORT).show();
    }
}
