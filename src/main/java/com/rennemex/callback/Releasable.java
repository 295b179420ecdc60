package com.rennemex.callback;

/**
 * Marker interface.
 */
public interface Releasable {
}
