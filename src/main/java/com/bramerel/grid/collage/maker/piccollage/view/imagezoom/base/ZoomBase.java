/*
 * An empty class that implements both ZoomCallback and Dispatcher and adds no members of its own.
 */
package com.bramerel.grid.collage.maker.piccollage.view.imagezoom.base;

import com.bramerel.grid.collage.maker.piccollage.handler.Dispatcher;

public class ZoomBase implements ZoomCallback, Dispatcher{
}
