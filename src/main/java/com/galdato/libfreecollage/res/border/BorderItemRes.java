package com.galdato.libfreecollage.res.border;

import com.galdato.libfreecollage.markers.ItemSource;

import org.galmerix.lib.border.res.BMWBBorderRes;

public class BorderItemRes extends BMWBBorderRes implements ItemSource {

    @Override
    public String getText() {
        // Calling getText always throws NullPointerException.
        throw null;
    }

    /** Where the border's picture is stored (assets, a file, a resource...). */
    public LocationType getBorderSource() {
        return getImageType();
    }

}
