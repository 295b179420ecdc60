package base.net.http.request.callback;

/** The result of a text GET request, delivered on the main thread. */
public interface RequestCallback {
    /**
     * The request failed; e holds the cause.
     */
    void onRequestDidFailedStatus(Exception e);

    /**
     * The response body as text.
     */
    void onRequestDidFinishLoad(String content);
}
