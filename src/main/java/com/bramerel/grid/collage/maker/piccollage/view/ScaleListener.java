/*
 * Reacts to a scale-view size change by resetting the fit seek bar and sending the inverted size
 * to the layout listener; the other two callbacks do nothing.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.util.Log;
import android.widget.ImageView;

import com.bramerel.grid.collage.maker.piccollage.collage.view.mainOp.CollageMainOpView;

import org.galmerix.lib.collagelib.resource.CollageResource;
import org.galmerix.lib.resource.BMWBRes;

class ScaleListener implements CollageMainOpView.ScaleListener {
        final SingleFitOpView owner;

        ScaleListener(final SingleFitOpView owner) {
            this.owner = owner;
        }

        @Override
        public void loadThumbnail(final ImageView imageView, final CollageResource res) {

        }

        @Override
        public void onResourceSelected(final BMWBRes res) {

        }

        @Override
        public void onScaleChanged(final float size) {
            if (owner.fitView != null) {
                owner.fitView.resetProgress();
            }
            if (owner.layoutListener != null) {
                // The inverse mirrors the 1/baseScale that showScaleView sets: a reported 0.5 goes
                // out as 2.0, and a size of 0 gives float infinity rather than an exception.
                owner.layoutListener.onScaleChanged(1.0f / size);
            }

            Log.i("mira","onLayoutScale:"+size);
        }
    }
