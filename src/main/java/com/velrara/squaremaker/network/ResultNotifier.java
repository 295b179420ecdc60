package com.velrara.squaremaker.network;

/**
 * A callback for passing the response body to the listener, or reporting a failure if there is none.
 */
class ResultNotifier implements Runnable {
    final ResponseCallback owner;
    final String message;

    ResultNotifier(final ResponseCallback owner, final String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        final String result = message;

        if (owner.fetcher.listener != null) {
            // A null body string is reported as a failure, so the listener's onSuccess never
            // receives null.
            if (result != null) {
                owner.fetcher.listener.onSuccess(result);
            } else {
                // No exception is passed on; listeners must accept a null argument here.
                owner.fetcher.listener.onFailure(null);
            }
        }
    }
}
