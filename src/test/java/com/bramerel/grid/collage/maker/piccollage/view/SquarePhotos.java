/*
 * Builds the shared test photo and a colour check. write paints a 300×200 bitmap and saves it as a
 * JPEG at quality 95; read writes it into the cache folder and decodes it as mutable; near
 * compares a colour per channel within a tolerance. Passing through JPEG shifts pixels slightly,
 * most near region edges, and near tolerates that.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The photo the square editor's tests work on: a 300x200 JPEG, red on the left half and blue on
 * the right, with a green square in the middle, written to a file and read back.
 */
public final class SquarePhotos {
    public static final int WIDTH = 300;
    public static final int HEIGHT = 200;

    private SquarePhotos() {
    }

    public static File write(File dir, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(220, 30, 30));
        // Left half, x 0..150, is red; the right half, x 150..300, is blue.
        canvas.drawRect(0, 0, WIDTH / 2, HEIGHT, paint);
        paint.setColor(Color.rgb(30, 30, 220));
        canvas.drawRect(WIDTH / 2, 0, WIDTH, HEIGHT, paint);
        paint.setColor(Color.rgb(30, 200, 30));
        // The green square covers x 120..180 and y 70..130, across the red/blue seam.
        canvas.drawRect(WIDTH / 2 - 30, HEIGHT / 2 - 30, WIDTH / 2 + 30, HEIGHT / 2 + 30, paint);
        // mkdirs lets write work when the cache folder doesn't exist yet; its return value isn't
        // needed.
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        return file;
    }

    public static Bitmap read(Context context) throws IOException {
        // Each call rewrites the same file name, so every caller decodes a freshly written copy.
        File file = write(context.getCacheDir(), "square_photo.jpg");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Mutable so the tools under test can draw into the returned bitmap.
        options.inMutable = true;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    /**
     * Inclusive per-channel check; alpha is ignored. For example, near(rgb(225, 40, 25), 220, 30,
     * 30, 40) holds because each difference is at most 10.
     */
    public static boolean near(int color, int r, int g, int b, int tolerance) {
        return Math.abs(Color.red(color) - r) <= tolerance && Math.abs(Color.green(color) - g) <= tolerance
                && Math.abs(Color.blue(color) - b) <= tolerance;
    }
}
