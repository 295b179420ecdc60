/*
 * Task posted to the ImageLoader Handler after a download's bytes are written; it calls
 * onComplete, skipping a null listener.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.loader;

class CompleteRunnable implements Runnable {
  final ImageLoader loader;
  final ImageLoader.SimpleLoadListener listener;

  CompleteRunnable(ImageLoader loader, ImageLoader.SimpleLoadListener listener) {
    this.loader = loader;
    this.listener = listener;
  }

  @Override
  public void run() {
    if (listener != null) {
      listener.onComplete();
    }
  }
}
