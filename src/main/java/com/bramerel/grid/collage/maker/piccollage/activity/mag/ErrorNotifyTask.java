/*
 * Posted to the main thread to call the download listener's error callback, skipping a null
 * listener.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

class ErrorNotifyTask implements Runnable {
  final DownloadTask task;

  ErrorNotifyTask(DownloadTask paramDownloadTask) {
    this.task = paramDownloadTask;
  }

  @Override
  public void run() {
    if (task.listener != null) {
      task.listener.error();
    }
  }
}
