/*
 * Empty interface with no methods, implemented by ZoomBase in this package.
 */
package photogrid.photoeditor.libsquare.imagezoom.base;

public interface ZoomContract {
}
