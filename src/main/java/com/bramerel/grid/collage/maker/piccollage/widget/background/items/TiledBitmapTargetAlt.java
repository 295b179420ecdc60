/*
 * Receives the bitmap that TiledBackground.loadIcon requests from Glide, using the same steps as
 * the target for loadImage. An ImageView shows the bitmap directly. Any other laid-out view gets a
 * new bitmap of its own size, filled white and then covered by the image repeated from the
 * top-left corner, set as its background. It keeps the owning TiledBackground, and onLoadCleared
 * leaves the view untouched.
 */
package com.bramerel.grid.collage.maker.piccollage.widget.background.items;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class TiledBitmapTargetAlt extends CustomTarget<Bitmap> {
    final View view;
    final TiledBackground owner;

    TiledBitmapTargetAlt(TiledBackground owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Drawing a recycled bitmap fails, so such a result is dropped and the view keeps its
        // previous content.
        if (resource == null || resource.isRecycled()) {
            return;
        }

        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(resource);
        } else {
            // Width and height are 0 until layout, and Bitmap.createBitmap rejects zero sizes. An
            // icon view that has not been measured yet therefore gets no background from this
            // callback.
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                // Repeat the loaded bitmap over a white, view-sized canvas
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                // The white base is painted first so that transparent areas of the pattern end up
                // white rather than clear.
                canvas.drawRect(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);

                // The shader repeats the source on both axes. Example: a 64x64 tile on a 200x200
                // view gives 3.125 tiles per side, with the last partial row and column clipped.
                paint.setShader(new BitmapShader(resource, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                Rect bound = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawRect(bound, paint);
                // The result is fixed at the view's current size; a later size change stretches
                // this drawable rather than tiling it again.
                view.setBackground(new BitmapDrawable(view.getContext().getResources(), bitmap));
            }
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable errorDrawable) {
        //Nothing to do.
    }
}
