/*
 * Searches the app's files directory for files whose names contain "JSONInfo.txt" and keeps a list
 * per material part in a static map. loadMaterialList resolves the root folder and walks
 * material/<part>, or the whole material folder, recursively. It logs each path it finds.
 * cacheMaterialList stores the list it returns under the part key.
 */
package com.bramerel.grid.collage.maker.piccollage.res.background;

import android.content.Context;
import android.util.Log;

import com.bramerel.grid.collage.maker.piccollage.callback2.ProgressCallback;
import com.bramerel.grid.collage.maker.piccollage.contracts.LayerMarker;

import org.galmerix.lib.onlinestore.model.Material;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialCache implements LayerMarker, ProgressCallback {
    /**
     * Static, so every caller shares it; created lazily by cacheMaterialList and null until its
     * first call.
     */
    private static Map<String, List<Material>> materialCache;
    // material part -> materials loaded for it

    public static List<Material> loadMaterialList(Context ctx, String materialPart) {
        List<String> pathNameList = new ArrayList();
        List<Material> mList = new ArrayList();
        File appRoot = ctx.getFilesDir();
        // Falls back to a relative folder named after the package with dots turned into
        // underscores, e.g. "a.b.c" gives "a_b_c/", and creates it if missing.
        if (appRoot == null) {
            appRoot = new File(ctx.getPackageName().replace('.', '_') + "/");
            if (!appRoot.exists()) {
                appRoot.mkdirs();
            }
        }
        String filePath = appRoot.getAbsolutePath();
        try {
            // A null part scans the whole material folder instead of one subfolder.
            if (materialPart != "" && materialPart != null) {
                collectInfoFiles(filePath + "/material/" + materialPart, pathNameList);
            } else {
                collectInfoFiles(filePath + "/material", pathNameList);
            }
            for(String pathName : pathNameList) {
                Log.i("SquareMaker", "pathName:" + pathName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mList;
    }

    /**
     * Replaces any earlier entry for the same part, so each call scans the disk again.
     */
    public static void cacheMaterialList(Context ctx, String materialPart) {
        if (materialCache == null)
            materialCache = new HashMap<String, List<Material>>();
        List<Material> materialList = loadMaterialList(ctx, materialPart);
        materialCache.put(materialPart, materialList);
    }

    /**
     * Depth-first walk that appends every file whose name contains "JSONInfo.txt", so a name such
     * as "xJSONInfo.txt.bak" matches too. A missing or empty folder makes listFiles return null or
     * no entries, and nothing is added.
     */
    private static void collectInfoFiles(String path, List<String> pathNameList) {
        if (pathNameList == null) {
            return;
        }
        File fileDir = null;
        try {
            fileDir = new File(path);
            File[] fileList = fileDir.listFiles();
            if (fileList!=null && fileList.length>0) {
                for (File f : fileList) {
                    if (f.isDirectory()) {
                        collectInfoFiles(f.getAbsolutePath(), pathNameList);
                    } else {
                        if (f.getName().contains("JSONInfo.txt")) {
                            pathNameList.add(f.getAbsolutePath());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
