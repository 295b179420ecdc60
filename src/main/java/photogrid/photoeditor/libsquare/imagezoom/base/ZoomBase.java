/*
 * Empty class that implements ZoomContract and adds no fields or behavior.
 */
package photogrid.photoeditor.libsquare.imagezoom.base;

public class ZoomBase implements ZoomContract {
}
