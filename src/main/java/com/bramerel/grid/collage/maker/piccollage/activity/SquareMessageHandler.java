/*
 * Handler that turns status messages from the square editor into toasts and state updates, keyed
 * on message.what. Code 17 carries a path string in obj: it shows that path, marks the editor
 * dirty, stores the path in tagName and reports it to the application as a Uri. Code 19 shows its
 * obj and clears dirty. Code 20 shows the stored tagName, so it depends on an earlier 17.
 */
package com.bramerel.grid.collage.maker.piccollage.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.bramerel.grid.collage.maker.piccollage.application.PhotoCollageApplication;

class SquareMessageHandler extends Handler {
    final SquareActivity host;

    SquareMessageHandler(SquareActivity activity) {
        this.host = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // obj must be a String here; the cast fails for any other type.
            case 17:
                Toast.makeText(this.host, this.host.getResources().getString(2131755489) + (String) message.obj, Toast.LENGTH_LONG).show();
                this.host.dirty = true;
                this.host.tagName = (String) message.obj;
                PhotoCollageApplication.onImageSaved(Uri.parse(this.host.tagName));
                break;
            case 19:
                Toast.makeText(this.host, this.host.getResources().getString(2131755637) + " " + ((String) message.obj), Toast.LENGTH_SHORT).show();
                this.host.dirty = false;
                break;
            case 20:
                Toast.makeText(this.host, this.host.getResources().getString(2131755639) + " " + this.host.tagName, Toast.LENGTH_SHORT).show();
                break;
        }
        // The base handler runs for every message, handled or not; unknown codes reach only this
        // call.
        super.handleMessage(message);
    }
}
