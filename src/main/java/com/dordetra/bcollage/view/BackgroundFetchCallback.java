/*
 * Handles the server's reply to a background lookup. It parses the JSON and, when the status is 1,
 * takes the image URL from a nested JSON string, makes sure the cache folder exists, and downloads
 * the file there under the given name. The download's result goes to a BackgroundDownloadListener
 * that reads this object's fields, so the view, callback, file name and resource must stay as
 * constructed. Request and parse failures show a toast, and an empty or null reply does nothing.
 */
package com.dordetra.bcollage.view;

import android.content.Context;
import android.widget.Toast;

import com.dordetra.bcollage.resource.background.ImageBackgroundRes;

import java.io.File;

import net.async.http.request.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;
import org.galmerix.lib.onlineImage.ImageDownloader;

class BackgroundFetchCallback implements HttpRequest.ResponseListener {
    final TemplateView view;
    final Context context;
    final String fileName;
    final ImageDownloader.OnlineImageCallback callback;
    final ImageBackgroundRes background;

    BackgroundFetchCallback(TemplateView templateView, Context context, String str, ImageDownloader.OnlineImageCallback onlineImageCallback, ImageBackgroundRes imageBackgroundRes) {
        this.view = templateView;
        this.context = context;
        this.fileName = str;
        this.callback = onlineImageCallback;
        this.background = imageBackgroundRes;
    }

    @Override
    public void onFailure(Exception exception) {
        Toast.makeText(this.view.getContext(), "Fail to download!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(String str) {
        if (str != null && !str.isEmpty()) {
            try {
                JSONObject json = new JSONObject(str);
                if (!json.isNull("status") && json.getInt("status") == 1) {
                    // The background field holds JSON as a string, so it is parsed a second time;
                    // every backslash is removed from the URL, so an escaped a\/b becomes a/b.
                    String url = new JSONObject(json.getString("background")).getString("url").replace("\\", "");
                    if (url != null && !url.isEmpty()) {
                        ImageDownloader downloader = new ImageDownloader();
                        File file = new File(BackgroundConfig.bgCacheDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        downloader.download(this.context, url, file.getAbsolutePath() + File.separator + this.fileName, new BackgroundDownloadListener(this));
                    }
                }
            } catch (JSONException jsonException) {
                Toast.makeText(this.view.getContext(), "Fail to download!", Toast.LENGTH_LONG).show();

            }
        }
    }
}
