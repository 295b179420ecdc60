/*
 * Decodes a list of image URIs into bitmaps on a background thread and hands the result back
 * through a Handler. load builds a loader, sets the callback, and starts a thread that runs
 * LoadBitmapsTask; that task calls decodeBitmap for each URI and posts a DeliverBitmapsTask to the
 * handler. The handler is made when the loader is constructed, so a loader must be created on a
 * thread that has a Looper, and the bitmaps are delivered on that thread.
 */
package com.galdato.libfreecollage.loader;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import com.galdato.libfreecollage.contracts.Configurable;

import java.io.File;
import java.util.List;

import org.galmerix.lib.bitmap.BitmapScaler;

public class BitmapLoader implements Configurable {

	List<Uri> uris;
	LoadCallback listener;
	/**
	 * new Handler() binds to the Looper of the constructing thread and throws if that thread has
	 * none.
	 */
	final Handler handler = new Handler();
	private Context context;
	private int sampleSize;

	public interface LoadCallback {

		void onBitmapsLoaded(List<Bitmap> bitmap);

		void onStart();

		void onError();

	}

	public BitmapLoader(Context c, List<Uri> uris, int sampleSize) {
		this.context = c;
		this.uris = uris;
		this.sampleSize = sampleSize;
	}

	public static void load(Context context, List<Uri> uris, int sampleSize, LoadCallback callback) {
		final BitmapLoader loader = new BitmapLoader(context, uris, sampleSize);
		loader.setListener(callback);
		loader.start2();
	}

	public void setListener(LoadCallback listener) {
		this.listener = listener;
	}

	public void start2() {
		new Thread(new LoadBitmapsTask(this)).start();
	}

	/**
	 * Looks up the file path and orientation columns for the URI, loads the file scaled by
	 * BitmapScaler, and rotates it by the orientation in degrees. It returns null when the query
	 * gives no row or no path.
	 */
	Bitmap decodeBitmap(Uri selectedImageUri) {

		Cursor cursor = context.getContentResolver().query(selectedImageUri, null, null, null, null);
		String selectedPath = null;
		String orienString = null;
		if (cursor != null && cursor.moveToFirst()) {
			selectedPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
			orienString = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION));
			cursor.close();
		} else if (cursor != null) {
			cursor.close();
		}
		if (selectedPath != null) {
			// sampleSize is the crop size: the longer side is decoded down to at most that.
			Bitmap retBitmap = BitmapScaler.loadScaled(context, Uri.fromFile(new File(selectedPath)), sampleSize);
			// A non-numeric orientation makes parseInt throw, which LoadBitmapsTask catches and
			// reports through onError.
			int orientation = (orienString == null || "".equals(orienString)) ? 0 : Integer.parseInt(orienString);
			if (orientation != 0) {
				Matrix matrix = new Matrix();
				int w = retBitmap.getWidth();
				int h = retBitmap.getHeight();
				matrix.setRotate(orientation);
				// For example, a 600x800 bitmap with orientation 90 comes back as 800x600.
				Bitmap bitmap = Bitmap.createBitmap(retBitmap, 0, 0, w, h, matrix, true);
				// createBitmap may return the source itself, so the original is recycled only when
				// a new bitmap was made.
				if (retBitmap != bitmap && retBitmap != null && !retBitmap.isRecycled()) {
					retBitmap.recycle();
				}
				return bitmap;
			} else {
				return retBitmap;
			}
		}
		return null;
	}

}
