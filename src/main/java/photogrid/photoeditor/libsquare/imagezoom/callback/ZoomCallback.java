/*
 * Empty interface that declares no methods or constants for implementers.
 */
package photogrid.photoeditor.libsquare.imagezoom.callback;

public interface ZoomCallback {
}
