package net.http.client.request.callback;

/** The result of a text GET request, delivered on the main thread. */
public interface HttpResponseCallback {
    /**
     * Receives the exception that ended the request instead of a body.
     */
    void onFailure(Exception e);

    void onResponse(String response);
}
