/*
 * Runs on ImageManager's pool to load one request's thumbnail at the manager's current target
 * width. It caches the bitmap under the item's album name and posts it to the ResultHandler. While
 * it loads, the request is listed in manager.running so that dispatchPending does not start it
 * again.
 */
package com.rennemex.loader;

import android.graphics.Bitmap;
import android.os.Message;

class LoadTask implements Runnable {

    final ImageManager manager;
    final ImageRequest request;
    final ImageManager.ResultHandler handler;

    LoadTask(ImageManager manager, ImageRequest request, ImageManager.ResultHandler handler) {
        this.manager = manager;
        this.request = request;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            if (manager.running != null)
                synchronized (manager.running) {
                    manager.running.add(request);
                }
            Bitmap bitmap = this.request.getItem()
                .loadThumbnail(this.request.getContext(), manager.targetWidth, ImageManager.defaultConfig);
            if (bitmap != null) {
                bitmap.isRecycled();
            }

            // Removed before caching and posting, so the request is no longer running when
            // finishRequest runs.
            if (manager.running != null)
                synchronized (manager.running) {
                    manager.running.remove(request);
                }
            manager.putBitmap(request.getItem().getAlbumName(), bitmap);
            Message message = handler.obtainMessage();
            message.obj = bitmap;
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
            if (manager.running != null)
                synchronized (manager.running) {
                    manager.running.remove(request);
                }
        }
    }

}
