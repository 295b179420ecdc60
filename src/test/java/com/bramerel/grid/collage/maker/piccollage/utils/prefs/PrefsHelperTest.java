/*
 * Round-trips strings through PrefsHelper in two named preference files. Reading a key never
 * written gives null, and values stored with putValues or putString read back through getValue or
 * getString. A key written to one file is absent when read from the other.
 */
package com.bramerel.grid.collage.maker.piccollage.utils.prefs;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelperTest {

    @Test
    public void absentKeyReadsNullAndStoredValuesReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        // Read before any write, so the key is absent and null is expected.
        assertNull(PrefsHelper.getValue(context, "photo_collage", "photo_collage_share_into_num"));

        HashMap<String, String> values = new HashMap<>();
        values.put("photo_collage_share_into_num", "1");
        // Every map entry is written into the photo_collage file.
        PrefsHelper.putValues(context, "photo_collage", values);
        PrefsHelper.putString(context, "labrate_prefs", "total_show", "3");

        assertEquals("1", PrefsHelper.getValue(context, "photo_collage", "photo_collage_share_into_num"));
        assertEquals("3", PrefsHelper.getString(context, "labrate_prefs", "total_show"));
        // total_show was stored only in labrate_prefs, so reading it from photo_collage gives
        // null.
        assertNull(PrefsHelper.getString(context, "photo_collage", "total_show"));
    }
}
