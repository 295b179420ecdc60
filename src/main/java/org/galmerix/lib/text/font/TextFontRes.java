package org.galmerix.lib.text.font;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

import org.galmerix.lib.resource.BMWBRes;

/**
 * One font of a font list: an asset font, or a file fetched from a URL into the cache.
 */
public class TextFontRes extends BMWBRes {

    private static final long serialVersionUID = 1L;

    private String fontFile;
    private String url;
    /**
     * Defaults to an asset font, so getTypeface reads from the assets unless another location is
     * set.
     */
    private BMWBRes.LocationType fontLocationType = BMWBRes.LocationType.ASSERT;

    public void setFontFile(String fontFile) {
        this.fontFile = fontFile;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setFontLocationType(BMWBRes.LocationType type) {
        fontLocationType = type;
    }

    public BMWBRes.LocationType getLocationType() {
        return fontLocationType;
    }

    /**
     * The font's file on disk: the file name given, or for a font only known by URL the URL's
     * last segment in cacheDir/picsjoin, where the font list's downloads go.
     */
    public String getFilePath() {
        // A given file name wins. With neither a file nor a URL, the result is null.
        if (fontFile != null || url == null) {
            return fontFile;
        }
        // Example: a URL ending "fonts/a.ttf" maps to cacheDir/picsjoin/a.ttf.
        String[] parts = url.split("/");
        return context.getCacheDir() + "/picsjoin/" + parts[parts.length - 1];
    }

    public boolean isDownloaded() {
        String path = getFilePath();
        return path != null && new File(path).exists();
    }

    /** Loads the typeface; null when a non-asset font has no file yet or cannot be read. */
    public Typeface getTypeface(Context context) {
        if (fontLocationType == BMWBRes.LocationType.ASSERT) {
            // Asset fonts are not checked or guarded here; a failure in createFromAsset reaches
            // the caller.
            return Typeface.createFromAsset(context.getAssets(), fontFile);
        }
        if (!isDownloaded()) {
            return null;
        }
        try {
            return Typeface.createFromFile(getFilePath());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
