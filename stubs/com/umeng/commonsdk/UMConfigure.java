package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng common SDK, which no registry serves: its initialisation does nothing.
 */
public class UMConfigure {
    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
