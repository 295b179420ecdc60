/*
 * Downloads and decodes an image on whichever thread runs it, then posts the result to the
 * ImageView's own thread.
 */
package com.bramerel.grid.collage.maker.piccollage.stickervertical;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches an icon from its URL off the main thread and sets it into the view; a failed fetch
 * leaves the view empty.
 */
class OnlineIconTask implements Runnable {
    final String url;
    final ImageView icon;

    OnlineIconTask(String url, ImageView icon) {
        this.url = url;
        this.icon = icon;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Five-second connect and read limits make a stalled server end in an exception
            // instead of holding the thread.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            InputStream in = connection.getInputStream();
            final Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                // Closing in finally releases the stream even when decoding throws.
                in.close();
            }
            if (bitmap != null) {
                // The bitmap is applied through post because views may only be changed on the UI
                // thread.
                icon.post(new Runnable() {
                    @Override
                    public void run() {
                        icon.setImageBitmap(bitmap);
                    }
                });
            }
        } catch (Exception e) {
            // Any failure, whether network or decode, is only printed; the view keeps whatever it
            // already shows.
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
