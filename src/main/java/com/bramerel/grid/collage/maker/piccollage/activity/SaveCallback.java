package com.bramerel.grid.collage.maker.piccollage.activity;

import android.net.Uri;
import android.os.Message;

import org.galmerix.lib.bitmap.output.save.OnBitmapSaveListener;

/**
 * Reports the square editor's save through its message handler (17 saved, 19 failed) and opens
 * the share screen with the saved picture. A save asked for by the leave prompt (fromPrompt)
 * happens while the editor closes, so it does not open the share screen.
 */
class SaveCallback implements OnBitmapSaveListener {
    final SquareActivity activity;
    final boolean fromPrompt;

    SaveCallback(SquareActivity activity, boolean fromPrompt) {
        this.activity = activity;
        this.fromPrompt = fromPrompt;
    }

    @Override
    public void onSaveDone(String path, Uri uri) {
        // The URI is stored before message 17 is posted, so it is already set when the handler
        // runs that message.
        activity.resultUri = uri;
        Message message = activity.mHandler.obtainMessage(17, path);
        activity.mHandler.sendMessage(message);
        if (!fromPrompt) {
            activity.shareImage(uri);
        }
    }

    @Override
    public void onSaveFail(Exception e) {
        // A failure always sends 19. A null exception gives an empty text, and a null message
        // gives "null".
        Message message = activity.mHandler.obtainMessage(19, e == null ? "" : String.valueOf(e.getMessage()));
        activity.mHandler.sendMessage(message);
    }
}
