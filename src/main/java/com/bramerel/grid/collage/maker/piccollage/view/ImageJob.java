/*
 * Holds one image-processing request, with a source bitmap, optional filter, effect and border
 * resources and a callback, and runs it on a new thread through FilterTask. execute is the
 * one-call entry point: it builds the job, fills it with init and starts it.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;

import org.galmerix.lib.resource.BMWBRes;

public class ImageJob {
    Context context;
    Bitmap source;
    Bitmap result = null;
    BMWBRes filterRes;
    BMWBRes effectRes;
    private float scaleFactor;
    BitmapCallback callback;
    /**
     * Handler() binds to the Looper of the thread that creates the job, so a job must be created
     * on a Looper thread, and the callback later runs there.
     */
    final Handler handler = new Handler();
    BMWBRes borderRes;

    Paint paint;

    public void start4() {
        Thread thread = new Thread(new FilterTask(this));
        thread.start();
    }

    public void init(final Context context, final Bitmap source, final BMWBRes res, final float scaleFactor, final BMWBRes effectRes,BMWBRes borderRes, final BitmapCallback callback) {
        this.context = context;
        this.source = source;
        this.filterRes = res;
        this.scaleFactor = scaleFactor;
        this.effectRes = effectRes;
        this.borderRes = borderRes;

        this.callback = callback;
        paint = new Paint();
        paint.setAntiAlias(true);
        // FilterTask draws the photo onto the border bitmap with this paint, so DST_ATOP keeps the
        // border pixels over the photo.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
    }

    public static void execute(final Context context, final Bitmap source, final BMWBRes res, final float scaleFactor, final BMWBRes effectRes,BMWBRes borderRes, final BitmapCallback callback) {
        ImageJob job = new ImageJob();
        job.init(context, source, res, scaleFactor, effectRes,borderRes,callback);
        job.start4();
    }
}
