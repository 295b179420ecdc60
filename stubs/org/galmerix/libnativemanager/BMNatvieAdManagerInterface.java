package org.galmerix.libnativemanager;

/**
 * Stand-in for the native-ad manager SDK's view contract, which no registry serves: the members
 * the app's three background ad views implement. Nothing loads or shows ads.
 */
public interface BMNatvieAdManagerInterface {
    void show();

    void hide();

    boolean getIsShow();

    boolean getIsSuccess();

    BMNatvieAdManagerInterface getNextButtonAdManager();

    void setBigImageLightShow(boolean isEnable);

    String getClassName();
}
