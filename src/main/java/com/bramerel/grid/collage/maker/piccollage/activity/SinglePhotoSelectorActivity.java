/*
 * Single-photo picker built on PhotoSelectActivity that forwards the first chosen image to
 * SquareActivity when its function extra is 0, and does not route it otherwise.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bramerel.grid.collage.maker.piccollage.contracts.ShapeMarker;
import com.rennemex.activity.PhotoSelectActivity;
import com.umeng.analytics.MobclickAgent;

import org.galmerix.lib.loader.BitmapLoader;

public class SinglePhotoSelectorActivity extends PhotoSelectActivity implements ShapeMarker {

    /**
     * Guards processUri so only the first URI is handled, even if several arrive.
     */
    private boolean handled = false;

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // Any returned result closes this screen, whatever its codes; the parent's handling still
        // runs afterwards.
        finish();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited mode defaults to 1 when no function extra is given, and only 0 routes
        // images onward.
        mode = getIntent().getIntExtra("function", 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared BitmapLoader cache when this picker is destroyed.
        BitmapLoader.getInstance().clearCache();
    }

    @Override
    protected void processUri(Uri uri) {
        if (handled) return;
        handled = true;
        if (uri != null) {
            if (mode == 0) {
                Intent intent = new Intent(SinglePhotoSelectorActivity.this, SquareActivity.class);
                intent.putExtra("uri", uri);
                intent.putExtra("SelectPicturePath2", uri);
                startActivity(intent);
                finish();
            }
        }
    }
}
