/*
 * Runs on a java.util.Timer thread and sends message 1 to the activity's progressHandler, so each
 * progress tick is handled on the handler's thread.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.os.Message;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final DownloadActivity activity;

    ProgressTimerTask(DownloadActivity downloadActivity) {
        activity = downloadActivity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        activity.progressHandler.sendMessage(msg);
    }
}
