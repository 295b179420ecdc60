/*
 * Stores the application context and sorts the device into low, medium or high memory from
 * ActivityManager's memory class, exposing these through static fields and getters that other
 * classes read, such as DeviceConfig.getSizeForQuality. onCreate also sets a default AutoSave
 * preference, gives BMInstaTextView its list of typefaces, and loads a shared UI typeface. The
 * static state is filled only in onCreate, so the getters return null or false until the
 * application has been created.
 */
package com.galdato.libfreecollage.Application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import java.util.LinkedList;
import java.util.List;

import org.galmerix.instatextview.resource.font.FontManager;
import org.galmerix.instatextview.textview.BMInstaTextView;
import org.galmerix.lib.prefs.PreferenceStore;

public class CollageMakerGalmeRixApplication extends Application {

    static Context appContext;
    static boolean lowMemory = false;
    static boolean highMemory = false;
    static boolean mediumMemory = false;

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isHighMemory() {
        return highMemory;
    }

    public static boolean isLowMemory() {
        return lowMemory;
    }

	public static Typeface typeface;
    int memoryClass;

    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        memoryClass = am.getMemoryClass();
        // The memory class is in megabytes: 32 or less is low, 64 or more is high, and values in
        // between are medium, so a 48 MB class sets only mediumMemory.
        lowMemory = am.getMemoryClass() <= 32;
        highMemory = am.getMemoryClass() >= 64;

        if (am.getMemoryClass() > 32 && am.getMemoryClass() < 64) {
            mediumMemory = true;
        }

        String autoSave = PreferenceStore.get(getAppContext(), "Setting", "AutoSave");
        // A missing or empty AutoSave value becomes "ON"; an existing value, even "OFF", is kept.
        if (autoSave == null || autoSave.length() <= 0) {
            PreferenceStore.put(getAppContext(), "Setting", "AutoSave", "ON");
        }

        // Collect typefaces for BMInstaTextView
        List<Typeface> tfList = new LinkedList<Typeface>();
        FontManager tfa = new FontManager(getApplicationContext());
        int typefaceCount = tfa.getCount();
        // Typefaces are added in FontManager's index order, so position i in the list matches
        // resource i.
        for (int i = 0; i < typefaceCount; i++) {
            Typeface tf = tfa.getRes(i).getTypeface(getApplicationContext());
            tfList.add(tf);
        }
        BMInstaTextView.setTfList(tfList);
        typeface = Typeface.createFromAsset(getAssets(), "ui/home/MavenProLight-200.otf");
    }

    private static Bitmap cachedBitmap;

    public static void setCachedBitmap(Bitmap bmp) {
		// Passing null recycles the held bitmap if it is not already recycled; passing a bitmap
		// just stores it.
		if (bmp == null && cachedBitmap != null) {
			if (!cachedBitmap.isRecycled()) {
				cachedBitmap.recycle();
			}
			cachedBitmap = null;
		}
        cachedBitmap = bmp;
    }
}
