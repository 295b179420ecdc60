/*
 * Handles the server reply that describes an online background. A JSON reply with status 1 yields
 * an image url, the background cache directory is created if needed, and the image is downloaded
 * to a file named by fileName, with DownloadCallback taking over from there. A request failure and
 * unparsable JSON each show a failure toast, while an empty reply or any other status does
 * nothing.
 */
package com.bramerel.grid.collage.maker.piccollage.view;

import android.content.Context;
import android.widget.Toast;

import com.dordetra.bcollage.resource.background.ImageBackgroundRes;
import com.dordetra.bcollage.view.PicsJoinConfig;

import java.io.File;

import net.http.client.request.callback.HttpResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;
import org.galmerix.lib.onlineImage.OnlineImageLoader;

final class BackgroundResponseHandler implements HttpResponseCallback {
    final Context context;
    final String fileName;
    final OnlineImageLoader.OnlineImageCallback callback;
    final ImageBackgroundRes background;
    final SizeViewRename owner;

    BackgroundResponseHandler(final SizeViewRename owner, final Context context,
                              final String fileName,
                              final OnlineImageLoader.OnlineImageCallback callback, final ImageBackgroundRes background) {
        this.owner = owner;
        this.context = context;
        this.fileName = fileName;
        this.callback = callback;
        this.background =  background;
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(owner.getContext(), "Fail to download!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(String s) {
        if ((null == s) || s.isEmpty()) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(s);
            if (!jsonObj.isNull("status") && jsonObj.getInt("status") == 1) {
                // The background field holds JSON text, so it is parsed a second time; a missing
                // field or key throws JSONException and lands in the catch below.
                JSONObject detailObj = new JSONObject((jsonObj.getString("background")));
                String onlineUrl = detailObj.getString("url");
                onlineUrl = onlineUrl.replace("\\", "");
                if (null != onlineUrl && !onlineUrl.isEmpty()) {
                    OnlineImageLoader imageUtils = new OnlineImageLoader();
                    File picFile = new File(
                            PicsJoinConfig.bgCacheDir);
                    // mkdirs creates the whole cache path, parents included, so the download
                    // target's directory exists.
                    if (picFile != null && !picFile.exists()) {
                        picFile.mkdirs();
                    }
                    // The callback wraps this handler so it can reach fileName, the owner, the
                    // requested resource and the image callback when the file arrives.
                    imageUtils.downloadFile(context, onlineUrl,
                            picFile.getAbsolutePath() + "/" + fileName,
                            new DownloadCallback(BackgroundResponseHandler.this));
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(owner.getContext(), "Fail to download!", Toast.LENGTH_LONG).show();
        }
    }
}
