package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK (a sign-in service): it only keeps the application context that
 * the Application hands it at start.
 */
public class FacebookSdk {
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        // Null before sdkInitialize in this stub; the Facebook SDK throws instead.
        return applicationContext;
    }
}
