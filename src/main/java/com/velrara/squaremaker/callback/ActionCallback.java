/*
 * Marker interface: it declares no methods, so implementing it requires nothing.
 */
package com.velrara.squaremaker.callback;

public interface ActionCallback {
}
