package org.galmerix.lib.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.Serializable;

import org.galmerix.lib.bitmap.BitmapUtil;

/**
 * Base of every list item: a name, an icon found by its location type, and an optional caption.
 * It is Serializable so that subclasses can travel as Intent extras; the Context is not kept.
 */
public class BMWBRes implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Where a file name points: a drawable, an asset, a local file, a URL, or a filtered copy. */
    public enum LocationType {
        RES, ASSERT, CACHE, ONLINE, FILTERED
    }

    /**
     * A Context cannot be serialized. After deserialization it is null until setContext or
     * loadImageBitmap sets it, and icons decode to null meanwhile.
     */
    protected transient Context context;
    protected String name;
    protected String iconFileName;
    protected LocationType iconType;
    protected int iconID;
    private String showText;
    private boolean isShowText = false;
    private int textColor = Color.WHITE;
    /**
     * 0 is a valid colour (transparent), so the flag below records whether a background colour was
     * set at all.
     */
    private int textBgColor = 0;
    private boolean setTextBgColor = false;
    private boolean circle = false;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Resources getResources() {
        return context == null ? null : context.getResources();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public String getIconFileName() {
        return iconFileName;
    }

    public void setIconType(LocationType iconType) {
        this.iconType = iconType;
    }

    public LocationType getIconType() {
        return iconType;
    }

    /** The drawable shown as the icon when the icon type is RES. */
    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    /**
     * Decodes the icon: a drawable for RES, an asset for ASSERT, a file path for CACHE. Other
     * types, a missing Context or a failed decode give null.
     */
    public Bitmap getIconBitmap() {
        // Every branch reads through the Context, CACHE included, so none is tried without one.
        if (iconType == null || context == null) {
            return null;
        }
        switch (iconType) {
            case RES:
                // An iconID of 0 means none was set, so RES falls back to the asset named by
                // iconFileName.
                if (iconID != 0) {
                    return BitmapUtil.decodeResource(getResources(), iconID);
                }
                return BitmapUtil.loadFromAssets(getResources(), iconFileName);
            case ASSERT:
                return BitmapUtil.loadFromAssets(getResources(), iconFileName);
            case CACHE:
                return BitmapUtil.loadSampledFileBitmap(context, iconFileName, 1);
            default:
                return null;
        }
    }

    /** Hands the icon to the callback; subclasses that build it in the background override this. */
    public void getAsyncIconBitmap(IconBitmapCallback callback) {
        // Decodes on the calling thread and calls back before returning; a null callback skips the
        // decode too.
        if (callback != null) {
            callback.onBitmapLoaded(getIconBitmap());
        }
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public String getShowText() {
        return showText;
    }

    public void setIsShowText(boolean isShowText) {
        this.isShowText = isShowText;
    }

    public boolean getIsShowText() {
        return isShowText;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextBgColor(int textBgColor) {
        this.textBgColor = textBgColor;
        this.setTextBgColor = true;
    }

    public int getTextBgColor() {
        return textBgColor;
    }

    /** True once a caption background colour has been set. */
    public boolean isSetTextBgColor() {
        return setTextBgColor;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public boolean isCircle() {
        return circle;
    }
}
