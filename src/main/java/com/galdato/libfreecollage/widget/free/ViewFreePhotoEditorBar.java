/*
 * Bridges a filter view's selection callback to a photo-editor listener, forwarding only the
 * resource and the ratio.
 */
package com.galdato.libfreecollage.widget.free;

import android.net.Uri;
import android.widget.RelativeLayout;

import com.galdato.libfreecollage.filter.filterbar.ExpandableFilterView;

import org.galmerix.lib.resource.BMWBRes;

public class ViewFreePhotoEditorBar extends RelativeLayout implements ExpandableFilterView.OnFilterSelectedListener, com.galdato.libfreecollage.flag.Flagged, com.galdato.libfreecollage.markers.Tagged {

    public interface PhotoEditorBarListener {
        void onPhotoEditorItemSelected(BMWBRes res, String path, int type, int ratio);
    }

    Uri imageUri;
    private PhotoEditorBarListener listener;


    @Override
    public void onFilterSelected(BMWBRes wbRes, int ratio, int type, String path) {
        if (this.listener != null) {
            // The incoming path and type are not passed on: the listener always gets null and 0,
            // and nothing happens while no listener is set.
            this.listener.onPhotoEditorItemSelected(wbRes, null, 0, ratio);
        }
    }

    public void setImageUri(Uri uri) {
        this.imageUri = uri;
    }

    public void setOnViewFreePhotoEditorBarListener(PhotoEditorBarListener listener) {
        this.listener = listener;
    }

    /**
     * Passes a null context to the view constructor.
     */
    protected ViewFreePhotoEditorBar() {
        super(null);
    }
}
