/*
 * Carries one progress snapshot, the bytes written so far and the reported total, to onProgress on
 * the Handler thread; a null listener is skipped.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.loader;

class ProgressRunnable implements Runnable {
  final ImageLoader loader;
  final ImageLoader.SimpleLoadListener listener;
  final int progress;
  /**
   * The response content length, which HttpURLConnection reports as -1 when the server sends none.
   */
  final int total;

  ProgressRunnable(ImageLoader loader, ImageLoader.SimpleLoadListener listener, int progress,
      int total) {
    this.loader = loader;
    this.listener = listener;
    this.progress = progress;
    this.total = total;
  }

  @Override
  public void run() {
    if (listener != null) {
      listener.onProgress(progress, total);
    }
  }
}
