package org.galmerix.instatextview.resource.font;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.galmerix.instatextview.resource.TypefaceRes;
import org.galmerix.lib.resource.BMWBRes;

/**
 * The text tool's font list: the asset fonts in a fixed order (indexes are stored in drawers
 * and used by the label styles), followed by any online fonts.
 */
public class FontManager {

    /** Asset paths in list order. */
    static final String[] ASSET_FONTS = {
            "nfonts/Alex_Brush_ROB.ttf", "nfonts/KOMIKA.ttf", "nfonts/ALLEGRO.TTF",
            "nfonts/Dancing_Script.ttf", "nfonts/BAUHS93.TTF", "nfonts/BEBAS.TTF",
            "fonts/DejaVuSans.ttf", "fonts/DejaVuSans-Bold.ttf", "fonts/DejaVuSans-Oblique.ttf",
            "fonts/DejaVuSans-BoldOblique.ttf", "fonts/DejaVuSans-ExtraLight.ttf",
            "fonts/DejaVuSansCondensed.ttf", "fonts/DejaVuSansCondensed-Bold.ttf",
            "fonts/DejaVuSansCondensed-Oblique.ttf", "fonts/DejaVuSansMono-Oblique.ttf",
            "fonts/DejaVuSansMono-BoldOblique.ttf", "fonts/DejaVuSerif.ttf",
            "fonts/DejaVuSerif-Bold.ttf", "fonts/DejaVuSerifCondensed.ttf",
            "fonts/DejaVuSerifCondensed-BoldItalic.ttf", "fonts/DejaVuMathTeXGyre.ttf"
    };

    /**
     * Asset fonts only, in ASSET_FONTS order; getCount and the index lookups never see online
     * fonts.
     */
    private final List<TypefaceRes> fonts = new ArrayList<>();
    private final List<TypefaceRes> onlineFonts = new ArrayList<>();

    public FontManager(Context context) {
        for (String path : ASSET_FONTS) {
            TypefaceRes res = new TypefaceRes();
            res.setContext(context);
            // The file name without folder or extension: "fonts/DejaVuSans-Bold.ttf" becomes
            // "DejaVuSans-Bold".
            res.setName(path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.')));
            res.setFontFile(path);
            // Read from the app's assets, not downloaded.
            res.setFontLocationType(BMWBRes.LocationType.ASSERT);
            fonts.add(res);
        }
    }

    /** Reads the online fonts the app knows of; none are configured, so the list stays empty. */
    public void init(Context context) {
        onlineFonts.clear();
    }

    public int getCount() {
        return fonts.size();
    }

    public TypefaceRes getRes(int index) {
        // Throws for an index outside the list; getTypefaceRes is the form that returns null
        // instead.
        return fonts.get(index);
    }

    /** The font at index, or null past the end. */
    public TypefaceRes getTypefaceRes(int index) {
        // Negative indexes also give null.
        return index >= 0 && index < fonts.size() ? fonts.get(index) : null;
    }

    /** Online fonts, listed after the asset ones. */
    public List<TypefaceRes> getTypefaceList() {
        return onlineFonts;
    }
}
