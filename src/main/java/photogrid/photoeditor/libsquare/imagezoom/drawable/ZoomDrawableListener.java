/*
 * Empty interface, implemented by ZoomBitmapDrawable, that requires no methods.
 */
package photogrid.photoeditor.libsquare.imagezoom.drawable;

public interface ZoomDrawableListener {
}
