package org.galmerix.lib.service;

import java.util.List;

/**
 * The scan result as the magazine picker's scan listeners receive it.
 */
public class MediaScanResult extends ImageMediaGroup {

    public MediaScanResult(ImageMediaGroup group) {
        super(group);
    }

    public List<List<BMImageMediaItem>> getGroups() {
        // Same lists as getItemLists, one per album, shared with the scan.
        return getItemLists();
    }
}
