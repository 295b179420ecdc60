/*
 * Applies a CPU filter to a bitmap, either directly or on a background thread. On the async path,
 * applyFilterAsync stores the context, bitmap, type and listener on a new instance. start5 then
 * runs a FilterWorker on a fresh thread, and the worker posts the result through this instance's
 * handler to the listener.
 */
package org.galmerix.lib.filter.cpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import org.galmerix.lib.callback.bitmap.FilterResultListener;

public class CPUFilter {

    CPUFilterType type;
    Context context;
    Bitmap bitmap;
    FilterResultListener callback;
    /**
     * A no-argument Handler binds to the looper of the thread creating the CPUFilter, so that
     * thread needs a looper and receives the callback.
     */
    final Handler handler = new Handler();

    /**
     * Null or recycled bitmaps come back unchanged, as does the input when the processor throws
     * anything.
     */
    public static Bitmap applyFilter(Context context, Bitmap bitmap, CPUFilterType type) {
        if (bitmap == null || bitmap.isRecycled()) {
            return bitmap;
        }
        try {
            return CPUFilterProcessor.applyFilter(context, bitmap, type);
         }catch (Throwable e){
            return bitmap;
        }
    }

    public void setup(Context context, Bitmap bitmap, CPUFilterType type, FilterResultListener callback) {
        this.context = context;
        this.bitmap = bitmap;
        this.type = type;
        this.callback = callback;
    }

    public static void applyFilterAsync(Context context, Bitmap bitmap, CPUFilterType type, FilterResultListener callback) {
        CPUFilter fa = new CPUFilter();
        fa.setup(context, bitmap, type, callback);
        fa.start5();
    }

    public void start5() {
        new Thread(new FilterWorker(this)).start();
    }


}
