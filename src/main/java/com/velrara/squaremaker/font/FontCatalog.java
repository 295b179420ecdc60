/*
 * Builds the list of font descriptors on offer: six bundled asset fonts, then every file in the
 * cache's artloom folder, all collected once in the constructor. loadTypefaces then turns each
 * descriptor into a Typeface and drops any that come back null, so positions in its result can
 * fall out of line with fontInfos.
 */
package com.velrara.squaremaker.font;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;
import org.galmerix.lib.text.font.TextFontRes;

public class FontCatalog {
    List<TextFontRes> fontInfos = new ArrayList<>();
    List<Typeface> typefaces = new ArrayList<>();
    Context context;
    public FontCatalog(Context cxt) {
        context = cxt;


        // Assets are added before the cache scan, so the bundled fonts always come first.
        loadAssetFonts(context);

        scanCachedFonts(context);

    }

    /**
     * Asset and cached descriptors differ only in location type: ASSERT for paths under assets,
     * ONLINE for absolute cache files.
     */
    protected TextFontRes createAssetFont(String name, String url) {
        TextFontRes fontInfo = new TextFontRes();
        fontInfo.setContext(context);
        fontInfo.setName(name);
        fontInfo.setFontFile(url);
        fontInfo.setFontLocationType(BMWBRes.LocationType.ASSERT);

        return fontInfo;
    }



    protected TextFontRes createLocalFont(String name, String url) {
        TextFontRes fontInfo = new TextFontRes();
        fontInfo.setContext(context);
        fontInfo.setName(name);
        fontInfo.setFontFile(url);
        fontInfo.setFontLocationType(BMWBRes.LocationType.ONLINE);

        return fontInfo;
    }

    public void loadAssetFonts(Context cxt) {
        //assets

        fontInfos.add(createAssetFont("Alex Brush ROB", "nfonts/" + "Alex_Brush_ROB.ttf"));
        fontInfos.add(createAssetFont("KOMIKA", "nfonts/" + "KOMIKA.ttf"));
        fontInfos.add(createAssetFont("ALLEGRO", "nfonts/" + "ALLEGRO.TTF"));
        fontInfos.add(createAssetFont("Dancing Script", "nfonts/" + "Dancing_Script.ttf"));
        fontInfos.add(createAssetFont("BAUHS93", "nfonts/" + "BAUHS93.TTF"));
        fontInfos.add(createAssetFont("  BEBAS", "nfonts/" + "BEBAS.TTF"));
    }


    void scanCachedFonts(Context context) {
        // Uses the stored context, not the parameter; if the folder is missing, nothing is added.
        String dir = this.context.getCacheDir() + "/artloom/";
        File cacheFontDir = new File(dir);
        if(cacheFontDir.isDirectory()) {
            File[] fontFiles = cacheFontDir.listFiles();
            for(File file :  fontFiles) {
                // Every entry is added with its full file name, extension included, as its display
                // name.
                String name = file.getName();

                String url = file.getAbsolutePath();
                fontInfos.add(createLocalFont(name, url));
            }
        }
    }

    public List<Typeface> loadTypefaces(Context cxt) {
        // The same list object is cleared and refilled, so any list returned by an earlier call
        // changes too.
        typefaces.clear();
        for(TextFontRes info : fontInfos) {
            Typeface tf = info.getTypeface(cxt);
            if(tf != null) {
                typefaces.add(tf);
            }
        }

        return typefaces;
    }



}
