package com.bramerel.grid.collage.maker.piccollage.util;

import java.util.Random;

public class MaterialUrls {

    private static final String BASE_URL = "http://s1.materials.example/Material_library/public/V1/PicCollagePro/";

    /**
     * Plain concatenation onto the base path, so the file name is not URL-encoded and a leading
     * slash would double up.
     */
    public static String getUrl(String imgFileName) {
        // the random value is never used
        new Random().nextInt(5);
        StringBuilder sb = new StringBuilder();
        sb.append(BASE_URL);
        sb.append(imgFileName);
        return sb.toString();
    }
}
