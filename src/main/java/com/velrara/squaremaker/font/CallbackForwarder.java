/*
 * Relays a download task's success or failure to the listener held by the given response handler,
 * doing nothing when that listener is null.
 */
package com.velrara.squaremaker.font;

class CallbackForwarder implements FontLoader.FontLoadListener{
    final FontInfoResponseHandler callback;

    CallbackForwarder(FontInfoResponseHandler callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure() {
        if(callback.callback != null) {
            callback.callback.onFailure();
        }
    }

    @Override
    public void onSuccess() {
        if(callback.callback != null) {
            callback.callback.onSuccess();
        }
    }
}
