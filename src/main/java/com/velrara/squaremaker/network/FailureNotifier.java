package com.velrara.squaremaker.network;

/**
 * A callback for notifying the owner that the request failed.
 */
class FailureNotifier implements Runnable {
    final ResponseCallback owner;

    FailureNotifier(final ResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The listener is read when this runs on the main thread, so one set or cleared after the
        // request started still decides. With none set, the failure is dropped.
        if (owner.fetcher.listener != null) {
            owner.fetcher.listener.onFailure(null);
        }
    }
}
