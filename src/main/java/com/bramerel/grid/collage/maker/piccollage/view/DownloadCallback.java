/*
 * Finishes an online background download. The string the loader reports is used as the file's
 * path: it is remembered in preferences under the background's file name, then decoded and handed
 * to the image callback, but only while the owner still has the same background selected.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.bramerel.grid.collage.maker.piccollage.util.prefs.PrefsHelper;

import org.galmerix.lib.onlineImage.OnlineImageLoader;

final class DownloadCallback implements OnlineImageLoader.FileDownloadListener {
    final BackgroundResponseHandler responseHandler;

    DownloadCallback(BackgroundResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    @Override
    public void onDownloadSuccess(String md5) {
        PrefsHelper.saveString(responseHandler.owner.context, "PicsJoinBg",
                responseHandler.fileName, md5);
        // The id check drops stale downloads: if resource 5 was requested and the user has since
        // picked resource 7, the file is cached but not applied.
        if (responseHandler.callback != null
                && (responseHandler.owner.onlineBgRes.getId() == responseHandler.background
                .getId())) {
            Bitmap result = BitmapFactory
                    .decodeFile(md5);
            responseHandler.callback.onImageLoaded(result);
        }
        Log.i("下载ddao地址", "s="
                + md5);

    }

    @Override
    public void onDownloadFailure(Exception e) {
        Log.i("下载ddao地址", "w="
                + e.getMessage());
        if (responseHandler.callback != null) {
            Toast.makeText(responseHandler.owner.getContext(), "Fail to download!", Toast.LENGTH_LONG).show();
            responseHandler.callback.onImageFailed(e);
        }
    }
}
