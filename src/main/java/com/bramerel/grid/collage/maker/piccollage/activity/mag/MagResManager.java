/*
 * Owns the template folder under external storage and the package name, starting downloads on the
 * thread pool and checking whether a template is already on disk. A template counts as cached when
 * its archive file exists and a material folder named from resource name and id exists with at
 * least one entry; a hit points the resource at that folder. The materialDir field is shared with
 * the download tasks, which overwrite it when they run.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.content.Context;
import android.os.Environment;

import com.velrara.squaremaker.mag.res.mag.MagRes;
import com.bramerel.grid.collage.maker.piccollage.application.ThreadPoolProvider;
import com.bramerel.grid.collage.maker.piccollage.callback2.ResultCallback;
import com.bramerel.grid.collage.maker.piccollage.res.material.store.FileCache;
import com.bramerel.grid.collage.maker.piccollage.res.material.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.galmerix.lib.resource.BMWBRes;

public class MagResManager extends FileCache implements ResultCallback {

  public static final String BASE_DIR =
      Environment.getExternalStorageDirectory().getAbsolutePath() + "/picsjoin/";

  String magDir;

  String materialDir;

  private List<MagRes> magList = new ArrayList<MagRes>();

  public MagResManager(Context context) {
    super(context, new File(BASE_DIR + context.getPackageName() + "/mag/"), "mag.config");
    magDir = BASE_DIR + context.getPackageName() + "/mag/";
  }

  public interface MagListener {

    public void onComplete();

    public void onProgress(int progress, int total);

    public void error();
  }

  /**
   * A null resource does nothing, and no listener callback is made; each call gets its own loader
   * whose cache folder is the template folder.
   */
  public void downloadMag(Context context, MagRes magRes, MagListener magListener) {
    if (magRes == null) {
      return;
    }
    ImageLoader imageLoader = new ImageLoader();
    imageLoader.setCacheDir(BASE_DIR + context.getPackageName() + "/mag/");

    ThreadPoolProvider.getExecutor()
        .execute(new DownloadTask(this, magRes, imageLoader, magListener));
  }

  /**
   * Returns true at once when the resource already marks its content as present; otherwise, for
   * name "cats" and id 7, it needs the archive plus a non-empty magDir + "cats_7_material" folder.
   */
  public boolean isMagCached(MagRes magRes) {
    if (magRes.isContentExit()) {
      return true;
    }
    if (magRes != null) {
      String dataUrl = magRes.getDataUrl();
      String fileName = dataUrl.substring(dataUrl.lastIndexOf("/") + 1);
      String resName = magRes.getResName();
      File magFile = new File(magDir + fileName);
      File materialFile = new File(magDir + resName + "_" + magRes.getResId() + "_material");
      if (magFile.exists() && materialFile.exists()) {
        if (materialFile.list().length > 0) {
          materialDir = magDir + resName + "_" + magRes.getResId() + "_material/";
          magRes.setResAddr(materialDir);
          magRes.setIconType(BMWBRes.LocationType.CACHE);
          magRes.setResType(BMWBRes.LocationType.CACHE);
          magRes.setIsContentExit(true);
          return true;
        }
      }

    }
    return false;
  }

  /**
   * Readies an unzipped template folder: a template is flat (PuzzleInfo.xml and its images at
   * the top), so folders the zip tool added, such as __MACOSX, are deleted.
   */
  public void prepareDir(String dir) {
    clearSubdirectoriesOf(dir);
  }

  public void release() {

  }
}
