package jp.co.cyberagent.android.gpuimage;

import android.content.Context;

/**
 * Stand-in for the GPU image library's native loader: there is no native library to load here,
 * and the filters run on the CPU.
 */
public class GPUImageNativeLibrary {
    public static void initGpuNativeLibrary(Context context) {
    }
}
