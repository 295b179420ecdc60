/*
 * Glide target that receives a loaded drawable and shows it in the download activity's icon view.
 * It also renders a 300 by 300 bitmap copy, passes it through BitmapEffect.apply and puts the
 * result in the close button.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import org.galmerix.lib.filter.cpu.effect.BitmapEffect;

class DrawableTarget extends SimpleTarget<Drawable> {
    final DownloadActivity activity;

    DrawableTarget(DownloadActivity activity) {
        this.activity = activity;
    }

    public final Bitmap toBitmap(Drawable drawable) {
        // -1 is PixelFormat.OPAQUE, so opaque drawables get the smaller RGB_565 format and any
        // other opacity keeps an alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(300, 300, drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, 300, 300);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable>
            transition) {
        this.activity.iconView.setImageDrawable(drawable);
        // A null drawable still clears the icon view but skips the close button, since toBitmap
        // would dereference it.
        if (drawable != null) {
            this.activity.closeButton.setImageBitmap(BitmapEffect.apply(toBitmap(drawable), 45, false));
        }
    }
}
