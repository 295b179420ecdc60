/*
 * Sets up process-wide state when the app starts. It sorts the device into a low, medium or high
 * memory tier from the per-app heap limit, and it initialises the Facebook SDK, the GPU image
 * native library and the Umeng SDK. On API 23 and up it also replaces the VM StrictMode policy.
 * Screens share static values through this class, such as the application Context, a shared Bitmap
 * and a shared Uri. Those values are set in onCreate or by the setters, and they stay null until
 * then.
 */
package com.bramerel.grid.collage.maker.piccollage.application;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.bramerel.grid.collage.maker.piccollage.res.Border.BorderInfo;
import com.galdato.libfreecollage.Application.CollageMakerGalmeRixApplication;
import com.facebook.FacebookSdk;
import com.umeng.commonsdk.UMConfigure;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import org.galmerix.lib.filter.gpu.GPUFilterType;
import org.galmerix.lib.util.LibSettings;

public class PhotoCollageApplication extends CollageMakerGalmeRixApplication {
    /**
     * Only set here, so isInitialized returns true.
     */
    private static boolean initialized = true;
    public static boolean mediumMemory;
    public static boolean lowMemory;
    public static boolean highMemory;

    /**
     * Null until onCreate runs, so getAppContext gives null if called earlier.
     */
    static Context appContext;
    private static Bitmap  sharedBitmap;
    private static BorderInfo.BorderType  borderType;
    private static GPUFilterType filterType;
    public  static PowerManager.WakeLock wakeLock;
    private static Uri    sharedUri;
    private static int defaultLevel;

    public static boolean flag;
    /** The square editor shows its top bar (back and done). */
    public static boolean isShowTopBar = true;
    /** Photos open at up to 1200 px instead of 960; set on devices with 64 MB or more. */
    public static boolean highResolution;
    /** No ad service is joined, so the editors keep their banner space hidden. */
    public static boolean showAd;

    int memoryClass;

    public static Context getAppContext() {
        return appContext;
    }

    public static Bitmap getSharedBitmap() {
        return sharedBitmap;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before any code in secondary dex files loads;
        // onCreate runs later.
        MultiDex.install(base);
    }

    @Override
    protected void finalize() throws Throwable {
        Log.i("SquareMaker", "Application finalize");
        wakeLock.release();

        super.finalize();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        FacebookSdk.sdkInitialize(appContext);
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass gives the heap limit in megabytes. 32 or less marks the device low, 33 to
        // 63 medium, and 64 or more high; for example, 48 sets only mediumMemory. mediumMemory
        // keeps its false default unless that middle range matches.
        memoryClass = activityManager.getMemoryClass();
        lowMemory = activityManager.getMemoryClass() <= 32;
        if (activityManager.getMemoryClass() > 32 && activityManager.getMemoryClass() < 64 ) {
            mediumMemory = true;
        }
        highMemory = activityManager.getMemoryClass() >= 64;
        highResolution = highMemory;

        // Editor selections are reset on each process start, and defaultLevel starts at 3.
        borderType   = null;
        filterType   = null;
        defaultLevel = 3;
        LibSettings.setEnabled(false);
        try {
            // Any Throwable is swallowed so the app still starts when the native library cannot
            // load.
            GPUImageNativeLibrary.initGpuNativeLibrary(appContext);
        } catch (Throwable e) {
            // ignored
        }
        try {
            // Load AsyncTask early, on the main thread
            Class.forName("android.os.AsyncTask");
        }
        catch (Throwable ignore) {
            // ignored
        }
        UMConfigure.init(this, 1, "");
        if (Build.VERSION.SDK_INT >= 23) {
            // Installs an empty VM policy so that file:// URIs can be shared
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
    }

    public static void setSharedBitmap(Bitmap b) {
        sharedBitmap = b;
    }

    public static void setSharedUri(Uri uri) {
        sharedUri = uri;
    }

    /**
     * Keeps the last saved picture as the shared one.
     */
    public static void onImageSaved(Uri uri) {
        // Has the same effect as setSharedUri.
        sharedUri = uri;
    }
}
