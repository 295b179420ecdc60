/*
 * Fetches a template archive on a pool thread and names the local file after the last segment of
 * the resource's data URL. The download is handed to the loader with a callback that receives the
 * target path. A failure while starting it is reported to the listener on the main thread.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.text.TextUtils;

import com.velrara.squaremaker.mag.res.mag.MagRes;
import com.bramerel.grid.collage.maker.piccollage.application.ThreadPoolProvider;
import com.bramerel.grid.collage.maker.piccollage.res.material.loader.ImageLoader;

class DownloadTask implements Runnable {

  final MagResManager manager;

  final MagRes res;

  final ImageLoader downloader;

  final MagResManager.MagListener listener;

  DownloadTask(MagResManager manager, MagRes res, ImageLoader downloader,
      MagResManager.MagListener listener) {
    this.manager = manager;
    this.res = res;
    this.downloader = downloader;
    this.listener = listener;
  }

  @Override
  public void run() {
    String dataUrl = res.getDataUrl();
    if (!TextUtils.isEmpty(dataUrl)) {
      try {
        // A URL ending in /packs/t1.zip gives t1.zip; a URL with no slash makes lastIndexOf return
        // -1, so the whole URL becomes the name.
        String fileName = dataUrl.substring(dataUrl.lastIndexOf("/") + 1);
        String resFileName = manager.magDir + fileName;
        manager.materialDir =
            manager.magDir + res.getResName() + "_" + res.getResId() + "_material/";
        downloader.download(res.getDataUrl(), resFileName,
            new DownloadTaskCallback(this, resFileName));
      } catch (Exception e) {
        ThreadPoolProvider.MainThreadExecutor.getInstance().execute(new ErrorNotifyTask(this));
      }
    }
  }

}
