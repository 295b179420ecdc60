package com.dordetra.bcollage.resource.background;

/**
 * The template bar's name for the free collage's colour background list.
 */
public class ColorBgManager extends com.galdato.libfreecollage.res.resource.background.mg.ColorBgManager {
}
