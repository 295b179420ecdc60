package org.galmerix.libnativemanager;

/**
 * Stand-in for the native-ad manager SDK's listener, which no registry serves: the one callback
 * the app's background ad views make when tapped.
 */
public interface NativeAdLoadListener {
    void onNativeAdClick(String adName);
}
