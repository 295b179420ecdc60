/*
 * Handles OkHttp results for the posts made by AdManager: it logs the response message on success
 * and does nothing on failure.
 */
package com.belrovio.libphotoselector.photoselect;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class AdRequestCallback implements Callback {
    final AdManager adManager;

    AdRequestCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Log.i("ttt", "response=" + response.message());
    }


    @Override
    public void onFailure(Call call, IOException e) {

    }
}
