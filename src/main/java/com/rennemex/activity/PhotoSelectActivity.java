/*
 * Photo picker screen that reads a mode from the launching Intent and tints its sliding tab strip.
 * It passes each selected Uri to processUri and shows a long toast when the Uri is null. It clears
 * the shared BitmapLoader cache when destroyed.
 */
package com.rennemex.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.rennemex.photochoose.view.slidingtab.StarPagerSlidingTabStrip;
import com.rennemex.sysphotoselector.BasePhotoSelectActivity;

import org.galmerix.lib.bitmap.BitmapLoader;

public class PhotoSelectActivity extends BasePhotoSelectActivity {
    Uri outputUri = null;

    protected int mode = 1;

    @Override
    public void onUriSelected(Uri uri) {
        if (uri == null) {
            Toast.makeText(this, R.string.wxml_chooseimage_uri_fail, Toast.LENGTH_LONG).show();
        } else {
            processUri(uri);
        }
    }

    // Subclasses handle the selected image.
    protected void processUri(Uri uri) {
        // Reached only with a non-null Uri. Unless a subclass overrides this method, every
        // selection ends in this exception.
        throw new NullPointerException();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "function" extra picks the mode. When the Intent lacks it, the mode is 1.
        mode = getIntent().getIntExtra("function", 1);
        StarPagerSlidingTabStrip slidingTabStrip = (StarPagerSlidingTabStrip) this.findViewById(R.id.sub_tab_layout);
        slidingTabStrip.setIndicatorColor(Color.parseColor("#F62F98"));
        slidingTabStrip.setDividerColor(Color.parseColor("#F62F98"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bitmaps cached by the shared loader when the screen goes away.
        BitmapLoader.getInstance().clearCache();
    }


}
