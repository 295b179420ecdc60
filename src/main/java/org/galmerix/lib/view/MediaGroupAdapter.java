package org.galmerix.lib.view;

import android.content.Context;

/**
 * The album list under the name the magazine picker uses.
 */
public class MediaGroupAdapter extends AlbumListAdapter {

    public MediaGroupAdapter(Context context) {
        super(context);
    }

    /**
     * Same value as getAlbumName.
     */
    public String getGroupName(int position) {
        return getAlbumName(position);
    }
}
