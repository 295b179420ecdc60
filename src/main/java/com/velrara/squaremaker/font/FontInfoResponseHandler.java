/*
 * Parses the font-info reply from UrlFetcher and starts the font download. A reply counts only
 * when status is 1. Empty content, a null or different status, and malformed JSON all report
 * failure to the optional listener. A download that starts reports back through CallbackForwarder.
 */
package com.velrara.squaremaker.font;

import android.content.Context;
import android.util.Log;

import com.velrara.squaremaker.network.UrlFetcher;

import org.json.JSONException;
import org.json.JSONObject;

class FontInfoResponseHandler implements UrlFetcher.FetchListener{
    final FontLoader.FontLoadListener callback;
    final FontLoader loader;
    final Context context;

    FontInfoResponseHandler(FontLoader loader, FontLoader.FontLoadListener callback_, Context context) {
        this.loader = loader;
        callback = callback_;
        this.context = context;
    }

    @Override
    public void onFailure(Exception ex) {
        if(callback != null) {
            callback.onFailure();
        }
    }

    @Override
    public void onSuccess(String content) {
        if(content == null || content.isEmpty()) {
            // The exception argument is ignored, so passing null is fine.
            onFailure(null);
            return;
        }
        try {
            JSONObject jo = new JSONObject(content);

            if (jo.isNull("status") || jo.getInt("status") != 1) {
                onFailure(null);
                return;//没有取到数据
            }

            String url = jo.getString("font_info");
            // Strips every backslash left from escaped JSON slashes, e.g. a\/b becomes a/b.
            url = url.replace("\\", "");

            Log.d("font_url", url);
            if(url != null && !url.isEmpty()) {
                // The task is an inner class of the loader, so it is bound to this loader
                // instance.
                FontLoader.FontDownloadTask fontDownloadTask  = loader.new FontDownloadTask(context);
                fontDownloadTask.setListener(new CallbackForwarder(this));
                fontDownloadTask.execute(new String[]{url});
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if(callback != null) {
                callback.onFailure();
            }
        }
    }
}
