package org.galmerix.lib.filter.cpu.blur;

/**
 * The fast blur under the name the free-collage editor uses; see FastBlurFilter.blur.
 */
public class BlurFilter extends FastBlurFilter {
}
