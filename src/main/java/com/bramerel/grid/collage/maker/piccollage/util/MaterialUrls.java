package com.bramerel.grid.collage.maker.piccollage.util;

import java.util.Random;

public class MaterialUrls {

    private static final String BASE_URL = "http://s1.materials.example/Material_library/public/V1/PicCollagePro/";

    private static final String MATERIAL_BASE_URL = "http://materials.example/Material_library/public/V1/PicCollagePro/";

    /**
     * The system property that, like setServer, sends every request of the app to another
     * server, e.g. "http://localhost:8080".
     */
    public static final String SERVER_PROPERTY = "piccollage.server";

    private static volatile String server;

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
        return resolve(sb.toString());
    }

    /** The material library's API address for path, e.g. "getGroupStickers?statue=2". */
    public static String getMaterialUrl(String path) {
        return resolve(MATERIAL_BASE_URL + path);
    }

    /**
     * Sets the server (scheme, host and port, e.g. "http://localhost:8080") that every request
     * goes to instead of the hosts the code names; null goes back to those hosts.
     */
    public static void setServer(String origin) {
        server = origin;
    }

    /** The server set by setServer, else by the system property, else null (the named hosts). */
    public static String getServer() {
        String origin = server;
        if (origin == null) {
            origin = System.getProperty(SERVER_PROPERTY);
        }
        return origin == null || origin.isEmpty() ? null : origin;
    }

    /**
     * Moves an http(s) URL onto the configured server, keeping its path and query; without one,
     * or for any other URL, returns url unchanged.
     */
    public static String resolve(String url) {
        String origin = getServer();
        if (origin == null || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0 || !url.regionMatches(true, 0, "http", 0, 4)) {
            return url;
        }
        int path = url.indexOf('/', scheme + 3);
        String rest = path < 0 ? "" : url.substring(path);
        if (origin.endsWith("/")) {
            origin = origin.substring(0, origin.length() - 1);
        }
        return origin + rest;
    }
}
